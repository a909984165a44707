/*
 * Reads static String fields of arbitrary classes by name. It caches each reflected Field per
 * class and per name under one lock, so later reads skip getDeclaredField and setAccessible.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

// Reads static String fields of SDK classes by name, keeping the fields found per class.
public final class ClassCache {
    private final Map<Class, Map<String, Field>> fields = new HashMap<>();

    public final String readStaticString(Class owner, String name) throws NoSuchFieldException, IllegalAccessException {
        Field field;
        synchronized (fields) {
            Map<String, Field> byName = fields.get(owner);
            if (byName == null) {
                byName = new HashMap<>();
                fields.put(owner, byName);
            }
            field = byName.get(name);
            if (field == null) {
                // A missing field throws NoSuchFieldException before anything is stored, so a
                // failed lookup is tried again on each call.
                field = owner.getDeclaredField(name);
                field.setAccessible(true);
                byName.put(name, field);
            }
        }
        // A null receiver works only for static fields, and a value that is not a String throws
        // ClassCastException.
        return (String) field.get(null);
    }
}
