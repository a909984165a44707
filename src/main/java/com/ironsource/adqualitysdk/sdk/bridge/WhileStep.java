/*
 * Repeats a body step while a test expression evaluates to true, rechecking the test before each
 * pass. A broken body result ends the loop normally, while a stopped one is returned at once so
 * the stop reaches the enclosing step. Otherwise the loop ends with an empty result. equals and
 * hashCode cover both the test and the body.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public final class WhileStep extends Step {
    private Expression test;
    private Step body;

    public WhileStep(Expression test, Step body) {
        this.test = test;
        this.body = body;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WhileStep whileStep = (WhileStep) o;

        if (test != null ? !test.equals(whileStep.test) : whileStep.test != null) return false;
        return body != null ? body.equals(whileStep.body) : whileStep.body == null;

    }

    @Override
    public final int hashCode() {
        int result = test != null ? test.hashCode() : 0;
        result = 31 * result + (body != null ? body.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append(decode("", View.resolveSizeAndState(0, 0, 0) + 1).intern()).append(test).append(decode("", 1 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern()).append(body).toString();
    }

    @Override
    public final Result2 execute(Context2 context, BridgeCall call) {
        // Test and body share the caller's context, so changes the body makes are seen by the next
        // test.
        while(test.evaluate(context, call).getBoolean())
        {
            Result2 result = body.execute(context, call);
            // Broken is checked first, so a result that is both broken and stopped ends the loop
            // without passing the stop on.
            if (result.isBroken()) break;
            if (result.isStopped()) return result;
        }

        // The result is empty both when the test fails and after a break, so callers cannot tell
        // the two apart.
        return new Result2(null);
    }

    /**
     * 64-bit key that seeds the shuffle and masks chars; the compound XOR narrows it to its low 16
     * bits.
     */
    private static long key = 2095176191057772341L;

    // Decodes an obfuscated string constant.
    private static String decode(String s, int seed) {
        char[] chars = s != null ? s.toCharArray() : null;

        // decodeCount and shuffleIndex are shared statics on CharShuffler, so the lock keeps
        // concurrent calls apart.
        synchronized (CharShuffler.lock) {
            char[] chars1 = CharShuffler.shuffle(WhileStep.key, chars, seed);

            // The first four shuffled chars form a repeating mask: the char at position i is XORed
            // with char i%4 and with (i-4) times the key, and only chars from position 4 on are
            // returned.
            for (CharShuffler.decodeCount = 4; CharShuffler.decodeCount < chars1.length; CharShuffler.decodeCount++) {
                CharShuffler.shuffleIndex = CharShuffler.decodeCount - 4;
                chars1[CharShuffler.decodeCount] ^= chars1[CharShuffler.decodeCount % 4] ^ CharShuffler.shuffleIndex * WhileStep.key;
            }

            return new String(chars1, 4, chars1.length - 4);
        }
    }
}
