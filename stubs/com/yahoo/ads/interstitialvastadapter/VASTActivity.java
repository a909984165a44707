// Stand-in for the Yahoo Mobile SDK (an Activity): com.yahoo.ads.interstitialvastadapter.VASTActivity. Only the members this project calls; not the real library.
package com.yahoo.ads.interstitialvastadapter;

public class VASTActivity {
}
