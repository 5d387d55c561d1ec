package com.belvomex.capture.socketcam.view;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Hands a code a SocketCam screen decoded to the capture service, through the app's local
 * broadcasts that the capture client listens to, as the upgrade-time message goes.
 */
public final class FormatControlLogic {

    public static final String ACTION_DECODED_DATA = "com.belvomex.capture.android.ACTION_SOCKETCAM_DECODED_DATA";

    private FormatControlLogic() {
    }

    public static void decode(Context context, int deviceHandle, byte[] data, Long symbologyId) {
        Intent intent = new Intent(ACTION_DECODED_DATA);
        intent.putExtra("EXTRA_DEVICE_HANDLE", deviceHandle);
        intent.putExtra("EXTRA_DECODED_DATA", data);
        intent.putExtra("EXTRA_SYMBOLOGY_ID", symbologyId.longValue());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
