/*
 * Helpers for runtime permissions: picks a rationale title and message for a denied permission, a
 * location description from current grants, a dialog whose positive button calls
 * AppSettingsOpener.open, and thin wrappers to check and request one permission.
 */
package app.support;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Pair;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Map;

import app.R;

public abstract class PermissionUtils {

    /**
     * Checks permissions in a fixed order and returns the first denied one's title and message
     * string ids, or null. A permission missing from the map counts as granted because the default
     * is true; e.g. {CAMERA=true, WRITE_EXTERNAL_STORAGE=false} skips camera and returns the
     * write-storage pair.
     */
    public static Pair getPermissionRationale(Map<String,Boolean> permissions) {

        if (Boolean.FALSE.equals(permissions.getOrDefault(Manifest.permission.CAMERA, true))) {

            return new Pair<>(R.string.permission_title_camera, R.string.permission_enable_camera_message);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                Boolean.FALSE.equals(
                        permissions.getOrDefault(Manifest.permission.READ_MEDIA_IMAGES, true))) {

            // READ_MEDIA_IMAGES is only considered on Android 13 (TIRAMISU) and later; below that
            // a denial of it is ignored.
            return new Pair<>(R.string.permission_title_file_access, R.string.permission_enable_read_image_message);

        } else if (Boolean.FALSE.equals(
                permissions.getOrDefault(Manifest.permission.WRITE_EXTERNAL_STORAGE, true))) {

            return new Pair<>(R.string.permission_title_file_access, R.string.permission_enable_write_message);

        } else {

            return null;

        }

    }

    /**
     * The negative button has no listener and just dismisses; the positive one goes through
     * onDialogClick.
     */
    public static void showDialog(final Activity activity, int titleId, int messageId, int positiveId, int negativeId) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(titleId)
                .setMessage(messageId)
                .setNegativeButton(negativeId, null)
                .setPositiveButton(positiveId, (dialogInterface, which) -> onDialogClick(activity, dialogInterface, which));

        builder.create().show();

    }

    /**
     * Without fine location it returns the when-in-use text. With it, Android 10 (Q) and later
     * also need background location for the always text, else the background text is returned;
     * below Q fine location alone gives the always text.
     */
    public static String getLocationRationale(Context context) {

        if (hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q &&
                    !hasPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {

                return context.getResources().getString(R.string.precise_location_background_description);

            } else {

                return context.getResources().getString(R.string.precise_location_always_description);

            }

        } else {

            return context.getResources().getString(R.string.precise_location_when_in_use_description);

        }

    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The dialog and button index are ignored, so every positive click leads to the same call.
     */
    private static void onDialogClick(Activity activity, DialogInterface dialogInterface, int which) {
        AppSettingsOpener.open(activity);
    }

    /**
     * Requests one permission; the result arrives in the activity's permission callback tagged
     * with requestId.
     */
    public static void requestPermission(Activity activity, String permission, int requestId) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestId);
    }

}
