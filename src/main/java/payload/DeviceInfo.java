/*
 * Holds a scanner device's name and guid as the service reports them, and converts them to and
 * from a JSON object with just those two fields.
 */
package payload;

import org.json.JSONException;
import org.json.JSONObject;

import serialization.JsonConvertible;

/**
 * A scanner device as the capture service reports it: its name and its guid.
 */
public final class DeviceInfo implements JsonConvertible {

    private final String name;
    private final String guid;

    public DeviceInfo(String name, String guid) {
        this.name = name;
        this.guid = guid;
    }

    public static DeviceInfo fromJson(JSONObject data) throws JSONException {
        // getString throws JSONException when either key is missing, and turns a non-string value
        // into its text.
        return new DeviceInfo(data.getString("name"), data.getString("guid"));
    }

    @Override
    public JSONObject toJson() {
        try {
            return new JSONObject().put("name", name).put("guid", guid);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getName() {
        return name;
    }

    public String getGuid() {
        return guid;
    }
}
