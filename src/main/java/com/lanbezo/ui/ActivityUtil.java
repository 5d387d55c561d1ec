/*
 * Static helpers for activities: one shows the server address on screen when it differs from the
 * default, the other sends the user to login when no auth token is stored.
 */
package com.lanbezo.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanbezo.android.util.Preferences;
import com.lanbezo.jumppod.R;
import com.lanbezo.tracklib.db.TrackPreferences;

public class ActivityUtil {
    private ActivityUtil() {

    }

    public static void showEnvironment(Activity activity) {
        String baseUrl = Preferences.INSTANCE.baseUrl(activity);

        // allow baseUrl override, but hide default
        if (!Preferences.INSTANCE.isDefaultBaseUrl(activity)) {
            TextView textView = activity.findViewById(R.id.environment);
            // Layouts without the environment view are skipped rather than failing.
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(activity.getText(R.string.serverLabel) + " " + baseUrl);
            }
        }
    }

    public static void checkLoginSession(Activity activity) {
        TrackPreferences trackPreferences = new TrackPreferences(activity);
        // A null token means no session; the current activity is finished after starting login so
        // the back button does not return to it.
        if (trackPreferences.getAuthToken() == null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
