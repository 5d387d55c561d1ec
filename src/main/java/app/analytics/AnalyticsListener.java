/*
 * Declares how a caller logs events, sets user properties and registers a callback for an origin;
 * each EventCallback receives an integer code with a bundle.
 */
package app.analytics;

import android.os.Bundle;

public interface AnalyticsListener {
    public interface ListenerRegistration {}
    public interface EventCallback {
        void onCallback(int code, Bundle bundle);
    }

    /**
     * Logs an event with the given parameters.
     */
    void logEventWithBundle(String origin, String name, Bundle params);

    void setUserProperty(String origin, String name,
                         Object value);

    ListenerRegistration registerListener(String origin, EventCallback eventCallback);
}
