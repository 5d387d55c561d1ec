package callback;

import capture.message.CaptureError;
import capture.message.CaptureParameter;

/**
 * The outcome of setting a property: a null error when the service took it.
 */
public interface PropertyCallback {
    void onComplete(CaptureError error, CaptureParameter property);
}
