package app.prirator;

import android.content.Context;

public final class PermissionChecker {
    public static final PermissionChecker instance = new PermissionChecker();

    private PermissionChecker() {
    }

    /**
     * Background location is granted separately from fine location. Holding one says nothing about
     * the other.
     */
    public final boolean hasBackgroundLocationPermission(Context context) {
        return androidx.core.content.a_2.a(context, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0;
    }

    public final boolean hasFineLocationPermission(Context context) {
        return androidx.core.content.a_2.a(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
    }
}
