/*
 * Wraps one CaptureClient in a process-wide singleton that turns its callbacks into EventBus posts
 * and ties the connection to app visibility. init, called directly or from CaptureBuilder.build,
 * creates the instance and registers a ForegroundTracker, which connects when the first activity
 * starts and disconnects when the last one stops. Each resumed activity is registered on the bus.
 * Decoded-data events that arrive while no activity is resumed are queued in pendingEvents and
 * flushed on the next resume, under one lock shared with the resumed flag. Connection, device,
 * status and notification events are posted sticky, so a subscriber that registers later still
 * receives the latest one.
 */
package app.capture;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import callback.PropertyCallback;

import client.CaptureClient;
import client.CaptureConfig;
import client.CaptureEvent;
import client.CaptureListener;
import client.ConnectionState;
import client.DeviceManagerStateEvent;
import client.DeviceState;
import client.DeviceStateEvent;
import client.NotificationEvent;
import devices.ScanDevice;
import client.StatusEvent;

import connection.ConnectionStateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import handles.ClientHandles;

import mapping.EventTypeIndex;

import capture.message.AppCredentials;
import capture.message.CaptureError;
import capture.message.CaptureParameter;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.logging.Logger;

public final class CaptureSdk implements CaptureClient.StateListener, CaptureClient.EventListener, CaptureListener {

    private static final Logger LOG = Logger.getLogger(CaptureSdk.class.getName());

