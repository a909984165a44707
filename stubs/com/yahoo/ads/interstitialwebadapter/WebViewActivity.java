// Stand-in for the Yahoo Mobile SDK (an Activity): com.yahoo.ads.interstitialwebadapter.WebViewActivity. Only the members this project calls; not the real library.
package com.yahoo.ads.interstitialwebadapter;

public class WebViewActivity {
}
