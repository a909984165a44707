/*
 * Defines a subtraction operator; compute subtracts the right number from the left, choosing
 * double, long or int arithmetic from the operand types. getOperator builds the operator's text
 * with buildText. buildText shifts, rotates and reverses the chars, and holds
 * ShiftCipherState.lock because it keeps its index, current char and shift in that shared state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class NumericStrings extends ArithmeticOperation {
    public NumericStrings(Expression leftValue, Expression rightValue, ExpressionConfig config) {
        super(leftValue, rightValue, config);
    }

    private static int keyA = 135;
    private static int lastIndex = 1;
    private static int keyB;

    // Shifts each char, then optionally rotates and reverses the result.
    private static String buildText(int offset, int shift, int length, boolean reverse, String s) {
        // s must hold at least length chars or the loop throws; a null s fails as soon as length
        // is positive.
        char[] b = s != null ? s.toCharArray() : null;
        synchronized (ShiftCipherState.lock) {
            char[] c = new char[length];
            ShiftCipherState.index = 0;
            while (ShiftCipherState.index < length) {
                ShiftCipherState.current = b[ShiftCipherState.index];
                // Each char is raised by offset and lowered by keyA, so with an offset of 140 a
                // char rises by 5.
                c[ShiftCipherState.index] = (char) (ShiftCipherState.current + offset);
                c[ShiftCipherState.index] -= keyA;
                ShiftCipherState.index++;
            }
            if (shift > 0) {
                ShiftCipherState.shift = shift;
                char[] temp = new char[length];
                System.arraycopy(c, 0, temp, 0, length);
                // Rotates left by shift: abcde with shift 2 becomes cdeab. A shift above length
                // makes arraycopy throw.
                System.arraycopy(temp, 0, c, length - ShiftCipherState.shift, ShiftCipherState.shift);
                System.arraycopy(temp, ShiftCipherState.shift, c, 0, length - ShiftCipherState.shift);
            }
            if (reverse) {
                char[] rev = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    rev[ShiftCipherState.index] = c[(length - ShiftCipherState.index) - 1];
                    ShiftCipherState.index++;
                }
                c = rev;
            }
            return new String(c);
        }
    }

    @Override
    public final String getOperator() {
        int t = lastIndex + 103;
        keyB = t % 128;
        // The parity of lastIndex + 103 picks one of two argument sets for buildText.
        boolean selector = t % 2 == 0;
        String s = (selector
                ? buildText((ViewConfiguration.getKeyRepeatDelay() >> 16) + 180, 1 - KeyEvent.getDeadChar(0, 0),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 1, false, "")
                : buildText(2953 >> (ViewConfiguration.getKeyRepeatDelay() << 61), 1 >> KeyEvent.getDeadChar(1, 0),
                0 << View.MeasureSpec.makeMeasureSpec(0, 0), true, "")).intern();
        int t4 = keyB + 33;
        lastIndex = t4 % 128;
        if (!(t4 % 2 == 0)) {
            return s;
        }
        throw null;
    }

    @Override
    public final Number compute(Number a, Number b) {
        // Double takes priority over Long, which takes priority over int. Integer 5 minus Long 2
        // gives 3L, and Integer 5 minus Double 2.0 gives 3.0.
        if (!(a instanceof Double)) {
            int counter = keyB;
            lastIndex = (counter + 61) % 128;
            if (!(b instanceof Double)) {
                if (!(a instanceof Long)) {
                    counter += 61;
                    lastIndex = counter % 128;
                    if (counter % 2 == 0) {
                        throw null;
                    }
                    if (!(b instanceof Long)) {
                        // Other types, such as Float, are truncated by intValue, so 2.9f minus 1
                        // gives 1, and int overflow wraps around.
                        return a.intValue() - b.intValue();
                    }
                }
                return a.longValue() - b.longValue();
            }
        }
        return a.doubleValue() - b.doubleValue();
    }
}
