/*
 * Wires a camera button that opens SignaturePhotoActivity, capped by the stored image limit and
 * gated on runtime permissions. The limit is read once when the button is set up; each click
 * compares it with the count of new photos, then either shows a blocking dialog, launches the
 * photo screen, or asks for only the permissions still missing. Results come back through the two
 * launchers the caller registered.
 */
package com.lanbezo.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.lanbezo.jumppod.R;
import com.lanbezo.tracklib.db.TrackPreferences;
import com.lanbezo.tracklib.repository.PhotoRepository;

import java.util.ArrayList;
import java.util.List;

import app.support.PermissionUtils;

public class SignatureTool {

    public static void createCameraButton(
            Activity activity,
            View cameraButton,
            ActivityResultLauncher<Intent> signaturePhotoLauncher,
            ActivityResultLauncher<String[]> permissionsLauncher) {
        // Read once here and captured by the click listener, so a later change to the stored limit
        // takes effect only when this method is called again.
        final int maxImages = new TrackPreferences(activity).getImageMax();
        // A limit of 0 hides the button entirely instead of letting every click hit the limit
        // dialog.
        if (maxImages == 0) {
            cameraButton.setVisibility(View.GONE);
        } else {
            cameraButton.setOnClickListener(view -> {
                // Blocks when the new-photo count has reached the limit; with a limit of 3 and 3
                // new photos the dialog shows and nothing is launched.
                if (maxImages <= PhotoRepository.INSTANCE.photoNewCount(activity)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setCancelable(false)
                            .setPositiveButton(android.R.string.ok, null)
                            .setMessage(activity.getString(R.string.maxPhotosReached, maxImages))
                            .create()
                            .show();
                } else {
                    boolean hasCameraPermission =
                            PermissionUtils.hasPermission(activity, android.Manifest.permission.CAMERA);
                    // Write storage only matters below API 33 (Tiramisu); from 33 on it counts as
                    // granted.
                    boolean hasStorageWritePermission =
                            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU || PermissionUtils.hasPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // Conversely, reading media images is checked only from API 33 on and counts
                    // as granted on older versions.
                    boolean hasStorageReadPermission =
                            android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU || PermissionUtils.hasPermission(activity, android.Manifest.permission.READ_MEDIA_IMAGES);

                    if (hasCameraPermission && hasStorageWritePermission && hasStorageReadPermission) {
                        Intent intent = new Intent(activity, SignaturePhotoActivity.class);
                        signaturePhotoLauncher.launch(intent);
                    } else {
                        // Requests just the missing permissions for the running API level; the
                        // photo screen is not opened here, so the caller's permissions callback
                        // must decide what happens next.
                        List<String> requestPermissions = new ArrayList<>();
                        if (!hasCameraPermission) {
                            requestPermissions.add(android.Manifest.permission.CAMERA);
                        }
                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU && !hasStorageWritePermission) {
                            requestPermissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU && !hasStorageReadPermission) {
                            requestPermissions.add(android.Manifest.permission.READ_MEDIA_IMAGES);
                        }
                        permissionsLauncher.launch(requestPermissions.toArray(new String[] {}));
                    }
                }
            });
        }
    }
}
