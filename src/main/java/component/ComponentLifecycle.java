package component;

import android.os.Bundle;

/**
 * What an activity's component keeps while the activity lives: the extras it was started with.
 * The activity clears it when it is destroyed.
 */
public final class ComponentLifecycle {

    private Bundle extras;

    public boolean needsExtras() {
        return extras == null;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void clear() {
        extras = null;
    }
}
