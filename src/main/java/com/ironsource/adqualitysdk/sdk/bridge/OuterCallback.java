/*
 * SdkCallbacks callback whose completion disables the owning InitTask's registry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class OuterCallback implements SdkCallbacks.Callback {

    private InitTask outer;

    OuterCallback(InitTask outer) {
        this.outer = outer;
    }

    @Override
    public final void onComplete() {
        outer.registry.disable();
    }
}
