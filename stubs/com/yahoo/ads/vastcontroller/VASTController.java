// Stand-in for the Yahoo Mobile SDK: com.yahoo.ads.vastcontroller.VASTController. Only the members this project calls; not the real library.
package com.yahoo.ads.vastcontroller;

public class VASTController {
    private VASTControllerListener listener;

    public void setListener(VASTControllerListener value) {
        listener = value;
    }

    public interface VASTControllerListener {
    }
}
