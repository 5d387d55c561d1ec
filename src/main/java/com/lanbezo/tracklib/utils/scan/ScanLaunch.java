/*
 * Opens the barcode scanner through a launcher the caller supplies, picking QR-only or
 * one-dimensional formats from a type string; the scan result comes back through that launcher's
 * callback.
 */
package com.lanbezo.tracklib.utils.scan;

import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

import com.journeyapps.barcodescanner.ScanOptions;

public class ScanLaunch {
    private static final String TAG = ScanLaunch.class.getName();

    public static void LaunchScanner(ActivityResultLauncher<ScanOptions> scanRtn, String type)
    {
        try {
            // Only the exact string "QR_CODE" selects QR; any other value takes the
            // one-dimensional branch, and a null type throws here and is caught below.
            if(type.equals("QR_CODE"))
            {
                ScanOptions options = new ScanOptions();
                options.setDesiredBarcodeFormats(ScanOptions.QR_CODE);
                options.setPrompt("Scan a QR Code");
                options.setBeepEnabled(true);
                options.setBarcodeImageEnabled(true);
                scanRtn.launch(options);
            }
            else
            {
                ScanOptions options = new ScanOptions();
                options.setDesiredBarcodeFormats(ScanOptions.ONE_D_CODE_TYPES);
                options.setBeepEnabled(true);
                options.setBarcodeImageEnabled(true);
                scanRtn.launch(options);
            }
        } catch (Exception e) {
            // Failures are only logged, never rethrown, so the caller gets no sign that the
            // scanner did not open.
            Log.e(TAG, "LaunchScanner exception: ", e);
        }
    }
}
