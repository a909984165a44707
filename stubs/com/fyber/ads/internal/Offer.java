// Stand-in for the legacy Fyber offer-wall SDK: com.fyber.ads.internal.Offer. Only the members this project calls; not the real library.
package com.fyber.ads.internal;

public class Offer {
}
