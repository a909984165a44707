/*
 * Null-tolerant ordering of strings.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StringUtils {
    private StringUtils() {
    }

    /** Orders strings, null first. */
    static int compare(String first, String second) {
        if (first == null) {
            return second == null ? 0 : -1;
        }
        // Non-null strings are compared by character code, so "B" sorts before "a".
        return second == null ? 1 : first.compareTo(second);
    }
}
