// Stand-in for the Mintegral SDK (com.mbridge.msdk.out.MBridgeIds): the placement and unit an event belongs to.
package com.mbridge.msdk.out;

public class MBridgeIds {

    private final String placementId;
    private final String unitId;

    public MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    @Override
    public String toString() {
        return "MBridgeIds[" + placementId + ", " + unitId + "]";
    }
}
