/*
 * Resolves a string from the Android context through Identity.fromContext on the first getValue
 * call and caches it, a null result included, so later calls skip the lookup.
 */
package app.context;

import device.Identity;

import android.content.Context;

public class LazyContextValue implements ValueProvider {
    private final Context context;
    private String value;
    private boolean loaded = false;

    public LazyContextValue(Context context) {
        this.context = context;
    }

    @Override
    public String getValue() {
        if (!this.loaded) {
            this.value = Identity.fromContext(this.context);
            this.loaded = true;
        }

        if (this.value != null) {
            return this.value;
        }

        return null;
    }
}
