// Stand-in for Meta Audience Network: com.facebook.ads.Ad. Only the members this project calls; not the real library.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
