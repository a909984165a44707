// Stand-in for Meta Audience Network: com.facebook.ads.internal.adapters.AdAdapter. Only the members this project calls; not the real library.
package com.facebook.ads.internal.adapters;

import com.facebook.ads.internal.protocol.AdPlacementType;

public interface AdAdapter {
    AdPlacementType getPlacementType();
}
