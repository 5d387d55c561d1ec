package client;

import capture.message.EventValue;

import devices.ScanDevice;

/**
 * An event a scanner device reports through the capture service, e.g. a decoded code.
 */
public final class CaptureEvent {
    private final ScanDevice device;
    private final Data data;

    public CaptureEvent(ScanDevice device, EventValue value) {
        this.device = device;
        this.data = new Data(value);
    }

    public ScanDevice getDevice() {
        return device;
    }

    public Data getData() {
        return data;
    }

    /**
     * The event's value; its type is the event id (CaptureClient.DATA_DECODED, …).
     */
    public static final class Data {
        private final EventValue value;

        Data(EventValue value) {
            this.value = value;
        }

        public int getType() {
            return value.getId();
        }

        public EventValue getValue() {
            return value;
        }
    }
}
