/*
 * Reports whether the app already holds fine or background location permission. It only checks and
 * never asks the user. A single shared instance serves every caller because the constructor is
 * private.
 */
package app.prirator;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionChecker {
    public static final PermissionChecker instance = new PermissionChecker();

    private PermissionChecker() {
    }

    public final boolean hasBackgroundLocationPermission(Context context) {
        // Returns true only for PERMISSION_GRANTED; a denied or never-requested permission both
        // give false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasFineLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
