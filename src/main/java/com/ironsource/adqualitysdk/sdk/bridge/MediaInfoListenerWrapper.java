/*
 * Wraps a MediaPlayer info listener so that each info event goes first to an InfoCallback and then
 * to the wrapped listener held by ListenerHolder. onInfo calls the callback inside a try block.
 * Any Throwable it throws is passed to ErrorReporter with two strings built by decode, and it is
 * not rethrown. The wrapped listener then decides the return value, or false when there is none.
 * decode rebuilds text by substituting character pairs through the alphabet grid while holding a
 * lock shared with the other pair decoder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

public final class MediaInfoListenerWrapper extends ListenerHolder<MediaPlayer.OnInfoListener> implements
        MediaPlayer.OnInfoListener {
    // Counters that only drive the opaque branch predicates
    private static int branchSeed;
    private static int branchState = 1;
    private static char[] alphabet = {};
    private static char gridSize = 5;
    /**
     * Receives every info event before the wrapped listener does. It is set once in the
     * constructor.
     */
    private InfoCallback callback;
    public MediaInfoListenerWrapper(MediaPlayer.OnInfoListener onInfoListener, InfoCallback onInfo) {
        super(onInfoListener);
        callback = onInfo;
    }

    // Decodes a string by substituting character pairs through a square grid of gridSize columns
    private static String decode(String str, int i, byte b) {
        char[] charArray = null;
        if (str != null) {
            charArray = str.toCharArray();
        }
        char[] cArr = charArray;
        // All working values live in static fields of DecodeState2, so the whole pass holds its
        // lock. Two concurrent decodes would otherwise overwrite each other's index and row
        // values.
        synchronized (DecodeState2.lock) {
            char[] cArr2 = alphabet;
            char c2 = gridSize;
            // The output length is i, not the input length.
            char[] cArr3 = new char[i];
            // With an odd length the last character has no partner, so it is only shifted down by
            // b and i becomes even. For example, i=5 decodes indices 0-3 as pairs and index 4 by
            // subtraction.
            if (i % 2 != 0) {
                i--;
                cArr3[i] = (char) (cArr[i] - b);
            }
            if (i > 1) {
                DecodeState2.index = 0;
                while (DecodeState2.index < i) {
                    DecodeState2.first = cArr[DecodeState2.index];
                    DecodeState2.second = cArr[DecodeState2.index + 1];
                    // Two equal characters skip the grid, and each is shifted down by b.
                    if (DecodeState2.first == DecodeState2.second) {
                        cArr3[DecodeState2.index] = (char) (DecodeState2.first - b);
                        cArr3[DecodeState2.index + 1] = (char) (DecodeState2.second - b);
                    } else {
                        // Each character code splits into a row and a column of a grid gridSize
                        // wide. With gridSize 5, code 12 gives row 2, column 2.
                        DecodeState2.firstRow = DecodeState2.first / c2;
                        DecodeState2.firstColumn = DecodeState2.first % c2;
                        DecodeState2.secondRow = DecodeState2.second / c2;
                        DecodeState2.secondColumn = DecodeState2.second % c2;
                        int i4;
                        // In the same column, both rows step back by one, wrapping from 0 to
                        // gridSize-1, and the result characters are read from alphabet at the new
                        // cells.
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
                    // Each iteration consumes one pair.
                    int i11 = DecodeState2.index + 2;
                    DecodeState2.index = i11;
                }
            }
            return new String(cArr3);
        }
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // These counter updates do not change which code runs afterward.
        int i3 = branchSeed + 1;
        branchState = i3 % 128;
        int i4 = i3 % 2;
        // A failing callback is reported and swallowed, so the wrapped listener still receives the
        // event.
        try {
            callback.handleInfo(this, mediaPlayer, what, extra);
            int i5 = branchSeed + 55;
            branchState = i5 % 128;
            int i6 = i5 % 2;
        } catch (Throwable th) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            String str = decode("",
                    23 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 54)).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorReporter.report(str,
                    decode("",
                    28 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    (byte) (39 - MotionEvent.axisFromString(""))).intern(), th, false);
        }
        // The callback's boolean result is ignored. Only the wrapped listener decides whether the
        // event was handled.
        if (getListener() == null) {
            return false;
        }
        return getListener().onInfo(mediaPlayer, what, extra);
    }

    /**
     * Implemented by the code that installs the wrapper. It receives the wrapper itself along with
     * the player and the what and extra codes.
     */
    public interface InfoCallback {
        boolean handleInfo(MediaInfoListenerWrapper mediaInfoListenerWrapper, MediaPlayer mediaPlayer, int what, int extra);
    }
}
