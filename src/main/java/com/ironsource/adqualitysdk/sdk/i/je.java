package com.ironsource.adqualitysdk.sdk.i;

import android.view.View;

/** Told when a window's root view comes ({@code ｋ}) and goes ({@code ﾒ}). */
interface je {
    void ｋ(View view);

    /**
     * iw calls this only for a root still in its set.
     */
    void ﾒ(View view);
}
