/*
 * Pair2 holds two strings that cannot be reassigned after construction, either of which may be
 * null; its fields are read directly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Named string pairs of the connector descriptors.
public final class NamePairs {
    private NamePairs() {
    }

    public static final class Pair2 {
        public final String first;
        public final String second;

        public Pair2(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
