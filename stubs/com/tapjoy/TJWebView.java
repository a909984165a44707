// Stand-in for the Tapjoy SDK (a WebView): com.tapjoy.TJWebView. Only the members this project calls; not the real library.
package com.tapjoy;

public class TJWebView {
}
