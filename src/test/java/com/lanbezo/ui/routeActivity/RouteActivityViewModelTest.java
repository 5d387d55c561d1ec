/*
 * Runs the route view model's three server calls (sync, exit sync and route update) against a
 * local stub server and checks which message id each reports once the session or the server
 * address is broken. Setup starts the server on a free port, signs in, syncs the business data and
 * makes route 101 current before it builds the view model. The result helper blocks until the
 * callback has fired, so each check reads a finished result.
 */
package com.lanbezo.ui.routeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.lanbezo.MainLooper;
import com.lanbezo.ServerSession;
import com.lanbezo.tracklib.data.Command;
import com.lanbezo.tracklib.db.Business;
import com.lanbezo.tracklib.db.TrackPreferences;
import com.lanbezo.tracklib.room.Databases;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import routes.RouteData;
import stubs.TrackServer;

/** The results the view model's server calls report: null, or the id of a message. */
@RunWith(RobolectricTestRunner.class)
public class RouteActivityViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TrackPreferences prefs = new TrackPreferences(app);
    private TrackServer server;
    private RouteActivityViewModel viewModel;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, so the server's address is only known through
        // the started server.
        server = TrackServer.start(0, TrackServer.DATA);
        ServerSession.signIn(server, "veteran", "veteran-pass");
        Business.from(app).sync();
        RouteData.setCurrentRoute(app, 101L);
        viewModel = new RouteActivityComponent(app).create(RouteActivityViewModel.class);
    }

    @After
    public void stop() {
        server.stop();
        Databases.reset();
    }

    /** Runs the call and answers the result it reported on the main thread. */
    private static Integer result(Consumer<Function1<Integer, Unit>> call) throws InterruptedException {
        // The one-element array tells a reported null apart from no report yet: the wait ends once
        // the reference is set, even when the element is null, as exitSync reports in the first
        // test.
        AtomicReference<Integer[]> reported = new AtomicReference<>();
        call.accept(result -> {
            reported.set(new Integer[] {result});
            return Unit.INSTANCE;
        });
        MainLooper.waitFor(() -> reported.get() != null);
        return reported.get()[0];
    }

    private Integer sync() throws InterruptedException {
        return result(viewModel::syncTask);
    }

    private Integer exitSync() throws InterruptedException {
        return result(viewModel::exitSync);
    }

    private Integer updateRoute() throws InterruptedException {
        return result(done -> viewModel.updateRoute(Command.ROUTE_UPDATE, done));
    }

    @Test
    public void anEndedSessionFailsSyncButNotExitSync() throws Exception {
        // The stub server only knows the random tokens its login handed out, so it refuses this
        // one with a 401 and code AUTH.
        prefs.setAuthToken("ended");
        assertEquals(Integer.valueOf(R.string.generic_error), sync());
        assertNull(exitSync());
        assertEquals(Integer.valueOf(R.string.auth_invalid), updateRoute());
    }

    @Test
    public void anUnreachableServerFailsEveryCall() throws Exception {
        // Points the saved login at port 1 on loopback, where this test starts no server, so
        // requests cannot reach one.
        prefs.setLogin("{\"s\":\"http://127.0.0.1:1/\",\"u\":\"veteran\"}");
        assertEquals(Integer.valueOf(R.string.generic_error), sync());
        assertEquals(Integer.valueOf(R.string.generic_error), exitSync());
        assertEquals(Integer.valueOf(R.string.auth_invalid), updateRoute());
    }
}
