package com.lanbezo.networking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanbezo.android.util.Preferences;
import com.lanbezo.jumppod.BuildConfig;
import com.lanbezo.jumppod.R;
import com.lanbezo.networking.responses.EulaBody;
import com.lanbezo.networking.responses.LoginUnauthorizedErrorResponse;
import com.lanbezo.tracklib.db.TrackPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import json.JsonHelper;

/**
 * Calls to the tracking server that are made outside a sync: sign-in and EULA acceptance. Each
 * runs on a background thread and answers on the main thread. Business's sync makes its requests
 * through post and get.
 */
public class JTRepository {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface OnServiceResponse {
        void success();

        void error(String msg);
    }

    /** What the server answers to a good sign-in. */
    static class LoginResponse {
        String token;
        String email;
        boolean eulaPrompt;
        String scanner;
        Boolean gpsEnabled;
        Integer imageMax;
        Integer imageShortPixel;
    }

    /** Thrown for an answer other than 2xx, with the server's prompt when it sent one. */
    public static class ServerError extends IOException {
        public final int status;

        ServerError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * Signs in to the server the user typed. On success the token, the login (server and user
     * name), the user's e-mail, whether the EULA must be shown, the user's scanner and the location
     * and photo settings are stored; a setting the answer leaves out keeps its default.
     */
    public static void login(Context context, String server, String username, String password, OnServiceResponse response) {
        Context app = context.getApplicationContext();
        Map<String, String> body = new LinkedHashMap<>();
        body.put("username", username);
        body.put("password", password);
        run(app, response, () -> {
            LoginResponse login = new JsonHelper().gson().fromJson(post(server, "api/login", null, body), LoginResponse.class);
            Map<String, String> stored = new LinkedHashMap<>();
            stored.put("s", server);
            stored.put("u", username);
            TrackPreferences prefs = new TrackPreferences(app);
            prefs.setLogin(new JsonHelper().gson().toJson(stored));
            prefs.setUserEmail(login.email);
            prefs.setIsEulaPrompt(login.eulaPrompt);
            prefs.setScanner(login.scanner);
            if (login.gpsEnabled != null) {
                prefs.setGpsEnabled(login.gpsEnabled);
            }
            if (login.imageMax != null) {
                prefs.setImageMax(login.imageMax);
            }
            if (login.imageShortPixel != null) {
                prefs.setImageShortPixel(login.imageShortPixel);
            }
            prefs.setAuthToken(login.token);
        });
    }

    /** Records with the server that the signed-in user accepted this version's EULA. */
    public static void eula(Context context, OnServiceResponse response) {
        Context app = context.getApplicationContext();
        String token = new TrackPreferences(app).getAuthToken();
        run(app, response, () -> post(Preferences.INSTANCE.baseUrl(app), "api/eula", token,
                new EulaBody("eula.html", BuildConfig.VERSION_NAME)));
    }

    private interface Call {
        void run() throws IOException;
    }

    private static void run(Context context, OnServiceResponse response, Call call) {
        EXECUTOR.execute(() -> {
            try {
                call.run();
                MAIN.post(response::success);
            } catch (ServerError e) {
                String msg = e.getMessage() != null ? e.getMessage() : context.getString(R.string.generic_error);
                MAIN.post(() -> response.error(msg));
            } catch (Exception e) {
                MAIN.post(() -> response.error(context.getString(R.string.generic_error)));
            }
        });
    }

    /**
     * Posts body as JSON to path on the server and returns the answer. A refusal throws ServerError
     * with the prompt of the server's LoginUnauthorizedErrorResponse, if it sent one.
     */
    public static String post(String server, String path, String token, Object body) throws IOException {
        return call("POST", server, path, token, body);
    }

    /** Gets path from the server and returns the answer; a refusal throws ServerError as post's. */
    public static String get(String server, String path, String token) throws IOException {
        return call("GET", server, path, token, null);
    }

    private static String call(String method, String server, String path, String token, Object body) throws IOException {
        String base = server.endsWith("/") ? server : server + "/";
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        try {
            connection.setRequestMethod(method);
            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(new JsonHelper().gson().toJson(body).getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                String answer = read(connection.getErrorStream());
                LoginUnauthorizedErrorResponse error = answer.isEmpty() ? null
                        : new JsonHelper().gson().fromJson(answer, LoginUnauthorizedErrorResponse.class);
                throw new ServerError(status, error != null ? error.getPrompt() : null);
            }
            return read(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString(StandardCharsets.UTF_8.name());
        }
    }
}
