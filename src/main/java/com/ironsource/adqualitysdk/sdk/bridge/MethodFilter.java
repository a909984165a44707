/*
 * Holds the criteria that ClassScope.MethodMatcher checks: modifiers, return type, parameter count
 * and types, a count of leading matches to skip, and superclass depth from FilterBase. Its Builder
 * fills one filter through invoke, which maps a command name to a private setter. The name's hash
 * picks a case, and a decoded literal confirms the name. Setters return the builder so calls can
 * chain, and the create command returns the filter object itself. Because of that, commands sent
 * after create keep changing a filter that has already been handed out.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Method filter
 */
public class MethodFilter
        extends FilterBase {
    /**
     * Defaults to true after reset, so a set return type must match exactly unless this is turned
     * off.
     */
    private boolean exactReturnType;
    /**
     * Null means any return type is allowed.
     */
    private Class returnType;
    /**
     * The number of leading matches MethodMatcher rejects before it starts accepting. Zero accepts
     * from the first match.
     */
    private int maxCount;
    private List<Class> excludedReturnTypes = new ArrayList<>();

    /**
     * Null disables the per-position parameter type check.
     */
    private List<Class> paramTypes;
    /**
     * A value of -1 disables the count check.
     */
    private int paramCount;

    public MethodFilter() {
        // The constructor runs reset so defaults are set in one place, including the inherited
        // fields reset by super.reset.
        reset();
    }

    @Override
    protected final void reset() {
        super.reset();
        returnType = null;
        maxCount = 0;
        exactReturnType = true;

        // The list is cleared in place rather than replaced, so any reference obtained from
        // getExcludedReturnTypes still points at the live list.
        excludedReturnTypes.clear();
        paramTypes = null;
        paramCount = -1;
    }

    public final int getParamCount() {
        return paramCount;
    }

    public final List<Class> getParamTypes() {
        return paramTypes;
    }

    public final int getMaxCount() {
        return maxCount;
    }

    public final Class getReturnType() {
        return returnType;
    }

    public final boolean isExactReturnType() {
        return exactReturnType;
    }

    public final List<Class> getExcludedReturnTypes() {
        return excludedReturnTypes;
    }

    public static final class Builder
        extends BuilderBase
            implements CommandHandler {
        /**
         * Key schedule read by decodeBlocks. Each call works on a clone, so reordering the keys
         * leaves this static array as it is.
         */
        private static int[] blockKeys = {};
        /**
         * XORed into every character by decodeChars, together with the position-dependent term.
         */
        private static long charKey = -2208328332482246423L;
        private MethodFilter filter = new MethodFilter();

        private Builder requiredModifiers(int requiredModifiers) {
            // Bits are OR-ed in, so repeated calls accumulate; for example, PUBLIC and then STATIC
            // requires both. Only reset clears them.
            filter.requiredModifiers |= requiredModifiers;
            return this;
        }

        private Builder excludedModifiers(int excludedModifiers) {
            filter.excludedModifiers |= excludedModifiers;
            return this;
        }

        private Builder excludeReturnType(Class excludedReturnType) {
            // Entries accumulate and duplicates are kept. Any listed type rejects a method whose
            // return type equals it.
            filter.excludedReturnTypes.add(excludedReturnType);
            return this;
        }

        private Builder returnType(Class returnType) {
            filter.returnType = returnType;
            return this;
        }

        private Builder exactReturnType(boolean exactReturnType) {
            filter.exactReturnType = exactReturnType;
            return this;
        }

        private Builder maxCount(int maxCount) {
            filter.maxCount = maxCount;
            return this;
        }

        /**
         * When invoke gets no second argument it passes depth -1, which collectMethods treats as
         * no depth limit.
         */
        private Builder withSuperAndDepth(boolean includeInheritance, int depth) {
            filter.includeSuperclasses = includeInheritance;
            filter.depth = depth;
            return this;
        }

        private Builder paramCount(int paramCount) {
            filter.paramCount = paramCount;
            return this;
        }

        /**
         * The list reference is stored as given, and MethodMatcher later compares its size and
         * elements against each method.
         */
        private Builder paramTypes(List<Class> paramTypes) {
            filter.paramTypes = paramTypes;
            return this;
        }

        private MethodFilter create() {
            return filter;
        }

        private Builder reset() {
            filter.reset();
            return this;
        }

        // XOR-decodes a character string with a position-dependent key
        private static String decodeChars(String data, int key) {
            // Output character i is input character i XOR (key * i) XOR charKey, narrowed to 16
            // bits. The XorState lock is held because the key and index are shared static fields.
            char[] chars = data != null ? data.toCharArray() : null;
            synchronized (XorState.lock) {
                XorState.key = key;
                char[] out = new char[chars.length];
                XorState.index = 0;
                while (true) {
                    int index = XorState.index;
                    if (index >= chars.length) {
                        return new String(out);
                    }
                    out[index] = (char) (int) (chars[index] ^ XorState.key * index ^ charKey);
                    XorState.index++;
                }
            }
        }

        // Decodes 32-bit block pairs with a 16-round Feistel cipher
        private static String decodeBlocks(int[] data, int length) {
            // Consumes the input two ints at a time as four 16-bit chars, so the input length must
            // be even. The output array holds twice as many chars as there are ints, and the
            // length argument trims it. The BlockCipher lock guards its static halves and index.
            synchronized (BlockCipher.lock) {
                char[] block = new char[4];
                char[] out = new char[data.length << 1];
                int[] keys = blockKeys.clone();
                BlockCipher.index = 0;
                while (true) {
                    int index = BlockCipher.index;
                    if (index >= data.length) {
                        return new String(out, 0, length);
                    }
                    block[0] = (char) (data[index] >> 16);
                    block[1] = (char) data[index];
                    block[2] = (char) (data[index + 1] >> 16);
                    index++;
                    block[3] = (char) data[index];
                    BlockCipher.left = (block[0] << 16) + block[1];
                    BlockCipher.right = (block[2] << 16) + block[3];
                    // reverseArray is applied to the key clone once before and once after each
                    // block's rounds.
                    BlockCipher.reverseArray(keys);
                    // Each round XORs the left half with the round key, passes it through
                    // substitute, XORs that into the right half, then swaps the halves.
                    for (int round = 0; round < 16; round++) {
                        BlockCipher.right = BlockCipher.substitute(BlockCipher.left ^= keys[round])
                                ^ BlockCipher.right;
                        int swap = BlockCipher.left;
                        BlockCipher.left = BlockCipher.right;
                        BlockCipher.right = swap;
                    }
                    // The swap after the loop undoes the last round's swap. Keys 16 and 17 are
                    // then XORed into the right and left halves.
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                    BlockCipher.right = swap ^ keys[16];
                    BlockCipher.left ^= keys[17];
                    int leftHalf = BlockCipher.left;
                    block[0] = (char) (leftHalf >>> 16);
                    block[1] = (char) leftHalf;
                    int rightHalf = BlockCipher.right;
                    block[2] = (char) (rightHalf >>> 16);
                    block[3] = (char) rightHalf;
                    BlockCipher.reverseArray(keys);
                    int position = BlockCipher.index;
                    out[position << 1] = block[0];
                    out[(position << 1) + 1] = block[1];
                    out[(position << 1) + 2] = block[2];
                    out[(position << 1) + 3] = block[3];
                    // The index advances by two ints per block, and the block's four chars land at
                    // twice that position.
                    BlockCipher.index = position + 2;
                }
            }
        }

        @Override
        public final Object invoke(String name,
                                   List<Object> args,
                                   CallContext ctx) {
            // Every path through the body returns, so the loop body runs once per call.
            while (true) {
                int command;
                // The hash only narrows the choice. The equals test against the decoded literal
                // guards against hash collisions, and a mismatch gives -1.
                switch (name.hashCode()) {
                    case -2020212392:
                        command = name.equals(decodeBlocks(new int[]{},
                                21 - View.combineMeasuredStates(0, 0)).intern()) ? 8 : -1;
                        break;
                    case -600792781:
                        command = name.equals(decodeBlocks(new int[]{},
                                10 - (byte) KeyEvent.getModifierMetaStateMask()).intern()) ? 3 : -1;
                        break;
                    case 94094958:
                        command = name.equals(decodeBlocks(new int[]{},
                                5 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()) ? 10 : -1;
                        break;
                    case 108404047:
                        command = name.equals(decodeChars("",
                                44111 - (ViewConfiguration.getTouchSlop() >> 8)).intern()) ? 9 : -1;
                        break;
                    case 132643084:
                        command = name.equals(decodeChars("",
                                Color.argb(0, 0, 0, 0) + 48023).intern()) ? 2 : -1;
                        break;
                    case 200590504:
                        command = name.equals(decodeBlocks(new int[]{},
                                24 - TextUtils.getOffsetAfter("", 0)).intern()) ? 4 : -1;
                        break;
                    case 387034026:
                        command = name.equals(decodeBlocks(new int[]{},
                                TextUtils.indexOf("", '0') + 19).intern()) ? 7 : -1;
                        break;
                    case 391966482:
                        command = name.equals(decodeBlocks(new int[]{},
                                21 - View.combineMeasuredStates(0, 0)).intern()) ? 5 : -1;
                        break;
                    case 393987200:
                        command = name.equals(decodeBlocks(new int[]{},
                                18 - (byte) KeyEvent.getModifierMetaStateMask()).intern()) ? 0 : -1;
                        break;
                    case 1423210564:
                        command = name.equals(decodeBlocks(new int[]{},
                                TextUtils.lastIndexOf("", '0', 0, 0) + 22).intern()) ? 6 : -1;
                        break;
                    case 1773646829:
                        command = name.equals(decodeChars("",
                                ExpandableListView.getPackedPositionChild(0L) + 14108).intern()) ? 1 : -1;
                        break;
                    default:
                        command = -1;
                        break;
                }
                Object result;
                switch (command) {
                    case 0: {
                        // Commands 0 to 9 return the builder for chaining. Command 10 returns the
                        // filter under construction.
                        result = returnType(ArgReader.getArg(args, 0, Class.class));
                        break;
                    }
                    case 1: {
                        result = paramTypes(ArgReader.getArg(args, 0, List.class));
                        break;
                    }
                    case 2: {
                        result = paramCount(ArgReader.getArg(args, 0, Integer.class));
                        break;
                    }
                    case 3: {
                        result = maxCount(ArgReader.getArg(args, 0, Integer.class));
                        break;
                    }
                    case 4: {
                        result = exactReturnType(ArgReader.getArg(args, 0, Boolean.class));
                        break;
                    }
                    case 5: {
                        result = requiredModifiers(ArgReader.getArg(args, 0, Integer.class));
                        break;
                    }
                    case 6: {
                        result = excludedModifiers(ArgReader.getArg(args, 0, Integer.class));
                        break;
                    }
                    case 7: {
                        // The depth argument is optional. With only one argument the depth stays
                        // -1.
                        boolean includeInheritance = ArgReader.getArg(args, 0, Boolean.class);
                        int depth = -1;
                        if(args.size() > 1) {
                            depth = ArgReader.getArg(args, 1, Integer.class);
                        }
                        result = withSuperAndDepth(includeInheritance, depth);
                        break;
                    }
                    case 8: {
                        result = excludeReturnType(ArgReader.getArg(args, 0, Class.class));
                        break;
                    }
                    case 9: {
                        result = reset();
                        break;
                    }
                    case 10: {
                        result = create();
                        break;
                    }
                    default: {
                        // An unknown or unconfirmed command name returns null instead of throwing.
                        return null;
                    }
                }
                return result;
            }
        }
    }

}
