/*
 * Wraps a MediaPlayer.OnCompletionListener so that each completion event goes first to a
 * CompletionCallback and then to the wrapped listener. A Throwable from the callback is caught and
 * passed to ErrorReporter.report with two strings from decode, and forwarding still follows.
 * decode maps index values through lookupTable while holding the DecodeState3 lock. The fromBytes
 * and fromChars flags pick its input source, and any failure is rethrown unchecked through
 * sneakyThrow.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.TypedValue;

public final class CompletionWrapper extends ListenerHolder<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {
    /**
     * charOffset is subtracted from every table char that decode returns.
     */
    private static int charOffset = 217;
    private static int branchCount = 1;
    private static int branchSeed;
    private static boolean fromBytes = true;
    private static boolean fromChars = true;
    private static char[] lookupTable = {};
    private CompletionCallback callback;

    public CompletionWrapper(MediaPlayer.OnCompletionListener listener, CompletionCallback callback) {
        super(listener);
        this.callback = callback;
    }

    // Maps each index, read in reverse, through the lookup table
    private static String decode(String s, int[] indices, int offset, String s1) {
        try {
            byte[] bytes = s1 == null ? null : s1.getBytes("");
            char[] chars = s == null ? null : s.toCharArray();
            // The loop cursor and length are static DecodeState3 fields, so the lock keeps
            // concurrent decodes from sharing them.
            synchronized(DecodeState3.lock) {
                char[] table = CompletionWrapper.lookupTable;
                int base = CompletionWrapper.charOffset;
                // fromBytes is checked before fromChars. With both true as initialised, only the
                // bytes of s1 are used, and s and indices are ignored.
                if(CompletionWrapper.fromBytes) {
                    char[] fromByteIndices = new char[DecodeState3.length = bytes.length];
                    for(DecodeState3.index = 0; DecodeState3.index < DecodeState3.length; ++DecodeState3.index) {
                        // Bytes are read from last to first and added to offset, while the char
                        // and int branches subtract offset. For example, bytes {2, 5} with offset
                        // 10 read table[15] and then table[12].
                        fromByteIndices[DecodeState3.index] = (char)(table[offset + bytes[DecodeState3.length - 1 - DecodeState3.index]] - base);
                    }
                    return new String(fromByteIndices);
                }
                if(CompletionWrapper.fromChars) {
                    char[] fromCharIndices = new char[DecodeState3.length = chars.length];
                    for(DecodeState3.index = 0; DecodeState3.index < DecodeState3.length; ++DecodeState3.index) {
                        fromCharIndices[DecodeState3.index] = (char)(table[chars[DecodeState3.length - 1 - DecodeState3.index] - offset] - base);
                    }
                    return new String(fromCharIndices);
                }
                char[] fromIntIndices = new char[DecodeState3.length = indices.length];
                for(DecodeState3.index = 0; DecodeState3.index < DecodeState3.length; ++DecodeState3.index) {
                    fromIntIndices[DecodeState3.index] = (char)(table[indices[DecodeState3.length - 1 - DecodeState3.index] - offset] - base);
                }
                return new String(fromIntIndices);
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as the one getBytes declares, propagate unwrapped through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override  // android.media.MediaPlayer$OnCompletionListener
    public void onCompletion(MediaPlayer player) {
        try {
            // The callback runs first, and anything it throws is reported rather than reaching the
            // MediaPlayer caller.
            this.callback.handleCompletion(this, player);
            int next = branchCount + 69;
            branchSeed = next % 128;
        }
        catch(Throwable throwable) {
            float complexToFloat = TypedValue.complexToFloat(0);
            ErrorReporter.report(CompletionWrapper.decode(null, null, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127, "").intern(), CompletionWrapper.decode(null, null, 127 + TextUtils.getOffsetAfter("", 0), "").intern(), throwable, false);
        }
        // The wrapped listener is notified only when one was supplied.
        if(this.getListener() != null) {
            int next = branchCount + 11;
            branchSeed = next % 128;
            if(next % 2 != 0) {
                this.getListener().onCompletion(player);
                throw null;
            }
            this.getListener().onCompletion(player);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    // Nested Types
    public interface CompletionCallback {
        void handleCompletion(CompletionWrapper wrapper, MediaPlayer player);
    }
}
