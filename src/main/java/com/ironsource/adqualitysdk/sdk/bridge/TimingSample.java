package com.ironsource.adqualitysdk.sdk.bridge;

/** The clocks at one config load: the server's time (0 when it gave none), the local clock and the elapsed-time clock. */
final class TimingSample {
    /**
     * Zero means the server sent no time, so it cannot be set against the other two clocks.
     */
    private final long timestamp;
    private final long value;
    private final long baseline;

    TimingSample(long timestamp, long value, long baseline) {
        this.timestamp = timestamp;
        this.value = value;
        this.baseline = baseline;
    }

    long getTimestamp() {
        return timestamp;
    }

    long getValue() {
        return value;
    }

    long getBaseline() {
        return baseline;
    }
}
