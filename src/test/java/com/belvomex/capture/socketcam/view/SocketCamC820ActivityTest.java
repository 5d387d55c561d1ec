/*
 * Robolectric tests of SocketCamC820Activity: a QR code is drawn into a bitmap, decoded by the
 * decoder the activity's barcodeView creates, and handed to the activity's scanner callback, after
 * which the tests check what CaptureService received. The setup resets CaptureSdk, installs a
 * SocketCam C820 service, builds and refreshes the SDK and grants the camera permission, so an
 * activity opened with the first device's handle has a device to send to. One test checks that a
 * decoded code is sent once; the other checks that continuous mode drops a code equal to the one
 * just before it.
 */
package com.belvomex.capture.socketcam.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import app.capture.CaptureSdk;

import client.CaptureService;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocketCamC820ActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Handle of the first device the SDK lists after setup; each opened activity gets it as
     * EXTRA_DEVICE_HANDLE.
     */
    private int deviceHandle;
    private ActivityController<SocketCamC820Activity> controller;

    @Before
    public void connectedSocketCam() throws Exception {
        Field instance = CaptureSdk.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        CaptureService.uninstall();
        CaptureService.install("SocketCam C820");
        CaptureSdk.builder(app).build();
        // The device list is read only after both build and refreshConnection; get(0) throws if
        // the list is still empty.
        CaptureSdk.refreshConnection(app);
        deviceHandle = CaptureSdk.getInstance().getDevices().get(0).getHandle();
        // Granted before any activity is opened, so each activity starts with camera access.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    private SocketCamC820Activity open(boolean continuous) {
        Intent intent = new Intent(app, SocketCamC820Activity.class);
        intent.putExtra("EXTRA_DEVICE_HANDLE", deviceHandle);
        // false sends every result; true turns on continuous mode, which the second test checks
        // drops a code equal to the previous one.
        intent.putExtra("DECODE_CONTINUOUS_MODE", continuous);
        controller = Robolectric.buildActivity(SocketCamC820Activity.class, intent).setup();
        return controller.get();
    }

    @After
    public void close() {
        // Every test calls open once, so controller is set whenever this runs.
        controller.pause().stop().destroy();
    }

    /** A QR code drawn into a bitmap, decoded by the C820 view's decoder. */
    private BarcodeResult scan(SocketCamC820Activity activity, String text) throws Exception {
        // The writer returns a 240 by 240 matrix; each set cell becomes an opaque black pixel and
        // each clear cell an opaque white one.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        // Pixels are read back row by row with stride 240, giving the int array RGBLuminanceSource
        // takes.
        int[] pixels = new int[240 * 240];
        bitmap.getPixels(pixels, 0, 240, 0, 0, 240, 240);
        // The decoder comes from the same factory the activity's view uses, so the Result carries
        // the format and text that view would produce.
        Result result = activity.barcodeView.getDecoderFactory().createDecoder(new HashMap<>())
                .decode(new RGBLuminanceSource(240, 240, pixels));
        return new BarcodeResult(result, null);
    }

    @Test
    public void aDecodedCodeReachesTheCaptureService() throws Exception {
        SocketCamC820Activity activity = open(false);
        activity.scanner.barcodeResult(scan(activity, "CODE-4711"));
        shadowOf(Looper.getMainLooper()).idle();

        // The received string is handle, format ordinal and text joined by colons, so QR_CODE's
        // ordinal is the middle field.
        assertEquals(List.of(deviceHandle + ":" + BarcodeFormat.QR_CODE.ordinal() + ":CODE-4711"), CaptureService.received());
    }

    @Test
    public void continuousModeSkipsARepeatedCode() throws Exception {
        SocketCamC820Activity activity = open(true);
        // Four results A-1, A-1, B-2, A-1: the second A-1 repeats the one just before and is
        // dropped, while the last A-1 follows B-2 and is sent.
        for (String text : new String[]{"A-1", "A-1", "B-2", "A-1"}) activity.scanner.barcodeResult(scan(activity, text));
        shadowOf(Looper.getMainLooper()).idle();

        String prefix = deviceHandle + ":" + BarcodeFormat.QR_CODE.ordinal() + ":";
        List<String> received = CaptureService.received();
        // Only the last three entries are compared, so anything received before these four scans
        // does not affect the check.
        assertEquals(List.of(prefix + "A-1", prefix + "B-2", prefix + "A-1"), received.subList(received.size() - 3, received.size()));
    }
}
