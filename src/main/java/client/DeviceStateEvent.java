/*
 * Immutable pairing sent to CaptureListener.onDeviceStateEvent: READY when a device arrives, and
 * GONE for each listed device when the client closes.
 */
package client;

import devices.ScanDevice;

/**
 * A scanner device arriving (READY) or leaving (GONE).
 */
public class DeviceStateEvent {
    private final ScanDevice device;
    private final DeviceState state;

    public DeviceStateEvent(ScanDevice device, DeviceState state) {
        this.device = device;
        this.state = state;
    }

    public ScanDevice getDevice() {
        return device;
    }

    public DeviceState getState() {
        return state;
    }
}
