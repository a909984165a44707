/*
 * Evaluates an addition node of the bridge expression tree. resolveOne evaluates the left operand,
 * then the right, and concatenates their String.valueOf forms when either value is a String.
 * Otherwise it reads both as Numbers and keeps the widest type present: Double over Long, and Long
 * over Integer. getOperator gets its text from decodeText, which rebuilds characters from a string
 * while holding SyncState.LOCK.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

/**
 * Adds two expressions.
 * if one of them is a String, it will concatenate them instead (will
 * convert both (if needed) to Strings first).
 */
public final class AdditionOperator extends OperatorExpression {

    public AdditionOperator(Expression leftExp, Expression rightExp, ExpressionConfig config) {
        super(leftExp, rightExp, config);
    }

    @Override
    public final String getOperator() {
        cursorPos = (stateCounter + 109) % 128;
        // Each platform value shifted right by 16 becomes zero when it is below 65536, so the
        // first two arguments hinge on those shifts.
        String decodeText = decodeText(110 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 1 - (ViewConfiguration.getJumpTapTimeout() >> 16), View.MeasureSpec.getMode(0) + 1, false, "").intern();
        int i = (stateCounter + 77) % 128;
        cursorPos = i;
        if ((i % 2 != 0 ? 16 : 'M') != 'M') {
            throw null;
        }
        return decodeText;
    }

    /**
     * Both operands are evaluated before any type check, so each operand's side effects happen
     * even when the result ends up as a concatenation.
     */
    @Override
    public final Result2 resolveOne(Context2 context2, BridgeCall bridgeCall) {
        int i = cursorPos + 105;
        stateCounter = i % 128;
        Result2 evaluate;
        Result2 evaluate2;
        boolean concatenate;
        if (i % 2 == 0) {
            evaluate = getLeft().evaluate(context2, bridgeCall);
            evaluate2 = getRight().evaluate(context2, bridgeCall);
            boolean z = evaluate.getValue() instanceof String;
            int fault = 49 / 0;
            concatenate = z;
        } else {
            evaluate = getLeft().evaluate(context2, bridgeCall);
            evaluate2 = getRight().evaluate(context2, bridgeCall);
            concatenate = evaluate.getValue() instanceof String;
        }
        // A String on either side switches to concatenation; String.valueOf prints a null value as
        // "null", so "a" plus null gives "anull".
        if (concatenate || evaluate2.getValue() instanceof String) {
            return new Result2(String.valueOf(evaluate.getValue()) + String.valueOf(evaluate2.getValue()));
        }
        // Non-string values go through getNumber, and the checks below keep the widest numeric
        // type present.
        Number left = evaluate.getNumber();
        Number right = evaluate2.getNumber();
        // A Double on the left skips to the double sum at the end, and the inner check sends a
        // Double on the right there too.
        if (!(left instanceof Double)) {
            int counter = cursorPos;
            int i1 = counter + 113;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            if (!(right instanceof Double)) {
                // A Long on either side gives a long sum, e.g. Integer 2 + Long 3 yields Long 5;
                // long addition wraps silently on overflow.
                if (left instanceof Long) {
                    return new Result2(Long.valueOf(left.longValue() + right.longValue()));
                }
                counter += 97;
                stateCounter = counter % 128;
                boolean rightIsLong;
                if (counter % 2 == 0) {
                    rightIsLong = right instanceof Long;
                    int fault = 14 / 0;
                } else {
                    rightIsLong = right instanceof Long;
                }
                if (rightIsLong) {
                    return new Result2(Long.valueOf(left.longValue() + right.longValue()));
                }
                // Only operands that are neither Double nor Long reach intValue, so two Integers
                // stay an Integer; Integer.MAX_VALUE + 1 wraps to Integer.MIN_VALUE.
                Result2 result2 = new Result2(Integer.valueOf(left.intValue() + right.intValue()));
                int i4 = stateCounter + 45;
                cursorPos = i4 % 128;
                if (i4 % 2 != 0) {
                    int fault = 23 / 0;
                }
                return result2;
            }
        }
        // Reached when either operand is a Double, e.g. Integer 1 + Double 2.5 yields Double 3.5.
        return new Result2(Double.valueOf(left.doubleValue() + right.doubleValue()));
    }

    /**
     * decodeText subtracts this from every character after adding the seed.
     */
    private static int charOffset = 67;
    private static int stateCounter = 1;
    private static int cursorPos;

    // Decodes an obfuscated string: shifts each char, then optionally rotates and reverses.
    private static String decodeText(int seed, int mask, int rotation, boolean reverseOrder, String encryptedText) {
        char[] charArray = null;
        char[] data = encryptedText != null ? encryptedText.toCharArray() : charArray;
        // The loop indices live in SyncState statics, so the lock stops concurrent calls from
        // overwriting each other's position mid-loop.
        synchronized (SyncState.LOCK) {
            // The output length is rotation, not the input length, so data must hold at least
            // rotation characters.
            char[] decoded = new char[rotation];
            SyncState.activeCount = 0;
            while (SyncState.activeCount < rotation) {
                SyncState.errorCount = data[SyncState.activeCount];
                decoded[SyncState.activeCount] = (char) (seed + SyncState.errorCount);
                decoded[SyncState.activeCount] = (char) (decoded[SyncState.activeCount] - charOffset);
                SyncState.activeCount++;
            }
            // A positive mask rotates the characters left by mask places: with rotation 5 and mask
            // 2, abcde becomes cdeab; mask must not exceed rotation.
            if (mask > 0) {
                SyncState.pendingCount = mask;
                char[] temp = new char[rotation];
                System.arraycopy(decoded, 0, temp, 0, rotation);
                System.arraycopy(temp, 0, decoded, rotation - SyncState.pendingCount, SyncState.pendingCount);
                System.arraycopy(temp, SyncState.pendingCount, decoded, 0, rotation - SyncState.pendingCount);
            }
            // Reversal runs after the rotation, so the two steps are not interchangeable.
            if (reverseOrder) {
                char[] temp2 = new char[rotation];
                SyncState.activeCount = 0;
                while (SyncState.activeCount < rotation) {
                    temp2[SyncState.activeCount] = decoded[(rotation - SyncState.activeCount) - 1];
                    SyncState.activeCount++;
                }
                decoded = temp2;
            }
            return new String(decoded);
        }
    }
}
