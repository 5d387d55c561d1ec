/*
 * Checks which screen LauncherActivity opens from stored state: the auth token, the terms prompt
 * flag, the stored route's command, and the in-progress markers for delivery, signature, signature
 * image and stop. Each test writes preferences and database rows, then launch() builds the
 * launcher and returns the first started intent that names a component. Several tests call
 * launch() repeatedly and change one piece of state between calls, which shows the order in which
 * the launcher weighs these markers. The database is closed after each test.
 */
package com.lanbezo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lanbezo.tracklib.data.Command;
import com.lanbezo.tracklib.db.TrackPreferences;
import com.lanbezo.tracklib.room.Databases;
import com.lanbezo.tracklib.room.TrackDB;
import com.lanbezo.tracklib.room.entity.Route;
import com.lanbezo.tracklib.room.entity.Stop;
import com.lanbezo.ui.routeActivity.RouteActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TrackPreferences prefs = new TrackPreferences(app);

    @After
    public void closeDatabase() {
        Databases.reset();
    }

    /** Starts the launcher and returns the intent of the screen it opened. */
    private Intent launch() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent intent;
        // The notification permission request in finish() is started too; it names no screen.
        do {
            // Intents without a component, such as the permission request, are skipped. If nothing
            // further was started, the null returned here makes the loop condition throw and the
            // test fails.
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent.getComponent() == null);
        return intent;
    }

    private void storeRoute(Command command) {
        Route route = new Route();
        route.setId(1);
        route.setName("North");
        // The launcher reads the route's command by its enum name, so the stored text must be
        // Command.name().
        route.setCommand(command.name());
        TrackDB.getInstance(app).getRouteDao().insertAll(Collections.singletonList(route));
    }

    @Test
    public void freshInstallOpensSignIn() {
        // With no token stored, the launcher goes to sign-in.
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void sessionWithoutRoutesOpensEulaThenRouteList() {
        prefs.setAuthToken("token");
        prefs.setIsEulaPrompt(true);
        Intent eula = launch();
        assertEquals(EulaActivity.class.getName(), eula.getComponent().getClassName());
        // The extra defaults to true here, so the assertion passes only if the launcher puts
        // false, which opens the terms for acceptance rather than as a read-only view.
        assertFalse(eula.getBooleanExtra("displayTermsOfUseReadOnly", true));

        prefs.setIsEulaPrompt(false);
        // With the prompt cleared and no route stored, the route list comes next.
        assertEquals(GdrActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void progressReopensTheScreenLeft() {
        prefs.setAuthToken("token");
        storeRoute(Command.ROUTES_GOTO);
        // A route whose command is ROUTES_GOTO still leads to the route list rather than to the
        // route screen.
        assertEquals(GdrActivity.class.getName(), launch().getComponent().getClassName());

        prefs.setDeliveryInProgress(true);
        prefs.setDeliveryKey(12);
        // A delivery in progress takes precedence over the route list, and the stored delivery
        // key, 12, is passed on as an extra.
        Intent delivery = launch();
        assertEquals(DeliveryActivity.class.getName(), delivery.getComponent().getClassName());
        assertEquals(12, delivery.getLongExtra("com.lanbezo.tracklib.keyDelivery", -1));

        prefs.setDeliveryInProgress(false);
        // With the delivery flag cleared and the signature image flag set, the launcher opens the
        // signature pad.
        prefs.setSignatureImageInProgress(true);
        assertEquals(SignatureImageActivity.class.getName(), launch().getComponent().getClassName());

        // The image flag is still set, yet a signature-in-progress key of 5 opens the name screen,
        // so that key is checked first.
        prefs.setSignatureInProgress(5L);
        assertEquals(SignatureNameActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void currentRouteOpensRouteScreenInANewTask() {
        prefs.setAuthToken("token");
        // ROUTE_UPDATE marks the stored route as current, so the launcher opens the route screen.
        storeRoute(Command.ROUTE_UPDATE);
        Intent route = launch();
        assertEquals(RouteActivity.class.getName(), route.getComponent().getClassName());
        // Both flags together start the route screen as the only activity in a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, route.getFlags());

        // The route screen shown last comes before a stop left open under it.
        Stop stop = new Stop();
        stop.setKey(7);
        TrackDB.getInstance(app).getStopDao().insert(stop);
        prefs.setDeliveryStopInProgress(true);
        prefs.setStopKey(7);
        // Creating the route screen records it as the screen shown last, and the launcher then
        // prefers it over the stop still marked in progress.
        Robolectric.buildActivity(RouteActivity.class).setup();
        assertEquals(RouteActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void stopInProgressReopensItsStopWhileItIsStored() {
        prefs.setAuthToken("token");
        storeRoute(Command.ROUTE_UPDATE);
        prefs.setDeliveryStopInProgress(true);
        // The flag is set but no stop key matches a stored stop, so the route list opens.
        assertEquals(GdrActivity.class.getName(), launch().getComponent().getClassName());

        Stop stop = new Stop();
        stop.setKey(7);
        TrackDB.getInstance(app).getStopDao().insert(stop);
        prefs.setStopKey(7);
        // Key 7 now names a stored stop, so the stop screen opens with that key.
        Intent opened = launch();
        assertEquals(StopActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7, opened.getLongExtra("com.lanbezo.tracklib.keyStop", -1));

        prefs.setStopKey(8);
        // Key 8 has no stored stop, so the launcher falls back to the route list, clears the stop
        // flag and resets the key to -1, while the session token is kept.
        assertEquals(GdrActivity.class.getName(), launch().getComponent().getClassName());
        assertFalse(prefs.isDeliveryStopInProgress());
        assertEquals(-1, prefs.getStopKey());
        assertTrue(prefs.getAuthToken() != null);
    }
}
