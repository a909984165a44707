// Stand-in for Meta Audience Network: com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory. Only the members this project calls; not the real library.
package com.facebook.ads.internal.dynamicloading;

public class DynamicLoaderFactory {
    private static DynamicLoader dynamicLoader;

    public static DynamicLoader getDynamicLoader() {
        return dynamicLoader;
    }
}
