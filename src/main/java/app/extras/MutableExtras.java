/*
 * Extras whose getValue reads the inherited map and whose set writes to it, starting from a copy
 * of another extras' entries.
 */
package app.extras;

import kotlin.jvm.internal.DefaultConstructorMarker;

@SuppressWarnings("UnusedDeclaration")
public final class MutableExtras extends Extras {

    public MutableExtras() {
        // Mask bit 1 makes the synthetic constructor use EmptyExtras, so the no-argument form
        // starts with no entries.
        this(null, 1, null);
    }

    public MutableExtras(Extras initialExtras) {
        super();
        getValues().putAll(initialExtras.getValues());
    }

    // Bit 0 of mask set: initialExtras falls back to the empty extras
    public /* synthetic */ MutableExtras(Extras initialExtras, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? EmptyExtras.INSTANCE : initialExtras);
    }

    @Override
    public Object getValue(Extras.Key key) {
        return getValues().get(key);
    }

    public final void set(Key key, Object value) {
        getValues().put(key, value);
    }
}
