// Stand-in for the company's tracking server, which can't be had: a small HTTP server on
// 127.0.0.1 that answers the requests the app makes, computed from the request and a data file
// (stubs/server/track-data.json) that it loads. The tests and the start command start it.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class TrackServer {
    public static final Path DATA = Path.of("stubs/server/track-data.json");

    /** The data file's form. */
    public static class Data {
        public List<User> users = new ArrayList<>();
    }

    public static class User {
        public String user;
        public String password;
        public String email;
        public boolean eulaPrompt;
    }

    /** One EULA acceptance: who accepted which terms. */
    public static class Acceptance {
        public final String user;
        public final String name;
        public final String version;

        Acceptance(String user, String name, String version) {
            this.user = user;
            this.name = name;
            this.version = version;
        }
    }

    private final Gson gson = new Gson();
    private final Data data;
    private final HttpServer server;
    private final Map<String, User> sessions = new ConcurrentHashMap<>();
    public final List<Acceptance> acceptances = new ArrayList<>();

    private TrackServer(Data data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/login", this::login);
        server.createContext("/api/eula", this::eula);
        server.start();
    }

    /** Starts on the given port (0: a free one) with the data file's contents. */
    public static TrackServer start(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile)) {
            return new TrackServer(new Gson().fromJson(reader, Data.class), port);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void login(HttpExchange exchange) throws IOException {
        JsonObject body = read(exchange);
        for (User user : data.users) {
            if (user.user.equals(text(body, "username")) && user.password.equals(text(body, "password"))) {
                String token = UUID.randomUUID().toString();
                sessions.put(token, user);
                JsonObject answer = new JsonObject();
                answer.addProperty("token", token);
                answer.addProperty("email", user.email);
                answer.addProperty("eulaPrompt", user.eulaPrompt);
                send(exchange, 200, answer);
                return;
            }
        }
        refuse(exchange, "INVALID_LOGIN", "The user name or password is not right.");
    }

    private void eula(HttpExchange exchange) throws IOException {
        User user = session(exchange);
        if (user == null) {
            refuse(exchange, "AUTH", "Your session has ended. Please sign in again.");
            return;
        }
        JsonObject body = read(exchange);
        synchronized (acceptances) {
            acceptances.add(new Acceptance(user.user, text(body, "name"), text(body, "version")));
        }
        user.eulaPrompt = false;
        send(exchange, 200, new JsonObject());
    }

    /** The user of the request's bearer token, or null. */
    private User session(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? sessions.get(auth.substring(7)) : null;
    }

    private JsonObject read(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = gson.fromJson(text, JsonObject.class);
        return body != null ? body : new JsonObject();
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    /** A 401 with the body of LoginUnauthorizedErrorResponse. */
    private void refuse(HttpExchange exchange, String code, String prompt) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("prompt", prompt);
        send(exchange, 401, answer);
    }

    private void send(HttpExchange exchange, int status, Object answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
