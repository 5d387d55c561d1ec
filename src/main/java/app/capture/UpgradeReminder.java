package app.capture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * While the capture service holds no registration for the app, checks every ten minutes whether
 * the SocketCam upgrade window has passed and, if so, refreshes the connection so the service
 * reads the upgrade time again.
 */
final class UpgradeReminder {
    private static final long INTERVAL = 600000;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Runnable check;

    static synchronized void start(Context context) {
        if (check != null) return;
        final Context app = context.getApplicationContext();
        check = new Runnable() {
            @Override
            public void run() {
                if (CaptureSdk.isUpgradeTimeExpired()) CaptureSdk.refreshConnection(app);
                handler.postDelayed(this, INTERVAL);
            }
        };
        handler.postDelayed(check, INTERVAL);
    }

    static synchronized void stop(Context context) {
        if (check != null) handler.removeCallbacks(check);
        check = null;
    }
}
