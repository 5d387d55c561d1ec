/*
 * Keeps a property's parameter value as JSON text, parses a new JSONObject from it on each toJson
 * call, and compares payloads by that text.
 */
package payload;

import org.json.JSONException;
import org.json.JSONObject;

import serialization.JsonConvertible;

/**
 * A property's parameter value, kept as the JSON object the service sends.
 */
public final class ParameterPayload implements JsonConvertible {

    private final String json;

    private ParameterPayload(JSONObject value) {
        // The value is stored as text, so later changes to the object passed in do not alter this
        // payload.
        this.json = value.toString();
    }

    public static ParameterPayload fromJson(JSONObject value) {
        return new ParameterPayload(value);
    }

    @Override
    public JSONObject toJson() {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ParameterPayload && json.equals(((ParameterPayload) o).json);
    }

    @Override
    public int hashCode() {
        // Hashes the same text that equals compares, so the two methods stay consistent.
        return json.hashCode();
    }
}
