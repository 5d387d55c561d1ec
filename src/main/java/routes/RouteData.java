package routes;

import android.content.Context;

import com.lanbezo.tracklib.data.Command;
import com.lanbezo.tracklib.data.Route;
import com.lanbezo.tracklib.room.TrackDB;

/**
 * The stored route list, as the launcher reads it.
 */
public final class RouteData {

    /** Whether sync has stored a route list. */
    public static boolean hasGdrData(Context context) {
        return !TrackDB.getInstance(context).getRouteDao().getAllRoutes().isEmpty();
    }

    /** The route being worked, or null when there is none. */
    public static Route getCurrentRoute(Context context) {
        // The current route is the unfinished one whose `command` is ROUTE_UPDATE: picking a route
        // stores that command on its row, and going back to the route list stores ROUTES_GOTO.
        com.lanbezo.tracklib.room.entity.Route route = TrackDB.getInstance(context).getRouteDao()
                .getFromCommand(Command.ROUTE_UPDATE.name());
        return route == null ? null : route.toDataRoute();
    }
}
