/*
 * Supplies fixed settings through the ConfigSource interface: a TargetConfig bridge, a Pair2 of
 * two names, a name, a suffix and the MyTargetManager class. Every string comes from decode and is
 * then interned. decode copies a slice of the static encoded table and can then undo a doubling
 * chain, a rotation, a reversal and a constant shift, always in that order. Each getter steps the
 * static counters modulo 128, and some also test their parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.my.target.common.MyTargetManager;

public final class MyTargetConfigSource implements ConfigSource {
    // Counters whose parity picks the branch taken in each getter
    private static int branchSeed;
    private static int branchCount = 1;
    private static char[] encoded = {};

    // params: start, length, amount subtracted from each char, rotation
    private static String decode(int[] params, String bits, boolean reverse) {
        try {
            byte[] bytes = bits == null ? null : bits.getBytes("");
            // SharedState.index is the shared static cursor for every stage, so all stages run
            // under SharedState.lock.
            synchronized(SharedState.lock) {
                int start = params[0];
                int length = params[1];
                int delta = params[2];
                int rotation = params[3];
                char[] table = encoded;
                char[] chars = new char[length];
                // The slice is a copy, so later stages never alter encoded. start + length must
                // not exceed encoded.length.
                System.arraycopy(table, start, chars, 0, length);
                if(bytes != null) {
                    char[] decoded = new char[length];
                    SharedState.index = 0;
                    char previous = 0;
                    while(SharedState.index < length) {
                        // Each char is doubled, plus one when its flag byte is exactly 1, minus
                        // the previous output char. For example, slice {5, 8} with flags {1, 0}
                        // gives 11, then 16 - 11 = 5.
                        if(bytes[SharedState.index] == 1) {
                            decoded[SharedState.index] = (char)((chars[SharedState.index] << 1) + 1 - previous);
                        }
                        else {
                            decoded[SharedState.index] = (char)((chars[SharedState.index] << 1) - previous);
                        }
                        previous = decoded[SharedState.index];
                        ++SharedState.index;
                    }
                    chars = decoded;
                }
                // This rotates left by rotation places; for example, abcde with rotation 2 becomes
                // cdeab. rotation must not exceed length.
                if(rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                // Reversal runs after rotation, so with rotation 2, abcde ends as baedc rather
                // than cdeab reversed from abcde first.
                if(reverse) {
                    char[] reversed = new char[length];
                    SharedState.index = 0;
                    while(SharedState.index < length) {
                        reversed[SharedState.index] = chars[length - SharedState.index - 1];
                        ++SharedState.index;
                    }
                    chars = reversed;
                }
                // The shift is applied last and only for a positive amount. char subtraction
                // wraps, so taking more than a char's value yields a value near 65535.
                if(delta > 0) {
                    SharedState.index = 0;
                    while(SharedState.index < length) {
                        chars[SharedState.index] -= params[2];
                        ++SharedState.index;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as the one getBytes declares, leave decode unwrapped
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.ConfigSource
    public BridgeBase getBridge() {
        TargetConfig config = new TargetConfig(MyTargetConfigSource.decode(new int[0], "", true).intern());
        int next = branchCount + 21;
        branchSeed = next % 128;
        if(next % 2 != 0) {
            int quotient = 8 / 0;
            return config;
        }
        return config;
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.ConfigSource
    public NamePairs.Pair2 getPair() {
        // Both names are decoded separately and interned before the counter is stepped.
        NamePairs.Pair2 pair = new NamePairs.Pair2(MyTargetConfigSource.decode(new int[0], "", false).intern(), MyTargetConfigSource.decode(new int[0], "", false).intern());
        int next = branchCount + 47;
        branchSeed = next % 128;
        if(next % 2 == 0) {
            return pair;
        }
        throw null;
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.ConfigSource
    public String getName() {
        int next = branchCount + 103;
        branchSeed = next % 128;
        if(next % 2 == 0) {
            return MyTargetConfigSource.decode(new int[0], "", true).intern();
        }
        return MyTargetConfigSource.decode(new int[0], "", true).intern();
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.ConfigSource
    public Class getTargetType() {
        int next = branchCount + 39;
        branchSeed = next % 128;
        int after = branchSeed + 49;
        branchCount = after % 128;
        // The class literal is returned directly; the counter steps do not affect it.
        return MyTargetManager.class;
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.ConfigSource
    public String getSuffix() {
        int next = branchCount + 95;
        branchSeed = next % 128;
        // The suffix is decoded between the two counter steps. The second step overwrites the
        // branchSeed value set just above.
        String suffix = MyTargetConfigSource.decode(new int[0], "", false).intern();
        int after = branchCount + 17;
        branchSeed = after % 128;
        return suffix;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
