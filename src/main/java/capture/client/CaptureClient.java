/*
 * Defines the operations of a capture client: connect with app credentials, open and close
 * devices, get and set properties, disconnect. It also defines the listener through which opening,
 * closing, errors, notification errors and events arrive. Device and property requests get their
 * replies through a Request.Callback.
 */
package capture.client;

import protocol.CaptureError;
import protocol.Request;

import capture.message.AppCredentials;
import capture.message.CaptureParameter;
import capture.message.EventEnvelope;

import java.util.EventListener;

import org.json.JSONException;

public interface CaptureClient {
    void setProperty(CaptureParameter property, Request.Callback callback);

    void getProperty(CaptureParameter property, Request.Callback callback);

    boolean isConnected();

    void disconnect();

    void connect(AppCredentials appKey);

    void openDevice(String guid, Request.Callback callback);

    void closeDevice(int handle, Request.Callback callback);

    public interface CaptureClientListener extends EventListener {
        void onClosed();

        void onOpened(int handle);

        void onError(CaptureError error);

        void onNotificationError(CaptureError error);

        void onEvent(EventEnvelope event) throws JSONException;
    }
}
