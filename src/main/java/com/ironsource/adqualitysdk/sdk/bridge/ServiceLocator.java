/*
 * Lazily creates one shared instance that owns a FieldFinder, a ClassCache and a TimeSample. Both
 * static methods synchronize on the class. reset drops the instance so the next getInstance builds
 * new objects, while callers still holding the old instance keep using its objects.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Simple service locator
 */
public final class ServiceLocator {
    private static ServiceLocator ourInstance = null;
    private final FieldFinder memberCache = new FieldFinder();
    private final ClassCache classCache = new ClassCache();
    private final TimeSample timeSample = new TimeSample();

    private ServiceLocator() {
    }

    public static synchronized void reset() {
        ourInstance = null;
    }

    public static synchronized ServiceLocator getInstance() {
        if (ourInstance == null) {
            ourInstance = new ServiceLocator();
        }
        return ourInstance;
    }

    public final FieldFinder getMemberCache() {
        return memberCache;
    }

    public final TimeSample getTimeSample() {
        return timeSample;
    }

    public final ClassCache getClassCache() {
        return classCache;
    }
}
