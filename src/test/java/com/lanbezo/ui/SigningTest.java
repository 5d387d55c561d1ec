/*
 * Follows a stop from accepting its deliveries, through the receiver's name and the drawn
 * signature, back to the route screen, then checks what the database holds and what the next sync
 * uploads. A second test covers the camera screen, including recreation while the camera is open
 * and the resizing of the photo taken. start() checks that an intent targets the expected screen
 * before building it, so each screen is chained from the intent the previous one started. After
 * each test the server, if there is one, is stopped and the database closed.
 */
package com.lanbezo.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.lanbezo.ServerSession;
import com.lanbezo.jumppod.R;
import com.lanbezo.tracklib.data.Signature;
import com.lanbezo.tracklib.db.Business;
import com.lanbezo.tracklib.db.TrackPreferences;
import com.lanbezo.tracklib.repository.PhotoRepository;
import com.lanbezo.tracklib.repository.StopRepository;
import com.lanbezo.tracklib.room.Databases;
import com.lanbezo.tracklib.room.TrackDB;
import com.lanbezo.tracklib.room.entity.Photo;
import com.lanbezo.ui.routeActivity.RouteActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import photo.PhotoStore;
import routes.RouteData;
import stubs.TrackServer;

@RunWith(RobolectricTestRunner.class)
public class SigningTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TrackPreferences prefs = new TrackPreferences(app);
    private TrackServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
        Databases.reset();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Fails early with the wrong screen's name rather than building an unexpected activity.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** One stroke across the pad. */
    private static void sign(View pad) {
        // All four events share one down time, so the pad receives a single stroke from (10,10)
        // through (60,40) to (120,30) before save is pressed.
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 120, 30, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 120, 30, 0));
    }

    @Test
    public void signingAStopStoresTheSignatureAndReturnsToTheRoute() throws Exception {
        server = TrackServer.start(0, TrackServer.DATA);
        ServerSession.signIn(server, "veteran", "veteran-pass");
        // The first sync loads the route list. After route 101 is made current, the second sync
        // loads its stops.
        Business.from(app).sync();
        RouteData.setCurrentRoute(app, 101L);
        Business.from(app).sync();
        File taken = new File(app.getFilesDir(), "taken.jpeg");
        Files.write(taken.toPath(), new byte[]{1});
        // A one-byte file takes the place of a taken photo and is attached to the new signature
        // before the stop is signed.
        PhotoStore.addPhoto(app, taken.getPath());
        StopActivity stop = Robolectric.buildActivity(StopActivity.class, new Intent(app, StopActivity.class)
                .putExtra("com.lanbezo.tracklib.keyStop", 1L)).setup().get();
        // Accepting all deliveries starts the name screen.
        stop.findViewById(R.id.acceptAllButton).performClick();

        SignatureNameActivity name = start(SignatureNameActivity.class, shadowOf(stop).getNextStartedActivity());
        // While the name screen is open, a new signature is marked in progress.
        assertEquals(Long.valueOf(Signature.NEW), prefs.getSignatureInProgress());
        View accept = name.findViewById(R.id.acceptRefuseButton);
        // With the receiver field empty, accept sets the required error and starts nothing.
        accept.performClick();
        EditText receiver = name.findViewById(R.id.receivedByText);
        assertEquals(app.getString(R.string.required_field), receiver.getError().toString());
        assertNull(shadowOf(name).getNextStartedActivity());
        receiver.setText("Pat Lee");
        accept.performClick();
        // Once a name is given, the signature-in-progress marker is cleared and the pad screen is
        // started.
        assertNull(prefs.getSignatureInProgress());

        SignatureImageActivity pad = start(SignatureImageActivity.class, shadowOf(name).getNextStartedActivity());
        assertTrue(prefs.isSignatureImageInProgress());
        // The pad screen takes over from the stop: its flag is set and the stop's flag is cleared.
        assertFalse(prefs.isDeliveryStopInProgress());
        View save = pad.findViewById(R.id.save_button);
        // Save stays disabled until something is drawn.
        assertFalse(save.isEnabled());
        sign(pad.findViewById(R.id.signature_pad));
        save.performClick();

        Intent route = shadowOf(pad).getNextStartedActivity();
        assertEquals(RouteActivity.class.getName(), route.getComponent().getClassName());
        // Saving returns to the route screen, clears the pad flag and resets the stop key to -1.
        assertFalse(prefs.isSignatureImageInProgress());
        assertEquals(-1, prefs.getStopKey());
        TrackDB db = TrackDB.getInstance(app);
        // The stop's signature key leads to the stored signature row, its image file and the photo
        // attached earlier.
        long signatureKey = db.getStopDao().getFromId(1).getSignatureKey();
        com.lanbezo.tracklib.room.entity.Signature signature = db.getSignatureDao().getFromId(signatureKey);
        assertEquals("Pat Lee", signature.getSignee());
        assertTrue(new File(signature.getPath()).length() > 0);
        assertEquals(List.of(taken.getPath()), db.getPhotoDao().getPhotosPath(signatureKey));
        // The photo moved from new to the signature, so no new photos remain.
        assertEquals(0, PhotoRepository.INSTANCE.photoNewCount(app));
        // Signed and waiting for the next sync; the next signature starts blank.
        assertEquals(1, StopRepository.INSTANCE.getRouteStops(app).size());
        assertNull(store.SignatureStore.instance.getSignature(app).get_signee());

        Business.from(app).sync();
        // The sync uploads the signature image as Base64 under the stop's key, 1, and decoding it
        // gives the file's exact bytes.
        assertArrayEquals(Files.readAllBytes(new File(signature.getPath()).toPath()),
                Base64.getDecoder().decode(server.stopUploads.get(1L).get("image").getAsString()));
    }

    @Test
    public void aCameraPhotoIsResizedAndStored() throws Exception {
        // Without the camera permission nothing is launched; tracking is switched on.
        Activity denied = Robolectric.buildActivity(SignaturePhotoActivity.class).setup().get();
        // The preference is read with a default of false, so true shows the screen itself turned
        // tracking on.
        assertNull(shadowOf(denied).getNextStartedActivityForResult());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app)
                .getBoolean(app.getString(R.string.pref_tracking_enabled), false));

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<SignaturePhotoActivity> controller = Robolectric.buildActivity(SignaturePhotoActivity.class).setup();
        // With the permission granted, setup launches the image capture intent for a result.
        Intent capture = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI goes through the app's file provider, and its last path segment names the
        // file in the external files directory.
        assertEquals("com.lanbezo.jumppod.provider", output.getAuthority());
        File taken = new File(app.getExternalFilesDir(null), output.getLastPathSegment());
        // A blank 2048 by 1536 JPEG is written where the camera would put its picture.
        ImageIO.write(new BufferedImage(2048, 1536, BufferedImage.TYPE_INT_RGB), "jpg", taken);

        // Recreated while the camera is open, as on a rotation: the camera is not opened again,
        // and the photo it took is the one stored.
        Activity activity = controller.recreate().get();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // Delivering RESULT_OK for the capture intent to the recreated activity stores the photo
        // and finishes the screen.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        List<Photo> photos = TrackDB.getInstance(app).getPhotoDao().getAllPhotos();
        assertEquals(1, photos.size());
        // The photo stays attached to the new signature, Signature.NEW, until a stop is signed.
        assertEquals(Signature.NEW, photos.get(0).getSignatureId());
        BufferedImage resized = ImageIO.read(new File(photos.get(0).getPath()));
        // The photo is scaled to a height of 1024 and the width keeps the ratio: 2048 × 1024 /
        // 1536 = 1365.3, stored as 1365.
        assertEquals(1024, resized.getHeight());
        assertEquals(1365, resized.getWidth());
    }
}
