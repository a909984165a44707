/*
 * Abstract base for expression tree nodes that are resolved against a Context2 and a BridgeCall,
 * each holding an optional ExpressionConfig that feeds describe() and getPosition(). Subclasses
 * implement resolveOne for a single step, and evaluate keeps calling resolveOne while the produced
 * value is itself an Expression, so callers always get a final non-expression value or null.
 * concatParts joins an array into one string, using separators and delimiters produced by decode.
 * The static fields are shared by every instance and thread: the two counters are rewritten on
 * nearly every call, and decode guards the DecodeState3 fields it shares with StringExpression by
 * locking DecodeState3.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;

public abstract class Expression {

    /**
     * Static counters shared by all instances; most methods read one and write the other on every
     * call, so their values depend on call history across threads.
     */
    private static int branchKey;
    /**
     * Subtracted from every table entry that decode reads.
     */
    private static int charShift = 157;
    private static boolean useCharInput = true;
    private static int branchSeed = 1;
    private static boolean useByteInput = true;
    /**
     * Lookup table that decode indexes; each output character is an entry from it minus charShift.
     */
    private static char[] table = {};

    /**
     * Optional configuration for this node; when null, describe() returns an empty string and
     * getPosition() returns -1.
     */
    private ExpressionConfig source;

    public Expression(ExpressionConfig source) {
        this.source = source;
    }

    /**
     * Appends the parts in array order and puts a decoded separator before every element after the
     * first. String elements are wrapped in the same decoded delimiter on both sides, and other
     * objects go through StringBuilder.append(Object), so null becomes "null". For parts {"a", 5}
     * the output is delimiter, a, delimiter, separator, 5. An empty array gives an empty string,
     * and a null array throws at parts.length.
     */
    static String concatParts(Object[] parts) {
        StringBuilder builder = new StringBuilder();
        int length = parts.length;
        int index = 0;
        // Stays 1 until the first element is written, which keeps the separator off the front of
        // the result.
        int first = 1;
        while (index < length) {
            int step = branchSeed + 41;
            branchKey = step % 128;
            if ((step % 2 != 0 ? 28 : 6) == 6) {
                Object part = parts[index];
                if (first == 0) {
                    builder.append(decode(null, null, 126 - ImageFormat.getBitsPerPixel(0), "").intern());
                }
                if ((part instanceof String ? 1 : 0) != 0) {
                    builder.append(decode(null, null, 126 - TextUtils.indexOf("", '0', 0, 0), "").intern());
                    builder.append(part);
                    builder.append(decode(null, null, 126 - TextUtils.indexOf("", '0', 0, 0), "").intern());
                    int next = branchKey + 69;
                    branchSeed = next % 128;
                    int parity = next % 2;
                } else {
                    builder.append(part);
                }
                index++;
                first = 0;
                continue;
            }
            Object part = parts[index];
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        String result = builder.toString();
        int step = branchSeed + 79;
        branchKey = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(String chars, int[] codes, int offset, String bytes) {
        // Reads the chosen input from its last element backwards: output index i takes input
        // element length-1-i, looks it up in the table and subtracts charShift. Byte input adds
        // offset to the index, while char and code input subtract it. Any failure, including a
        // null input for the selected mode, is rethrown unchecked through sneakyThrow.
        try {
            // ISO-8859-1 maps each character to exactly one byte, but Java bytes are signed, so
            // characters from 128 up become negative values before offset shifts the table index.
            byte[] byteData = (byte[]) (bytes != null ? bytes.getBytes("ISO-8859-1") : bytes);
            char[] charData = (char[]) (chars != null ? chars.toCharArray() : chars);
            String result;
            // The loop counters live in static DecodeState3 fields that StringExpression.decode
            // also uses, so concurrent calls without this lock would overwrite each other's index
            // and length.
            synchronized (DecodeState3.lock) {
                char[] table = Expression.table;
                int shift = charShift;
                if (useByteInput) {
                    char[] out = new char[DecodeState3.length = byteData.length];
                    DecodeState3.index = 0;
                    while (DecodeState3.index < DecodeState3.length) {
                        int position = DecodeState3.index;
                        int last = DecodeState3.length - 1;
                        int current = DecodeState3.index;
                        // The output is reversed relative to the input. With three bytes, out[0]
                        // comes from byteData[2] and out[2] from byteData[0].
                        out[position] = (char) (table[byteData[last - current] + offset] - shift);
                        DecodeState3.index = current + 1;
                    }
                    return new String(out);
                }
                if (useCharInput) {
                    char[] out = new char[DecodeState3.length = charData.length];
                    DecodeState3.index = 0;
                    while (DecodeState3.index < DecodeState3.length) {
                        int position = DecodeState3.index;
                        int last = DecodeState3.length - 1;
                        int current = DecodeState3.index;
                        out[position] = (char) (table[charData[last - current] - offset] - shift);
                        DecodeState3.index = current + 1;
                    }
                    return new String(out);
                }
                char[] out = new char[DecodeState3.length = codes.length];
                DecodeState3.index = 0;
                while (DecodeState3.index < DecodeState3.length) {
                    int position = DecodeState3.index;
                    int last = DecodeState3.length - 1;
                    int current = DecodeState3.index;
                    out[position] = (char) (table[codes[last - current] - offset] - shift);
                    DecodeState3.index = current + 1;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * When a source exists, returns a decoded prefix followed by the source's string form.
     * ObjectExpression uses this text in its error log.
     */
    public final String describe() {
        int step = branchKey + 53;
        int next = step % 128;
        branchSeed = next;
        int parity = step % 2;
        if (source != null) {
            return new StringBuilder()
                    .append(decode(null, null, 127 - TextUtils.indexOf("", "", 0, 0),
                    "").intern()).append(source)
                    .toString();
        }
        next += 31;
        branchKey = next % 128;
        if ((next % 2 != 0 ? 8 : 48) != 48) {
            try {
                int unused = 42 / 0;
                return "";
            } catch (Throwable e) {
                throw e;
            }
        }
        return "";
    }

    /**
     * Resolves this expression, following results that are themselves expressions.
     */
    public final Result2 evaluate(Context2 context, BridgeCall call) {
        // Follows a chain of expression results: if resolveOne yields a Result2 whose value is
        // another Expression, that expression is resolved next. A null result or a non-expression
        // value ends the loop and is returned as is. The chain must end, because a result that
        // leads back to an earlier expression keeps the loop running.
        Expression current = this;
        while (true) {
            Result2 result = current.resolveOne(context, call);
            if (result != null) {
                int step = branchKey + 117;
                branchSeed = step % 128;
                if (step % 2 == 0) {
                    boolean nested = result.getValue() instanceof Expression;
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                if ((result.getValue() instanceof Expression ? 1 : 0) == 1) {
                    current = (Expression) result.getValue();
                    continue;
                }
            }
            int step = branchKey + 107;
            branchSeed = step % 128;
            int parity = step % 2;
            return result;
        }
    }

    /**
     * Returns the source's getVersion() value, or -1 when this node has no source.
     */
    public final int getPosition() {
        int step = branchKey + 35;
        branchSeed = step % 128;
        if ((step % 2 == 0 ? 83 : 85) != 83) {
            if (this.source == null) {
                return -1;
            }
        } else {
            ExpressionConfig source = this.source;
            try {
                int unused = 18 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (source == null) {
                return -1;
            }
        }
        int position = this.source.getVersion();
        int next = branchKey + 43;
        branchSeed = next % 128;
        if ((next % 2 == 0 ? 90 : 66) != 90) {
            return position;
        }
        try {
            int unused = 8 / 0;
            return position;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * A single resolution step. The returned value may itself be an Expression, which evaluate
     * then resolves in turn.
     */
    public abstract Result2 resolveOne(Context2 context, BridgeCall call);

    /**
     * The type parameter is erased, so the cast never fails and checked throwables escape without
     * being declared. The RuntimeException return type lets callers write throw sneakyThrow(...)
     * so the compiler sees that the method ends there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
