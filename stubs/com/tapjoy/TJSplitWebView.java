// Stand-in for the Tapjoy SDK (a View): com.tapjoy.TJSplitWebView. Only the members this project calls; not the real library.
package com.tapjoy;

public class TJSplitWebView {
    private String lastUrl;

    public String getLastUrl() {
        return lastUrl;
    }
}
