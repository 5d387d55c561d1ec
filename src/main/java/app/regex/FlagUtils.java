/*
 * Tests region codes against WORLD_ID, either as a single code or as the region list of a country
 * code.
 */
package app.regex;

import app.phone.RegionCodes;

import java.util.List;

public abstract class FlagUtils {
    private static final String WORLD_ID = "001";

    public static boolean isNotDefaultValue(String str) {
        return !str.equals(WORLD_ID);
    }

    public static boolean isAllowedForKey(int countryCode) {
        List list = (List) RegionCodes.byCountryCode().get(countryCode);
        // A country code with no list, or with WORLD_ID in its list, gives false.
        return list != null && !list.contains(WORLD_ID);
    }
}
