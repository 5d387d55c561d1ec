package com.lanbezo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.lanbezo.networking.JTRepository;
import com.lanbezo.tracklib.db.TrackPreferences;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import stubs.TrackServer;

/** Test helper: signs in to the server stand-in through the app's own call, and waits for work. */
public final class ServerSession {
    private ServerSession() {
    }

    public static void signIn(TrackServer server, String user, String password) {
        Context app = RuntimeEnvironment.getApplication();
        new TrackPreferences(app).setAuthToken(null);
        JTRepository.login(app, server.baseUrl(), user, password, new JTRepository.OnServiceResponse() {
            @Override
            public void success() {
            }

            @Override
            public void error(String msg) {
            }
        });
        waitFor(() -> new TrackPreferences(app).getAuthToken() != null);
    }

    /** Runs the main looper until the condition holds: work on other threads answers through it. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
