package com.ironsource.adqualitysdk.sdk.i;

import android.view.View;

/** Decides whether a view found by the tracker is tracked. */
public interface ij {
    boolean ﾇ(View view);
}
