/*
 * Wraps view and media-player listeners so that a script callback hears each event while the
 * earlier listener still runs. Each setter reads the current listener from a framework field
 * through WebViewUtils.readField, builds a wrapper around it and the callback, and installs the
 * wrapper with the public setter. Calling a setter twice wraps the previous wrapper, so callbacks
 * fire at each level.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Puts a wrapper around the listener a view or media player already has, so that a script callback sees each event
 * and the original listener still gets it. The listeners are read from the framework's own fields.
 */
final class ViewListeners {
    private ViewListeners() {
    }

    static void setPreparedListener(MediaPlayer player, MediaPreparedListenerWrapper.PreparedCallback callback) {
        // readField throws IllegalStateException when no such field exists on the platform's
        // class; a null listener is passed to the wrapper as it is.
        player.setOnPreparedListener(new MediaPreparedListenerWrapper(
                (MediaPlayer.OnPreparedListener) WebViewUtils.readField(player, "mOnPreparedListener"), callback));
    }

    static void setSeekCompleteListener(MediaPlayer player, SeekCompleteWrapper.SeekCompleteCallback callback) {
        player.setOnSeekCompleteListener(new SeekCompleteWrapper(
                (MediaPlayer.OnSeekCompleteListener) WebViewUtils.readField(player, "mOnSeekCompleteListener"), callback));
    }

    static void setInfoListener(MediaPlayer player, MediaInfoListenerWrapper.InfoCallback callback) {
        player.setOnInfoListener(new MediaInfoListenerWrapper(
                (MediaPlayer.OnInfoListener) WebViewUtils.readField(player, "mOnInfoListener"), callback));
    }

    static void setCompletionListener(MediaPlayer player, CompletionWrapper.CompletionCallback callback) {
        player.setOnCompletionListener(new CompletionWrapper(
                (MediaPlayer.OnCompletionListener) WebViewUtils.readField(player, "mOnCompletionListener"), callback));
    }

    static View.OnClickListener getClickListener(View view) {
        Object listenerInfo = WebViewUtils.readField(view, "mListenerInfo");
        // mListenerInfo stays null until some listener has been set on the view, so null is
        // returned without a second field read.
        return listenerInfo == null ? null : (View.OnClickListener) WebViewUtils.readField(listenerInfo, "mOnClickListener");
    }

    static View.OnTouchListener getTouchListener(View view) {
        Object listenerInfo = WebViewUtils.readField(view, "mListenerInfo");
        return listenerInfo == null ? null : (View.OnTouchListener) WebViewUtils.readField(listenerInfo, "mOnTouchListener");
    }

    static void setClickListener(View view, ClickWrapper.ClickCallback callback) {
        // The old listener is read before setOnClickListener replaces it; reversing the order
        // would make the wrapper wrap itself.
        view.setOnClickListener(new ClickWrapper(getClickListener(view), callback));
    }

    static void setTouchListener(View view, TouchListenerWrapper.TouchCallback callback) {
        view.setOnTouchListener(new TouchListenerWrapper(getTouchListener(view), callback));
    }
}
