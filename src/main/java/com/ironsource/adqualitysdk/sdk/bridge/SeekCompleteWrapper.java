/*
 * Wraps a MediaPlayer.OnSeekCompleteListener so that each seek completion goes first to a
 * SeekCompleteCallback and then to the wrapped listener, if there is one. A Throwable from the
 * callback is caught and reported through ErrorReporter with two strings built by decode, and
 * forwarding still happens.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

public final class SeekCompleteWrapper extends ListenerHolder<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
    private static int branchSeed;
    private static int branchCount = 1;
    private static long key = 1579887283093340157L;
    private SeekCompleteCallback callback;

    public SeekCompleteWrapper(MediaPlayer.OnSeekCompleteListener listener, SeekCompleteCallback callback) {
        super(listener);
        this.callback = callback;
    }

    // Shuffles the chars, then XORs everything past the 4-char header
    private static String decode(String s, int seed) {
        char[] input = s == null ? null : s.toCharArray();
        // CharShuffler's cursors are static, so the whole decode holds CharShuffler.lock.
        synchronized(CharShuffler.lock) {
            char[] chars = CharShuffler.shuffle(key, input, seed);
            CharShuffler.decodeCount = 4;
            while(CharShuffler.decodeCount < chars.length) {
                CharShuffler.shuffleIndex = CharShuffler.decodeCount - 4;
                int position = CharShuffler.decodeCount;
                // Each char after the first four is XORed with header char position % 4 and with
                // (position - 4) * key, then narrowed to char. For example, position 4 uses only
                // chars[0], because its key term is zero.
                chars[position] = (char)(chars[position] ^ chars[position % 4] ^ CharShuffler.shuffleIndex * key);
                CharShuffler.decodeCount++;
            }
            // The four header chars are dropped, so the result is four chars shorter than the
            // shuffled array.
            return new String(chars, 4, chars.length - 4);
        }
    }

    @Override  // android.media.MediaPlayer$OnSeekCompleteListener
    public void onSeekComplete(MediaPlayer player) {
        try {
            this.callback.handleSeekComplete(this, player);
            int next = branchCount + 119;
            branchSeed = next % 128;
        }
        catch(Throwable throwable) {
            ErrorReporter.report(SeekCompleteWrapper.decode("", -ExpandableListView.getPackedPositionChild(0L)).intern(), SeekCompleteWrapper.decode("", -(byte) KeyEvent.getModifierMetaStateMask()).intern(), throwable, false);
        }
        // Forwarding happens even when the callback failed.
        if(this.getListener() != null) {
            int next = branchCount + 89;
            branchSeed = next % 128;
            this.getListener().onSeekComplete(player);
        }
    }


    // Nested Types
    public interface SeekCompleteCallback {
        void handleSeekComplete(SeekCompleteWrapper wrapper, MediaPlayer player);
    }
}
