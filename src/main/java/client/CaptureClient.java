/*
 * Keeps one client handle from CaptureService, and a nonzero handle is the connected state.
 * connectWithRetries opens it, registers the decoded-data receiver when a context is set, reports
 * CONNECTED and then asks the service to listen. Each JSON notification either adds an arriving
 * ScanDevice, reported READY to the CaptureListener, or goes as a CaptureEvent to the
 * EventListener for the devices with the matching handle. closed ends both disconnect and
 * connection failure: every device is reported GONE, the receiver is removed, the handle is closed
 * and DISCONNECTED is reported. The StateListener must be set before connecting, and the
 * EventListener before notifications arrive, because neither is checked for null.
 */
package client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import callback.PropertyCallback;

import capture.client.Transport;
import capture.message.CaptureError;
import capture.message.CaptureParameter;
import capture.message.EventValue;

import com.belvomex.capture.socketcam.view.FormatControlLogic;

import devices.ScanDevice;

import handles.ClientHandles;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import payload.DecodedData;

/**
 * The Socket Mobile client: opens the app's connection to the capture service, hears the devices
 * and device events the service reports (as JSON notifications) and passes them to its listeners.
 * While connected it hands the service the codes SocketCam screens decode, which they send as
 * local broadcasts (FormatControlLogic.ACTION_DECODED_DATA).
 */
public class CaptureClient implements Transport.TransportListener {
    /** Event ids the service sends. */
    public static final int DEVICE_ARRIVAL = 1;
    /**
     * Only DEVICE_ARRIVAL is handled here; DATA_DECODED, like any other id, reaches the
     * EventListener as a CaptureEvent.
     */
    public static final int DATA_DECODED = 5;

    /**
     * Hears CONNECTING, then CONNECTED or DISCONNECTED; the error is null after a plain disconnect
     * and -32500 when the service couldn't be opened or the connection failed.
     */
    public interface StateListener {
        void onConnectionStateChanged(ConnectionState state);
    }

    /**
     * Gets events for known devices, and unreadable notifications as error -32500 with the JSON
     * parser's message.
     */
    public interface EventListener {
        void onCaptureEvent(CaptureEvent event);

        void onError(CaptureError error);
    }

