/*
 * Runs the transmitter's initialization on the handler thread, where ConnectivityChangeListener
 * schedules it. A failure of any kind is logged with two decoded strings and ends the current
 * batch through onBatchDone. decode turns pairs of ints into four chars each through a 16-round
 * Feistel network keyed by keySchedule.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

final class InitializeTask
        extends BaseTask
{
    // Opaque control-flow counters.
    private static int opaqueState;
    private static int opaqueCounter = 1;
    private static int[] keySchedule = {};
    private ConnectivityChangeListener owner;

    InitializeTask(ConnectivityChangeListener owner)
    {
        this.owner = owner;
    }

    // Decodes an obfuscated string constant with a 16-round block cipher.
    private static String decode(int[] encoded, int length)
    {
        synchronized (BlockCipher.lock)
        {
            char[] block = new char[4];
            char[] decoded = new char[encoded.length << 1];
            // reverseArray changes its array in place, so working on a clone leaves the shared
            // schedule untouched across calls.
            int[] keys = keySchedule.clone();
            BlockCipher.position = 0;
            while (true)
            {
                int pos = BlockCipher.position;
                if (pos >= encoded.length)
                {
                    return new String(decoded, 0, length);
                }
                block[0] = (char) (encoded[pos] >> 16);
                block[1] = (char) encoded[pos];
                block[2] = (char) (encoded[pos + 1] >> 16);
                pos++;
                block[3] = (char) encoded[pos];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                // Keys are reversed before the rounds and restored after them, so each block runs
                // the schedule backwards yet every block starts from the same order.
                BlockCipher.reverseArray(keys);
                for (int round = 0; round < 16; round++)
                {
                    BlockCipher.right = BlockCipher.substitute(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // After undoing the last swap, the two halves are XORed with keys 16 and 17.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ keys[16];
                BlockCipher.left ^= keys[17];
                int left = BlockCipher.left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = BlockCipher.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                BlockCipher.reverseArray(keys);
                int index = BlockCipher.position;
                decoded[index << 1] = block[0];
                decoded[(index << 1) + 1] = block[1];
                decoded[(index << 1) + 2] = block[2];
                decoded[(index << 1) + 3] = block[3];
                // Each step consumes two ints and writes four chars at index*2, so ints 2 and 3
                // fill chars 4 to 7; four ints give eight chars, which are then trimmed to length.
                BlockCipher.position = index + 2;
            }
        }
    }

    @Override
    public final void runTask()
    {
        int i = opaqueCounter + 97;
        opaqueState = i % 128;
        int j = i % 2;
        try
        {
            Transmitter.doInitialize(this.owner.transmitter);
        }
        catch (Throwable e)
        {
            // Catching Throwable also covers Errors thrown by doInitialize; onBatchDone still
            // runs, so the transmitter is told the batch ended.
            Logger.error(decode(new int[]{}, View.getDefaultSize(0, 0) + 9).intern(), decode(new int[]{}, 31 - View.getDefaultSize(0, 0)).intern(), e);
            Transmitter.onBatchDone(this.owner.transmitter);
            return;
        }
        int k = opaqueState + 5;
        opaqueCounter = k % 128;
        if ((k % 2 == 0 ? 14 : 75) != 14)
        {
            return;
        }
        try
        {
            int m = 91 / 0;
            return;
        }
        catch (Throwable e)
        {
            throw e;
        }
    }
}
