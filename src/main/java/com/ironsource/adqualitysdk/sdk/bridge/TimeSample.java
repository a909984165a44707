/*
 * Holds two int and two long values, set together by the four-argument constructor and each read
 * back through its own getter. With no setters, an instance never changes after construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class TimeSample {
    private int intValueA;
    private int intValueB;
    private long longValueA;
    private long longValueB;

    /**
     * Leaves all four values at 0.
     */
    public TimeSample() {
    }

    public final long getLongValueB() {
        return this.longValueB;
    }

    public final int getIntValueB() {
        return this.intValueB;
    }

    public final long getLongValueA() {
        return this.longValueA;
    }

    public final int getIntValueA() {
        return this.intValueA;
    }

    public TimeSample(int intValueA, int intValueB, long longValueA, long longValueB) {
        this.intValueA = intValueA;
        this.intValueB = intValueB;
        this.longValueA = longValueA;
        this.longValueB = longValueB;
    }
}
