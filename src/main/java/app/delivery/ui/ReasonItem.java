/*
 * Holds an id, a key and a sort order, plus an enabled flag cached from
 * PermissionUtils.hasPermission for the key.
 */
package app.delivery.ui;

import android.content.Context;

import app.support.PermissionUtils;

public class ReasonItem {
    private final int id;
    private final String key;
    private final int order;
    private boolean enabled;

    public ReasonItem(Context context, int id, String key, int order) {
        this.id = id;
        this.key = key;
        updateEnabled(context);
        this.order = order;
    }

    public int getOrder() {
        return this.order;
    }

    public String getKey() {
        return this.key;
    }

    public int getId() {
        return this.id;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * The flag changes only when this method is called again.
     */
    public void updateEnabled(Context context) {
        this.enabled = PermissionUtils.hasPermission(context, this.key);
    }
}
