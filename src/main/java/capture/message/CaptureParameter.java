/*
 * Tagged value carrying an id, a type code and at most one payload field chosen by that code,
 * built through one static factory per type and converted to and from JSON. The codes are 0 empty,
 * 2 byte, 3 int, 4 list, 5 string, 6 data payload, 7 parameter payload and 9 object, and fromJson
 * and toJson switch on the same set. Code 8, and code 9 with any id but 590105, throw
 * UnsupportedOperationException. The list field is a non-null unmodifiable copy, while the other
 * payload fields stay null unless their factory sets them.
 */
package capture.message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import payload.DataPayload;
import payload.ParameterPayload;
import serialization.JsonConvertible;

public final class CaptureParameter implements JsonConvertible {

    public final int eventId;
    public final int eventType;
    /**
     * Raw List: fromJson fills it with Integer values, but ofList accepts any elements.
     */
    public final List listValue;

    public final Byte byteValue;
    public final Integer intValue;
    public final String stringValue;
    public final ParameterPayload parameterValue;
    public final DataPayload dataValue;
    public final Object objectValue;

    /**
     * Private so that only the factories choose the type code. A null list becomes an empty one,
     * and any list is copied and then wrapped unmodifiable, so later changes to the caller's list
     * do not show here.
     */
    private CaptureParameter(int eventId, int eventType, List listValue, Byte byteValue, Integer intValue, String stringValue, ParameterPayload parameterValue, DataPayload dataValue, Object objectValue) {
        if (listValue == null) listValue = Collections.emptyList();
        this.eventId = eventId;
        this.eventType = eventType;
        this.listValue = Collections.unmodifiableList(new ArrayList(listValue));
        this.byteValue = byteValue;
        this.intValue = intValue;
        this.stringValue = stringValue;
        this.parameterValue = parameterValue;
        this.dataValue = dataValue;
        this.objectValue = objectValue;
    }

    public static CaptureParameter ofEmpty(int eventId) {
        return new CaptureParameter(eventId, 0, null, null, null, null, null, null, null);
    }

    public static CaptureParameter ofParameter(int id, ParameterPayload value) {
        return new CaptureParameter(id, 7, null, null, null, null, value, null, null);
    }

    public static CaptureParameter ofData(int id, DataPayload value) {
        return new CaptureParameter(id, 6, null, null, null, null, null, value, null);
    }

    public static CaptureParameter ofByte(int id, Byte value) {
        return new CaptureParameter(id, 2, null, value, null, null, null, null, null);
    }

    public static CaptureParameter ofInt(int id, Integer value) {
        return new CaptureParameter(id, 3, null, null, value, null, null, null, null);
    }

    public static CaptureParameter ofObject(int id, Object value) {
        return new CaptureParameter(id, 9, null, null, null, null, null, null, value);
    }

    public static CaptureParameter ofString(int id, String value) {
        return new CaptureParameter(id, 5, null, null, null, value, null, null, null);
    }

    public static CaptureParameter ofList(int id, List value) {
        return new CaptureParameter(id, 4, value, null, null, null, null, null, null);
    }

    /**
     * Reads "id" and "type", then builds the matching payload from "value"; a missing key or
     * wrong-typed value throws JSONException from the org.json getters. Unlisted type codes such
     * as 1 return null instead of throwing.
     */
    public static CaptureParameter fromJson(JSONObject data) throws JSONException {
        int eventId = data.getInt("id");
        int eventType = data.getInt("type");

        switch (eventType) {
            case 0:
                return ofEmpty(eventId);
            case 2:
                // The int is narrowed to a byte, so 200 becomes −56 and 256 becomes 0.
                return ofByte(eventId, JsonValueConverters.toByte(data.getInt("value")));
            case 5:
                return ofString(eventId, data.getString("value"));
            case 3:
                return ofInt(eventId, data.getInt("value"));

            case 9:
                // only this parameter id carries an object value
                if (eventId == 590105) {
                    // The JSON "value" is not read; a fresh placeholder Object is stored.
                    return ofObject(eventId, new Object());
                }
                throw new UnsupportedOperationException("Not supported in Capture");
            case 4:
                // Entries are read with getInt, so each list element is an Integer.
                return ofList(eventId, JsonValueConverters.toIntList(data.getJSONArray("value")));
            case 7:
                return ofParameter(eventId, ParameterPayload.fromJson(data.getJSONObject("value")));

            case 8:
                throw new UnsupportedOperationException("Not supported in Capture");
            case 6:
                return ofData(eventId, DataPayload.fromJson(data.getJSONObject("value")));
        }
        return null;
    }

