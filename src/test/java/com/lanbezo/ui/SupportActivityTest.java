/*
 * Robolectric tests that drive SupportActivity: its permission rows and what each request leads
 * to, the device and location checkboxes, and the about links. Each test opens the screen with
 * start(), which records the controller. The @After methods pause, stop and destroy those
 * activities, clear CaptureSdk's static instance, uninstall CaptureService, stop the server and
 * set SDK_INT back to 35. Helpers read rows from the permissions RecyclerView, click them and
 * answer the last permission request as the system would. Location tests go through the disclosure
 * dialog, found by its fragment tag, and choose API-level branches by overwriting
 * Build.VERSION.SDK_INT before the screen opens.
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
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbezo.LibrariesActivity;
import com.lanbezo.MainLooper;
import com.lanbezo.ServerSession;
import com.lanbezo.jumppod.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import app.capture.CaptureSdk;
import app.prirator.SettingsStore;
import client.CaptureService;
import stubs.TrackServer;

/** The support screen: permission rows and their requests, the device checks, the about part. */
@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Holds every controller start() built in this test, in start order, so forgetTheScanner can
     * close all of them.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts an activity that the test closes when it ends, so the app leaves the foreground. */
    private <T extends Activity> T start(Class<T> type) {
        // setup() runs the activity through create, start, resume and visible, so the returned
        // activity is already resumed.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void forgetTheScanner() throws Exception {
        // The activities are closed before the static SDK instance is cleared, and clearing it
        // through reflection means the next test's CaptureSdk.builder call starts with no instance
        // left from this test.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        Field instance = CaptureSdk.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        CaptureService.uninstall();
    }

    /**
     * Set only by signIn, so it stays null in tests that never sign in; that is why stopServer
     * checks it.
     */
    private TrackServer server;

    /** Signs in through the tracking server stand-in: the driver has location capture on. */
    private void signIn(String user) throws Exception {
        server = TrackServer.start(0, TrackServer.DATA);
        ServerSession.signIn(server, user, user + "-pass");
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private SupportActivity open() {
        SupportActivity activity = start(SupportActivity.class);
        settle();
        return activity;
    }

    private void settle() {
        // The main looper is paused under Robolectric, so posted work runs only here: idleFor
        // advances the clock by 100 ms and runs every task that is due by then, and tasks posted
        // with longer delays stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private CheckedTextView row(SupportActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.permissionsList);
        // getChildAt indexes the rows that are laid out, not adapter positions, so a position
        // matches a row only while every row is on screen, as it is with at most four rows.
        return list.getChildAt(position).findViewById(R.id.permissionListItem);
    }

    private List<String> rows(SupportActivity activity) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.permissionsList);
        for (int i = 0; i < list.getChildCount(); i++) texts.add(row(activity, i).getText().toString());
        return texts;
    }

    private void click(SupportActivity activity, int position) {
        ((View) row(activity, position).getParent()).performClick();
        // Settling lets the permission request or dialog that the click posts appear before the
        // caller checks for it.
        settle();
    }

    /** Answers the last permission request as the system would, granting what is in granted. */
    private void answer(SupportActivity activity, String... granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The results array runs parallel to requestedPermissions. For example, a request for
        // {FINE, COARSE} answered with COARSE alone gives {DENIED, GRANTED}. Calling answer with
        // no names denies everything.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            boolean grant = List.of(granted).contains(request.requestedPermissions[i]);
            // The grant is also recorded on the shadow application, so the activity's own later
            // permission checks return granted and the row's checked state can follow.
            if (grant) shadowOf(app).grantPermissions(request.requestedPermissions[i]);
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Passing the request's own requestCode back lets the activity route the result the way it
        // does for a real answer.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    private AlertDialog locationDialog(SupportActivity activity) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("LocationDialogOnSupportActivity");
        // Returns null once no fragment with this tag is attached, which is how tests assert that
        // the disclosure has closed.
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    /** Clicks the location row, then Continue in the disclosure; returns what was asked for. */
    private String[] requestLocation(SupportActivity activity) {
        // Position 1 is the Location row only when the signed-in user has location capture; for
        // "veteran" that position holds Photos.
        click(activity, 1);
        locationDialog(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        return shadowOf(activity).getLastRequestedPermission().requestedPermissions;
    }

    /**
     * The code's API-level branches read Build.VERSION.SDK_INT: it is set for one test, on the
     * SDK 35 runtime that runs on every machine here.
     */
    private static void apiLevel(int level) {
        // setStaticField overwrites the final SDK_INT for the whole JVM, not just one test, so
        // restoreApiLevel must put it back after each test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", level);
    }

    @After
    public void restoreApiLevel() {
        apiLevel(35);
    }

    @Test
    public void signedInShowsTheRowsChecksAndContactAndAsksForTheCamera() throws Exception {
        signIn("driver");
        // With location services on and FINE granted, the list and fine location boxes are checked
        // and the background box is not, because ACCESS_BACKGROUND_LOCATION is never granted.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf(app).grantPermissions(FINE);
        // The name given to install is what the connectedDevice text shows, as the assertion
        // further down checks.
        CaptureService.install("Scanner S740");
        CaptureSdk.builder(app).build();
        // Support is opened from the route screen, so the app is in the foreground already.
        start(Activity.class);

        SupportActivity activity = open();

        // On the default SDK 35 with location capture, the rows are Camera, Location, Photos and
        // Notifications.
        assertEquals(List.of("Camera", "Location", "Photos", "Notifications"), rows(activity));
        assertTrue(((CheckBox) activity.findViewById(R.id.checkboxLocationList)).isChecked());
        // The location flags are set on a worker thread.
        MainLooper.waitFor(((CheckBox) activity.findViewById(R.id.checkboxLocationFine))::isChecked);
        assertFalse(((CheckBox) activity.findViewById(R.id.checkboxLocationBackground)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.checkboxBluetooth)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.checkboxPairedDevice)).isChecked());
        assertEquals("Scanner S740", ((TextView) activity.findViewById(R.id.connectedDevice)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.contactUs)).getText().toString().contains("support@example.com"));
        TextView user = activity.findViewById(R.id.username);
        MainLooper.waitFor(() -> user.getText().length() > 0);
        assertEquals("driver", user.getText().toString());

        // Denying the camera opens a dialog titled Camera. Its positive button starts the app
        // details settings. The earlier started intents are cleared first, so
        // getNextStartedActivity returns that settings intent.
        click(activity, 0);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        answer(activity);
        AlertDialog denied = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Camera", shadowOf(denied).getTitle().toString());
        shadowOf(app).clearNextStartedActivities();
        denied.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(row(activity, 0).isChecked());

        // A second click asks again; granting CAMERA this time turns the row's check on.
        click(activity, 0);
        answer(activity, Manifest.permission.CAMERA);
        assertTrue(row(activity, 0).isChecked());
    }

    @Test
    public void aConnectedScannerWithoutDevicesNamesNone() throws Exception {
        signIn("driver");
        // install() with no device name leaves the paired device box unchecked and the connected
        // device text empty.
        CaptureService.install();
        CaptureSdk.builder(app).build();
        start(Activity.class);

        SupportActivity activity = open();
        assertFalse(((CheckBox) activity.findViewById(R.id.checkboxPairedDevice)).isChecked());
        assertEquals("", ((TextView) activity.findViewById(R.id.connectedDevice)).getText().toString());
    }

    @Test
    public void signedOutShowsOnlyTheAboutPart() {
        SupportActivity activity = open();

        // With no one signed in, the whole permissions layout is GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutPermissions).getVisibility());
        assertEquals("1.8.15 (242)", ((TextView) activity.findViewById(R.id.versionData)).getText().toString());
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertTrue(((TextView) activity.findViewById(R.id.copyright)).getText().toString().contains(year));
    }

    @Test
    public void aboutLinksOpenTheLibrariesAndTheReadOnlyTerms() {
        SupportActivity activity = open();

        // getNextStartedActivity takes intents in the order they were started, so the libraries
        // intent is taken first and the next call gets the terms intent.
        activity.findViewById(R.id.about_libraries).performClick();
        assertEquals(LibrariesActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.termsconditions).performClick();
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(EulaActivity.class.getName(), terms.getComponent().getClassName());
        // The default is false, so this fails if the read-only extra is missing.
        assertTrue(terms.getBooleanExtra("displayTermsOfUseReadOnly", false));
    }

    @Test
    public void belowTiramisuStorageTakesThePlaceOfPhotosAndNotifications() throws Exception {
        // The level is set before the screen opens, so each SDK_INT read made while the rows are
        // built sees 29.
        apiLevel(29);
        signIn("driver");
        assertEquals(List.of("Camera", "Location", "Storage"), rows(open()));
    }

    @Test
    public void withoutLocationCaptureThereIsNoLocationRow() throws Exception {
        signIn("veteran");
        // "veteran" has no location capture, so the Location row is left out and Photos moves up
        // to position 1.
        assertEquals(List.of("Camera", "Photos", "Notifications"), rows(open()));
    }

    @Test
    public void belowQOnlyFineLocationIsAsked() throws Exception {
        // Level 28 is below Q (29), so only fine location is asked for.
        apiLevel(28);
        signIn("driver");
        assertArrayEquals(new String[]{FINE}, requestLocation(open()));
    }

    @Test
    public void onQFineAndBackgroundAreAskedTogether() throws Exception {
        apiLevel(29);
        signIn("driver");
        SupportActivity activity = open();
        String[] asked = requestLocation(activity);

        assertArrayEquals(new String[]{FINE, Manifest.permission.ACCESS_BACKGROUND_LOCATION}, asked);
        // On Q the disclosure also shows the allow-all-the-time text next to the combined request.
        assertEquals(View.VISIBLE, locationDialog(activity).findViewById(R.id.allowAllTheTimeTextView).getVisibility());
    }

    @Test
    public void onRFineIsAskedFirst() throws Exception {
        // On R (30), fine location is asked for on its own, without background.
        apiLevel(30);
        signIn("driver");
        assertArrayEquals(new String[]{FINE}, requestLocation(open()));
    }

    @Test
    public void fromSFineAndCoarseAreAskedAndAGrantClosesTheDisclosure() throws Exception {
        // At the default level 35, fine and coarse are asked for together.
        signIn("driver");
        SupportActivity activity = open();

        assertArrayEquals(new String[]{FINE, Manifest.permission.ACCESS_COARSE_LOCATION}, requestLocation(activity));
        answer(activity, FINE, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertTrue(row(activity, 1).isChecked());
        // A full grant removes the disclosure fragment, so no dialog is left under the tag.
        assertNull(locationDialog(activity));
    }

    @Test
    public void aBackgroundRationaleShowsTheAllowAllTheTimeHint() throws Exception {
        signIn("driver");
        // When the background permission needs a rationale, the disclosure shows its Android 12
        // hint view as soon as the Location row is clicked.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, true);
        SupportActivity activity = open();
        click(activity, 1);

        assertEquals(View.VISIBLE,
                locationDialog(activity).findViewById(R.id.allowAllTheTimeTextAndroid12View).getVisibility());
    }

    @Test
    public void afterADenialTheNextTryOpensTheAppSettings() throws Exception {
        signIn("driver");
        SupportActivity activity = open();
        requestLocation(activity);
        // Granting coarse without fine counts as a denial and brings up a dialog titled Location.
        // The disclosure stays open, and its positive button now opens the app details settings
        // instead of asking again.
        answer(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals("Location", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        shadowOf(app).clearNextStartedActivities();
        locationDialog(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void notNowClosesTheDisclosureAndTurnsTheFeatureBackOn() throws Exception {
        signIn("driver");
        SupportActivity activity = open();
        click(activity, 1);
        // Clicking the Location row turns the feature off in SettingsStore while the disclosure is
        // open; Not now turns it back on and removes the fragment.
        assertFalse(SettingsStore.instance.isFeatureEnabled(app));

        locationDialog(activity).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(SettingsStore.instance.isFeatureEnabled(app));
        assertNull(locationDialog(activity));
    }
}
