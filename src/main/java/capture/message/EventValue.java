/*
 * Immutable event carrying an id, a type code and at most one value field, with one factory per
 * type and JSON conversion in both directions. The codes are 0 empty, 1 byte, 2 int, 3 byte list,
 * 4 string, 5 decoded data and 6 device info, and fromJson and toJson switch on the same set. The
 * getters return 0 for a missing byte or int.
 */
package capture.message;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import payload.DecodedData;
import payload.DeviceInfo;
import serialization.JsonConvertible;

public final class EventValue implements JsonConvertible {

    public final int eventId;
    public final int eventType;

    public final Byte byteValue;
    public final Integer intValue;
    public final ArrayList listValue;

    public final String stringValue;
    public final DecodedData dataValue;
    public final DeviceInfo deviceValue;

    /**
     * Private so only the factories pick the type code. The list reference is kept as passed, so
     * later changes by the caller show through.
     */
    private EventValue(int eventId, int eventType, Byte byteValue, Integer intValue, ArrayList list, String stringValue, DecodedData dataValue, DeviceInfo deviceValue) {
        this.eventId = eventId;
        this.eventType = eventType;
        this.byteValue = byteValue;
        this.intValue = intValue;
        this.listValue = list;
        this.stringValue = stringValue;
        this.dataValue = dataValue;
        this.deviceValue = deviceValue;
    }

    public static EventValue ofEmpty(int eventId) {
        return new EventValue(eventId, 0, null, null, null, null, null, null);
    }

    public static EventValue ofData(int eventId, DecodedData dataValue) {
        return new EventValue(eventId, 5, null, null, null, null, dataValue, null);
    }

    public static EventValue ofDevice(int eventId, DeviceInfo deviceValue) {
        return new EventValue(eventId, 6, null, null, null, null, null, deviceValue);
    }

    public static EventValue ofByte(int eventId, Byte byteValue) {
        return new EventValue(eventId, 1, byteValue, null, null, null, null, null);
    }

    public static EventValue ofInt(int eventId, Integer intValue) {
        return new EventValue(eventId, 2, null, intValue, null, null, null, null);
    }

    public static EventValue ofString(int eventId, String stringValue) {
        return new EventValue(eventId, 4, null, null, null, stringValue, null, null);
    }

    public static EventValue ofList(int eventId, ArrayList list) {
        return new EventValue(eventId, 3, null, null, list, null, null, null);
    }

    /**
     * Each JSON entry is read as an int and narrowed to a Byte, so 300 becomes 44.
     */
    private static ArrayList parseByteList(JSONArray array) throws JSONException {
        ArrayList list = new ArrayList(array.length());
        for (int i = 0; i < array.length(); i++)
            list.add((byte) array.getInt(i));
        return list;
    }

    /**
     * Reads "id" and "type", then the "value" that the type calls for; missing or mistyped keys
     * throw JSONException. An unlisted type code throws IllegalArgumentException rather than
     * returning null.
     */
    public static EventValue fromJson(JSONObject data) throws JSONException {
        int eventId = data.getInt("id");
        switch (data.getInt("type")) {
            case 0:
                return ofEmpty(eventId);

            case 1:
                // Narrowing cast: 255 becomes −1.
                return ofByte(eventId, (byte) data.getInt("value"));

            case 2:
                return ofInt(eventId, data.getInt("value"));

            case 3:
                return ofList(eventId, parseByteList(data.getJSONArray("value")));

            case 4:
                return ofString(eventId, data.getString("value"));

            case 5:
                return ofData(eventId, DecodedData.fromJson(data.getJSONObject("value")));

            case 6:
                return ofDevice(eventId, DeviceInfo.fromJson(data.getJSONObject("value")));
        }
        throw new IllegalArgumentException("Event contained a value with an unknown type. Expected value to be a string, a long, a byte, decoded data or a device");
    }

    /**
     * Type 0 and unlisted codes produce only "id" and "type". Types 5 and 6 call the nested
     * value's toJson and throw NullPointerException when it is null.
     */
    @Override
    public JSONObject toJson() {
        JSONObject data;
        try {
            data = new JSONObject();
            data.put("id", eventId);
            data.put("type", eventType);

            switch (eventType) {
                case 0:
                    break;
                case 1:
                    data.put("value", byteValue);
                    break;
                case 2:
                    data.put("value", intValue);
                    break;
                case 3:
                    // The byte list becomes a JSON array that fromJson reads back through
                    // parseByteList.
                    data.put("value", new JSONArray(listValue));
                    break;
                case 4:
                    data.put("value", stringValue);
                    break;
                case 5:
                    data.put("value", dataValue.toJson());
                    break;
                case 6:
                    data.put("value", deviceValue.toJson());
                    break;
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        return data;
    }

    /**
     * Two events are equal only when id, type and all six value fields match under Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        EventValue value = (EventValue) o;

        if (eventId != value.eventId) return false;
        if (eventType != value.eventType) return false;
        if (!Objects.equals(byteValue, value.byteValue)) return false;
        if (!Objects.equals(intValue, value.intValue)) return false;
        if (!Objects.equals(listValue, value.listValue)) return false;
        if (!Objects.equals(stringValue, value.stringValue)) return false;
        if (!Objects.equals(dataValue, value.dataValue)) return false;
        return Objects.equals(deviceValue, value.deviceValue);
    }

    /**
     * Accumulates the 31-based hash in a long, then folds it to an int with Long.hashCode, which
     * XORs the high and low 32 bits.
     */
    @Override
    public int hashCode() {
        long result = eventId;
        result = (31 * result) + eventType;
        result = (31 * result) + ((byteValue != null) ? byteValue.hashCode() : 0);
        result = (31 * result) + ((intValue != null) ? intValue.hashCode() : 0);
        result = (31 * result) + ((listValue != null) ? listValue.hashCode() : 0);
        result = (31 * result) + ((stringValue != null) ? stringValue.hashCode() : 0);
        result = (31 * result) + ((dataValue != null) ? dataValue.hashCode() : 0);
        result = (31 * result) + ((deviceValue != null) ? deviceValue.hashCode() : 0);

        return Long.valueOf(result).hashCode();
    }

    /**
     * Returns 0 both for a stored zero and when no byte is set; only the type code tells these
     * apart.
     */
    public byte getByteValue() {
        if (byteValue != null)
            return byteValue;
        return 0;
    }

    public DecodedData getDataValue() {
        return dataValue;
    }

    public int getId() {
        return this.eventId;
    }

    /**
     * Same 0 default as getByteValue when no int is set.
     */
    public int getIntValue() {
        if (intValue != null)
            return intValue;
        return 0;
    }

    public String getStringValue() {
        return stringValue;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
