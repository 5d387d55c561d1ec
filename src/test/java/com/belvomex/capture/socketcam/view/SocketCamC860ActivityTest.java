/*
 * Robolectric tests of SocketCamC860Activity fed directly through onDecoded with ScanResult
 * arrays, checking the strings CaptureService received. The setup matches the C820 tests but
 * installs a SocketCam C860 service, and each test opens the activity with the first device's
 * handle and a continuous-mode flag. The first test also expects the activation error dialog on
 * opening and shows that decoded data still reaches the service after it.
 */
package com.belvomex.capture.socketcam.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.capture.CaptureSdk;

import barcode.ScanResult;

import client.CaptureService;

import com.lanbezo.jumppod.R;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SocketCamC860ActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private int deviceHandle;
    private ActivityController<SocketCamC860Activity> controller;

    @Before
    public void connectedSocketCam() throws Exception {
        Field instance = CaptureSdk.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        CaptureService.uninstall();
        CaptureService.install("SocketCam C860");
        CaptureSdk.builder(app).build();
        CaptureSdk.refreshConnection(app);
        deviceHandle = CaptureSdk.getInstance().getDevices().get(0).getHandle();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private SocketCamC860Activity open(boolean continuous) {
        Intent intent = new Intent(app, SocketCamC860Activity.class)
                .putExtra("EXTRA_DEVICE_HANDLE", deviceHandle)
                .putExtra("DECODE_CONTINUOUS_MODE", continuous);
        controller = Robolectric.buildActivity(SocketCamC860Activity.class, intent).setup();
        return controller.get();
    }

    /**
     * One result per array, its byte data the UTF-8 text; both tests expect 5 as the type field of
     * each received string.
     */
    private static ScanResult[] code(String text) {
        return new ScanResult[]{new ScanResult(text.getBytes(StandardCharsets.UTF_8), 1, text, 0, null, new long[]{5, 0, 0, 0, 0, 0, 0})};
    }

    @Test
    public void failedActivationShowsTheErrorYetADecodedCodeReachesTheService() {
        SocketCamC860Activity activity = open(false);
        // The latest alert dialog shown during setup must carry the activationErrorMessage string
        // as its message.
        assertEquals(activity.getString(R.string.activationErrorMessage),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // onDecoded is called directly, without the camera; idling the main looper then runs the
        // queued work before the check.
        activity.onDecoded(code("CODE-860"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(deviceHandle + ":5:CODE-860"), CaptureService.received());
    }

    @Test
    public void continuousModeSkipsARepeatedCode() {
        SocketCamC860Activity activity = open(true);
        // A-1, A-1, B-2, A-1 yields three sends, since only the immediate repeat is skipped.
        // Unlike the C820 test, the whole received list is compared, so nothing else may have been
        // sent.
        for (String text : new String[]{"A-1", "A-1", "B-2", "A-1"}) activity.onDecoded(code(text));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(deviceHandle + ":5:A-1", deviceHandle + ":5:B-2", deviceHandle + ":5:A-1"), CaptureService.received());
    }
}
