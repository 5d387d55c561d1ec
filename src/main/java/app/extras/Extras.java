/*
 * Base for key-value extras stored in an insertion-ordered map; each subclass decides how getValue
 * looks a key up, and EmptyExtras.getValue always returns null.
 */
package app.extras;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("UnusedDeclaration")
public abstract class Extras {

    public abstract Object getValue(Key key);

    private final Map values = new LinkedHashMap<>();

    public final Map getValues() {
        return this.values;
    }

    public static final class EmptyExtras extends Extras {
        public static final EmptyExtras INSTANCE = new EmptyExtras();

        private EmptyExtras() {
        }

        @Override
        public Object getValue(Key key) {
            return null;
        }
    }

    public interface Key {
    }
}
