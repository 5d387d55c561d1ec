/*
 * Robolectric tests of how CaptureSdk is built and how its client reports connection state and
 * decoded data to a subscribed activity. Before each test the SDK's single instance is cleared by
 * reflection and any installed CaptureService is removed, so the service a test installs, or
 * leaves out, decides what the client finds. Subscriber collects the ConnectionStateEvent and
 * CaptureEvent objects it receives. Activities opened through open are paused, stopped and
 * destroyed after each test.
 */
package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import client.CaptureClient;
import client.CaptureEvent;
import client.CaptureService;
import connection.ConnectionStateEvent;
import devices.ScanDevice;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.belvomex.capture.socketcam.view.FormatControlLogic;
import com.lanbezo.PodApplication;
import com.lanbezo.tracklib.db.TrackPreferences;

import model.ScannerType;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CaptureSdkTest {
    /** An activity that subscribes to capture events, as an app's scan screen would. */
    public static class Subscriber extends Activity {
        /**
         * Events in arrival order; tests read the last connection state or the first CaptureEvent
         * from this list.
         */
        final List<Object> events = new ArrayList<>();

        /**
         * Sticky, so a connection state posted before this activity subscribed is still delivered
         * to it when it subscribes.
         */
        @Subscribe(sticky = true)
        public void on(ConnectionStateEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(CaptureEvent event) {
            events.add(event);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> ActivityController<T> open(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type);
        opened.add(controller);
        return controller;
    }

    @After
    public void closeActivities() {
        // The app goes to the background, as when the user leaves it.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    @Before
    public void freshSdk() throws Exception {
        // CaptureSdk keeps one instance per process; each test starts the app anew.
        Field instance = CaptureSdk.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The null target works because the field is static; setting it to null makes the next
        // build create a fresh instance.
        instance.set(null, null);
        CaptureService.uninstall();
    }

    @Test
    public void theAppStartBuildsItForTheSocketMobileScannerAndItReportsTheConfiguredDevice() throws Exception {
        // The device name installed here is the one the client must report at the end.
        CaptureService.install("Scanner S740");
        ((PodApplication) app).onCreate();
        Field instance = CaptureSdk.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // With no scanner type stored yet, the first app start leaves the instance unset; only
        // after SOCKET_MOBILE is saved does a second onCreate, with an activity set up, lead to a
        // connected client with one device.
        assertNull(instance.get(null));
        new TrackPreferences(app).setScanner(ScannerType.SOCKET_MOBILE.name());
        ((PodApplication) app).onCreate();
        open(Activity.class).setup();

        CaptureClient client = CaptureSdk.getInstance();
        assertTrue(client.isConnected());
        assertEquals(1, client.getDevices().size());
        assertEquals("Scanner S740", client.getDevices().get(0).getName());
    }

    @Test
    public void anUnreachableServiceIsReportedAsNotInstalled() {
        // No CaptureService is installed in this test, so the built client has no service to
        // reach.
        CaptureSdk.builder(app).build();
        Subscriber subscriber = open(Subscriber.class).setup().get();

        assertFalse(CaptureSdk.getInstance().isConnected());
        // Only the last event is checked, and the test expects its state to carry error code -587.
        ConnectionStateEvent last = (ConnectionStateEvent) subscriber.events.get(subscriber.events.size() - 1);
        assertEquals(-587, last.getState().getError().getCode());
    }

    @Test
    public void decodedDataWaitsForAResumedActivity() {
        CaptureService.install("SocketCam C820");
        CaptureSdk.builder(app).build();
        // Created and started but not resumed, so the activity exists yet is not in the resumed
        // state when the data arrives.
        ActivityController<Subscriber> controller = open(Subscriber.class).create().start();
        ScanDevice device = CaptureSdk.getInstance().getDevices().get(0);

        Intent decoded = new Intent(FormatControlLogic.ACTION_DECODED_DATA);
        decoded.putExtra("EXTRA_DEVICE_HANDLE", device.getHandle());
        // The broadcast carries the device's handle and the UTF-8 bytes of 4711.
        decoded.putExtra("EXTRA_DECODED_DATA", "4711".getBytes(StandardCharsets.UTF_8));
        LocalBroadcastManager.getInstance(app).sendBroadcast(decoded);
        // Runs the queued main-thread work so the broadcast is handled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The service receives handle, type field 0 and the text joined by colons straight away,
        // while the unresumed subscriber has received nothing yet.
        assertEquals(List.of(device.getHandle() + ":0:4711"), CaptureService.received());
        assertTrue(controller.get().events.isEmpty());

        // Resuming delivers the held CaptureEvent, whose payload decodes back to 4711 and whose
        // device equals the one looked up before sending.
        controller.resume();
        List<Object> events = controller.get().events;
        CaptureEvent event = (CaptureEvent) events.stream().filter(e -> e instanceof CaptureEvent).findFirst().get();
        assertEquals(CaptureClient.DATA_DECODED, event.getData().getType());
        assertEquals("4711", new String(event.getData().getValue().getDataValue().getData(), StandardCharsets.UTF_8));
        assertEquals(device, event.getDevice());
    }
}
