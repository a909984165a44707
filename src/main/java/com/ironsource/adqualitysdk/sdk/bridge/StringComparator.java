/*
 * Orders two values by casting both to String and asking StringUtils.compare; an argument that is
 * not a String throws ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Comparator;

final class StringComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return StringUtils.compare((String) obj, (String) obj2);
    }
}
