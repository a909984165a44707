// Stand-in for the HyprMX SDK: com.hyprmx.android.sdk.placement.PlacementType. Only the members this project calls; not the real library.
package com.hyprmx.android.sdk.placement;

public enum PlacementType {
}
