// Stand-in for the Tapjoy SDK: com.tapjoy.TJPlacement. Only the members this project calls; not the real library.
package com.tapjoy;

public class TJPlacement {
    private TJPlacementListener listener;

    public TJPlacementListener getListener() {
        return listener;
    }

    private String name;

    public String getName() {
        return name;
    }

    private TJPlacementVideoListener videoListener;

    public TJPlacementVideoListener getVideoListener() {
        return videoListener;
    }

    public void setVideoListener(TJPlacementVideoListener value) {
        videoListener = value;
    }
}
