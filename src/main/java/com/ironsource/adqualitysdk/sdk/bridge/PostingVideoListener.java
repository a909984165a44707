/*
 * Seek complete callback wrapper that posts each seek completion for a media player to the task
 * executor, so the wrapped callback runs later and this method returns immediately.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class PostingVideoListener implements SeekCompleteWrapper.SeekCompleteCallback {
    final SeekCompleteWrapper.SeekCompleteCallback callback;

    PostingVideoListener(SeekCompleteWrapper.SeekCompleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void handleSeekComplete(final SeekCompleteWrapper wrapper, final MediaPlayer player) {
        TaskExecutor.execute(new BaseTask() {
            @Override
            public final void runTask() {
                callback.handleSeekComplete(wrapper, player);
            }
        });
    }
}
