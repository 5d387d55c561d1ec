/*
 * Checks that ScanLaunch.LaunchScanner turns a barcode type name into a scan request whose format
 * extra matches that type, and that the capture screen it targets resolves and opens under
 * Robolectric. A test activity registers a ScanContract launcher. launch() fires the scanner
 * through it and reads back the intent the activity recorded, so each call uses up one
 * started-for-result entry in order.
 */
package com.lanbezo.tracklib.utils.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanLaunchTest {

    /** Launches the scanner for the type and answers the intent the activity started. */
    private static Intent launch(AppCompatActivity activity, ActivityResultLauncher<ScanOptions> launcher, String type) {
        ScanLaunch.LaunchScanner(launcher, type);
        // Robolectric records launches instead of running them. Taking the next started-for-result
        // entry pops the one just made, so each consecutive call sees its own intent.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void qrCodeOrOneDimensionalCodesOpenTheScannerScreen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The result callback does nothing because only the outgoing intent is examined.
        ActivityResultLauncher<ScanOptions> launcher = activity.getActivityResultRegistry()
                .register("scan", new ScanContract(), result -> { });

        assertEquals(ScanOptions.QR_CODE, launch(activity, launcher, "QR_CODE").getStringExtra("SCAN_FORMATS"));
        // A one-dimensional type such as CODE_128 asks for the whole one-dimensional family,
        // joined with commas, not just the named format.
        Intent oneD = launch(activity, launcher, "CODE_128");
        assertEquals(String.join(",", ScanOptions.ONE_D_CODE_TYPES), oneD.getStringExtra("SCAN_FORMATS"));

        // The screen is declared, so the launch finds it, and it opens.
        assertEquals(CaptureActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(oneD, 0).activityInfo.name);
        // The camera permission is granted first, so the capture screen starts with the camera
        // allowed; the assertion then shows it did not finish during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertFalse(Robolectric.buildActivity(CaptureActivity.class, oneD).setup().get().isFinishing());
    }
}
