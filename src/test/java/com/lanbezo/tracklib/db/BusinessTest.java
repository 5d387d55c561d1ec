/*
 * Robolectric tests of Business sync and command calls against a TrackServer started with its DATA
 * set. Results are checked through the repositories and DAOs and through what the server recorded.
 * Each test signs in as veteran and takes the TrackDB instance, and afterwards the server stops
 * and Databases.reset runs. A successful sync returns null, a route the server no longer has
 * yields a string resource id, and failures throw TrackException or its TrackAuthException
 * subclass.
 */
package com.lanbezo.tracklib.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lanbezo.ServerSession;
import com.lanbezo.jumppod.R;
import com.lanbezo.tracklib.data.Command;
import com.lanbezo.tracklib.data.Delivery;
import com.lanbezo.tracklib.data.Line;
import com.lanbezo.tracklib.data.Prompt;
import com.lanbezo.tracklib.data.Stop;
import com.lanbezo.tracklib.repository.StopRepository;
import com.lanbezo.tracklib.room.Databases;
import com.lanbezo.tracklib.room.TrackDB;
import com.lanbezo.tracklib.room.entity.Crumb;
import com.lanbezo.tracklib.room.entity.Photo;
import com.lanbezo.tracklib.room.entity.Route;
import com.lanbezo.tracklib.room.entity.ServerSyncError;
import com.lanbezo.tracklib.room.entity.Signature;
import com.lanbezo.ui.LauncherActivity;
import com.lanbezo.ui.routeActivity.RouteActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import routes.RouteData;
import stubs.TrackServer;
import w3.TrackAuthException;
import w3.TrackException;
import x3.DeliveryRepository;
import x3.PromptRepository;

