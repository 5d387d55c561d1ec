package com.lanbezo.tracklib.db;

import android.content.Context;
import android.util.Base64;

import com.google.gson.reflect.TypeToken;
import com.lanbezo.android.util.Preferences;
import com.lanbezo.jumppod.R;
import com.lanbezo.networking.JTRepository;
import com.lanbezo.tracklib.data.Command;
import com.lanbezo.tracklib.data.Delivery;
import com.lanbezo.tracklib.data.Route;
import com.lanbezo.tracklib.data.Site;
import com.lanbezo.tracklib.repository.ServerSyncErrorRepository;
import com.lanbezo.tracklib.room.TrackDB;
import com.lanbezo.tracklib.room.entity.Line;
import com.lanbezo.tracklib.room.entity.Photo;
import com.lanbezo.tracklib.room.entity.Plate;
import com.lanbezo.tracklib.room.entity.Prompt;
import com.lanbezo.tracklib.room.entity.Signature;
import com.lanbezo.tracklib.room.entity.Stop;
import com.lanbezo.tracklib.room.entity.Window;
import com.lanbezo.tracklib.room.entity.WindowTime;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import json.JsonHelper;
import routes.RouteData;
import w3.TrackAuthException;
import w3.TrackException;
import x3.DeliveryRepository;

/**
 * Syncs the database with the tracking server of the stored login. Each call blocks, so it runs
 * off the main thread; one sync or command runs at a time. A failure is recorded through
 * ServerSyncErrorRepository: what was sent before it stays marked sent, and nothing downloaded is
 * stored.
 */
public class Business {
    private static final Object LOCK = new Object();
    private static final Type ROUTES = new TypeToken<List<com.lanbezo.tracklib.room.entity.Route>>() {}.getType();

    private final Context context;
    private final TrackDB db;

    /** A route's data as the server sends it: only the stops not signed yet. */
    static class RouteLoad {
        List<Stop> stops = new ArrayList<>();
        List<Site> sites = new ArrayList<>();
        List<com.lanbezo.tracklib.room.entity.Delivery> deliveries = new ArrayList<>();
        List<Line> lines = new ArrayList<>();
        List<Plate> plates = new ArrayList<>();
        List<Window> windows = new ArrayList<>();
        List<WindowTime> windowTimes = new ArrayList<>();
        List<Prompt> prompts = new ArrayList<>();
    }

    /** The server's answer to a sent stop: the reference its photos are sent under. */
    static class Receipt {
        String reference;
    }

    private Business(Context context) {
        this.context = context;
        db = TrackDB.getInstance(context);
    }

    public static Business from(Context context) {
        return new Business(context.getApplicationContext());
    }

    /**
     * Sends what the driver finished, then stores the server's route list and the current route's
     * data. Returns null, or the id of a message to show when the current route was closed on the
     * server.
     */
    public Integer sync() throws TrackException {
        synchronized (LOCK) {
            upload();
            Route current = RouteData.getCurrentRoute(context);
            List<com.lanbezo.tracklib.room.entity.Route> routes = call("api/routes", null, ROUTES);
            boolean open = current != null && routes.stream()
                    .anyMatch(route -> route.getId() == current._key && route.getFinished() == 0);
            RouteLoad load = open ? call("api/routes/" + current._key, null, RouteLoad.class) : null;
            db.runInTransaction(() -> {
                storeRoutes(routes);
                if (load != null) {
                    storeRoute(current._key, load);
                }
            });
            ServerSyncErrorRepository.INSTANCE.submitServerSyncErrorToFB(context);
            return current != null && RouteData.getCurrentRoute(context) == null ? R.string.route_closed : null;
        }
    }

    /**
     * Sends the command for the current route, after what the driver finished. For ROUTE_UPDATE the
     * server answers the route's data; for ROUTES_GOTO the route list, and no route stays current.
     */
    public void execute(Command command) throws TrackException {
        synchronized (LOCK) {
            Route current = RouteData.getCurrentRoute(context);
            if (current == null) {
                throw new TrackException("No current route", null);
            }
            upload();
            String path = "api/routes/" + current._key + "/command";
            Map<String, String> body = Collections.singletonMap("command", command.name());
            if (command == Command.ROUTE_UPDATE) {
                RouteLoad load = call(path, body, RouteLoad.class);
                db.runInTransaction(() -> storeRoute(current._key, load));
            } else {
                List<com.lanbezo.tracklib.room.entity.Route> routes = call(path, body, ROUTES);
                db.runInTransaction(() -> {
                    storeRoutes(routes);
                    RouteData.setCurrentRoute(context, null);
                });
            }
        }
    }

