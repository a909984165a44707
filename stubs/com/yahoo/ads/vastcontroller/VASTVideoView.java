// Stand-in for the Yahoo Mobile SDK (a View): com.yahoo.ads.vastcontroller.VASTVideoView. Only the members this project calls; not the real library.
package com.yahoo.ads.vastcontroller;

public class VASTVideoView {
}
