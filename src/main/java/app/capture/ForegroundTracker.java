package app.capture;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Counts started activities to detect when the whole app enters or leaves the foreground.
 */
public abstract class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    private int startedCount = 0;
    private boolean configurationChanging;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Empty placeholder for method overriding
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Checked before the increment, so only a start from a count of 0 reports foreground.
        if (startedCount == 0) {
            // The first activity started - app activation detected
            onVisibilityChanged(activity.getApplicationContext(), Visibility.FOREGROUND);
        }
        // This start pairs with a configuration-change stop that did not decrement, so the count
        // stays the same.
        if (configurationChanging) {
            // Configuration change does not increment activity count
            configurationChanging = false;
        } else {
            startedCount++;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity.isChangingConfigurations()) {
            // Configuration change does not decrement activity count
            configurationChanging = true;
        } else {
            startedCount--;
        }
        // Example: a normal stop takes the count from 1 to 0 and reports background. A
        // configuration-change stop keeps it at 1, so nothing is reported.
        if (startedCount <= 0) {
            // The last activity stopped - app deactivation detected
            onVisibilityChanged(activity.getApplicationContext(), Visibility.BACKGROUND);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Empty placeholder for method overriding
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Empty placeholder for method overriding
    }

    protected abstract void onVisibilityChanged(Context context, Visibility visibility);

    protected enum Visibility {
        FOREGROUND,
        BACKGROUND
    }
}
