/*
 * Info callback wrapper that posts each info event, with its what and extra codes, to the task
 * executor for the wrapped callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class PostingErrorListener implements MediaInfoListenerWrapper.InfoCallback {
    final MediaInfoListenerWrapper.InfoCallback callback;

    PostingErrorListener(MediaInfoListenerWrapper.InfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean handleInfo(final MediaInfoListenerWrapper wrapper, final MediaPlayer player, final int what, final int extra) {
        TaskExecutor.execute(new BaseTask() {
            @Override
            public final void runTask() {
                callback.handleInfo(wrapper, player, what, extra);
            }
        });
        // False is reported right away, because the wrapped callback has not run yet and its
        // result is discarded.
        return false;
    }
}
