/*
 * Touch callback wrapper that posts each touch event to the task executor for the wrapped
 * callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

final class PostingTouchListener implements TouchListenerWrapper.TouchCallback {
    final TouchListenerWrapper.TouchCallback callback;

    PostingTouchListener(TouchListenerWrapper.TouchCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean handleTouch(final TouchListenerWrapper wrapper, final View view, final MotionEvent event) {
        TaskExecutor.execute(new BaseTask() {
            @Override
            public final void runTask() {
                callback.handleTouch(wrapper, view, event);
            }
        });
        // Always reports false at once; the wrapped callback's boolean result is discarded.
        return false;
    }
}
