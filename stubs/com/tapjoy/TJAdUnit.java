// Stand-in for the Tapjoy SDK: com.tapjoy.TJAdUnit. Only the members this project calls; not the real library.
package com.tapjoy;

public class TJAdUnit {
    public interface TJAdUnitWebViewListener {
    }

    public interface TJAdUnitVideoListener {
    }
}
