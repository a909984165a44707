/*
 * Multiplies two numbers for the bridge expression language and picks the result type from the
 * operand types. A Double on either side gives a double product. Otherwise a Long on either side
 * gives a long product, and any other pair is multiplied as ints. compute overrides the numeric
 * step of ArithmeticOperation. getOperator gets its text from decodeChars, which builds characters
 * from charTable while holding SharedState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.nio.charset.StandardCharsets;

/**
 * Specialization for multiplication of decimals when at least one of the
 * numbers is a double.
 * otherwise, multiplies traditionally if one of them is Long, or uses
 * ints instead.
 */
public final class NumericMultiplier extends ArithmeticOperation {

    public NumericMultiplier(
            Expression leftExp,
            Expression rightExp,
            ExpressionConfig config
    ) {
        super(leftExp, rightExp, config);
    }

    @Override
    public final Number compute(Number left, Number right) {
        // A Double on the left skips straight to the double product at the end.
        if (!(left instanceof Double)) {
            int counter = sequenceIndex;
            int i = counter + 51;
            offsetSeed = i % 128;
            if (i % 2 != 0) {
                boolean rightIsDouble = right instanceof Double;
                int fault = 28 / 0;
                if (rightIsDouble) {
                    return left.doubleValue() * right.doubleValue();
                }
            } else if (right instanceof Double) {
                // A Double on the right also forces a double product, e.g. Integer 3 * Double 0.5
                // gives 1.5.
                return left.doubleValue() * right.doubleValue();
            }
            // With no Double present, a Long on either side widens both operands via longValue:
            // Integer 4 * Long 5 gives Long 20.
            if (!(left instanceof Long)) {
                counter += 121;
                offsetSeed = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }
                if (!(right instanceof Long)) {
                    // Only pairs with no Long and no Double reach int multiplication, which wraps
                    // on overflow: 65536 * 65536 gives 0.
                    return Integer.valueOf(left.intValue() * right.intValue());
                }
            }
            // Long multiplication also wraps silently once the product exceeds 64 bits.
            return Long.valueOf(left.longValue() * right.longValue());
        }
        return left.doubleValue() * right.doubleValue();
    }

    @Override
    public final String getOperator() {
        int i = (offsetSeed + 101) % 128;
        sequenceIndex = i;
        String operator = ((i % 2 == 0 ? 'H' : 'c') == 'H' ? decodeChars(new int[0], (String) null, true) : decodeChars(new int[0], (String) null, true)).intern();
        int i1 = sequenceIndex + 63;
        offsetSeed = i1 % 128;
        if (i1 % 2 != 0) {
            int fault = 52 / 0;
        }
        return operator;
    }

    private static int sequenceIndex = 1;
    private static int offsetSeed;
    private static char[] charTable = {(char) 93};

    // Decodes an obfuscated string from the character table.
    private static String decodeChars(int[] params, String data, boolean reverse) {
        // data is read as ISO-8859-1 bytes, one flag byte per output character.
        byte[] data2 = data != null ? data.getBytes(StandardCharsets.ISO_8859_1) : null;
        // SharedState.index is shared by every call, so the whole transform runs under
        // SharedState.lock.
        synchronized (SharedState.lock) {
            int extraBits = params[0];
            int len = params[1];
            int totalWidth = params[2];
            int mod = params[3];
            char[] result = new char[len];
            // Copies len characters of charTable starting at params[0]; the table must hold that
            // whole range.
            System.arraycopy(charTable, extraBits, result, 0, len);
            if (data2 != null) {
                char[] temp = new char[len];
                char prev = 0;
                SharedState.index = 0;
                while (SharedState.index < len) {
                    if (data2[SharedState.index] == 1) {
                        // Each character becomes twice the copied value, plus 1 when its flag byte
                        // is 1, minus the previous output character: source 5 with flag 1 after a
                        // previous 3 gives 8.
                        temp[SharedState.index] = (char) (((result[SharedState.index] << 1) + 1) - prev);
                    } else {
                        temp[SharedState.index] = (char) ((result[SharedState.index] << 1) - prev);
                    }
                    prev = temp[SharedState.index];
                    SharedState.index++;
                }
                result = temp;
            }
            // Rotates left by mod places, so abcd with mod 1 becomes bcda.
            if (mod > 0) {
                char[] temp = new char[len];
                System.arraycopy(result, 0, temp, 0, len);
                System.arraycopy(temp, 0, result, len - mod, mod);
                System.arraycopy(temp, mod, result, 0, len - mod);
            }
            // Reversal happens after the rotation, and the order of the two steps changes the
            // result.
            if (reverse) {
                char[] temp = new char[len];
                SharedState.index = 0;
                while (SharedState.index < len) {
                    temp[SharedState.index] = result[(len - SharedState.index) - 1];
                    SharedState.index++;
                }
                result = temp;
            }
            // The subtraction runs last, after the flag, rotation and reversal steps, and applies
            // params[2] to every character.
            if (totalWidth > 0) {
                SharedState.index = 0;
                while (SharedState.index < len) {
                    result[SharedState.index] = (char) (result[SharedState.index] - params[2]);
                    SharedState.index++;
                }
            }
            return new String(result);
        }
    }
}
