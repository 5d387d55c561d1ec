/*
 * Relays connection-state broadcasts to a CaptureExtension. ConnectionStateReceiver reads the
 * status and client handle from the intent. A DISCONNECTED status goes to onServiceStatus, and a
 * CONNECTED status goes to onClientStatus with the handle; both calls go through the static
 * getInstance.
 */
package com.belvomex.capture.socketcam.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import client.ConnectionState;

public abstract class CaptureExtension {

    public static final String TAG = CaptureExtension.class.getSimpleName();

    public static CaptureExtension getInstance() {
        Log.e(TAG, "CaptureExtension instance is null");
        return null;
    }

    private void onClientStatus(int clientHandle) {
    }

    private void onServiceStatus() {
    }

    public static class ConnectionStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both extras default to 0 when they are absent. A status that equals neither case
            // constant is only logged.
            int status = intent.getIntExtra("EXTRA_STATUS", 0);
            int clientHandle = intent.getIntExtra("EXTRA_CLIENT_HANDLE", 0);
            Log.d(TAG, "ConnectionStateReceiver onReceive : status = " + status);

            switch (status) {
                case ConnectionState.DISCONNECTED:
                    CaptureExtension.getInstance().onServiceStatus();
                    break;
                case ConnectionState.CONNECTED:
                    CaptureExtension.getInstance().onClientStatus(clientHandle);
                    break;
            }
        }
    }
}
