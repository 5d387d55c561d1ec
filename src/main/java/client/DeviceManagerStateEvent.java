package client;

import devices.ScanDevice;

/**
 * A device manager (a scanner that manages other devices) arriving or leaving.
 */
public class DeviceManagerStateEvent extends DeviceStateEvent {
    public DeviceManagerStateEvent(ScanDevice device, DeviceState state) {
        super(device, state);
    }
}