@RunWith(RobolectricTestRunner.class)
public class BusinessTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final StopRepository stops = StopRepository.INSTANCE;
    private TrackServer server;
    private TrackDB db;

    @Before
    public void signIn() throws Exception {
        server = TrackServer.start(0, TrackServer.DATA);
        ServerSession.signIn(server, "veteran", "veteran-pass");
        // Taken after sign-in; the tests use it for direct DAO inserts and reads.
        db = TrackDB.getInstance(app);
    }

    @After
    public void stop() {
        server.stop();
        Databases.reset();
    }

    /** Syncs the route list, picks the route and syncs again, which brings its stops. */
    private void loadRoute(long routeKey) throws TrackException {
        // Each sync must return null; any other value fails the load before the route is chosen.
        assertNull(Business.from(app).sync());
        RouteData.setCurrentRoute(app, routeKey);
        assertNull(Business.from(app).sync());
    }

    @Test
    public void syncFillsTheDatabaseAndTheLauncherOpensTheRoute() throws Exception {
        loadRoute(101);
        // After loadRoute(101) there are three routes and 101 is current, with two open stops, the
        // first Corner Market with a two-line address.
        assertEquals(3, RouteData.getRoutes(app).size());
        assertEquals(101, RouteData.getCurrentRoute(app)._key);
        List<Stop> open = stops.getStops(app);
        assertEquals(2, open.size());
        assertEquals("Corner Market", open.get(0).name);
        assertEquals("12 Elm Street\nSpringfield, IL 62701", open.get(0).address);
        // obtainWindowTime fills the window fields: a start of 28800 seconds is 28800 / 3600 = 8
        // hours, displayed as 8:00.
        Stop first = stops.obtainWindowTime(app, open.get(0));
        assertEquals("8:00 to 10:00", first.windowDisplay);
        assertEquals(28800, first.windowTimeList.get(0).startSec);
        assertEquals(2, DeliveryRepository.INSTANCE.getDeliveries(app, 2).size());
        assertEquals("Truck loaded, ready to go.", PromptRepository.INSTANCE.getPrompt(app, Prompt.Type.STATUS)._message);

        // With a current route stored, the first activity the launcher starts is RouteActivity.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(RouteActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void storedLinesStartAcceptedUnlessTheyHavePlates() throws Exception {
        loadRoute(101);
        // Delivery 11 has plates and two lines: the first is scan-completed, the second has 0
        // accepted and is not, so one line counts as complete and the delivery as a whole does
        // not.
        Delivery delivery = DeliveryRepository.INSTANCE.getDelivery(app, 11);
        List<Line> lines = DeliveryRepository.INSTANCE.getLines(app, 11);
        assertTrue(lines.get(0).isScanCompleted());
        assertEquals(0, lines.get(1)._qty_accept);
        assertFalse(lines.get(1).isScanCompleted());
        assertTrue(delivery.hasPlates);
        assertEquals(1, delivery.numberLinesPlatesScanCompleted());
        assertFalse(delivery.isLinesPlatesScanCompleted());
        assertTrue(delivery.canShowQtyLoaded(lines.get(0)));
        // Delivery 22 has no plates, and canShowQtyLoaded is false for its first line, whereas it
        // was true for delivery 11's first line.
        Delivery pickup = DeliveryRepository.INSTANCE.getDelivery(app, 22);
        assertFalse(pickup.hasPlates);
        assertFalse(pickup.canShowQtyLoaded(DeliveryRepository.INSTANCE.getLines(app, 22).get(0)));
    }

    @Test
    public void signedStopsAndTheirPhotosAreSentOnce() throws Exception {
        loadRoute(101);
        // A signature marked not uploaded, with a two-byte image file, is inserted and then linked
        // to stop id 1 through its signatureKey.
        Signature signature = new Signature();
        signature.setSignee("Pat Lee");
        signature.setSigned("2024-05-01T10:00:00");
        signature.setUploaded(0);
        File image = File.createTempFile("signature", ".png");
        Files.write(image.toPath(), new byte[] {4, 5});
        signature.setPath(image.getPath());
        long signatureId = db.getSignatureDao().insert(signature);
        com.lanbezo.tracklib.room.entity.Stop stop = db.getStopDao().getFromId(1);
        stop.setSignatureKey(signatureId);
        db.getStopDao().update(stop);
        // The photo is tied to the signature's id, not to the stop.
        File file = File.createTempFile("photo", ".jpeg");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        Photo photo = new Photo();
        photo.setSignatureId(signatureId);
        photo.setPath(file.getPath());
        db.getPhotoDao().insert(photo);
        // Before the sync the signed stop is the only one getRouteStops returns.
        assertEquals(1, stops.getRouteStops(app).size());
        // A photo waits until its signature has the server's reference.
        assertTrue(db.getPhotoDao().getPhotosUnsynced().isEmpty());

        // One sync uploads the stop with its signature and two lines, stores the reference POD-1
        // on the signature, and sends the photo carrying that same reference.
        assertNull(Business.from(app).sync());
        JsonObject sent = server.stopUploads.get(1L);
        assertEquals("Pat Lee", sent.getAsJsonObject("signature").get("signee").getAsString());
        assertEquals(2, sent.getAsJsonArray("lines").size());
        assertEquals("POD-1", db.getSignatureDao().getFromId(signatureId).getReference());
        assertEquals(1, server.photos.size());
        assertEquals("POD-1", server.photos.get(0).get("reference").getAsString());
        // After the sync getRouteStops is empty, and one delivery and one open stop remain.
        assertTrue(stops.getRouteStops(app).isEmpty());
        assertEquals(1, stops.getDeliveries(app).size());
        assertEquals(1, stops.getStops(app).size());

        // A second sync sends no photo again and leaves one delivery.
        assertNull(Business.from(app).sync());
        assertEquals(1, server.photos.size());
        assertEquals(1, stops.getDeliveries(app).size());
    }

    @Test
    public void failedSyncsAreRecordedAndLeaveTheDatabaseAsItWas() throws Exception {
        loadRoute(101);
        TrackPreferences prefs = new TrackPreferences(app);
        String token = prefs.getAuthToken();
        // With an unknown token the route request fails with 401: sync throws TrackAuthException,
        // records one error with the api/routes URL and HTTP 401 text, and leaves the two stops
        // and the current route 101 as they were.
        prefs.setAuthToken("ended");
        assertThrows(TrackAuthException.class, () -> Business.from(app).sync());
        List<ServerSyncError> errors = db.getServerSyncErrorDao().getAllServerSyncError();
        assertEquals(1, errors.size());
        assertEquals(server.baseUrl() + "api/routes", errors.get(0).getUrl());
        assertTrue(errors.get(0).getErrorText().startsWith("HTTP 401"));
        assertEquals(2, stops.getStops(app).size());
        assertEquals(101, RouteData.getCurrentRoute(app)._key);

        // The next good sync sends the recorded errors on to crash reporting.
        prefs.setAuthToken(token);
        assertNull(Business.from(app).sync());
        assertTrue(db.getServerSyncErrorDao().getAllServerSyncError().isEmpty());

        // The stored login's s field now holds an address the test expects to be unreachable, so
        // the command fails without a 401: a plain TrackException, one error recorded, and the
        // stops unchanged.
        prefs.setLogin("{\"s\":\"http://127.0.0.1:1/\",\"u\":\"veteran\"}");
        TrackException refused = assertThrows(TrackException.class,
                () -> Business.from(app).execute(Command.ROUTE_UPDATE));
        assertFalse(refused instanceof TrackAuthException);
        // Exactly one error, since the good sync before it emptied the table.
        assertEquals(1, db.getServerSyncErrorDao().getAllServerSyncError().size());
        assertEquals(2, stops.getStops(app).size());
    }

    @Test
    public void aStoredSyncErrorIsKeptOnAClashAndCrumbsComeOldestFirst() {
        // Both errors use id 7; the second insert is ignored, so only the first stays.
        ServerSyncError first = new ServerSyncError(7L, "http://a/", "1", "first");
        db.getServerSyncErrorDao().insert(first);
        db.getServerSyncErrorDao().insert(new ServerSyncError(7L, "http://b/", "2", "again"));
        assertEquals(List.of(first), db.getServerSyncErrorDao().getAllServerSyncError());

        // Inserted with 20 before 10, yet getAllCrumbs returns the crumb with 10 first.
        db.getCrumbDao().insert(new Crumb(0, "later", 101, 20));
        db.getCrumbDao().insert(new Crumb(0, "earlier", 101, 10));
        assertEquals("earlier", db.getCrumbDao().getAllCrumbs().get(0).getEncodedCSV());
    }

    @Test
    public void commandsLeaveTheRouteOrLoadAnother() throws Exception {
        loadRoute(101);
        // ROUTES_GOTO clears the current route but keeps all three routes.
        Business.from(app).execute(Command.ROUTES_GOTO);
        assertNull(RouteData.getCurrentRoute(app));
        assertEquals(3, RouteData.getRoutes(app).size());

        // Choosing route 102 and sending ROUTE_UPDATE loads its single stop, Riverside Deli.
        RouteData.setCurrentRoute(app, 102L);
        Business.from(app).execute(Command.ROUTE_UPDATE);
        assertEquals(Collections.singletonList("Riverside Deli"),
                stops.getStops(app).stream().map(stop -> stop.name).collect(java.util.stream.Collectors.toList()));
        // The server records each command as route key and command name, in the order sent.
        assertEquals(List.of("101 ROUTES_GOTO", "102 ROUTE_UPDATE"), server.commands);
    }

    @Test
    public void aRouteGoneFromTheServerIsReported() throws Exception {
        // A stored route with id 999, which the server does not have, carrying command
        // ROUTE_UPDATE.
        Route gone = new Route();
        gone.setId(999);
        gone.setCommand(Command.ROUTE_UPDATE.name());
        db.getRouteDao().insertAll(Collections.singletonList(gone));
        // sync returns the route_closed string id instead of null, and the current route is
        // cleared.
        assertEquals(Integer.valueOf(R.string.route_closed), Business.from(app).sync());
        assertNull(RouteData.getCurrentRoute(app));
    }
}
