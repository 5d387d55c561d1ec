/*
 * Keeps a property's data value as JSON text, parses a new JSONObject from it on each toJson call,
 * and compares payloads by that text.
 */
package payload;

import org.json.JSONException;
import org.json.JSONObject;

import serialization.JsonConvertible;

/**
 * A property's data value, kept as the JSON object the service sends.
 */
public final class DataPayload implements JsonConvertible {

    private final String json;

    private DataPayload(JSONObject value) {
        // The value is stored as text, so later changes to the caller's object do not reach this
        // payload.
        this.json = value.toString();
    }

    public static DataPayload fromJson(JSONObject value) {
        return new DataPayload(value);
    }

    @Override
    public JSONObject toJson() {
        try {
            // A new object on each call, so a caller may modify what it gets.
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataPayload && json.equals(((DataPayload) o).json);
    }

    @Override
    public int hashCode() {
        return json.hashCode();
    }
}
