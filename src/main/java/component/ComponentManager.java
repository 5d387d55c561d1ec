package component;

import android.app.Activity;

import com.lanbezo.ui.routeActivity.RouteActivityComponent;

/**
 * Builds an activity's component on first use and keeps it, with its lifecycle, while the activity
 * lives.
 */
public class ComponentManager {

    private final Activity activity;
    private final ComponentLifecycle componentLifecycle = new ComponentLifecycle();
    private Object component;

    public ComponentManager(Activity activity) {
        this.activity = activity;
    }

    public synchronized Object generatedComponent() {
        if (component == null) {
            component = new RouteActivityComponent(activity.getApplicationContext());
        }
        return component;
    }

    public ComponentLifecycle getComponentLifecycle() {
        return componentLifecycle;
    }
}
