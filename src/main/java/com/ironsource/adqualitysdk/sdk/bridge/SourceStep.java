/*
 * Delegates to one expression: execute returns what evaluating that expression yields, or an empty
 * result when there is none. Equality and hashing depend only on the expression, and getSource
 * exposes it within the package. toString appends text produced by a private multi-pass routine
 * over a char table.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.nio.charset.Charset;

public class SourceStep extends Step {
    private Expression source;

    public SourceStep(Expression source) {
        this.source = source;
    }

    final Expression getSource() {
        return this.source;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SourceStep that = (SourceStep) o;

        return source == null ? that.source == null : source.equals(that.source);
    }

    @Override
    public int hashCode() {
        return source != null ? source.hashCode() : 0;
    }

    @Override
    public String toString() {
        return source != null ? new StringBuilder().append(source).append(decode(new int[]{}, "", true).intern()).toString() : decode(new int[]{}, "", true).intern();
    }

    @Override
    public Result2 execute(Context2 context, BridgeCall call) {
        if (source != null)
        {
            // The caller's context is passed as is, not wrapped in a new Context2 as CatchStep
            // does.
            return source.evaluate(context, call);
        }
        return new Result2(null);
    }

    /**
     * Table that decode copies a slice from, starting at params[0].
     */
    private static char[] data = {95};

    /**
     * params holds, in order, the start offset into data, the output length, an amount subtracted
     * from every char and a rotation count; s gives one flag byte per char, and reverse turns on
     * the third pass.
     */
    private static String decode(int[] params, String s, boolean reverse) {
        byte[] bytes = s != null ? s.getBytes(Charset.forName("ISO-8859-1")) : null;
        // The shared static SharedState.index drives every loop here, so the lock keeps concurrent
        // calls apart.
        synchronized (SharedState.lock) {
            char[] chars = new char[params[1]];

            System.arraycopy(SourceStep.data, params[0], chars, 0, params[1]);

            // first pass (+ & - expansion)

            if (bytes != null)
            {
                char[] chars1 = new char[params[1]];
                char last = 0;

                for (SharedState.index = 0; SharedState.index < params[1]; SharedState.index++) {
                    if (bytes[SharedState.index] == 1) {
                        // Each char is doubled, plus one when its flag byte is 1, minus the
                        // previous output, so each output depends on the one before; chars 3 and 5
                        // with flags 1 and 0 give 3*2+1-0=7, then 5*2-7=3.
                        chars1[SharedState.index] = (char) ((chars[SharedState.index] << 1) + 1 - last);
                    } else {
                        chars1[SharedState.index] = (char) ((chars[SharedState.index] << 1) - last);
                    }

                    last = chars1[SharedState.index];
                }

                chars = chars1;
            }

            // second pass (rotation)

            if (params[3] > 0)
            {
                char[] chars1 = new char[params[1]];
                System.arraycopy(chars, 0, chars1, 0, params[1]);

                // Rotates left by params[3]: with length 5 and count 2, abcde becomes cdeab.
                System.arraycopy(chars1, 0, chars, params[1] - params[3], params[3]);
                System.arraycopy(chars1, params[3], chars, 0, params[1]- params[3]);
            }

            // third pass (reversing)

            if (reverse)
            {
                char[] chars2 = new char[params[1]];

                for (SharedState.index = 0; SharedState.index < params[1]; SharedState.index++) {
                    // Output position i takes the char at length-1-i.
                    chars2[SharedState.index] = chars[params[1] - SharedState.index - 1];

                }

                chars = chars2;
            }

            // fourth pass (subtracting the offset)

            if (params[2] > 0)
            {
                for (SharedState.index = 0; SharedState.index < params[1]; SharedState.index++)
                {
                    // Char subtraction wraps modulo 65536 instead of going negative.
                    chars[SharedState.index] -= params[2];
                }
            }

            return new String(chars);
        }
    }
}
