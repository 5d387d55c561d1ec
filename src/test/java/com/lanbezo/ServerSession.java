/*
 * Signs a test user in to a TrackServer through JTRepository.login and blocks until the sign-in
 * has stored an auth token.
 */
package com.lanbezo;

import android.content.Context;

import com.lanbezo.networking.JTRepository;
import com.lanbezo.tracklib.db.TrackPreferences;

import org.robolectric.RuntimeEnvironment;

import stubs.TrackServer;

/** Test helper: signs in to the server stand-in through the app's own call. */
public final class ServerSession {
    private ServerSession() {
    }

    public static void signIn(TrackServer server, String user, String password) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // The token is cleared first, so the wait below ends only on a token from this sign-in and
        // not on one left by an earlier test.
        new TrackPreferences(app).setAuthToken(null);
        // Both callbacks are empty: success is judged by the stored token, and a failed sign-in
        // ends in waitFor's 15-second timeout.
        JTRepository.login(app, server.baseUrl(), user, password, new JTRepository.OnServiceResponse() {
            @Override
            public void success() {
            }

            @Override
            public void error(String msg) {
            }
        });
        MainLooper.waitFor(() -> new TrackPreferences(app).getAuthToken() != null);
    }
}
