package client;

import capture.message.CaptureError;

/**
 * The client's connection to the capture service: its status and the error that ended it, if any.
 */
public final class ConnectionState {
    public static final int DISCONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 3;

    private final int status;
    private final CaptureError error;

    public ConnectionState(int status, CaptureError error) {
        this.status = status;
        this.error = error;
    }

    public int getStatus() {
        return status;
    }

    public CaptureError getError() {
        return error;
    }

    public ConnectionState withError(CaptureError error) {
        return new ConnectionState(status, error);
    }

    @Override
    public String toString() {
        return "ConnectionState{status=" + status + (error == null ? "" : ", error=" + error.getCode()) + "}";
    }
}
