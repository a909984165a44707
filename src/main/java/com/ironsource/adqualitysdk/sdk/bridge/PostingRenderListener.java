/*
 * Click callback wrapper that posts each click on a view to the task executor, so the wrapped
 * callback runs later rather than on the calling thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

final class PostingRenderListener implements ClickWrapper.ClickCallback {
    final ClickWrapper.ClickCallback callback;

    PostingRenderListener(ClickWrapper.ClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void handleClick(final ClickWrapper wrapper, final View view) {
        TaskExecutor.execute(new BaseTask() {
            @Override
            public final void runTask() {
                callback.handleClick(wrapper, view);
            }
        });
    }
}
