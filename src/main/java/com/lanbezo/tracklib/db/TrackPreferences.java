/*
 * Keeps login data, app settings and the driver's place in a route as key-value pairs in one
 * private SharedPreferences file, all through the single prefs handle opened in the constructor.
 * Each setter writes one key with its own apply(), which updates the in-memory values at once and
 * writes to disk in the background, so a getter called right after already sees the new value. The
 * route progress is a set of flags plus stop, delivery and signature keys, and
 * restartNavigationProgress clears them together. Getters return fixed defaults when a key is
 * absent.
 */
package com.lanbezo.tracklib.db;

import android.content.Context;
import android.content.SharedPreferences;

import model.ScannerType;

/**
 * The app's stored settings and the driver's progress through a route, on SharedPreferences.
 * LauncherActivity reads the progress to reopen the screen the driver left.
 */
public class TrackPreferences {
    /**
     * Name of the preferences file; every instance opens the same file, so changing this string
     * leaves the values already stored on a device behind.
     */
    private static final String NAME = "track";
    /**
     * The key strings below are what is stored on the device; renaming one makes its getter return
     * the default until the value is written again.
     */
    private static final String AUTH_TOKEN = "authToken";
    private static final String LOGIN = "login";
    private static final String USER_EMAIL = "userEmail";
    private static final String EULA_PROMPT = "eulaPrompt";
    private static final String GPS_ENABLED = "gpsEnabled";
    private static final String IMAGE_MAX = "imageMax";
    private static final String IMAGE_SHORT_PIXEL = "imageShortPixel";
    private static final String ROUTES_IN_PROGRESS = "routesInProgress";
    private static final String DELIVERY_STOP_IN_PROGRESS = "deliveryStopInProgress";
    private static final String DELIVERY_IN_PROGRESS = "deliveryInProgress";
    private static final String SIGNATURE_IMAGE_IN_PROGRESS = "signatureImageInProgress";
    private static final String SIGNATURE_IN_PROGRESS = "signatureInProgress";
    private static final String STOP_KEY = "stopKey";
    private static final String DELIVERY_KEY = "deliveryKey";
    private static final String SCANNER = "scanner";
    private static final String LOADED_ROUTE = "loadedRoute";

    private final SharedPreferences prefs;

