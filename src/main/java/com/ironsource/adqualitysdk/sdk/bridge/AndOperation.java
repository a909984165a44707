/*
 * Evaluates a logical AND over two child expressions and reports its operator text by decoding a
 * small char table. resolveOne turns each side's result into a boolean; getOperator picks decoding
 * arguments from the parity of a static counter sum and interns the decoded string.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.view.ViewConfiguration;

public final class AndOperation
extends OperatorExpression {
    private static int cipherIndexA = 1;
    private static char[] cipherChars = new char[]{'&', '\uf55c'};
    private static int stateCounterA;
    private static long cipherKeyLongA = 6591700108111574394L;

    public AndOperation(Expression left, Expression right, ExpressionConfig config) {
        super(left, right, config);
    }

    /**
     * Builds length chars. Each char is the table char at offset plus index, XORed with index
     * times the long key and with key, keeping the low 16 bits. offset plus length must not pass
     * the table's end. The loop index lives in DecodeState, so holding DecodeState.lock stops
     * concurrent decoders from overwriting it.
     */
    private static String decryptString(int offset, char key, int length) {
        Object object = DecodeState.lock;
        synchronized (object) {
            char[] cArray = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                int position = DecodeState.index;
                cArray[position] = (char) (cipherChars[offset + position] ^ position * cipherKeyLongA ^ key);
                DecodeState.index = position + 1;
            }
            return new String(cArray);
        }
    }

    @Override
    public final String getOperator() {
        // With stateCounterA at its initial 0, step is 79, which is odd, so the else branch
        // supplies the arguments; cipherIndexA keeps step modulo 128, a value from 0 to 127.
        int step = stateCounterA + 79;
        cipherIndexA = step % 128;
        int offset;
        char key;
        int length;
        if (step % 2 == 0) {
            offset = android.os.Process.myTid() % 109;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            key = (char) (-1 >>> (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1));
            float maxVolume = AudioTrack.getMaxVolume();
            length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) * 2;
        } else {
            offset = android.os.Process.myTid() >> 22;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            key = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
            float maxVolume = AudioTrack.getMaxVolume();
            length = 3 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        }
        return AndOperation.decryptString(offset, key, length).intern();
    }

    @Override
    public final Result2 resolveOne(Context2 context, BridgeCall bridgeCall) {
        // Java's && skips the right side when the left is false, so side effects in the right
        // expression, such as a decrement, happen only when the left is true.
        return new Result2(this.getLeft().evaluate(context, bridgeCall).getBoolean() && this.getRight().evaluate(context, bridgeCall).getBoolean());
    }
}
