package callback;

import capture.message.CaptureParameter;
import capture.message.DeviceKey;

/**
 * The outcome of setting a property: a null error when the service took it.
 */
public interface PropertyCallback {
    void onComplete(DeviceKey error, CaptureParameter property);
}
