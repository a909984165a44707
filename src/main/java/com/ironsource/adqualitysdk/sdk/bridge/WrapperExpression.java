/*
 * Node that delegates to one inner expression. resolveOne resolves the inner expression through
 * evaluate with the same context and call, so any chain the inner produces is followed. equals and
 * hashCode delegate to the inner expression, and toString wraps it between two decoded strings.
 * decode turns pairs of characters into plain text with a 16-round mixing loop keyed by the four
 * static characters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

public final class WrapperExpression extends Expression {

    private static int branchSeed = 1;
    /**
     * These four characters are the keys in decode's rounds; keyFirst and keySecond change the
     * second character of a block, keyThird and keyFourth the first.
     */
    private static char keyFourth = '\u7dc1';
    private static char keyThird = '\uadeb';
    private static char keyFirst = '\u4d24';
    private static int branchKey;
    private static char keySecond = '\u3833';

    /**
     * May be null: equals and hashCode treat null as a valid state, and toString prints "null" for
     * it.
     */
    private Expression inner;

    public WrapperExpression(Expression inner, ExpressionConfig source) {
        super(source);
        this.inner = inner;
    }

    /**
     * Decodes an obfuscated string constant, two characters per block.
     */
    private static String decode(String chars, int length) {
        // Reads the input two characters at a time, so its length must be even or reading the
        // second character of the last block fails. The result keeps only the first length
        // characters, so the two-character blocks can carry padding that is dropped.
        char[] input = (char[]) (chars != null ? chars.toCharArray() : chars);
        synchronized (SharedState.lock) {
            char[] out = new char[input.length];
            SharedState.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = SharedState.index;
                if (position >= input.length) {
                    return new String(out, 0, length);
                }
                block[0] = input[position];
                position++;
                block[1] = input[position];
                // sum is an int and goes negative over the rounds, but only its low 16 bits matter
                // because each compound assignment narrows back to char.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Each round changes one character using the other one shifted left by 4 and
                    // right by 5, so the two characters of a block are always processed together.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyFirst ^ (block[0] >>> 5) + keySecond;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyThird ^ (block[1] >>> 5) + keyFourth;
                    sum -= 40503;
                }
                int start = SharedState.index;
                out[start] = block[0];
                out[start + 1] = block[1];
                SharedState.index = start + 2;
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        // Same instance is equal, and a WrapperExpression is equal when its inner expression
        // equals the other's, with two null inners counted as equal.
        int seed = branchSeed;
        int step = seed + 21;
        branchKey = step % 128;
        int parity = step % 2;
        int one = 1;
        if ((this == o ? 0 : 1) != 1) {
            return true;
        }
        if (o != null) {
            seed += 99;
            branchKey = seed % 128;
            int seedParity = seed % 2;
            Class type = o.getClass();
            if (WrapperExpression.class == type) {
                WrapperExpression other = (WrapperExpression) o;
                Expression inner = this.inner;
                Expression otherInner = other.inner;
                if (inner != null) {
                    return inner.equals(otherInner);
                }
                if ((otherInner == null ? 0 : 1) != 0) {
                    return false;
                }
                int next = branchSeed + 25;
                branchKey = next % 128;
                int nextParity = next % 2;
                return true;
            }
        }
        int next = branchKey + 117;
        branchSeed = next % 128;
        if ((next % 2 == 0 ? 0 : one) != 0) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the inner expression's hash, or 0 when there is none, which matches equals.
        int step = branchSeed + 85;
        int next = step % 128;
        branchKey = next;
        int parity = step % 2;
        Expression inner = this.inner;
        if ((inner != null ? 1 : 0) != 1) {
            next += 81;
            branchSeed = next % 128;
            int nextParity = next % 2;
            return 0;
        }
        return inner.hashCode();
    }

    @Override
    public final String toString() {
        // Color.blue(0) is 0, so the closing string keeps one character.
        String result = new StringBuilder()
                .append(decode("", (ViewConfiguration.getTouchSlop() >> 8) + 1).intern()).append(inner)
                .append(decode("", 1 - Color.blue(0)).intern()).toString();
        int step = branchKey + 29;
        branchSeed = step % 128;
        if ((step % 2 == 0 ? 18 : 80) != 80) {
            try {
                int unused = 45 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    @Override
    public final Result2 resolveOne(Context2 context, BridgeCall call) {
        // Returns whatever the inner expression resolves to, passing both context and call through
        // unchanged.
        int step = branchSeed + 57;
        branchKey = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return inner.evaluate(context, call);
        }
        inner.evaluate(context, call);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
