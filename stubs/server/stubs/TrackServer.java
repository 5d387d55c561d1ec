// Stand-in for the company's tracking server, which can't be had: a small HTTP server on
// 127.0.0.1 that answers the requests the app makes, computed from the request and a data file
// (stubs/server/track-data.json) that it loads, and keeps what the app sends. The tests and the
// start command start it.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
        public List<Route> routes = new ArrayList<>();
        public List<Window> windows = new ArrayList<>();
    }

    /** A route with its stops, each stop with its site and deliveries, each delivery with lines. */
    public static class Route {
        public long id;
        public String name;
        public boolean finished;
        public JsonObject status;
        public List<Stop> stops = new ArrayList<>();
    }

    public static class Stop {
        public long key;
        public int sort;
        public Integer window;
        public JsonObject site;
        public List<Delivery> deliveries = new ArrayList<>();
    }

    public static class Delivery {
        public long key;
        public String cd;
        public String type;
        public List<Line> lines = new ArrayList<>();
    }

    public static class Line {
        public long key;
        public String name;
        public String productNo;
        public String uom;
        public String desc;
        public int qtyTarget;
        public Integer qtyLoaded;
        public List<Plate> plates = new ArrayList<>();
    }

    public static class Plate {
        public long key;
        public String plate;
    }

    /** A delivery window: its text and its spans, in seconds of the day. */
    public static class Window {
        public int id;
        public String display;
        public List<JsonObject> times = new ArrayList<>();
    }

    public static class User {
        public String user;
        public String password;
        public String email;
        public boolean eulaPrompt;
        public String scanner;
        public Boolean gpsEnabled;
        public Integer imageMax;
        public Integer imageShortPixel;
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
    /** Tests change it to stand for changes made on the server. */
    public final Data data;
    private final HttpServer server;
    private final Map<String, User> sessions = new ConcurrentHashMap<>();
    public final List<Acceptance> acceptances = new ArrayList<>();
    /**
     * What the app sent: each signed stop's upload (with its signature image) by stop key, photos,
     * route commands.
     */
    public final Map<Long, JsonObject> stopUploads = new ConcurrentHashMap<>();
    public final List<JsonObject> photos = new ArrayList<>();
    public final List<String> commands = new ArrayList<>();

    private TrackServer(Data data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/login", this::login);
        server.createContext("/api/eula", this::eula);
        server.createContext("/api/routes", this::routes);
        server.createContext("/api/stops/", this::stop);
        server.createContext("/api/photos", this::photo);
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
                answer.addProperty("scanner", user.scanner);
                answer.addProperty("gpsEnabled", user.gpsEnabled);
                answer.addProperty("imageMax", user.imageMax);
                answer.addProperty("imageShortPixel", user.imageShortPixel);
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

    /**
     * GET api/routes: the route list. GET api/routes/{id}: that route's open stops with their
     * sites, deliveries, lines, plates, windows and status. POST api/routes/{id}/command: records
     * the command; ROUTE_UPDATE answers the route, ROUTES_GOTO the route list.
     */
    private void routes(HttpExchange exchange) throws IOException {
        if (!signedIn(exchange)) {
            return;
        }
        String[] path = exchange.getRequestURI().getPath().split("/");
        if (path.length == 3) {
            send(exchange, 200, routeList());
            return;
        }
        Route route = data.routes.stream().filter(r -> String.valueOf(r.id).equals(path[3])).findFirst().orElse(null);
        if (route == null) {
            send(exchange, 404, new JsonObject());
        } else if (path.length == 5 && path[4].equals("command")) {
            String command = text(read(exchange), "command");
            synchronized (commands) {
                commands.add(route.id + " " + command);
            }
            send(exchange, 200, "ROUTE_UPDATE".equals(command) ? load(route) : routeList());
        } else {
            send(exchange, 200, load(route));
        }
    }

    private JsonArray routeList() {
        JsonArray list = new JsonArray();
        for (Route route : data.routes) {
            JsonObject row = new JsonObject();
            row.addProperty("id", route.id);
            row.addProperty("name", route.name);
            row.addProperty("finished", route.finished ? 1 : 0);
            list.add(row);
        }
        return list;
    }

    /** The route in the app's table form; stops the app has sent a signature for are left out. */
    private JsonObject load(Route route) {
        JsonArray stops = new JsonArray(), sites = new JsonArray(), deliveries = new JsonArray();
        JsonArray lines = new JsonArray(), plates = new JsonArray(), windows = new JsonArray();
        JsonArray windowTimes = new JsonArray(), prompts = new JsonArray();
        for (Stop stop : route.stops) {
            sites.add(stop.site);
            if (stopUploads.containsKey(stop.key)) {
                continue;
            }
            long siteKey = stop.site.get("key").getAsLong();
            stops.add(row("key", stop.key, "siteKey", siteKey, "planned", true, "sort", stop.sort, "windowId", stop.window));
            for (Delivery delivery : stop.deliveries) {
                deliveries.add(row("key", delivery.key, "stopKey", stop.key, "siteKey", siteKey,
                        "type", delivery.type, "deliveryCd", delivery.cd));
                for (Line line : delivery.lines) {
                    lines.add(row("key", line.key, "deliveryKey", delivery.key, "qtyTarget", line.qtyTarget,
                            "name", line.name, "productNo", line.productNo, "uom", line.uom, "desc", line.desc,
                            "qtyLoaded", line.qtyLoaded));
                    for (Plate plate : line.plates) {
                        plates.add(row("plate_key", plate.key, "lineKey", line.key, "plate", plate.plate));
                    }
                }
            }
        }
        for (Window window : data.windows) {
            windows.add(row("id", window.id, "display", window.display));
            for (JsonObject time : window.times) {
                JsonObject windowTime = time.deepCopy();
                windowTime.addProperty("windowId", window.id);
                windowTimes.add(windowTime);
            }
        }
        if (route.status != null) {
            JsonObject prompt = route.status.deepCopy();
            prompt.addProperty("type", "STATUS");
            prompts.add(prompt);
        }
        JsonObject answer = new JsonObject();
        answer.add("stops", stops);
        answer.add("sites", sites);
        answer.add("deliveries", deliveries);
        answer.add("lines", lines);
        answer.add("plates", plates);
        answer.add("windows", windows);
        answer.add("windowTimes", windowTimes);
        answer.add("prompts", prompts);
        return answer;
    }

    /** A JSON object of name/value pairs; null values are left out. */
    private JsonObject row(Object... pairs) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                row.add((String) pairs[i], gson.toJsonTree(pairs[i + 1]));
            }
        }
        return row;
    }

    /** POST api/stops/{key}: a signed stop; kept, and answered with its reference. */
    private void stop(HttpExchange exchange) throws IOException {
        if (!signedIn(exchange)) {
            return;
        }
        long key = Long.parseLong(exchange.getRequestURI().getPath().substring("/api/stops/".length()));
        stopUploads.put(key, read(exchange));
        JsonObject answer = new JsonObject();
        answer.addProperty("reference", "POD-" + key);
        send(exchange, 200, answer);
    }

    /** POST api/photos: a photo of a sent signature, kept. */
    private void photo(HttpExchange exchange) throws IOException {
        if (!signedIn(exchange)) {
            return;
        }
        JsonObject body = read(exchange);
        synchronized (photos) {
            photos.add(body);
        }
        send(exchange, 200, new JsonObject());
    }

    /** Whether the request has a session; refuses it (401) when not. */
    private boolean signedIn(HttpExchange exchange) throws IOException {
        if (session(exchange) != null) {
            return true;
        }
        refuse(exchange, "AUTH", "Your session has ended. Please sign in again.");
        return false;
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
