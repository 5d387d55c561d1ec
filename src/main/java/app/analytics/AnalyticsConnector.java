/*
 * Forwards analytics calls to one MeasurementApi, which getInstance creates lazily and publishes
 * through a volatile field with double-checked locking. logEventWithBundle and setUserProperty
 * pass the origin and payload through static checks from the connector's internal helper. They
 * call the measurement API only when every one of those checks returns true. registerListener
 * keeps at most one listener object per origin in a concurrent map, and builds one only for the
 * origins "fiam", "crash" and "clx". Callers outside the package obtain the connector from
 * getInstance, because the constructor is package-private.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import app.common.Checks;
import app.core.AppInstance;
import app.core.DataCollectionEvent;
import app.events.EventSubscriber;
import app.measurement.MeasurementApi;

import com.google.android.gms.internal.measurement.X0_2;
import com.google.firebase.analytics.connector.internal.f_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsConnector implements AnalyticsListener {
    /**
     * Written once inside the class lock and read without it; volatile makes the fully built
     * connector visible to threads that skip the lock.
     */
    private static volatile AnalyticsListener instance;
    final MeasurementApi appMeasurement;
    /**
     * Maps each origin to its listener object; entries are added by registerListener and never
     * removed.
     */
    final Map listeners;

    AnalyticsConnector(MeasurementApi measurementApi) {
        Checks.checkNotNull(measurementApi);
        this.appMeasurement = measurementApi;
        this.listeners = new ConcurrentHashMap();
    }

    private final boolean hasListener(String origin) {
        // An empty origin never counts as registered.
        return !origin.isEmpty() && this.listeners.containsKey(origin) && this.listeners.get(origin) != null;
    }

    @Override
    public void setUserProperty(String origin, String name, Object value) {
        if (!com.google.firebase.analytics.connector.internal.b_2.f(origin)) {
            return;
        }
        if (!com.google.firebase.analytics.connector.internal.b_2.g(origin, name)) {
            return;
        }
        this.appMeasurement.setProperty(origin, name, value);
    }

    @Override
    public void logEventWithBundle(String origin, String userEvent, Bundle params) {
        // A null bundle becomes an empty one, so the checks and the measurement call always
        // receive a bundle.
        if (params == null) {
            params = new Bundle();
        }
        if (!com.google.firebase.analytics.connector.internal.b_2.f(origin)) {
            return;
        }
        if (!com.google.firebase.analytics.connector.internal.b_2.d(userEvent, params)) {
            return;
        }
        if (!com.google.firebase.analytics.connector.internal.b_2.c(origin, userEvent, params)) {
            return;
        }
        com.google.firebase.analytics.connector.internal.b_2.b(origin, userEvent, params);
        this.appMeasurement.logEvent(origin, userEvent, params);
    }

    @Override
    public ListenerRegistration registerListener(String origin, EventCallback eventCallback) {
        Object listener;
        Checks.checkNotNull(eventCallback);
        if (!com.google.firebase.analytics.connector.internal.b_2.f(origin)) {
            return null;
        }
        // A second registration for an origin that already has a listener returns null and keeps
        // the existing entry.
        if (hasListener(origin)) {
            return null;
        }
        MeasurementApi measurementApi = this.appMeasurement;
        if ("fiam".equals(origin)) {
            listener = new com.google.firebase.analytics.connector.internal.d_2(measurementApi, eventCallback);
        } else if ("crash".equals(origin) || "clx".equals(origin)) {
            listener = new f_2(measurementApi, eventCallback);
        } else {
            // Any other origin gets no listener; nothing is stored and the method returns null.
            listener = null;
        }
        if (listener != null) {
            this.listeners.put(origin, listener);
            return new ListenerRegistration() {
            };
        }
        return null;
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static AnalyticsListener getInstance(AppInstance app, Context context, EventSubscriber subscriber) {
        Checks.checkNotNull(app);
        Checks.checkNotNull(context);
        Checks.checkNotNull(subscriber);
        // Requires the application context as well, not just the context passed in.
        Checks.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (AnalyticsConnector.class) {
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    // Only the default app puts the data collection flag into the init bundle; for
                    // any other app the bundle stays empty.
                    if (app.isDefaultApp()) {
                        subscriber.subscribe(DataCollectionEvent.class, Runnable::run, event -> {
                            throw null;
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", app.isDataCollectionDefaultEnabled());
                    }
                    instance = new AnalyticsConnector(X0_2.r(context, null, null, null, bundle).o());
                }
            }
        }
        return instance;
    }
}