    public TrackPreferences(Context context) {
        // The application context is used so the handle does not keep an Activity alive; any
        // Context may be passed in.
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getAuthToken() {
        // Null until a token is stored; storing null with putString removes the key, so this
        // returns null again.
        return prefs.getString(AUTH_TOKEN, null);
    }

    public void setAuthToken(String token) {
        prefs.edit().putString(AUTH_TOKEN, token).apply();
    }

    /** The last login, in Login's {"s":server,"u":user} form. */
    public String getLogin() {
        return prefs.getString(LOGIN, null);
    }

    public void setLogin(String login) {
        prefs.edit().putString(LOGIN, login).apply();
    }

    public String getUserEmail() {
        return prefs.getString(USER_EMAIL, null);
    }

    public void setUserEmail(String email) {
        prefs.edit().putString(USER_EMAIL, email).apply();
    }

    public boolean getIsEulaPrompt() {
        return prefs.getBoolean(EULA_PROMPT, false);
    }

    public void setIsEulaPrompt(boolean prompt) {
        prefs.edit().putBoolean(EULA_PROMPT, prompt).apply();
    }

    public boolean getGpsEnabled() {
        return prefs.getBoolean(GPS_ENABLED, false);
    }

    public void setGpsEnabled(boolean enabled) {
        prefs.edit().putBoolean(GPS_ENABLED, enabled).apply();
    }

    /** The scanner setting, or null when none (or one this version does not know) is stored. */
    public ScannerType getScanner() {
        // Compares the stored text with each constant's exact name, case included; when nothing is
        // stored, name is null and equals(null) is false for every constant, so the loop falls
        // through to null.
        String name = prefs.getString(SCANNER, null);
        for (ScannerType type : ScannerType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Takes a String rather than a ScannerType, so any text can be stored; getScanner returns null
     * for text that is no constant's name.
     */
    public void setScanner(String scanner) {
        prefs.edit().putString(SCANNER, scanner).apply();
    }

    /** How many photos one signature may have; 0 hides the camera button. */
    public int getImageMax() {
        // Defaults to 3 when unset; the stored value is returned as is, with no range check.
        return prefs.getInt(IMAGE_MAX, 3);
    }

    public void setImageMax(int max) {
        prefs.edit().putInt(IMAGE_MAX, max).apply();
    }

    /** The pixels a photo's short side is resized to. */
    public int getImageShortPixel() {
        // Defaults to 1024 when unset.
        return prefs.getInt(IMAGE_SHORT_PIXEL, 1024);
    }

    public void setImageShortPixel(int pixels) {
        prefs.edit().putInt(IMAGE_SHORT_PIXEL, pixels).apply();
    }

    public boolean isRoutesInProgress() {
        return prefs.getBoolean(ROUTES_IN_PROGRESS, false);
    }

    public void setRoutesInProgress(boolean inProgress) {
        prefs.edit().putBoolean(ROUTES_IN_PROGRESS, inProgress).apply();
    }

    public boolean isDeliveryStopInProgress() {
        return prefs.getBoolean(DELIVERY_STOP_IN_PROGRESS, false);
    }

    /** -1 when no stop is stored. */
    public long getStopKey() {
        // -1 is the absent value, so a stored key of -1 cannot be told apart from none.
        return prefs.getLong(STOP_KEY, -1);
    }

    /**
     * The flag and the stop key are written by separate calls, each its own edit; a caller setting
     * both makes two writes.
     */
    public void setDeliveryStopInProgress(boolean inProgress) {
        prefs.edit().putBoolean(DELIVERY_STOP_IN_PROGRESS, inProgress).apply();
    }

    public void setStopKey(long stopKey) {
        prefs.edit().putLong(STOP_KEY, stopKey).apply();
    }

    public boolean isDeliveryInProgress() {
        return prefs.getBoolean(DELIVERY_IN_PROGRESS, false);
    }

    public long getDeliveryKey() {
        // -1 when no delivery key is stored.
        return prefs.getLong(DELIVERY_KEY, -1);
    }

    public void setDeliveryInProgress(boolean inProgress) {
        prefs.edit().putBoolean(DELIVERY_IN_PROGRESS, inProgress).apply();
    }

    public void setDeliveryKey(long deliveryKey) {
        prefs.edit().putLong(DELIVERY_KEY, deliveryKey).apply();
    }

    public boolean isSignatureImageInProgress() {
        return prefs.getBoolean(SIGNATURE_IMAGE_IN_PROGRESS, false);
    }

    public void setSignatureImageInProgress(boolean inProgress) {
        prefs.edit().putBoolean(SIGNATURE_IMAGE_IN_PROGRESS, inProgress).apply();
    }

    /** The key of the signature being taken, or null when none is. */
    public Long getSignatureInProgress() {
        // The contains check is needed because getLong always needs a default: without it a
        // missing key would read as 0, the same as a real key 0. After setSignatureInProgress(0L)
        // this returns 0; after setSignatureInProgress(null) it returns null.
        return prefs.contains(SIGNATURE_IN_PROGRESS) ? prefs.getLong(SIGNATURE_IN_PROGRESS, 0) : null;
    }

    public void setSignatureInProgress(Long signatureKey) {
        SharedPreferences.Editor editor = prefs.edit();
        // putLong cannot hold null, so null is stored by removing the key, which is what
        // getSignatureInProgress reads as none.
        if (signatureKey == null) {
            editor.remove(SIGNATURE_IN_PROGRESS);
        } else {
            editor.putLong(SIGNATURE_IN_PROGRESS, signatureKey);
        }
        editor.apply();
    }

    /** The route whose stops the database holds, -1 when none. */
    public long getLoadedRoute() {
        // -1 when unset; restartNavigationProgress does not clear this key.
        return prefs.getLong(LOADED_ROUTE, -1);
    }

    public void setLoadedRoute(long routeKey) {
        prefs.edit().putLong(LOADED_ROUTE, routeKey).apply();
    }

    /** Forgets where the driver was in the route, so the next start opens the route list. */
    public void restartNavigationProgress() {
        // All removals share one editor, so they are applied together. The token, login, email,
        // EULA, GPS, scanner, image settings and loaded route are kept. Afterwards every progress
        // flag reads false, getStopKey and getDeliveryKey return -1, and getSignatureInProgress
        // returns null.
        prefs.edit()
                .remove(ROUTES_IN_PROGRESS)
                .remove(DELIVERY_STOP_IN_PROGRESS)
                .remove(STOP_KEY)
                .remove(DELIVERY_IN_PROGRESS)
                .remove(DELIVERY_KEY)
                .remove(SIGNATURE_IMAGE_IN_PROGRESS)
                .remove(SIGNATURE_IN_PROGRESS)
                .apply();
    }
}
