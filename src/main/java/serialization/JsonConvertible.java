package serialization;

import org.json.JSONObject;

/**
 * A value that the capture client and service exchange as JSON.
 */
public interface JsonConvertible {
    JSONObject toJson();
}
