package devices;

import client.CaptureClient;

import payload.DeviceInfo;

/**
 * A scanner device that the capture service reports to a client. Activating it opens it in the
 * service, which then sends the client its events (decoded data) under the device's handle.
 */
public class ScanDevice {
    private final CaptureClient client;
    private final DeviceInfo info;
    private int handle;

    public ScanDevice(CaptureClient client, DeviceInfo info) {
        this.client = client;
        this.info = info;
    }

    public String getName() {
        return info.getName();
    }

    /** The device's handle in the service while activated, else 0. */
    public int getHandle() {
        return handle;
    }

    public void activate() {
        if (handle == 0) handle = client.openDevice(info.getGuid());
    }

    public void deactivate() {
        if (handle != 0) client.closeDevice(handle);
        handle = 0;
    }
}
