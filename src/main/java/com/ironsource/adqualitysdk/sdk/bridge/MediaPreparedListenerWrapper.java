/*
 * Wraps a MediaPlayer prepared listener so that every prepared event reaches a PreparedCallback
 * before the original listener held by ListenerHolder. onPrepared runs the callback inside a try
 * block and hands any Throwable to ErrorReporter, together with two strings produced by decode,
 * without rethrowing it. It then forwards the same player to the wrapped listener when one is set.
 * decode turns encoded text into plain text by pairwise lookup in the alphabet grid, under a lock
 * shared with the matching decoder in the info wrapper.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class MediaPreparedListenerWrapper extends ListenerHolder<MediaPlayer.OnPreparedListener> implements
        MediaPlayer.OnPreparedListener {
    // Counters that only drive the opaque branch predicates
    private static int branchSeed;
    private static int branchState = 1;
    private static char[] alphabet = {};
    private static char gridSize = 5;
    /**
     * Called for each prepared event ahead of the wrapped listener. It is assigned only in the
     * constructor.
     */
    private PreparedCallback callback;
    public MediaPreparedListenerWrapper(MediaPlayer.OnPreparedListener onPreparedListener, PreparedCallback onPrepared) {
        super(onPreparedListener);
        callback = onPrepared;
    }

    // Decodes a string by substituting character pairs through a square grid of gridSize columns
    private static String decode(String str, int i, byte b) {
        char[] charArray = null;
        if (str != null) {
            charArray = str.toCharArray();
        }
        char[] cArr = charArray;
        // The pass keeps its position and row/column values in static DecodeState2 fields, so it
        // must hold that lock for its whole length to stay correct when threads overlap.
        synchronized (DecodeState2.lock) {
            char[] cArr2 = alphabet;
            char c2 = gridSize;
            // The result always has exactly i characters, whatever the input length.
            char[] cArr3 = new char[i];
            // An odd i leaves a final unpaired character. It is shifted down by b and excluded
            // from the pair loop, so i=7 pairs indices 0-5 and shifts index 6.
            if (i % 2 != 0) {
                i--;
                cArr3[i] = (char) (cArr[i] - b);
            }
            if (i > 1) {
                DecodeState2.index = 0;
                while (DecodeState2.index < i) {
                    DecodeState2.first = cArr[DecodeState2.index];
                    DecodeState2.second = cArr[DecodeState2.index + 1];
                    // An identical pair is not looked up; each character just loses b.
                    if (DecodeState2.first == DecodeState2.second) {
                        cArr3[DecodeState2.index] = (char) (DecodeState2.first - b);
                        cArr3[DecodeState2.index + 1] = (char) (DecodeState2.second - b);
                    } else {
                        // Codes map to grid cells by division and remainder. With gridSize 5, code
                        // 9 is row 1, column 4.
                        DecodeState2.firstRow = DecodeState2.first / c2;
                        DecodeState2.firstColumn = DecodeState2.first % c2;
                        DecodeState2.secondRow = DecodeState2.second / c2;
                        DecodeState2.secondColumn = DecodeState2.second % c2;
                        int i4;
                        // Pairs sharing a column each move up one row, and row 0 wraps to the last
                        // row.
                        if (DecodeState2.firstColumn == DecodeState2.secondColumn) {
                            DecodeState2.firstRow = ((DecodeState2.firstRow + c2) - 1) % c2;
                            DecodeState2.secondRow = ((DecodeState2.secondRow + c2) - 1) % c2;
                            i4 = (DecodeState2.firstRow * c2) + DecodeState2.firstColumn;
                            int i5 = (DecodeState2.secondRow * c2) + DecodeState2.secondColumn;
                            int i6 = DecodeState2.index;
                            cArr3[i6] = cArr2[i4];
                            cArr3[i6 + 1] = cArr2[i5];
                        } else if (DecodeState2.firstRow == DecodeState2.secondRow) {
                            DecodeState2.firstColumn = ((DecodeState2.firstColumn + c2) - 1) % c2;
                            DecodeState2.secondColumn = ((DecodeState2.secondColumn + c2) - 1) % c2;
                            i4 = (DecodeState2.firstRow * c2) + DecodeState2.firstColumn;
                            int i7 = (DecodeState2.secondRow * c2) + DecodeState2.secondColumn;
                            int i8 = DecodeState2.index;
                            cArr3[i8] = cArr2[i4];
                            cArr3[i8 + 1] = cArr2[i7];
                        } else {
                            i4 = (DecodeState2.firstRow * c2) + DecodeState2.secondColumn;
                            int i9 = (DecodeState2.secondRow * c2) + DecodeState2.firstColumn;
                            int i10 = DecodeState2.index;
                            cArr3[i10] = cArr2[i4];
                            cArr3[i10 + 1] = cArr2[i9];
                        }
                    }
                    // The loop steps two characters at a time.
                    int i11 = DecodeState2.index + 2;
                    DecodeState2.index = i11;
                }
            }
            return new String(cArr3);
        }
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // The counter's parity chooses between the two branches. Both of them call handlePrepared
        // with this wrapper and the player.
        int i = branchSeed + 21;
        branchState = i % 128;
        int i2 = i % 2 == 0 ? 85 : 12;
        try {
            if (i2 != 85) {
                callback.handlePrepared(this, mediaPlayer);
            } else {
                callback.handlePrepared(this, mediaPlayer);
                int i3 = 30 / 0;
            }
        } catch (Throwable th) {
            // The Throwable is reported with the flag false and is not rethrown, so the wrapped
            // listener still runs below.
            ErrorReporter.report(decode("",
                    27 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 94)).intern(),
                    decode("",
                    31 - KeyEvent.getDeadChar(0, 0), (byte) (53 - ExpandableListView.getPackedPositionChild(0L)))
                    .intern(), th, false);
        }
        int i5;
        // When no listener is wrapped, the event ends after the callback.
        if (getListener() != null) {
            i5 = branchSeed + 89;
            branchState = i5 % 128;
            if ((i5 % 2 != 0 ? 'Y' : 'W') != 'Y') {
                getListener().onPrepared(mediaPlayer);
                throw null;
            }
            getListener().onPrepared(mediaPlayer);
        }
    }

    /**
     * Implemented by the installer of the wrapper. It receives the wrapper and the prepared player
     * but returns nothing.
     */
    public interface PreparedCallback {
        void handlePrepared(MediaPreparedListenerWrapper mediaPreparedListenerWrapper, MediaPlayer mediaPlayer);
    }
}
