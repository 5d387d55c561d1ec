/*
 * Abstracts the message channel. send pairs a message with a callback for its reply or failure,
 * and open starts delivery using a request source and a listener for notifications and connection
 * failures.
 */
package capture.client;

import java.util.EventListener;

public interface Transport {
    void send(String message, ResponseCallback callback);

    void close();

    void open(RequestSource source, Transport.TransportListener listener);

    public interface TransportErrorListener extends EventListener {
        void onConnectionFailure();
    }

    public interface TransportListener extends TransportErrorListener, EventListener {
        void onNotification(String data);
    }

    public interface ResponseCallback {
        void onResponse(String data);

        void onFailure();
    }
}
