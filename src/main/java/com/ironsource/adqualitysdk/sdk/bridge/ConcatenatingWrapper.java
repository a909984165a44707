/*
 * Acts as a logical-not node. resolveOne evaluates the wrapped expression with the same context
 * and call, then returns the negated boolean. toString puts a string built by transformChars in
 * front of the wrapped expression's text. transformChars holds SharedState.lock for its whole run
 * because it uses the shared SharedState.index as its loop counter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.nio.charset.StandardCharsets;

public final class ConcatenatingWrapper extends Expression {
    private static int counter = 0;
    private static char[] charTable = {'\u0010'};
    /**
     * The single operand, read by both resolveOne and toString.
     */
    private Expression wrapped;

    public ConcatenatingWrapper(Expression wrappedExpression, ExpressionConfig config) {
        super(config);
        this.wrapped = wrappedExpression;
    }

    private static int lastIndex = 1;

    // meta holds start, length, subtracted value and rotation.
    private static String transformChars(int[] meta, String keyString, boolean boolFlag) {
        byte[] keyBytes = keyString != null ? keyString.getBytes(StandardCharsets.ISO_8859_1) : null;
        synchronized (SharedState.lock) {
            int fromIdx = meta[0];
            int length = meta[1];
            int subtractor = meta[2];
            int shift = meta[3];
            char[] buffer = new char[length];
            // Copies length chars starting at meta[0]. If meta[0] + length runs past charTable,
            // arraycopy throws IndexOutOfBoundsException. meta must hold at least four entries.
            System.arraycopy(charTable, fromIdx, buffer, 0, length);
            if (keyBytes != null) {
                char[] transformed = new char[length];
                SharedState.index = 0;
                char prev = 0;
                while (true) {
                    if (!(SharedState.index < length)) break;
                    if (keyBytes[SharedState.index] == 1) {
                        // Each output char is the input char doubled, plus one where the key byte
                        // is 1, minus the previous output char. For example, inputs 3 and 5 with
                        // key bytes 1 and 0 give 7, then 10 - 7 = 3. keyBytes needs at least
                        // length entries.
                        transformed[SharedState.index] = (char)((buffer[SharedState.index] << 1) + 1 - prev);
                    } else {
                        transformed[SharedState.index] = (char)((buffer[SharedState.index] << 1) - prev);
                    }
                    prev = transformed[SharedState.index];
                    SharedState.index++;
                }
                buffer = transformed;
            }
            if (shift > 0) {
                char[] tmp = new char[length];
                System.arraycopy(buffer, 0, tmp, 0, length);
                // Rotates left by shift: with length 4 and shift 1, abcd becomes bcda. A shift
                // above length makes arraycopy throw.
                System.arraycopy(tmp, 0, buffer, length - shift, shift);
                System.arraycopy(tmp, shift, buffer, 0, length - shift);
            }
            if (boolFlag) {
                char[] reversed = new char[length];
                SharedState.index = 0;
                while (true) {
                    if (!(SharedState.index < length)) break;
                    reversed[SharedState.index] = buffer[(length - SharedState.index) - 1];
                    SharedState.index++;
                }
                buffer = reversed;
            }
            if (subtractor > 0) {
                SharedState.index = 0;
                while (true) {
                    if (!(SharedState.index < length)) break;
                    // Subtracts meta[2] from every char, after the rotation and reversal have been
                    // applied.
                    buffer[SharedState.index] -= meta[2];
                    SharedState.index++;
                }
            }
            return new String(buffer);
        }
    }

    @Override
    public final String toString() {
        // String concatenation turns the wrapped expression into text through String.valueOf, so a
        // null operand appears as null.
        String transformed = transformChars(new int[]{}, "", true).intern() + this.wrapped;
        lastIndex = (counter + 5) % 128;
        int parity = lastIndex % 2;
        return transformed;
    }

    @Override
    public final Result2 resolveOne(Context2 context, BridgeCall call) {
        Result2 inner = this.wrapped.evaluate(context, call);
        // Inverts the operand's boolean, so a true operand resolves to false.
        return new Result2(!inner.getBoolean());
    }
}
