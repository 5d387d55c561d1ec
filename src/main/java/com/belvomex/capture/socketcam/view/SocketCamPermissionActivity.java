/*
 * Asks for the camera permission before a scanning screen opens. onCreate reads the target type
 * and scan extras. launchTargetActivity forwards those extras to the C860 or C820 activity and
 * finishes, either at once when the permission is already held or after a granted request. A
 * denied request finishes without launching anything.
 */
package com.belvomex.capture.socketcam.view;

import model.SocketCamType;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class SocketCamPermissionActivity extends Activity
{
    SocketCamType targetType;

    private int deviceHandle;
    private int dpSize;
    private boolean continuousMode;

    private void launchTargetActivity()
    {
        Intent activityIntent;

        // Any type other than C860 opens the C820 screen.
        switch (targetType)
        {
            case C860:
                activityIntent = new Intent(this, SocketCamC860Activity.class);
                break;
            case C820:
            default:
                activityIntent = new Intent(this, SocketCamC820Activity.class);
                break;
        }

        activityIntent.putExtra("EXTRA_DEVICE_HANDLE", deviceHandle);
        activityIntent.putExtra("CAM_CUSTOMIZE_DP_SIZE", dpSize);
        activityIntent.putExtra("DECODE_CONTINUOUS_MODE", continuousMode);
        startActivity(activityIntent);
        // Finishing removes this screen, so pressing back in the scanner does not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // read extras
        String activityName = getIntent().getStringExtra("TARGET_ACTIVITY");
        // C820 is the default when TARGET_ACTIVITY is absent. A name that matches no SocketCamType
        // constant makes valueOf throw IllegalArgumentException.
        targetType = SocketCamType.C820;
        if (activityName != null)
        {
            targetType = SocketCamType.valueOf(activityName);
        }
        deviceHandle = getIntent().getIntExtra("EXTRA_DEVICE_HANDLE", 0);
        continuousMode = getIntent().getBooleanExtra("DECODE_CONTINUOUS_MODE", false);
        dpSize = getIntent().getIntExtra("CAM_CUSTOMIZE_DP_SIZE", 0);

        // The request code 16 must match the case in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                    .CAMERA},
                    16);
        }
        else
        {
            launchTargetActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            case 16:
                // An empty grantResults array is treated the same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    launchTargetActivity();
                }
                else
                {
                    finish();
                }
                break;
            default:
                // NOP
        }
    }
}
