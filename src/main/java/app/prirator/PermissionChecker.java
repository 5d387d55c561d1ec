package app.prirator;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionChecker {
    public static final PermissionChecker instance = new PermissionChecker();

    private PermissionChecker() {
    }

    /**
     * Background location is granted separately from fine location. Holding one says nothing about
     * the other.
     */
    public final boolean hasBackgroundLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0;
    }

    public final boolean hasFineLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
    }
}
