// Stand-in for the legacy Fyber offer-wall SDK (an Activity): com.fyber.ads.ofw.OfferWallActivity. Only the members this project calls; not the real library.
package com.fyber.ads.ofw;

public class OfferWallActivity {
}
