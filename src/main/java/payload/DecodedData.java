/*
 * Carries a decoded code's symbology id and bytes. The array is copied on the way in and on the
 * way out, so the held bytes cannot be changed from outside. It converts to and from JSON with the
 * bytes as an array of numbers.
 */
package payload;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import serialization.JsonConvertible;

/**
 * A code a scanner decoded: the decoder's id of its symbology and its bytes.
 */
public final class DecodedData implements JsonConvertible {

    private final long symbologyId;
    private final byte[] data;

    public DecodedData(long symbologyId, byte[] data) {
        this.symbologyId = symbologyId;
        this.data = data.clone();
    }

    public static DecodedData fromJson(JSONObject json) throws JSONException {
        JSONArray array = json.getJSONArray("data");
        byte[] data = new byte[array.length()];
        // Each number is narrowed to a byte, so 200 becomes -56 and 300 becomes 44.
        for (int i = 0; i < data.length; i++) data[i] = (byte) array.getInt(i);
        return new DecodedData(json.getLong("symbologyId"), data);
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONArray array = new JSONArray();
            // Bytes are written signed, so 0xC8 is stored as -56, and reading it back gives the
            // same byte.
            for (byte b : data) array.put(b);
            return new JSONObject().put("symbologyId", symbologyId).put("data", array);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public long getSymbologyId() {
        return symbologyId;
    }

    public byte[] getData() {
        return data.clone();
    }
}