    private final CaptureClient capture;
    /**
     * Set by init, getInstance or build and never cleared in this class; the static helpers and
     * the lifecycle callbacks dereference it, so one of those calls must come first.
     */
    private static CaptureSdk instance;
    /**
     * Cached from isServiceRegistered in the constructor; while false, connect starts the upgrade
     * reminder and uses connectWithRetries instead of connect.
     */
    private static boolean isRegistered;
    private static final EventBus eventBus = new EventBus();
    /**
     * Read and written only while holding the pendingEvents lock, so the flag and the queue change
     * together.
     */
    private static boolean isActivityResumed = false;
    // Events held back while no activity is resumed
    private static ConcurrentLinkedQueue pendingEvents = new ConcurrentLinkedQueue();
    /**
     * Only init registers this with the Application; an instance created by getInstance never
     * receives these visibility and resume callbacks.
     */
    private static final ForegroundTracker lifecycleCallbacks = new ForegroundTracker() {
        @Override
        protected void onVisibilityChanged(Context context, ForegroundTracker.Visibility visibility) {
            switch (visibility) {
                case FOREGROUND:
                    if (!isRegistered) UpgradeReminder.start(context);
                    // instance is non-null here because init assigns it before it registers these
                    // callbacks.
                    instance.connect(context);
                    break;

                case BACKGROUND:
                    instance.disconnect();
                    break;
            }
            LOG.info("Visibility changed: " + visibility);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            LOG.fine("onActivityResumed() called with: activity = [" + activity + "]");
            try {
                // register throws EventBusException for an activity with no subscriber methods;
                // that skips the block below, so the flag stays false and queued events stay
                // queued.
                eventBus.register(activity);
                synchronized (pendingEvents) {
                    isActivityResumed = true;
                    // Drains every queued event in arrival order before any new one is posted,
                    // because onCaptureEvent needs the same lock to post decoded data.
                    while (!pendingEvents.isEmpty()) {
                        CaptureEvent eventData = (CaptureEvent) pendingEvents.remove();
                        eventBus.post(eventData);
                    }
                }
            } catch (EventBusException e) {
                LOG.warning(String.format("Activity {%s} not registered for events, because it does not subscribe to any",
                        activity.getClass().getName()));
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            LOG.fine("onActivityPaused() called with: activity = [" + activity + "]");
            // After this, decoded data is queued until another activity resumes.
            eventBus.unregister(activity);
            synchronized (pendingEvents) {
                isActivityResumed = false;
            }
        }
    };
    /**
     * Epoch milliseconds of the last refreshConnection; it is 0 until then, so
     * isUpgradeTimeExpired returns true before the first refresh.
     */
    private long lastUpgradeTime = 0;
    /**
     * Devices are added on READY and removed on GONE; a device reported READY twice is added
     * twice, and each GONE removes one entry.
     */
    private List activeDevices = new ArrayList<>();
    /**
     * Registered for the upgrade-time local broadcast whenever a connection state change arrives
     * with a context; on receipt it writes the current time into a string property on the client.
     */
    private BroadcastReceiver upgradeTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LOG.fine("Setting Socketcam upgrade time");
            CaptureParameter upgradeTimeTo = CaptureParameter.ofString(-2141913085, "SocketCamLicense=upgrade_time:" + System.currentTimeMillis());
            capture.setProperty(upgradeTimeTo, new PropertyCallback() {
                @Override
                public void onComplete(CaptureError error, CaptureParameter captureParameter) {
                    // A non-null error signals failure; its code is logged.
                    if (error != null) {
                        LOG.fine("Setting upgrade time failed with error code " + error.getCode());
                    } else {
                        LOG.fine("Upgrade time set successfully!");
                    }
                }
            });
        }
    };

    private CaptureSdk(CaptureClient capture) {
        this.capture = capture;
        // The listeners are attached here, before connect can run, so the client's first state and
        // event callbacks already reach this object.
        isRegistered = this.capture.isServiceRegistered();
        this.capture.setStateListener(this);
        this.capture.setEventListener(this);
    }

    /**
     * Example: if refreshConnection ran 700000 ms ago, the difference exceeds 600000 (ten minutes)
     * and this returns true; at 500000 ms it returns false.
     */
    public static boolean isUpgradeTimeExpired() {
        return (System.currentTimeMillis() - instance.lastUpgradeTime) > 600000;
    }

    /**
     * The time is stamped before reconnecting, which restarts the ten-minute window checked by
     * isUpgradeTimeExpired.
     */
    public static void refreshConnection(Context context) {
        instance.lastUpgradeTime = System.currentTimeMillis();
        instance.disconnect();
        instance.connect(context);
    }

    /**
     * Any state other than READY or GONE leaves both the device and activeDevices unchanged.
     */
    private void updateDeviceActivation(ScanDevice device, int state) {
        if (state == DeviceState.READY.getValue()) {
            device.activate();
            activeDevices.add(device);
        } else if (state == DeviceState.GONE.getValue()) {
            device.deactivate();
            activeDevices.remove(device);
        }
    }

    public static CaptureBuilder builder(Context context) {
        return new CaptureBuilder(context);
    }

    /**
     * isRegistered is set only in the constructor, so the branch taken here stays the same for the
     * life of the instance.
     */
    private void connect(Context context) {
        if (!isRegistered) {
            UpgradeReminder.start(context);
            capture.connectWithRetries(10, this);
        } else {
            capture.connect(this);
        }
    }

    private void disconnect() {
        capture.disconnect();
    }

    public static CaptureClient getInstance() {
        // Builds a lazy instance from a default CaptureConfig without registering lifecycle
        // callbacks; a later init finds instance set and skips that registration too.
        if (instance == null) instance = createInstance(new CaptureConfig());
        return instance.getClient();
    }

    private CaptureClient getClient() {
        return this.capture;
    }

    public static CaptureClient init(Context context, CaptureConfig configuration) {
        // Only an Application context is accepted because the lifecycle callbacks are registered
        // on it; any other context, including an Activity, throws.
        if (!(context instanceof Application)) {
            throw new IllegalArgumentException("`Capture.init()` requires the application context" +
                    "as a parameter. If you would not like Capture to automatically register and " +
                    "unregister your activities for Capture events, please use `Capture.get()` instead.");
        }
        // Only the first call creates the instance; later calls return the existing client and
        // ignore their configuration.
        if (instance == null) {
            instance = createInstance(configuration);
            Application application = (Application) context;
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        return instance.getClient();
    }

    public static void stopUpgradeReminder(Context context) {
        UpgradeReminder.stop(context);
    }

    @Override
    public void onConnectionStateChanged(ConnectionState state) {
        LOG.fine("onConnectionStateChanged() called with: state = [" + state + "]");
        CaptureError error = state.getError();
        // One specific error code is replaced by an error described as service not installed before
        // it is broadcast and posted.
        if (error != null && error.getCode() == -32500) {
            state = state.withError(new CaptureError(-587, "Service not installed"));
        }
        // When this returns null, nothing is broadcast and no receiver is registered, but the
        // sticky post below still happens.
        Context context = getClient().getContext();
        if (context != null) {
            Intent i = new Intent();
            i.setAction("com.belvomex.capture.android.INTENT_CAPTURE_CONNECTION_STATE");
            i.putExtra("EXTRA_STATUS", state.getStatus());
            i.putExtra("EXTRA_CLIENT_HANDLE", capture.getClientHandle());
            context.sendBroadcast(i);
            IntentFilter filter = new IntentFilter("com.belvomex.capture.android.ACTION_SOCKETCAM_UPGRADE_TIME");
            LocalBroadcastManager.getInstance(context).registerReceiver(upgradeTimeReceiver, filter);
        }
        // Posted sticky, so an activity that registers later still gets the most recent connection
        // state.
        eventBus.postSticky(new ConnectionStateEvent(getClient(), state));
    }


    @Override
    public void onCaptureEvent(CaptureEvent event) {
        // Decoded data waits until an activity is resumed
        if (EventTypeIndex.indexOf(event.getData().getType()) == 0) {
            synchronized (pendingEvents) {
                // The flag is checked and the event enqueued under the same lock, so
                // onActivityResumed cannot flush between the check and the add and leave the event
                // stranded; isResumed re-enters that lock without blocking.
                if (!isResumed()) {
                    pendingEvents.add(event);
                } else {
                    eventBus.post(event);
                }
            }
        } else {
            // All other event types go straight to the bus, even when no activity is registered.
            eventBus.post(event);
        }
    }

    @Override
    public void onError(CaptureError error) {
        LOG.fine("onError() called with: error code = [" + error.getCode() + "]");
        // Errors are posted without sticky, so only subscribers registered at that moment see
        // them.
        eventBus.post(error);
    }

    @Override
    public void onDeviceStateEvent(DeviceStateEvent event) {
        // The device state value decides activation; see updateDeviceActivation.
        updateDeviceActivation(event.getDevice(), event.getState().getValue());
        eventBus.postSticky(event);
    }

    @Override
    public void onStatusEvent(StatusEvent event) {
        eventBus.postSticky(event);
    }

    @Override
    public void onNotificationEvent(NotificationEvent event) {
        eventBus.postSticky(event);
    }

    @Override
    public void onDeviceManagerStateEvent(DeviceManagerStateEvent event) {
        // Uses the same activation rule as onDeviceStateEvent, so device manager READY and GONE
        // states also change activeDevices.
        updateDeviceActivation(event.getDevice(), event.getState().getValue());
        eventBus.postSticky(event);
    }

    private static boolean isResumed() {
        synchronized (pendingEvents) {
            return isActivityResumed;
        }
    }

    private static CaptureSdk createInstance(CaptureConfig configuration) {
        return new CaptureSdk(new CaptureClient(configuration));
    }

    public static class CaptureBuilder {
        private final Context context;
        private int clientHandle;
        private AppCredentials credentials;

        public CaptureBuilder(Context context) {
            this.context = context;
        }

        /**
         * Returns the existing client whenever an instance already exists, ignoring the
         * credentials and handle set on this builder.
         */
        public CaptureClient build() {
            if (instance != null) return instance.getClient();
            CaptureConfig configuration = new CaptureConfig();
            // Without explicit credentials they are built from manifest meta-data, and a missing
            // key yields an empty string.
            if (credentials == null) {
                MetaDataReader metaDataReader = new MetaDataReader(context);
                String packageName = metaDataReader.getPackageName();
                String appKey = metaDataReader.getMetaDataString("com.belvomex.capture.APP_KEY", "");
                String developerId = metaDataReader.getMetaDataString("com.belvomex.capture.DEVELOPER_ID", "");
                // Example: package name com.example.app gives the app id android:com.example.app.
                String appId = String.format("android:%s", packageName);
                credentials = new AppCredentials(appKey, appId, developerId);
            }
            configuration.setCredentials(credentials);
            Map handles = new HashMap<>();
            // The handle is registered under a fixed key and then cleared when it is zero or
            // negative; an unset builder handle is 0, so that default always ends in clear.
            handles.put("com.belvomex.capture", clientHandle);
            configuration.setContext(context);
            ClientHandles.register(handles);
            if (clientHandle <= 0) ClientHandles.clear();
            // init throws unless the builder was given an Application context.
            return CaptureSdk.init(context, configuration);
        }

        public CaptureBuilder setSimulated(boolean isSimulated) {
            if (isSimulated) {
                // Simulation is selected with handle 2; passing false leaves any handle already
                // set unchanged.
                return setClientHandle(2);
            } else return this;
        }

        public CaptureBuilder setClientHandle(int clientHandle) {
            this.clientHandle = clientHandle;
            return this;
        }
    }
}
