/*
 * Prepared callback wrapper that hands each prepared event for a media player to the task
 * executor. The wrapped callback runs later, and this method returns at once.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class PostingCompletionListener implements MediaPreparedListenerWrapper.PreparedCallback {
    final MediaPreparedListenerWrapper.PreparedCallback callback;

    PostingCompletionListener(MediaPreparedListenerWrapper.PreparedCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void handlePrepared(final MediaPreparedListenerWrapper wrapper, final MediaPlayer player) {
        TaskExecutor.execute(new BaseTask() {
            @Override
            public final void runTask() {
                callback.handlePrepared(wrapper, player);
            }
        });
    }
}
