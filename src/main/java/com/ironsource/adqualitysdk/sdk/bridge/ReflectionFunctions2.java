/*
 * Reflection helpers for the bridge. They convert a number to a char, test whether ClassUtils
 * finds a named member, obtain the array class for an element class, and construct instances
 * through ClassUtils with or without explicit parameter types. newInstance logs construction
 * failures under the call's tag and returns null instead of throwing. Its log text comes from
 * decode, a sixteen-round routine over pairs of ints. decode works on shared static BlockCipher
 * fields under that class's lock and reverses a copy of the round keys around each block.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class ReflectionFunctions2 extends ArgReader {

    public static char toChar(List<Object> args) {
        // intValue truncates first, and the char cast then keeps the low 16 bits. For example,
        // 65601 becomes 'A', since 65601 − 65536 = 65, and 3.9 becomes char 3.
        return (char) getArg(args, 0, Number.class).intValue();
    }

    public static boolean isPresent(List<Object> args) {
        // Returns true only when ClassUtils returns a non-null member for the given object, name
        // and list.
        return ClassUtils.findMember(
                getArg(args, 0, Object.class),
                getArg(args, 1, String.class),
                getArg(args, 2, List.class)) != null;
    }

    public static Class arrayClass(List<Object> args) {
        // Creates a zero-length array only to take its runtime class, so String.class yields
        // String[].class.
        return Array.newInstance(
                getArg(args, 0, Class.class),
                0)
                .getClass();
    }

    public static Object newInstance(BridgeCall call, List<Object> args) {
        Class cls = getArg(args, 0, Class.class);
        List objArgs = new ArrayList();
        // Constructor arguments default to an empty list when only the class is given.
        if (args.size() > 1) {
            objArgs = getArg(args, 1, List.class);
        }

        // A third argument selects the typed constructor path; without it, typesList stays null
        // and construct is used.
        List typesList = args.size() > 2 ? getArg(args, 2, List.class) : null;

        try {
            if (typesList != null) {
                Class[] types = new Class[typesList.size()];
                // toArray into a Class[] throws ArrayStoreException if any element is not a Class.
                // That happens inside the try, so it is logged and null is returned.
                typesList.toArray(types);
                return ClassUtils.constructWithTypes(cls, objArgs, types);
            } else {
                return ClassUtils.construct(cls, objArgs);
            }
        } catch (Exception e) {
            // The message appends the class name and the argument list, and appends the types list
            // only when one was supplied.
            ExpressionLogger.log(
                    call.getTag(),
                    decode(new int[]{}, View.getDefaultSize(0, 0) + 19).intern() + cls.getName() +
                            decode(new int[]{}, 11 - Color.green(0)).intern() + objArgs +
                            (typesList != null ?
                                    decode(new int[]{}, Color.argb(0, 0, 0, 0) + 13).intern() + typesList :
                                    ""),
                    e);
        }

        return null;
    }

    // Decryption methods for obfuscated strings
    private static final int[] KEY = { };

    private static String decode(final int[] encoded, final int length) {
        // position, left and right are shared static fields, so the lock is held for the whole
        // decode.
        synchronized (BlockCipher.lock) {
            final char[] block = new char[4];
            // Each int carries two chars, so the output holds twice as many chars as there are
            // ints. Each pass consumes two ints, which makes one four-char block.
            final char[] output = new char[encoded.length << 1];
            final int[] roundKeys = KEY.clone();
            BlockCipher.position = 0;
            while (BlockCipher.position < encoded.length) {
                block[0] = (char) (encoded[BlockCipher.position] >> 16);
                block[1] = (char) encoded[BlockCipher.position];
                block[2] = (char) (encoded[BlockCipher.position + 1] >> 16);
                block[3] = (char) encoded[BlockCipher.position + 1];
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                // The cloned keys are reversed before each block and reversed back after it, so
                // every block starts from the same key order.
                BlockCipher.reverseArray(roundKeys);
                int round = 0;
                // Each of the sixteen rounds XORs the left half with a round key, mixes the
                // substituted left into the right, then swaps the halves.
                while (round < 16) {
                    BlockCipher.left ^= roundKeys[round];
                    BlockCipher.right = BlockCipher.substitute(BlockCipher.left) ^ BlockCipher.right;
                    final int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                    ++round;
                }
                // This swap cancels the swap from the last round. Round keys 16 and 17 are then
                // XORed into the right and left halves.
                final int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right ^= roundKeys[16];
                BlockCipher.left ^= roundKeys[17];
                block[0] = (char) (BlockCipher.left >>> 16);
                block[1] = (char) BlockCipher.left;
                block[2] = (char) (BlockCipher.right >>> 16);
                block[3] = (char) BlockCipher.right;
                BlockCipher.reverseArray(roundKeys);
                output[BlockCipher.position << 1] = block[0];
                output[(BlockCipher.position << 1) + 1] = block[1];
                output[(BlockCipher.position << 1) + 2] = block[2];
                output[(BlockCipher.position << 1) + 3] = block[3];
                BlockCipher.position += 2;
            }
            // Only the first length chars are returned, dropping any chars of the last block
            // beyond the requested length.
            return new String(output, 0, length);
        }
    }
}
