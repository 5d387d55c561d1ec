/*
 * Robolectric tests of SocketCamPermissionActivity, which asks for the camera and then starts the
 * scanner screen named by TARGET_ACTIVITY, passing on the device handle and continuous-mode flag,
 * or finishes when the camera is denied. The permission answer is simulated by calling
 * onRequestPermissionsResult directly, and startedScreen returns the next started intent that
 * names a component.
 */
package com.belvomex.capture.socketcam.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SocketCamPermissionActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Handle 7 and continuous mode true are checked later on the intent the activity starts.
     */
    private SocketCamPermissionActivity open(String target) {
        Intent intent = new Intent(app, SocketCamPermissionActivity.class);
        intent.putExtra("TARGET_ACTIVITY", target);
        intent.putExtra("EXTRA_DEVICE_HANDLE", 7);
        intent.putExtra("DECODE_CONTINUOUS_MODE", true);
        return Robolectric.buildActivity(SocketCamPermissionActivity.class, intent).setup().get();
    }

    /** The next screen of the app that was started; the permission request is no screen of it. */
    private Intent startedScreen() {
        Intent next;
        // Takes started intents until one names a component or none are left, in which case it
        // returns null; all the work is in the loop condition.
        while ((next = shadowOf(app).getNextStartedActivity()) != null && next.getComponent() == null) {
        }
        return next;
    }

    @Test
    public void aGrantedCameraOpensTheTargetScanner() {
        SocketCamPermissionActivity activity = open("C820");
        // The first permission asked for must be CAMERA; the same array is passed back as the
        // permissions argument below.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The grant is set on the application before the result is delivered, with request code 16
        // passed as given.
        activity.onRequestPermissionsResult(16, asked, new int[]{PackageManager.PERMISSION_GRANTED});

        Intent next = startedScreen();
        assertEquals(SocketCamC820Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("EXTRA_DEVICE_HANDLE", 0));
        assertTrue(next.getBooleanExtra("DECODE_CONTINUOUS_MODE", false));
        // The permission screen finishes once it has started the scanner.
        assertTrue(activity.isFinishing());

        // A second activity with target C860 must start SocketCamC860Activity instead.
        activity = open("C860");
        activity.onRequestPermissionsResult(16, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(SocketCamC860Activity.class.getName(), startedScreen().getComponent().getClassName());
    }

    @Test
    public void anIntentWithoutExtrasOpensTheC820() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // With the camera already granted and no extras, setup alone starts a scanner, and the
        // missing target leads to the C820 screen.
        Robolectric.buildActivity(SocketCamPermissionActivity.class, new Intent(app, SocketCamPermissionActivity.class)).setup();
        assertEquals(SocketCamC820Activity.class.getName(), startedScreen().getComponent().getClassName());
    }

    @Test
    public void aDeniedCameraFinishes() {
        SocketCamPermissionActivity activity = open("C820");
        activity.onRequestPermissionsResult(16, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});

        // null means the denied result started no screen with a component.
        assertNull(startedScreen());
        assertTrue(activity.isFinishing());
    }
}
