/*
 * Holds a capture event as an integer id plus at most one typed payload, and converts it to and
 * from JSON. The private constructor is reached only through the create overloads, so each event
 * has exactly one payload field set (or none), and that field matches the type code. valueOf reads
 * the "id", "type" and "value" keys that toJsonObject writes, so the two methods round-trip
 * events, including nested DecodedData and Device values. equals and hashCode compare every field,
 * so events compare by value.
 */
package com.belvomex.capture;

import com.belvomex.capture.types.DecodedData;
import com.belvomex.capture.types.Device;
import com.belvomex.json.JsonObject;

import javax.annotation.Nullable;

import org.json.JSONObject;

/**
 * Event represents a capture event with an id and an optional typed value.
 */

public final class Event implements JsonObject {
    /**
     * Uninitialized event
     */
    public static final int NOT_INITIALIZED = 0;

    /**
     * The event indicates a device has arrived
     */
    public static final int DEVICE_ARRIVAL = 1;

    /**
     * The event indicates a device has been removed
     */
    public static final int DEVICE_REMOVAL = 2;

    /**
     * The event indicates the listener should terminate.
     */
    public static final int TERMINATE = 3;

    /**
     * The event indicates a error happened.
     */
    public static final int ERROR = 4;

    /**
     * The event contains decoded data from a device.
     */
    public static final int DATA_DECODED = 5;

    /**
     * The event contains the current device Power State.
     */
    public static final int POWER_STATE = 6;

    /**
     * The event describes the button state of a device.
     */
    public static final int BUTTON = 7;

    /**
     * The event describes a change of the battery level of a device.
     */
    public static final int BATTERY_LEVEL_CHANGE = 8;

    /**
     * The event describes when the event loop is started.
     */
    public static final int LISTENER_START = 9;

    /**
     * The event describes when the device is get or reset.
     */
    public static final int DEVICE_OWNERSHIP = 10;

    /**
     * Payload type codes, stored in type and in the JSON "type" key; 3 is not assigned, so valueOf
     * rejects a JSON type of 3.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_BYTE = 1;
    public static final int TYPE_LONG = 2;
    public static final int TYPE_STRING = 4;
    public static final int TYPE_DECODED_DATA = 5;
    public static final int TYPE_DEVICE = 6;

    /**
     * Event kind such as DEVICE_ARRIVAL or DATA_DECODED; nothing here checks that it is one of the
     * constants above.
     */
    public final int id;
    public final int type;
    /**
     * At most one of these payload fields is non-null, as chosen by the create overload used; type
     * tells which one.
     */
    @Nullable public final Byte byte_;
    @Nullable public final Integer int_;
    @Nullable public final String string;
    @Nullable public final DecodedData decodedData;
    @Nullable public final Device device;

    private Event(
            int id,
            int type,
            @Nullable Byte byte_,
            @Nullable Integer int_,
            @Nullable String string,
            @Nullable DecodedData decodedData,
            @Nullable Device device) {
        this.id = id;
        this.type = type;
        this.byte_ = byte_;
        this.int_ = int_;
        this.string = string;
        this.decodedData = decodedData;
        this.device = device;
    }

    public static Event create(int id) {
        return new Event(id, TYPE_NONE, null, null, null, null, null);
    }

    public static Event create(int id, Byte byte_) {
        return new Event(id, TYPE_BYTE, byte_, null, null, null, null);
    }

    /**
     * Although the type code is TYPE_LONG, the payload is a 32-bit Integer and is kept in int_.
     */
    public static Event create(int id, Integer long_) {
        return new Event(id, TYPE_LONG, null, long_, null, null, null);
    }

    public static Event create(int id, String string) {
        return new Event(id, TYPE_STRING, null, null, string, null, null);
    }

    public static Event create(int id, DecodedData decodedData) {
        return new Event(id, TYPE_DECODED_DATA, null, null, null, decodedData, null);
    }

    public static Event create(int id, Device device) {
        return new Event(id, TYPE_DEVICE, null, null, null, null, device);
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns 0 when the event carries no byte payload, so a 0 result alone cannot tell a zero
     * byte from a missing one.
     */
    public byte getByte() {
        return byte_ != null ? byte_ : 0;
    }

    @Nullable
    public DecodedData getDecodedData() {
        return decodedData;
    }

    @Nullable
    public Device getDevice() {
        return device;
    }

    /**
     * Like getByte, returns 0 instead of null when there is no int payload.
     */
    public int getInt() {
        return int_ != null ? int_ : 0;
    }

    @Nullable
    public String getString() {
        return string;
    }

    /**
     * Throws for an unknown type code; the JSON library's getters throw if "id", "type" or a
     * required "value" is missing or of the wrong kind.
     */
    public static Event valueOf(JSONObject json) {
        int id = json.getInt("id");
        int type = json.getInt("type");
        switch (type) {
            case TYPE_NONE:
                return create(id);
            case TYPE_BYTE:
                // The cast keeps only the low 8 bits, so a stored value of 300 becomes 44 and 200
                // becomes -56.
                byte value = (byte) json.getInt("value");
                // value is a primitive byte, so overload resolution boxes it to Byte and picks the
                // TYPE_BYTE factory rather than the Integer one.
                return create(id, value);
            case TYPE_LONG:
                int int_ = json.getInt("value");
                return create(id, int_);
            case TYPE_STRING:
                String string = json.getString("value");
                return create(id, string);
            case TYPE_DECODED_DATA:
                DecodedData decodedData = DecodedData.valueOf(json.getJSONObject("value"));
                return create(id, decodedData);
            case TYPE_DEVICE:
                Device device = Device.valueOf(json.getJSONObject("value"));
                return create(id, device);
            default:
                throw new IllegalArgumentException(
                        "Event contained a value with an unknown type. Expected value to be a string, a long, a byte, decoded data or a device");
        }
    }

    /**
     * Combines every field with the usual multiply-by-31 scheme, treating a null field as 0, so it
     * stays consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + type;
        result = 31 * result + (byte_ != null ? byte_.hashCode() : 0);
        result = 31 * result + (int_ != null ? int_.hashCode() : 0);
        result = 31 * result + (string != null ? string.hashCode() : 0);
        result = 31 * result + (decodedData != null ? decodedData.hashCode() : 0);
        result = 31 * result + (device != null ? device.hashCode() : 0);
        return result;
    }

    /**
     * Exact class match is required; null payloads are equal only to null payloads.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Event event = (Event) o;

        if (id != event.id) return false;
        if (type != event.type) return false;
        if (byte_ != null ? !byte_.equals(event.byte_) : event.byte_ != null) return false;
        if (int_ != null ? !int_.equals(event.int_) : event.int_ != null) return false;
        if (string != null ? !string.equals(event.string) : event.string != null) return false;
        if (decodedData != null ? !decodedData.equals(event.decodedData) : event.decodedData != null)
            return false;
        return device != null ? device.equals(event.device) : event.device == null;
    }

    /**
     * For TYPE_NONE, and any code without a case below, only "id" and "type" are written, which
     * valueOf reads back as a payload-free event.
     */
    @Override
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("type", type);
        switch (type) {
            case TYPE_BYTE:
                json.put("value", byte_);
                break;
            case TYPE_LONG:
                json.put("value", int_);
                break;
            case TYPE_STRING:
                json.put("value", string);
                break;
            case TYPE_DECODED_DATA:
                // Nested objects are serialized through their own toJsonObject, matching the
                // valueOf calls that parse them back.
                json.put("value", decodedData.toJsonObject());
                break;
            case TYPE_DEVICE:
                json.put("value", device.toJsonObject());
                break;
        }
        return json;
    }
}
