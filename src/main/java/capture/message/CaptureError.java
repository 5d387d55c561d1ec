package capture.message;

import device.DeviceDescriptor;

public final class CaptureError {

    private final int code;
    private final String message;

    public CaptureError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public CaptureError(DeviceDescriptor value) {
        this(value.getId(), value.getLabel());
    }

    /**
     * Equality and hash use only code. Errors with the same code but different messages are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        CaptureError error = (CaptureError) o;

        return code == error.code;
    }

    @Override
    public int hashCode() {
        return code;
    }


    public int getCode() {
        return code;
    }
}
