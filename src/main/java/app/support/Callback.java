/*
 * Receives capture results with their error, text messages, and a completion signal.
 */
package app.support;

import capture.message.CaptureError;
import events.ObjectEvent;

public interface Callback {

    void onResult(CaptureError error, ObjectEvent objectAndEvent);

    void onMessage(String msg);

    void onComplete();

}
