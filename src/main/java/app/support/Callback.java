package app.support;

import capture.message.DeviceKey;
import events.ObjectEvent;

/**
 * Listener for per-device results, text messages and completion.
 */
public interface Callback {

    void onResult(DeviceKey deviceKey, ObjectEvent objectAndEvent);

    void onMessage(String msg);

    void onComplete();

}
