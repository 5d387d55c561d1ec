package injection;

import com.lanbezo.ui.routeActivity.RouteActivity;

/**
 * A component that injects RouteActivity's members.
 */
public interface RouteActivityInjector {

    void injectRouteActivity(RouteActivity routeActivity);
}
