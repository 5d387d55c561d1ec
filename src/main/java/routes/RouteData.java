package routes;

import android.content.Context;

import com.lanbezo.tracklib.data.Command;
import com.lanbezo.tracklib.data.Route;
import com.lanbezo.tracklib.room.TrackDB;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored route list and which of its routes is the current one.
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

    /** The stored routes, by key. */
    public static List<Route> getRoutes(Context context) {
        List<Route> routes = new ArrayList<>();
        for (com.lanbezo.tracklib.room.entity.Route route : TrackDB.getInstance(context).getRouteDao().getAllRoutes()) {
            routes.add(route.toDataRoute());
        }
        return routes;
    }

    /** Makes the route with this key the current one; null leaves no route current. */
    public static void setCurrentRoute(Context context, Long routeKey) {
        List<com.lanbezo.tracklib.room.entity.Route> routes = TrackDB.getInstance(context).getRouteDao().getAllRoutes();
        for (com.lanbezo.tracklib.room.entity.Route route : routes) {
            if (routeKey != null && route.getId() == routeKey) {
                route.setCommand(Command.ROUTE_UPDATE.name());
            } else if (Command.ROUTE_UPDATE.name().equals(route.getCommand())) {
                route.setCommand(Command.ROUTES_GOTO.name());
            }
        }
        TrackDB.getInstance(context).getRouteDao().insertAll(routes);
    }
}
