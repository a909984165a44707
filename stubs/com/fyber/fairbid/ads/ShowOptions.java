// Stand-in for the DT FairBid SDK: com.fyber.fairbid.ads.ShowOptions. Only the members this project calls; not the real library.
package com.fyber.fairbid.ads;

public class ShowOptions {
}