    /**
     * Sends each signed stop whose signature is not uploaded, with its image, then marks it
     * uploaded with the server's reference; then sends the photos of uploaded signatures and marks
     * them uploaded.
     */
    private void upload() throws TrackException {
        for (Stop.StopQueryModel stop : db.getStopDao().getNonSyncedStops()) {
            Signature signature = db.getSignatureDao().getFromId(stop.getSignatureKey());
            List<Delivery> deliveries = DeliveryRepository.INSTANCE.getDeliveries(context, stop.getId());
            List<Line> lines = new ArrayList<>();
            for (Delivery delivery : deliveries) {
                lines.addAll(db.getLineDao().getFromDelivery(delivery.id));
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("signature", signature);
            body.put("image", image(signature.getPath()));
            body.put("deliveries", deliveries);
            body.put("lines", lines);
            Receipt receipt = call("api/stops/" + stop.getId(), body, Receipt.class);
            signature.setReference(receipt.reference);
            signature.setUploaded(1);
            db.getSignatureDao().insert(signature);
        }
        for (Photo.UnSyncPhoto photo : db.getPhotoDao().getPhotosUnsynced()) {
            Map<String, String> body = new LinkedHashMap<>();
            body.put("reference", photo.get_reference());
            body.put("name", new File(photo.get_path()).getName());
            body.put("data", image(photo.get_path()));
            call("api/photos", body, Map.class);
            db.getPhotoDao().updatePhoto(photo.get_path(), true);
        }
    }

    /** The image file's bytes in Base64, as the server takes them. */
    private String image(String path) throws TrackException {
        try {
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            throw fail(path, e);
        }
    }

    /** Gets path from the server (posts body to it when there is one) and reads the answer. */
    private <T> T call(String path, Object body, Type type) throws TrackException {
        String server = Preferences.INSTANCE.baseUrl(context);
        String token = new TrackPreferences(context).getAuthToken();
        try {
            String answer = body == null ? JTRepository.get(server, path, token)
                    : JTRepository.post(server, path, token, body);
            return new JsonHelper().gson().fromJson(answer, type);
        } catch (IOException | RuntimeException e) {
            throw fail((server.endsWith("/") ? server : server + "/") + path, e);
        }
    }

    /** Records the failure; a 401 from the server is a TrackAuthException. */
    private TrackException fail(String url, Exception e) {
        JTRepository.ServerError refusal = e instanceof JTRepository.ServerError ? (JTRepository.ServerError) e : null;
        String text = refusal != null ? "HTTP " + refusal.status + ": " + refusal.getMessage() : String.valueOf(e);
        ServerSyncErrorRepository.INSTANCE.saveServerSyncErrorToDB(text, url, context);
        return refusal != null && refusal.status == HttpURLConnection.HTTP_UNAUTHORIZED ? new TrackAuthException(text, e) : new TrackException(text, e);
    }

    /** Replaces the route list; each route keeps its stored command, so the current one stays. */
    private void storeRoutes(List<com.lanbezo.tracklib.room.entity.Route> routes) {
        Map<Long, String> commands = new HashMap<>();
        for (com.lanbezo.tracklib.room.entity.Route stored : db.getRouteDao().getAllRoutes()) {
            commands.put(stored.getId(), stored.getCommand());
        }
        for (com.lanbezo.tracklib.room.entity.Route route : routes) {
            route.setCommand(commands.get(route.getId()));
        }
        db.getRouteDao().nukeTable();
        db.getRouteDao().insertAll(routes);
    }

    /**
     * Stores a route's data. The server's open stops, with their deliveries, lines and plates,
     * replace the stored unsigned ones; signed stops stay while the same route is loaded.
     */
    private void storeRoute(long routeKey, RouteLoad load) {
        TrackPreferences prefs = new TrackPreferences(context);
        if (prefs.getLoadedRoute() != routeKey) {
            db.getStopDao().deleteSignaturesAll();
        }
        db.getStopDao().deleteSignaturesNull();
        for (Stop stop : load.stops) {
            db.getStopDao().insert(stop);
        }
        for (com.lanbezo.tracklib.room.entity.Delivery delivery : load.deliveries) {
            db.getDeliveryDao().insert(delivery);
        }
        db.getDeliveryDao().clearPending();
        Set<Long> plateLines = new HashSet<>();
        for (Plate plate : load.plates) {
            plateLines.add(plate.getLineKey());
        }
        for (Line line : load.lines) {
            // A line with plates starts with nothing accepted (each scanned plate counts); any
            // other line starts with its whole quantity accepted.
            if (line.getQtyAccept() == null) {
                line.setQtyAccept(plateLines.contains(line.getKey()) ? Integer.valueOf(0) : line.getQtyTarget());
            }
        }
        db.getLineDao().insertAll(load.lines);
        db.getLineDao().clearPending();
        for (Plate plate : load.plates) {
            db.getPlateDao().insert(plate);
        }
        db.getPlateDao().clearPending();
        List<com.lanbezo.tracklib.room.entity.Site> sites = new ArrayList<>();
        for (Site site : load.sites) {
            sites.add(site.toEntity());
        }
        db.getSiteDao().nukeTable();
        db.getSiteDao().insertAll(sites);
        db.getWindowDao().nukeTable();
        for (Window window : load.windows) {
            db.getWindowDao().insert(window);
        }
        db.getWindowTimeDao().nukeTable();
        for (WindowTime time : load.windowTimes) {
            db.getWindowTimeDao().insert(time);
        }
        db.getPromptDao().nukeTable();
        for (Prompt prompt : load.prompts) {
            db.getPromptDao().insert(prompt);
        }
        prefs.setLoadedRoute(routeKey);
    }
}
