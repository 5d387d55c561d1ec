/*
 * Tests whether a whole string is the fixed domain or a subdomain of it; any scheme, path or port
 * fails.
 */
package app.support;

import java.util.regex.Pattern;

public abstract class DomainMatcher {

    private static String domainPattern = "^([A-Za-z0-9.-]+\\.)?sampleapp\\.example";

    public static boolean matches(String url) {

        return Pattern.matches(domainPattern, url);

    }

}
