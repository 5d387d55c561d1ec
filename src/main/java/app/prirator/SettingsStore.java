/*
 * Keeps user settings in the app's default SharedPreferences and supplies the fixed server host
 * and reset URL. Every key is a string resource ID that is resolved through the Context on each
 * call, so the stored key names come from the string resources. Private typed getters and putters
 * wrap the preference calls and give fixed defaults when a key is absent. Public accessors pair up
 * per setting, and getServerUrl normalises the stored URL, which isServerHost then checks against
 * the built-in host.
 */
package app.prirator;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.lanbezo.jumppod.R;

import kotlin.text.StringsKt;

public final class SettingsStore {
    /**
     * Single shared instance; the private constructor keeps other code from creating more.
     */
    public static final SettingsStore instance = new SettingsStore();
    private static final String TAG;
    private static final String HOST = "api.skyfield.example";
    private static final String RESET_URL = "https://web.skyfield.example/passwordreset";

    static {
        TAG = SettingsStore.class.getSimpleName();
    }

    private SettingsStore() {
    }

    private void removePref(int key, Context context) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after this already sees the removal.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.remove(context.getString(key));
        editor.apply();
    }

    private boolean getBooleanPref(int key, Context context) {
        // Missing keys give false, 0L or null from these getters; for example getLastTime returns
        // 0 after clearLastTime.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(key), false);
    }

    private long getLongPref(int key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(context.getString(key), 0L);
    }

    private String getStringPref(int key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(key), null);
    }

    private void putBooleanPref(int key, boolean value, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putBoolean(context.getString(key), value);
        editor.apply();
    }

    private void putLongPref(int key, long value, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putLong(context.getString(key), value);
        editor.apply();
    }

    private void putStringPref(int key, String value, Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(context.getString(key), value);
        editor.apply();
    }

    public final void clearLastTime(Context context) {
        removePref(R.string.pref_last_time, context);
    }

    public final void clearUsername(Context context) {
        removePref(R.string.pref_username, context);
    }

    public final String getHost() {
        return HOST;
    }

    public final long getLastTime(Context context) {
        return getLongPref(R.string.pref_last_time, context);
    }

    public final String getResetUrl() {
        return RESET_URL;
    }

    public final String getServerUrl(Context context) {
        String url = getStringPref(R.string.pref_server_url, context);
        if (TextUtils.isEmpty(url)) {
            return "https://" + HOST;
        }
        // The prefix test is case-sensitive, and any value that already begins with "http" is
        // returned unchanged.
        return !StringsKt.startsWith(url, "http", false) ? "https://" + url : url;
    }

    public final String getUsername(Context context) {
        return getStringPref(R.string.pref_username, context);
    }

    public final boolean isFeatureEnabled(Context context) {
        // SharedPreferences.getBoolean throws ClassCastException when the key holds a non-boolean
        // value; this getter turns that and any other exception into false, while the other
        // getters let it propagate.
        try {
            return getBooleanPref(R.string.pref_feature_enabled, context);
        } catch (Exception e) {
            return false;
        }
    }

    public final boolean isNotificationsEnabled(Context context) {
        return getBooleanPref(R.string.pref_notifications_enabled, context);
    }

    public final boolean isServerHost(Context context) {
        // The test is a plain substring match on the resolved URL, so an unset URL, which resolves
        // to the built-in host, counts as true.
        return StringsKt.contains(getServerUrl(context), HOST, false);
    }

    public final boolean isTrackingEnabled(Context context) {
        return getBooleanPref(R.string.pref_tracking_enabled, context);
    }

    public final void setFeatureEnabled(Context context, boolean value) {
        putBooleanPref(R.string.pref_feature_enabled, value, context);
    }

    public final void setLastTime(long value, Context context) {
        putLongPref(R.string.pref_last_time, value, context);
    }

    public final void setNotificationsEnabled(boolean value, Context context) {
        putBooleanPref(R.string.pref_notifications_enabled, value, context);
    }

    public final void setServerUrl(String url, Context context) {
        putStringPref(R.string.pref_server_url, url, context);
    }

    /**
     * Unlike the other setters this one is static and is called on the class, writing through the
     * shared instance.
     */
    public static void setTrackingEnabled(boolean value, Context context) {
        instance.putBooleanPref(R.string.pref_tracking_enabled, value, context);
    }

    public final void setUsername(String value, Context context) {
        putStringPref(R.string.pref_username, value, context);
    }
}
