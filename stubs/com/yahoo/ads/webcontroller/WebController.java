// Stand-in for the Yahoo Mobile SDK: com.yahoo.ads.webcontroller.WebController. Only the members this project calls; not the real library.
package com.yahoo.ads.webcontroller;

public class WebController {
    public interface WebControllerListener {
    }
}
