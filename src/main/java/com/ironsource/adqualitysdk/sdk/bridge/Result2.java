/*
 * Carries a value plus three control flags for the script evaluator. A fresh result has every flag
 * false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// The outcome of one evaluation: a value plus the break / return / continue flags.
public final class Result2 {
    private final Object value;
    private boolean broken;
    private boolean stopped;
    private boolean skipped;

    public Result2(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }

    /**
     * Uses the script truthiness rules in ReflectionUtils.toBoolean, so null, 0 and "" all read as
     * false.
     */
    public final boolean getBoolean() {
        return ReflectionUtils.toBoolean(this.value);
    }

    public final Number getNumber() {
        // Only valid when the value is a Number. Any other value makes the cast throw.
        return (Number) this.value;
    }

    /**
     * Once set, this flag cannot be cleared.
     */
    public final void markBroken() {
        this.broken = true;
    }

    public final boolean isBroken() {
        return this.broken;
    }

    /**
     * Unlike the other two flags, this one can also be set back to false.
     */
    public final void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public final boolean isStopped() {
        return this.stopped;
    }

    /**
     * Sets the flag that isSkipped reads.
     */
    public final void markUndefined() {
        this.skipped = true;
    }

    public final boolean isSkipped() {
        return this.skipped;
    }
}
