// Stand-in for the Yahoo Mobile SDK: com.yahoo.ads.inlineplacement.InlineAdAdapter. Only the members this project calls; not the real library.
package com.yahoo.ads.inlineplacement;

public interface InlineAdAdapter {
    interface InlineAdAdapterListener {
    }
}
