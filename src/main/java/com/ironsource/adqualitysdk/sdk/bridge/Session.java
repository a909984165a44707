package com.ironsource.adqualitysdk.sdk.bridge;

// The session an ad event belongs to, given by the script as a number.
public final class Session {
    private final int id;

    private Session(int id) {
        this.id = id;
    }

    public static Session of(int id) {
        return new Session(id);
    }

    /**
     * Returns the int boxed as an Integer, e.g. 3 becomes Integer 3.
     */
    public final Object getId() {
        return this.id;
    }
}
