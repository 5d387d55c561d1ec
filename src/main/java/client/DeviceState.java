package client;

/**
 * Whether a scanner device is there: GONE once the service no longer reports it, READY to use.
 */
public enum DeviceState {
    GONE(0),
    READY(2);

    private final int value;

    DeviceState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
