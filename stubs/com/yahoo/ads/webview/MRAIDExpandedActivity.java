// Stand-in for the Yahoo Mobile SDK (an Activity): com.yahoo.ads.webview.MRAIDExpandedActivity. Only the members this project calls; not the real library.
package com.yahoo.ads.webview;

public class MRAIDExpandedActivity {
}
