/*
 * Decides whether text matches a NumberDesc pattern, with prefix matches optionally accepted.
 */
package app.regex;

import app.phone.NumberDesc;

public interface MatchStrategy {
    boolean matches(CharSequence charSequence, NumberDesc metadata, boolean allowPrefix);
}
