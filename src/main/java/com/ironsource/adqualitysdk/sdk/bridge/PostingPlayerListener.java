/*
 * Completion callback wrapper that posts each completion event for a media player to the task
 * executor, so the wrapped callback runs later and this method returns immediately.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class PostingPlayerListener implements CompletionWrapper.CompletionCallback {
    final CompletionWrapper.CompletionCallback callback;

    PostingPlayerListener(CompletionWrapper.CompletionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void handleCompletion(final CompletionWrapper wrapper, final MediaPlayer player) {
        TaskExecutor.execute(new BaseTask() {
            @Override
            public final void runTask() {
                callback.handleCompletion(wrapper, player);
            }
        });
    }
}
