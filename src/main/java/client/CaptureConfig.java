/*
 * Plain holder that CaptureClient reads: credentials are AppCredentials.EMPTY until set, and a
 * context left null stops the client from receiving decoded SocketCam codes.
 */
package client;

import android.content.Context;

import capture.message.AppCredentials;

/**
 * What a CaptureClient connects with: the app's credentials and its context.
 */
public class CaptureConfig {
    private AppCredentials credentials = AppCredentials.EMPTY;
    private Context context;

    public void setCredentials(AppCredentials credentials) {
        this.credentials = credentials;
    }

    public AppCredentials getCredentials() {
        return credentials;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
