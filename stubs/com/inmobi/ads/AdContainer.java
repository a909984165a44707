// Stand-in for the InMobi ads SDK: com.inmobi.ads.AdContainer. Only the members this project calls; not the real library.
package com.inmobi.ads;

public interface AdContainer {
    Object getDataModel();

    class RenderingProperties {
        public enum PlacementType {
            PLACEMENT_TYPE_INLINE,
            PLACEMENT_TYPE_FULLSCREEN
        }
    }

    enum EventType {
    }
}
