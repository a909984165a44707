/*
 * Runs its source the way its parent step does, then flags the result as stopped so enclosing
 * sequences and loops return it at once. When a source is present, toString puts a decoded string
 * in front of the parent's text. decodeInts produces those strings from packed int arrays with a
 * keyed 16-round block routine.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class InvertedStep extends SourceStep {
    private static int[] decodeKey = {};

    public InvertedStep(Expression expression) {
        super(expression);
    }

    // Decodes an obfuscated string literal packed as int pairs with a 16-round block cipher.
    private static String decodeInts(int [] intData, int sz) {
        // The working block lives in BlockCipher's static fields, so the lock keeps concurrent
        // decodes apart. The key is cloned and needs at least 18 entries, and intData must have an
        // even length.
        synchronized (BlockCipher.lock) {
            char[] largeBlock = new char[4];
            // Each int yields two 16-bit chars, so n ints give 2n chars, and only the first sz of
            // them are returned.
            char[] data = new char[intData.length << 1];
            int[] _key = decodeKey.clone();
            BlockCipher.blockIndex = 0;

            while (BlockCipher.blockIndex < intData.length) {
                largeBlock[0] = (char)(intData[BlockCipher.blockIndex] >> 16);
                largeBlock[1] = (char)intData[BlockCipher.blockIndex];
                largeBlock[2] = (char)(intData[BlockCipher.blockIndex + 1] >> 16);
                largeBlock[3] = (char)intData[BlockCipher.blockIndex + 1];

                BlockCipher.left = (largeBlock[0] << 16);
                BlockCipher.left += largeBlock[1];
                BlockCipher.right = (largeBlock[2] << 16);
                BlockCipher.right += largeBlock[3];

                // Reversing before the rounds and again after restores the clone's order, so every
                // block starts from the same key layout.
                BlockCipher.reverseArray(_key);

                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.substitute(BlockCipher.left ^= _key[round]) ^ BlockCipher.right;
                    BlockCipher.right ^= BlockCipher.left;
                    BlockCipher.left ^= BlockCipher.right;
                    BlockCipher.right ^= BlockCipher.left;
                }

                // These three XORs swap left and right, undoing the swap left by the last round.
                BlockCipher.left ^= BlockCipher.right;
                BlockCipher.right ^= BlockCipher.left;
                BlockCipher.left ^= BlockCipher.right;

                BlockCipher.right ^= _key[16];
                BlockCipher.left ^= _key[17];

                largeBlock[0] = (char)(BlockCipher.left >>> 16);
                largeBlock[1] = (char)BlockCipher.left;
                largeBlock[2] = (char)(BlockCipher.right >>> 16);
                largeBlock[3] = (char)BlockCipher.right;

                BlockCipher.reverseArray(_key);

                data[BlockCipher.blockIndex << 1] = largeBlock[0];
                data[(BlockCipher.blockIndex << 1) + 1] = largeBlock[1];
                data[(BlockCipher.blockIndex << 1) + 2] = largeBlock[2];
                data[(BlockCipher.blockIndex << 1) + 3] = largeBlock[3];

                BlockCipher.blockIndex += 2;
            }
            return new String(data, 0, sz);
        }
    }

    @Override
    public final String toString() {
        if (this.getSource() != null) {
            return decodeInts(new int[]{
            }, 7-(ViewConfiguration.getPressedStateDuration() >> 16)).intern() + super.toString();
        }

        return decodeInts(new int[]{
        }, 7-TextUtils.getTrimmedLength("")).intern();

    }

    @Override
	public final Result2 execute(Context2 context2, BridgeCall bridgeCall) {
        Result2 result = super.execute(context2, bridgeCall);
        // Marking the result stopped makes SequenceStep break and makes ConditionalStep return it
        // without running the update.
        result.setStopped(true);
        return result;
    }
}