    /**
     * Writes "id" and "type", plus "value" for the types that carry one; type 0 and type 9 with id
     * 590105 write no value. Types 6 and 7 call the payload's own toJson, so a null payload throws
     * NullPointerException. Unlisted codes fall through and return just id and type.
     */
    @Override
    public JSONObject toJson() {
        JSONObject data;
        try {
            data = new JSONObject();
            data.put("id", this.eventId);
            data.put("type", this.eventType);
            switch (this.eventType) {
                case 0:
                    return data;
                case 2:
                    // With org.json, putting a null Byte or Integer removes the key, so "value" is
                    // then absent.
                    data.put("value", this.byteValue);
                    return data;
                case 3:
                    data.put("value", this.intValue);
                    return data;
                case 4:
                    data.put("value", new JSONArray(this.listValue));
                    return data;
                case 5:
                    data.put("value", this.stringValue);
                    return data;
                case 9:
                    if (this.eventId == 590105) {
                        return data;
                    }
                    throw new UnsupportedOperationException("Not supported in Capture");
                case 8:
                    throw new UnsupportedOperationException("Not supported in Capture");
                case 7:
                    data.put("value", this.parameterValue.toJson());
                    return data;
                case 6:
                    data.put("value", this.dataValue.toJson());
            }
        } catch (JSONException e) {
            // JSONException escapes unchecked through sneakyThrow.
            throw sneakyThrow(e);
        }
        return data;
    }

    /**
     * Compares id and type, then each payload field with null-safe equality. objectValue is not
     * compared, so two type-9 parameters with the same id are equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CaptureParameter wrapper = (CaptureParameter) o;
        if (this.eventId != wrapper.eventId || this.eventType != wrapper.eventType) {
            return false;
        }
        // listValue is never null after construction, so only the first branch runs in practice.
        if (this.listValue != null) {
            if (!this.listValue.equals(wrapper.listValue)) {
                return false;
            }
        } else if (wrapper.listValue != null) {
            return false;
        }
        if (this.byteValue != null) {
            if (!this.byteValue.equals(wrapper.byteValue)) {
                return false;
            }
        } else if (wrapper.byteValue != null) {
            return false;
        }
        if (this.intValue != null) {
            if (!this.intValue.equals(wrapper.intValue)) {
                return false;
            }
        } else if (wrapper.intValue != null) {
            return false;
        }
        if (this.stringValue != null) {
            if (!this.stringValue.equals(wrapper.stringValue)) {
                return false;
            }
        } else if (wrapper.stringValue != null) {
            return false;
        }
        if (this.parameterValue != null) {
            if (!this.parameterValue.equals(wrapper.parameterValue)) {
                return false;
            }
        } else if (wrapper.parameterValue != null) {
            return false;
        }
        if (this.dataValue != null) {
            equal = this.dataValue.equals(wrapper.dataValue);
        } else {
            if (wrapper.dataValue != null) {
                equal = false;
            }
        }
        return equal;
    }

    /**
     * Mixes the same fields as equals with factor 31 and wrapping int overflow, leaving out
     * objectValue as equals does, so equal parameters hash alike.
     */
    @Override
    public int hashCode() {
        int result = (this.eventId * 31) + this.eventType;
        result = ((result * 31) + (this.listValue != null ? this.listValue.hashCode() : 0)) * 31;
        result = (((result + (this.byteValue != null ? this.byteValue.hashCode() : 0)) * 31) + (this.intValue != null ? this.intValue.hashCode() : 0)) * 31;
        result = (result + (this.stringValue != null ? this.stringValue.hashCode() : 0)) * 31;
        result = (result + (this.parameterValue != null ? this.parameterValue.hashCode() : 0)) * 31;
        return result + (this.dataValue != null ? this.dataValue.hashCode() : 0);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static helpers that fromJson uses for byte narrowing and for reading integer arrays.
     */
    private abstract static class JsonValueConverters {
        static Byte toByte(int value) {
            return byteOf(value);
        }

        static List toIntList(JSONArray array) throws JSONException {
            return intListOf(array);
        }

        private static Byte byteOf(int value) {
            return (byte) value;
        }

        private static List intListOf(JSONArray array) throws JSONException {
            // Presized to the array length; a non-numeric entry makes getInt throw JSONException.
            List collection = new ArrayList(array.length());
            for (int index = 0; index < array.length(); index++) {
                collection.add(array.getInt(index));
            }
            return collection;
        }
    }
}
