// Stand-in for the Yahoo Mobile SDK (a WebView): com.yahoo.ads.webview.YASAdsMRAIDWebView. Only the members this project calls; not the real library.
package com.yahoo.ads.webview;

public class YASAdsMRAIDWebView {
}
