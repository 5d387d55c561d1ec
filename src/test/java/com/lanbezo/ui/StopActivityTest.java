package com.lanbezo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbezo.ServerSession;
import com.lanbezo.jumppod.R;
import com.lanbezo.tracklib.db.Business;
import com.lanbezo.tracklib.data.WindowTime;
import com.lanbezo.tracklib.db.TrackPreferences;
import com.lanbezo.tracklib.room.Databases;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import photo.PhotoStore;
import routes.RouteData;
import store.SignatureStore;
import stubs.TrackServer;

@RunWith(RobolectricTestRunner.class)
public class StopActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The label and the icon are shared by the three calls in the window test, and each call
     * overwrites what the previous one set.
     */
    private final TextView text = new TextView(app);
    private final ImageView errorIcon = new ImageView(app);
    private TrackServer server;

    /**
     * Route 101 synced: stop 1 (delivery 11, a line with plates left) and stop 2 (21, 22). The
     * driver may take one photo a signature.
     */
    @Before
    public void loadRoute() throws Exception {
        // Each test gets a fresh server, so a test that changes the server's data does not affect
        // the others.
        server = TrackServer.start(0, TrackServer.DATA);
        ServerSession.signIn(server, "driver", "driver-pass");
        // The first sync loads the routes. Making 101 current and syncing again loads its stops
        // and deliveries.
        Business.from(app).sync();
        RouteData.setCurrentRoute(app, 101L);
        Business.from(app).sync();
    }

    @After
    public void stop() {
        server.stop();
        // Closing the database drops the synced rows, so the next test's sync starts empty.
        Databases.reset();
    }

    /** Opens the stop as the route screen and the launcher do. */
    private StopActivity open(long stopKey) {
        Intent intent = new Intent(app, StopActivity.class).putExtra("com.lanbezo.tracklib.keyStop", stopKey);
        return Robolectric.buildActivity(StopActivity.class, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out the list in a 1000 by 2000 box binds view holders for the
        // positions that fit; without that, findViewHolderForAdapterPosition can find none.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aStopListsItsDeliveriesAndATapOpensOne() {
        StopActivity activity = open(2);
        assertEquals("Hilltop Cafe", ((TextView) activity.findViewById(R.id.stopName)).getText().toString());
        assertEquals("4 Hill Road\nUnit 2\nSpringfield, IL 62704", ((TextView) activity.findViewById(R.id.address)).getText().toString());
        TrackPreferences prefs = new TrackPreferences(app);
        // Opening a stop marks it in progress with its key, 2, which the launcher later reads.
        assertTrue(prefs.isDeliveryStopInProgress());
        assertEquals(2, prefs.getStopKey());
        RecyclerView list = activity.findViewById(R.id.rvDeliveries);
        assertEquals(2, list.getAdapter().getItemCount());
        View pickup = row(list, 1);
        assertEquals("P-2001", text(pickup, R.id.invoiceIdText));
        // Without plates a delivery counts as done: its line count alone.
        assertEquals("1", text(pickup, R.id.packageCountText));

        pickup.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeliveryActivity.class.getName(), opened.getComponent().getClassName());
        // The tap opens the delivery screen with the second delivery's key, 22.
        assertEquals(22, opened.getLongExtra("com.lanbezo.tracklib.keyDelivery", -1));

        // Finishing the screen clears the in-progress flag.
        activity.finish();
        assertFalse(prefs.isDeliveryStopInProgress());
    }

    @Test
    public void theMapButtonOpensTheAddressInAMapsApp() {
        StopActivity activity = open(2);
        activity.findViewById(R.id.mapButton).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The address lines are joined with spaces and encoded into a geo query with zero
        // coordinates, so the maps app searches by the address text.
        assertEquals(Uri.parse("geo:0,0?q=" + Uri.encode("4 Hill Road Unit 2 Springfield, IL 62704")), map.getData());
    }

    @Test
    public void aStopShowsItsWindowAndADeliveryWithPlatesLeftItsDoneLinesOfAll() {
        StopActivity activity = open(1);
        // Stop 1's window is shown as start and end clock times.
        assertEquals("08:00 - 10:00", ((TextView) activity.findViewById(R.id.window)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rvDeliveries);
        TextView count = row(list, 0).findViewById(R.id.packageCountText);
        // Delivery 11 has plates left and one of its two lines done, so it shows done/total in the
        // incomplete colour.
        assertEquals("1/2", count.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.delivery_incomplete), count.getCurrentTextColor());
    }

    @Test
    public void aDeliveryListsItsLines() {
        Intent intent = new Intent(app, DeliveryActivity.class).putExtra("com.lanbezo.tracklib.keyDelivery", 11L);
        DeliveryActivity activity = Robolectric.buildActivity(DeliveryActivity.class, intent).setup().get();
        assertTrue(new TrackPreferences(app).isDeliveryInProgress());
        RecyclerView list = activity.findViewById(R.id.rvProducts);
        assertEquals(2, list.getAdapter().getItemCount());
        View milk = row(list, 0);
        assertEquals("Milk 1L", text(milk, R.id.productName));
        assertEquals("Whole milk", text(milk, R.id.descriptionText));
        // Loaded and accepted are both 12, and a fully accepted line shows only the quantity.
        assertEquals("12", text(milk, R.id.txtQtyLoaded));
        assertEquals("12", text(milk, R.id.acceptedQtyText));
        View bread = row(list, 1);
        TextView accepted = bread.findViewById(R.id.acceptedQtyText);
        // The second line has 0 of 2 accepted and shows accepted/total in the incomplete colour;
        // it has no description, so the description is hidden.
        assertEquals("0/2", accepted.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.line_incomplete), accepted.getCurrentTextColor());
        assertEquals(View.GONE, bread.findViewById(R.id.descriptionText).getVisibility());
    }

    @Test
    public void aPickupShowsNoLoadedQuantity() {
        Intent intent = new Intent(app, DeliveryActivity.class).putExtra("com.lanbezo.tracklib.keyDelivery", 22L);
        DeliveryActivity activity = Robolectric.buildActivity(DeliveryActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvProducts);
        // Delivery 22 is a pickup, so the loaded quantity row is hidden.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.lyLoaded).getVisibility());
    }

    @Test
    public void aRecycledLineRowShowsTheLoadedQuantityAgain() throws Exception {
        // Clearing the second line's loaded quantity on the server and syncing stores that line
        // without one.
        server.data.routes.get(0).stops.get(0).deliveries.get(0).lines.get(1).qtyLoaded = null;
        Business.from(app).sync();
        Intent intent = new Intent(app, DeliveryActivity.class).putExtra("com.lanbezo.tracklib.keyDelivery", 11L);
        RecyclerView list = Robolectric.buildActivity(DeliveryActivity.class, intent).setup().get().findViewById(R.id.rvProducts);
        View bread = row(list, 1);
        assertEquals(View.GONE, bread.findViewById(R.id.lyLoaded).getVisibility());
        // Rebinding this holder with position 0, whose line has a loaded quantity, must set the
        // row back to visible; a bind that only ever hid the row would leave it gone after
        // recycling.
        list.getAdapter().onBindViewHolder(list.getChildViewHolder(bread), 0);
        assertEquals(View.VISIBLE, bread.findViewById(R.id.lyLoaded).getVisibility());
    }

    /** Opens the note dialog from the stop, types the note and presses the button. */
    private void writeNote(StopActivity activity, String note, int button) {
        activity.findViewById(R.id.noteButton).performClick();
        // The dialog is shown through the fragment manager, which commits asynchronously, so
        // idling the main looper lets it attach before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DeliveryNoteDialog.TAG);
        View view = dialog.getView();
        assertEquals("Hilltop Cafe", text(view, R.id.site));
        // The dialog shows the stop name and the invoice names of the stop's deliveries, joined
        // with commas.
        assertEquals("D-1002, P-2001", text(view, R.id.deliveryName));
        EditText field = view.findViewById(R.id.pod_field);
        field.setText(note);
        view.findViewById(button).performClick();
        // Idling again lets the button's handling and the dismissal finish before the test reads
        // the store.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theNoteIsSavedAndAnEmptyOneAsNull() {
        StopActivity activity = open(2);
        TextView shown = activity.findViewById(R.id.driverNote);
        assertEquals(View.GONE, shown.getVisibility());
        writeNote(activity, "Leave at the back door", R.id.confirm);
        // Confirm saves the note on the working signature and shows it on the stop screen.
        assertEquals("Leave at the back door", SignatureStore.instance.getSignature(app).get_note());
        assertEquals("Leave at the back door", shown.getText().toString());

        writeNote(activity, "Changed my mind", R.id.cancel);
        // Cancel leaves the saved note unchanged.
        assertEquals("Leave at the back door", SignatureStore.instance.getSignature(app).get_note());

        writeNote(activity, "", R.id.confirm);
        // An empty note that is confirmed is stored as null and hides the note view.
        assertNull(SignatureStore.instance.getSignature(app).get_note());
        assertEquals(View.GONE, shown.getVisibility());
    }

    @Test
    public void noPhotosAllowedHidesTheCameraButton() throws Exception {
        // Setting the user's photo limit to 0 and signing in again refreshes the limit held by the
        // session.
        server.data.users.get(0).imageMax = 0;
        ServerSession.signIn(server, "driver", "driver-pass");
        assertEquals(View.GONE, open(2).findViewById(R.id.cameraButton).getVisibility());
    }

    @Test
    public void theCameraButtonAsksForPermissionsThenOpensThePhotoScreenUpToTheLimit() {
        StopActivity activity = open(2);
        View camera = activity.findViewById(R.id.cameraButton);
        camera.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The button asks for the camera and image-reading permissions together.
        assertEquals(List.of(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES),
                List.of(asked.requestedPermissions));
        // One denial, here the camera, is enough to show the dialog explaining why the camera is
        // needed.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        AlertDialog why = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.permission_enable_camera_message), shadowOf(why).getMessage().toString());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        camera.performClick();
        // With both permissions granted, the tap opens the photo screen for a result.
        Intent photo = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SignaturePhotoActivity.class.getName(), photo.getComponent().getClassName());

        // The queue is emptied so that the null check at the end sees only launches from the last
        // tap.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // the permission request before it
        }
        // The count is read at each tap: one photo taken reaches the limit of one.
        PhotoStore.addPhoto(app, "taken.jpeg");
        camera.performClick();
        AlertDialog limit = ShadowAlertDialog.getLatestAlertDialog();
        // The limit dialog names the limit, 1, and nothing is started.
        assertEquals(app.getString(R.string.maxPhotosReached, 1), shadowOf(limit).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /**
     * Times are seconds from the start of the day: 8 × 3600 + 30 × 60 = 30600 is 08:30, and 86399
     * is 23:59:59.
     */
    private static WindowTime time(long startSec, long endSec) {
        WindowTime time = new WindowTime();
        time.startSec = startSec;
        time.endSec = endSec;
        return time;
    }

    @Test
    public void windowTimesShowTheirErrorWhenMissedOrMissing() {
        // Inside: one span ends at the day's last second.
        StopActivity.evaluateWindowTimeList(app, List.of(time(0, 1), time(8 * 3600 + 30 * 60, 86399)), "All day", text, errorIcon);
        // Spans are shown as hours:minutes joined by ", " with seconds dropped, so 0–1 shows 00:00
        // - 00:00 and 86399 shows 23:59. Because one span has not ended, the icon stays hidden.
        assertEquals("00:00 - 00:00, 08:30 - 23:59", text.getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(View.GONE, errorIcon.getVisibility());

        // Missed: every span has ended.
        StopActivity.evaluateWindowTimeList(app, List.of(time(0, 1)), "Midnight", text, errorIcon);
        // Only the icon is checked here: it becomes visible when the window has been missed.
        assertEquals(View.VISIBLE, errorIcon.getVisibility());

        // None: the window's text, and the error.
        StopActivity.evaluateWindowTimeList(app, Collections.emptyList(), "Call ahead", text, errorIcon);
        // An empty list shows the given text in place of times.
        assertEquals("Call ahead", text.getText().toString());
        assertEquals(View.VISIBLE, errorIcon.getVisibility());
    }
}
