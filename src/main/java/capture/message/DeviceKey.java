package capture.message;

import device.DeviceDescriptor;

public final class DeviceKey {

    private final int deviceId;
    private final String label;

    public DeviceKey(int deviceId, String label) {
        this.deviceId = deviceId;
        this.label = label;
    }

    public DeviceKey(DeviceDescriptor value) {
        this(value.getId(), value.getLabel());
    }

    /**
     * Equality and hash use only deviceId. Keys with the same id but different labels are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        DeviceKey deviceKey = (DeviceKey) o;

        return deviceId == deviceKey.deviceId;
    }

    @Override
    public int hashCode() {
        return deviceId;
    }


    public int getDeviceId() {
        return deviceId;
    }
}