    private final CaptureConfig config;
    /**
     * Filled on each arrival and emptied when the client closes; nothing removes duplicates, so a
     * repeated arrival lists a device twice.
     */
    private final List<ScanDevice> devices = new ArrayList<>();
    private StateListener stateListener;
    private EventListener eventListener;
    private CaptureListener listener;
    /**
     * Zero means not connected; CaptureService.open sets it and closed resets it.
     */
    private int clientHandle;
    /**
     * Registered only while connected with a context. A broadcast without data is dropped, and a
     * missing handle or symbology id reads as 0.
     */
    private final BroadcastReceiver decodedDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            byte[] data = intent.getByteArrayExtra("EXTRA_DECODED_DATA");
            if (data == null) return;
            CaptureService.decoded(intent.getIntExtra("EXTRA_DEVICE_HANDLE", 0),
                    new DecodedData(intent.getLongExtra("EXTRA_SYMBOLOGY_ID", 0), data));
        }
    };

    public CaptureClient(CaptureConfig config) {
        this.config = config;
    }

    public boolean isServiceRegistered() {
        return CaptureService.isRegistered(config.getCredentials());
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public Context getContext() {
        return config.getContext();
    }

    public int getClientHandle() {
        return clientHandle;
    }

    /** Whether the client is connected to the service. */
    public boolean isConnected() {
        return clientHandle != 0;
    }

    /** The devices the service reports, in the order they arrived. */
    public List<ScanDevice> getDevices() {
        return new ArrayList<>(devices);
    }

    public void connect(CaptureListener listener) {
        connectWithRetries(1, listener);
    }

    /** Tries to open the client up to tries times; error -32500 when the service can't be reached. */
    public void connectWithRetries(int tries, CaptureListener listener) {
        this.listener = listener;
        // A connect while already connected only replaces the listener and reports nothing.
        if (clientHandle != 0) return;
        stateListener.onConnectionStateChanged(new ConnectionState(ConnectionState.CONNECTING, null));
        // The loop stops at the first nonzero handle; with tries 3 and the second attempt
        // succeeding, the third is never made. A tries value of 0 or less makes no attempt and
        // reports DISCONNECTED.
        for (int i = 0; i < tries && clientHandle == 0; i++) {
            clientHandle = CaptureService.open(ClientHandles.get("com.belvomex.capture"), this);
        }
        if (clientHandle == 0) {
            stateListener.onConnectionStateChanged(new ConnectionState(ConnectionState.DISCONNECTED, new CaptureError(-32500, "Capture service unreachable")));
            return;
        }
        // Without a context, codes decoded by SocketCam screens never reach the service.
        if (config.getContext() != null) {
            LocalBroadcastManager.getInstance(config.getContext()).registerReceiver(decodedDataReceiver, new IntentFilter(FormatControlLogic.ACTION_DECODED_DATA));
        }
        stateListener.onConnectionStateChanged(new ConnectionState(ConnectionState.CONNECTED, null));
        CaptureService.listen(clientHandle);
    }

    public void disconnect() {
        if (clientHandle == 0) return;
        closed(null);
    }

    public void setProperty(CaptureParameter property, PropertyCallback callback) {
        // When not connected the service isn't asked, but the callback still runs, with error
        // -32500.
        boolean taken = clientHandle != 0 && CaptureService.setProperty(clientHandle, property);
        callback.onComplete(taken ? null : new CaptureError(-32500, "Capture service unreachable"), property);
    }

    /** Opens a device the service reported; its handle, or 0. */
    public int openDevice(String guid) {
        return CaptureService.openDevice(clientHandle, guid);
    }

    public void closeDevice(int deviceHandle) {
        CaptureService.closeDevice(deviceHandle);
    }

    @Override
    public void onNotification(String data) {
        try {
            JSONObject payload = new JSONObject(data);
            // A missing handle key makes getInt throw JSONException, which is reported as an error
            // and leaves the connection open.
            int handle = payload.getInt("handle");
            EventValue value = EventValue.fromJson(payload.getJSONObject("event"));
            // An arrival ignores the handle: a new ScanDevice is built from the event and
            // announced to the CaptureListener, not the EventListener.
            if (value.getId() == DEVICE_ARRIVAL) {
                ScanDevice device = new ScanDevice(this, value.deviceValue);
                devices.add(device);
                listener.onDeviceStateEvent(new DeviceStateEvent(device, DeviceState.READY));
                return;
            }
            for (ScanDevice device : devices) {
                // Every listed device with this handle gets the event; if none match, the event is
                // dropped.
                if (device.getHandle() == handle) eventListener.onCaptureEvent(new CaptureEvent(device, value));
            }
        } catch (JSONException e) {
            eventListener.onError(new CaptureError(-32500, e.getMessage()));
        }
    }

    @Override
    public void onConnectionFailure() {
        // The same teardown as disconnect, but DISCONNECTED carries the error.
        closed(new CaptureError(-32500, "Capture service unreachable"));
    }

    /** Every device leaves, the service forgets the client and the client is disconnected. */
    private void closed(CaptureError error) {
        // Iterates a copy, so clearing the list during the GONE reports can't break the loop.
        for (ScanDevice device : new ArrayList<>(devices)) {
            listener.onDeviceStateEvent(new DeviceStateEvent(device, DeviceState.GONE));
        }
        devices.clear();
        if (config.getContext() != null) LocalBroadcastManager.getInstance(config.getContext()).unregisterReceiver(decodedDataReceiver);
        CaptureService.close(clientHandle);
        // Reset before DISCONNECTED is reported, so isConnected is already false when listeners
        // hear it.
        clientHandle = 0;
        stateListener.onConnectionStateChanged(new ConnectionState(ConnectionState.DISCONNECTED, error));
    }
}
