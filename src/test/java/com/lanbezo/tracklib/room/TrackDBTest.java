package com.lanbezo.tracklib.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lanbezo.tracklib.data.Command;
import com.lanbezo.tracklib.room.entity.Route;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import routes.RouteData;

@RunWith(RobolectricTestRunner.class)
public class TrackDBTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        TrackDB.reset();
    }

    private static Route route(long id, String name, Command command, int finished) {
        Route route = new Route();
        route.setId(id);
        route.setName(name);
        route.setCommand(command == null ? null : command.name());
        route.setFinished(finished);
        return route;
    }

    @Test
    public void currentRouteIsTheUnfinishedOneWithRouteUpdate() {
        assertFalse(RouteData.hasGdrData(context));
        assertNull(RouteData.getCurrentRoute(context));

        TrackDB.getInstance(context).getRouteDao().insertAll(Arrays.asList(
                route(1, "North", null, 0),
                route(2, "South", Command.ROUTE_UPDATE, 1),
                route(3, "East", Command.ROUTE_UPDATE, 0)));

        assertTrue(RouteData.hasGdrData(context));
        com.lanbezo.tracklib.data.Route current = RouteData.getCurrentRoute(context);
        assertEquals(3, current._key);
        assertEquals("East", current._name);
        assertEquals(Command.ROUTE_UPDATE, current._command);
        assertFalse(current._finished);
    }
}
