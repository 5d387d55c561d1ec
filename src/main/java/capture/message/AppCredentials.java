/*
 * Immutable trio of app key, app id and developer id that normalises its inputs, converts to JSON
 * and supports value equality over all three fields. The constructor trims every value and
 * lower-cases the developer id, so equals, hashCode and isValid all see the normalised forms.
 */
package capture.message;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import serialization.JsonConvertible;
import android.text.TextUtils;

public final class AppCredentials implements JsonConvertible {

    private final String appKey;
    private final String appId;
    private final String developerId;

    public static final AppCredentials EMPTY = new AppCredentials("", "", "");

    /**
     * Null arguments throw NullPointerException from trim or toLowerCase. Locale.ENGLISH keeps
     * lower-casing independent of the device locale; " DEV01 " becomes "dev01".
     */
    public AppCredentials(String appKey, String appId, String developerId) {
        this.appKey = appKey.trim();
        this.appId = appId.trim();
        this.developerId = developerId.toLowerCase(Locale.ENGLISH).trim();
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject data = new JSONObject();
            // The key is written under "appkey" in lower case, while the other two keys are camel
            // case.
            data.put("appkey", this.appKey);
            data.put("appId", this.appId);
            data.put("developerId", this.developerId);
            return data;
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so toJson needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        AppCredentials ids = (AppCredentials) o;

        if (!appKey.equals(ids.appKey)) return false;
        if (!appId.equals(ids.appId)) return false;
        return developerId.equals(ids.developerId);
    }

    @Override
    public int hashCode() {
        int result = appKey.hashCode();

        result = (31 * result) + appId.hashCode();
        result = (31 * result) + developerId.hashCode();

        return result;
    }

    /**
     * True only when none of the three trimmed values is empty.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(this.appKey) && !TextUtils.isEmpty(this.appId) && !TextUtils.isEmpty(this.developerId);
    }

    public String getAppId() {
        return appId;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
