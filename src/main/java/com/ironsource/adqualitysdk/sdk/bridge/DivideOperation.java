/*
 * Division operator. compute picks double, long or int division from the operand types, and
 * getOperator decodes its symbol from a one-char table. Both methods test the parity of a static
 * counter sum and record it in stateCounterB.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ExpandableListView;

public final class DivideOperation
extends ArithmeticOperation {
    private static char[] cipherChar = new char[]{'/'};
    private static int stateCounterB;
    private static int cipherIndexB = 1;
    private static long cipherKeyLongB = -5293765042460594806L;

    public DivideOperation(Expression left, Expression right, ExpressionConfig config) {
        super(left, right, config);
    }

    /**
     * The parameter named length is the start offset into cipherChar, and charArrayLen is the
     * output length. Since the table holds one char, offset plus output length must not exceed 1.
     * Each char is XORed with position times the long key and with the key char.
     */
    private static String decryptString(int length, char inputCharArray, int charArrayLen) {
        Object object = DecodeState.lock;
        synchronized (object) {
            char[] cArray = new char[charArrayLen];
            DecodeState.index = 0;
            while (DecodeState.index < charArrayLen) {
                int position = DecodeState.index;
                cArray[position] = (char) (cipherChar[length + position] ^ position * cipherKeyLongB ^ inputCharArray);
                DecodeState.index = position + 1;
            }
            return new String(cArray);
        }
    }

    @Override
    public final String getOperator() {
        // cipherIndexB is only read in this class, so with its initial 1, step is 54, which is
        // even, and the first branch supplies the arguments.
        int step = cipherIndexB + 53;
        stateCounterB = step % 128;
        int length;
        char key;
        long packedPosition;
        if (step % 2 == 0) {
            length = TextUtils.indexOf("", '0', 0, 0) + 1;
            key = (char) Color.argb(0, 0, 0, 0);
            packedPosition = 0L;
        } else {
            length = 1 >>> TextUtils.indexOf("", 'f', 1, 0);
            key = (char) Color.argb(1, 0, 0, 0);
            packedPosition = 1L;
        }
        return DivideOperation.decryptString(length, key, -ExpandableListView.getPackedPositionChild(packedPosition)).intern();
    }

    @Override
    public final Number compute(Number number, Number number2) {
        // With cipherIndexB at 1, step is 110, which is even, so the type-based division below
        // runs.
        int step = cipherIndexB + 109;
        stateCounterB = step % 128;
        if (step % 2 == 0) {
            // A Double on either side gives floating division: 7.0 / 2 gives 3.5, and division by
            // zero yields Infinity or NaN. A Float is not a Double and goes to the integer path,
            // so 7.5f / 2 gives 3.
            if (!(number instanceof Double) && !(number2 instanceof Double)) {
                // A Long on either side gives truncating long division; integer division by zero
                // throws ArithmeticException.
                if (number instanceof Long || number2 instanceof Long) {
                    return number.longValue() / number2.longValue();
                }
                Integer quotient = number.intValue() / number2.intValue();
                int next = cipherIndexB + 41;
                stateCounterB = next % 128;
                // next is 42 with the initial counter, so the int quotient is returned.
                if (next % 2 == 0) {
                    return quotient;
                }
                throw null;
            }
            return number.doubleValue() / number2.doubleValue();
        }
        boolean isDouble = number instanceof Double;
        throw null;
    }
}
