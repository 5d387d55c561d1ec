/*
 * Robolectric tests of RouteActivity against TrackServer, signed in as "veteran". The @Before
 * method syncs Business, selects route 101 and runs ROUTE_UPDATE, so the route and its stops are
 * stored before any activity starts. The @After method stops the server and resets Databases, so
 * the next test starts with empty stores. Tests read stop rows from the RecyclerView through
 * StopItemBinding, start syncs with onRefresh and use MainLooper.waitFor for results that arrive
 * after the call returns.
 */
package com.lanbezo.ui.routeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import com.lanbezo.MainLooper;
import com.lanbezo.ServerSession;
import com.lanbezo.jumppod.databinding.StopItemBinding;
import com.lanbezo.jumppod.databinding.UnsyncTabBinding;
import com.lanbezo.tracklib.data.Command;
import com.lanbezo.tracklib.db.Business;
import com.lanbezo.tracklib.db.TrackPreferences;
import com.lanbezo.tracklib.room.Databases;
import com.lanbezo.ui.GdrActivity;
import com.lanbezo.ui.LauncherActivity;
import com.lanbezo.ui.LoginActivity;
import com.lanbezo.ui.StopActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import routes.RouteData;
import store.SignatureStore;
import stubs.TrackServer;

@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TrackServer server;

    @Before
    public void loadRoute() throws Exception {
        server = TrackServer.start(0, TrackServer.DATA);
        ServerSession.signIn(server, "veteran", "veteran-pass");
        Business.from(app).sync();
        RouteData.setCurrentRoute(app, 101L);
        // The command runs after the current route is set to 101, so it updates that route.
        Business.from(app).execute(Command.ROUTE_UPDATE);
    }

    @After
    public void stop() {
        server.stop();
        Databases.reset();
    }

    /** The row of the stop at this place in the list. */
    private static StopItemBinding row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers that may run before layout wait first, as firstName does.
        return StopItemBinding.bind(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void showsTheRouteItsStopsAndWhatAPullDownSyncBrings() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent intent;
        // The launcher may start several intents. The loop skips those without a component and
        // keeps the first explicit one, which then opens RouteActivity.
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent.getComponent() == null);
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class, intent).setup().get();

        assertEquals("North loop", ((TextView) activity.findViewById(R.id.routeStatus)).getText().toString());
        assertEquals("Truck loaded, ready to go.", ((TextView) activity.findViewById(R.id.notifyStatus)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.stopRecycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Corner Market", row(list, 0).companyNameText.getText().toString());
        // The first stop shows its time window, while the second stop's window view is GONE.
        assertEquals("08:00 - 10:00", row(list, 0).windowTextView.getText().toString());
        assertEquals("Hilltop Cafe", row(list, 1).companyNameText.getText().toString());
        assertEquals(View.GONE, row(list, 1).windowTextView.getVisibility());

        // The second stop is renamed in the server's data, so only a sync started by onRefresh can
        // bring "Hilltop Bakery" into the list.
        server.data.routes.get(0).stops.get(1).site.addProperty("name", "Hilltop Bakery");
        activity.onRefresh();
        MainLooper.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null
                && row(list, 1).companyNameText.getText().toString().equals("Hilltop Bakery"));

        row(list, 0).container.performClick();
        Intent stop = shadowOf(activity).getNextStartedActivity();
        assertEquals(StopActivity.class.getName(), stop.getComponent().getClassName());
        // Clicking the first row opens StopActivity with that stop's id, 1, in the extra; -1 is
        // returned only when the extra is missing.
        assertEquals(1, stop.getLongExtra("com.lanbezo.tracklib.keyStop", -1));
    }

    /** The name on the first row, once the list has laid it out. */
    private static String firstName(RecyclerView list) throws InterruptedException {
        MainLooper.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return row(list, 0).companyNameText.getText().toString();
    }

    @Test
    public void aSignedStopIsInTheNotSentTabUntilASyncSendsIt() throws Exception {
        File signed = new File(app.getFilesDir(), "signed.png");
        Files.write(signed.toPath(), new byte[]{1});
        // A signature saved for stop 1 makes that stop count as not sent; the file holds one byte
        // so that it exists and is not empty.
        SignatureStore.instance.save(app, 1, signed.getPath());
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class).setup().get();
        TabHost tabs = activity.findViewById(android.R.id.tabhost);
        RecyclerView list = activity.findViewById(R.id.stopRecycler);
        TextView notSent = UnsyncTabBinding.bind(
                shadowOf(shadowOf(tabs).getSpecByTag("notSent")).getIndicatorAsView()).newNotifications;
        assertEquals(1, list.getAdapter().getItemCount());
        // The notSent tab's badge shows the count of unsent stops, one here.
        assertEquals("1", notSent.getText().toString());
        assertEquals(View.VISIBLE, notSent.getVisibility());

        // Tab 1 lists the signed stop, while tab 2 lists nothing until a sync has sent it.
        tabs.setCurrentTab(1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Corner Market", firstName(list));
        tabs.setCurrentTab(2);
        assertEquals(0, list.getAdapter().getItemCount());

        activity.onRefresh();
        // After the sync, tab 2, still selected, lists the stop and the notSent badge is hidden.
        MainLooper.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Corner Market", firstName(list));
        assertEquals(View.GONE, notSent.getVisibility());
    }

    /** Runs the drawer item and answers the screen the route screen opened as it finished. */
    private String drawer(int item) throws Exception {
        // Each call builds a new RouteActivity, because both drawer actions finish the activity
        // they run in.
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.nvDrawer)).getMenu().performIdentifierAction(item, 0);
        MainLooper.waitFor(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theDrawerLeavesForTheRouteListOrSignIn() throws Exception {
        assertEquals(GdrActivity.class.getName(), drawer(R.id.nav_routes));
        // server.commands records each command with its route id, so leaving for the route list
        // adds ROUTES_GOTO after the ROUTE_UPDATE from loadRoute and clears the current route.
        assertEquals(List.of("101 ROUTE_UPDATE", "101 ROUTES_GOTO"), server.commands);
        assertNull(RouteData.getCurrentRoute(app));

        assertEquals(LoginActivity.class.getName(), drawer(R.id.nav_exit_sync));
        // Leaving through exit sync clears the stored auth token as well as opening LoginActivity.
        assertNull(new TrackPreferences(app).getAuthToken());
    }
}
