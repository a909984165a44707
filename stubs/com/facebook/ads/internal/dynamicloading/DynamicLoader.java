// Stand-in for Meta Audience Network: com.facebook.ads.internal.dynamicloading.DynamicLoader. Only the members this project calls; not the real library.
package com.facebook.ads.internal.dynamicloading;

public interface DynamicLoader {
}
