/*
 * Immutable pairing of an integer handle with an EventValue, built through create and written to
 * JSON as an object holding "handle" and a nested "event". Equality and hashing combine the handle
 * with the event's own equals and hashCode.
 */
package capture.message;

import org.json.JSONException;
import org.json.JSONObject;

import serialization.JsonConvertible;

public final class EventEnvelope implements JsonConvertible {

    public final int handle;
    public final EventValue event;

    private EventEnvelope(int handle, EventValue event) {
        this.handle = handle;
        this.event = event;
    }

    /**
     * event must be non-null, since toJson, equals and hashCode all dereference it.
     */
    public static EventEnvelope create(int handle, EventValue event) {
        return new EventEnvelope(handle, event);

    }

    @Override
    public JSONObject toJson() {
        JSONObject data;
        try {
            data = new JSONObject();
            data.put("handle", this.handle);
            data.put("event", this.event.toJson());
        } catch (JSONException e) {
            // JSONException escapes unchecked through sneakyThrow.
            throw sneakyThrow(e);
        }
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        EventEnvelope wrapper = (EventEnvelope) o;

        if (handle != wrapper.handle) return false;
        return event.equals(wrapper.event);
    }

    @Override
    public int hashCode() {
        int result = handle;
        result = (31 * result) + event.hashCode();

        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
