/*
 * Immutable value describing how many log events were dropped and why. Instances come from
 * Builder, whose defaults are zero events and REASON_UNKNOWN; EMPTY holds exactly those defaults.
 * Each DropReason carries a fixed integer code that it returns from a().
 */
package app.telemetry;

public final class LogEventDropped {
    private static final LogEventDropped EMPTY = builder().build();
    private final long eventsDropped;
    private final DropReason reason;

    /**
     * Package-private, so code outside the package has to go through builder().
     */
    LogEventDropped(long eventsDropped, DropReason reason) {
        this.eventsDropped = eventsDropped;
        this.reason = reason;
    }

    public static Builder builder() {
        return new Builder();
    }

    public long getEventsDropped() {
        return this.eventsDropped;
    }

    public DropReason getReason() {
        return this.reason;
    }

    /**
     * Codes run 0 to 6 in declaration order, and a() returns the code from the declaration; for
     * example CACHE_FULL gives 2.
     */
    public enum DropReason implements f2.c_2 {
        REASON_UNKNOWN(0),
        MESSAGE_TOO_OLD(1),
        CACHE_FULL(2),
        PAYLOAD_TOO_BIG(3),
        MAX_RETRIES_REACHED(4),
        INVALID_PAYLOD(5),
        SERVER_ERROR(6);

        final private int code;

        DropReason(int value) {
            this.code = value;
        }

        @Override
        public int a() {
            return this.code;
        }
    }

    /**
     * Setters return the builder so calls can chain; each build() makes a new value from the
     * current fields, and nothing checks the count's sign.
     */
    public static final class Builder {
        private long eventsDropped = 0;
        private DropReason reason = DropReason.REASON_UNKNOWN;

        Builder() {
        }

        public LogEventDropped build() {
            return new LogEventDropped(this.eventsDropped, this.reason);
        }

        public Builder setEventsDropped(long value) {
            this.eventsDropped = value;
            return this;
        }

        public Builder setReason(DropReason value) {
            this.reason = value;
            return this;
        }
    }
}
