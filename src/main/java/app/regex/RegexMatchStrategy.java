/*
 * Matches text against a NumberDesc pattern using a per-instance cache of 100 compiled patterns.
 * create returns a new instance on each call, and with it a new cache.
 */
package app.regex;

import app.phone.NumberDesc;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexMatchStrategy implements MatchStrategy {
    private final PatternCache patternCache;

    private RegexMatchStrategy() {
        this.patternCache = new PatternCache(100);
    }

    public static MatchStrategy create() {
        return new RegexMatchStrategy();
    }

    private static boolean matchesPattern(CharSequence charSequence, Pattern pattern, boolean allowPrefix) {
        Matcher matcher = pattern.matcher(charSequence);
        if (!matcher.lookingAt()) {
            return false;
        }
        // With pattern \d{3}, "123" matches, "12345" matches only when allowPrefix is true, and
        // "a12" fails at lookingAt.
        return matcher.matches() || allowPrefix;
    }

    @Override // app.regex.MatchStrategy
    public boolean matches(CharSequence charSequence, NumberDesc metadata, boolean allowPrefix) {
        String regex = metadata.getPattern();
        // An empty pattern never matches and is never compiled.
        if (regex.length() == 0) {
            return false;
        }
        return matchesPattern(charSequence, this.patternCache.getPattern(regex), allowPrefix);
    }
}
