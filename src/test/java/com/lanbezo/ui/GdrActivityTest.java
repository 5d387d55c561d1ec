package com.lanbezo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbezo.MainLooper;
import com.lanbezo.ServerSession;
import com.lanbezo.jumppod.R;
import com.lanbezo.tracklib.db.Business;
import com.lanbezo.tracklib.db.TrackPreferences;
import com.lanbezo.tracklib.repository.StopRepository;
import com.lanbezo.tracklib.room.Databases;
import com.lanbezo.ui.routeActivity.RouteActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import routes.RouteData;
import stubs.TrackServer;

@RunWith(RobolectricTestRunner.class)
public class GdrActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stays null in tests that never sign in, which is why stop() checks it.
     */
    private TrackServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
        // Closing the database here keeps routes synced in one test from leaking into the next.
        Databases.reset();
    }

    private void signIn() throws Exception {
        // Port 0 lets the system pick a free port, and baseUrl() then reports the address actually
        // used.
        server = TrackServer.start(0, TrackServer.DATA);
        ServerSession.signIn(server, "veteran", "veteran-pass");
    }

    @Test
    public void listsTheSyncedRoutesAndATapOpensOne() throws Exception {
        signIn();
        Business.from(app).sync();
        GdrActivity activity = Robolectric.buildActivity(GdrActivity.class).setup().get();
        // The environment label shows which server the session points at, built from the label
        // string, a space and the server's base URL.
        assertEquals(app.getString(R.string.serverLabel) + " " + server.baseUrl(),
                ((TextView) activity.findViewById(R.id.environment)).getText().toString());
        ListView list = activity.findViewById(R.id.GdrList);
        ListAdapter routes = list.getAdapter();
        // There are three adapter entries and the first is not selectable, so the first route sits
        // at position 1.
        assertEquals(3, routes.getCount());
        assertFalse(routes.isEnabled(0));
        View north = routes.getView(1, null, list);
        assertEquals("North loop", ((TextView) north.findViewById(R.id.truckNameText)).getText().toString());

        // The click selects the route at row 1. The screen finishes asynchronously, so the test
        // waits before reading the activity it started.
        list.performItemClick(north, 1, 1);
        MainLooper.waitFor(activity::isFinishing);
        assertEquals(RouteActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Selecting the route records it as current (key 101) and stores its two stops, and the
        // server receives exactly one ROUTE_UPDATE command for that route.
        assertEquals(101, RouteData.getCurrentRoute(app)._key);
        assertEquals(2, StopRepository.INSTANCE.getStops(app).size());
        assertEquals(List.of("101 ROUTE_UPDATE"), server.commands);
    }

    @Test
    public void pullingDownSyncsAndShowsWhatFails() throws Exception {
        signIn();
        GdrActivity activity = Robolectric.buildActivity(GdrActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.GdrList);
        // No sync has run in this test, so the list starts empty and shows the pull prompt.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(app.getString(R.string.gdr_pull_to_load),
                ((TextView) activity.findViewById(R.id.loadGdrTextView)).getText().toString());
        // Calling onRefresh directly takes the place of the pull-down gesture; the wait ends once
        // the sync has filled three rows.
        activity.onRefresh();
        MainLooper.waitFor(() -> list.getAdapter().getCount() == 3);

        // A token the server does not accept makes the next sync fail with an authentication
        // error.
        new TrackPreferences(app).setAuthToken("ended");
        activity.onRefresh();
        MainLooper.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.auth_invalid), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void withoutASessionItOpensSignIn() {
        // No token is stored, so the screen finishes during setup and hands over to sign-in.
        GdrActivity activity = Robolectric.buildActivity(GdrActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
