// Stand-in for Meta Audience Network: com.facebook.ads.internal.protocol.AdPlacementType. Only the members this project calls; not the real library.
package com.facebook.ads.internal.protocol;

public enum AdPlacementType {
}
