/*
 * Pairs a capture client with the connection state it changed to; both are set once at
 * construction and afterwards only read.
 */
package connection;

import client.CaptureClient;
import client.ConnectionState;

/**
 * The client's connection changed to this state.
 */
public final class ConnectionStateEvent {
    private final CaptureClient client;
    private final ConnectionState state;

    public ConnectionStateEvent(CaptureClient client, ConnectionState state) {
        this.client = client;
        this.state = state;
    }

    public CaptureClient getClient() {
        return client;
    }

    public ConnectionState getState() {
        return state;
    }
}
