// Stand-in for the capture service, the separate app that owns the scanner devices and that the
// Socket Mobile client connects to, which can't be had. It is installed with the devices it is
// configured with (install; until then no client can open). It opens clients, reports its devices
// to each client as arrivals, opens devices for a client, and takes the codes that SocketCam
// scanners decode for an open device: it keeps each (received) and reports it to the device's
// client as decoded data. It sends events as the JSON notifications the client reads.
package client;

import capture.client.Transport;
import capture.message.AppCredentials;
import capture.message.CaptureParameter;
import capture.message.EventEnvelope;
import capture.message.EventValue;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import payload.DecodedData;
import payload.DeviceInfo;

public final class CaptureService {
    private static List<String> devices;
    private static final Map<Integer, Transport.TransportListener> clients = new HashMap<>();
    private static final Map<Integer, Integer> openDevices = new HashMap<>();
    private static final List<String> received = new ArrayList<>();
    private static int lastHandle;

    /** Installs the service with scanner devices of these names (none when empty). */
    public static synchronized void install(String... deviceNames) {
        devices = Arrays.asList(deviceNames);
    }

    /** Removes the service with what it received: each open client loses its connection. */
    public static synchronized void uninstall() {
        devices = null;
        received.clear();
        for (Transport.TransportListener client : new ArrayList<>(clients.values())) client.onConnectionFailure();
        clients.clear();
        openDevices.clear();
    }

    /** The codes received so far, each as "device handle:symbology id:text". */
    public static synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    /** Registrations are made with the vendor, which this stand-in is not: no app is registered. */
    static boolean isRegistered(AppCredentials credentials) {
        return false;
    }

    /** A new client's handle (the one asked for, if free), or 0 when the service is not installed. */
    static synchronized int open(int handle, Transport.TransportListener client) {
        if (devices == null) return 0;
        if (handle <= 0 || clients.containsKey(handle)) handle = nextHandle();
        clients.put(handle, client);
        return handle;
    }

    /** Starts sending the client its events, first each device's arrival. */
    static void listen(int clientHandle) {
        List<String> names;
        synchronized (CaptureService.class) {
            names = devices == null ? new ArrayList<>() : new ArrayList<>(devices);
        }
        for (String name : names) {
            String guid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString();
            send(clientHandle, clientHandle, EventValue.ofDevice(CaptureClient.DEVICE_ARRIVAL, new DeviceInfo(name, guid)));
        }
    }

    static synchronized void close(int clientHandle) {
        clients.remove(clientHandle);
        openDevices.values().removeIf(owner -> owner == clientHandle);
    }

    /** Takes a property from an open client; the stand-in acts on none of them. */
    static synchronized boolean setProperty(int clientHandle, CaptureParameter property) {
        return clients.containsKey(clientHandle);
    }

    /** Opens one of the service's devices for the client: the device's handle, or 0. */
    static synchronized int openDevice(int clientHandle, String guid) {
        if (!clients.containsKey(clientHandle) || devices == null) return 0;
        for (String name : devices) {
            if (UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString().equals(guid)) {
                int handle = nextHandle();
                openDevices.put(handle, clientHandle);
                return handle;
            }
        }
        return 0;
    }

    static synchronized void closeDevice(int deviceHandle) {
        openDevices.remove(deviceHandle);
    }

    /** A code a SocketCam device decoded: kept and reported to the device's client. */
    static boolean decoded(int deviceHandle, DecodedData data) {
        Integer clientHandle;
        synchronized (CaptureService.class) {
            clientHandle = openDevices.get(deviceHandle);
            if (clientHandle == null) return false;
            received.add(deviceHandle + ":" + data.getSymbologyId() + ":" + new String(data.getData(), StandardCharsets.UTF_8));
        }
        send(clientHandle, deviceHandle, EventValue.ofData(CaptureClient.DATA_DECODED, data));
        return true;
    }

    private static void send(int clientHandle, int handle, EventValue event) {
        Transport.TransportListener client;
        synchronized (CaptureService.class) {
            client = clients.get(clientHandle);
        }
        if (client != null) client.onNotification(EventEnvelope.create(handle, event).toJson().toString());
    }

    private static int nextHandle() {
        do lastHandle++; while (clients.containsKey(lastHandle) || openDevices.containsKey(lastHandle));
        return lastHandle;
    }
}
