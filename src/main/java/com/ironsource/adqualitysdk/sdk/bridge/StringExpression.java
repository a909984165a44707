/*
 * Leaf node that holds a single string literal, passed once through ValueDecoder.decode when the
 * node is built. resolveOne wraps that value with ValueWrapper.wrap together with a decoded
 * constant, turns it into a value through call.context().createValue, and returns it in a Result2
 * without resolving any children. equals and hashCode compare only the stored string, and toString
 * returns it unchanged. decode uses the same reversed table lookup as Expression.decode but with
 * its own table and a shift of 81, and it shares DecodeState3.lock with that method.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.widget.ExpandableListView;

public final class StringExpression extends Expression {

    private static int branchSeed = 1;
    private static int charShift = 81;
    private static boolean useCharInput = true;
    private static int branchKey;
    private static boolean useByteInput = true;
    /**
     * Lookup table for this class's decode, separate from Expression's table.
     */
    private static char[] table = {};
    /**
     * Already decoded, so every method below works on the decoded form.
     */
    private String value;

    public StringExpression(String value, ExpressionConfig source) {
        super(source);
        this.value = ValueDecoder.decode(value);
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(String chars, int[] codes, int offset, String bytes) {
        // out[i] is the table entry at input[length-1-i] with offset added (bytes) or subtracted
        // (chars or codes), minus charShift. Failures are rethrown unchecked through sneakyThrow.
        try {
            byte[] byteData = (byte[]) (bytes != null ? bytes.getBytes("ISO-8859-1") : bytes);
            char[] charData = (char[]) (chars != null ? chars.toCharArray() : chars);
            String result;
            // This lock also guards Expression.decode, because both methods write the static
            // DecodeState3 index and length.
            synchronized (DecodeState3.lock) {
                char[] table = StringExpression.table;
                int shift = charShift;
                if (useByteInput) {
                    char[] out = new char[DecodeState3.length = byteData.length];
                    DecodeState3.index = 0;
                    while (DecodeState3.index < DecodeState3.length) {
                        int position = DecodeState3.index;
                        int last = DecodeState3.length - 1;
                        int current = DecodeState3.index;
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

    @Override
    public final boolean equals(Object o) {
        // Same instance is equal, null or another class is not, and otherwise the stored strings
        // decide, with two null values counted as equal.
        if (this == o) {
            int step = branchSeed + 59;
            branchKey = step % 128;
            int parity = step % 2;
            return true;
        }
        if (o != null) {
            int step = branchSeed + 125;
            branchKey = step % 128;
            if (step % 2 != 0) {
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            Class type = o.getClass();
            if (StringExpression.class == type) {
                StringExpression other = (StringExpression) o;
                String value = this.value;
                String otherValue = other.value;
                if (value != null) {
                    boolean equals = value.equals(otherValue);
                    int next = branchKey + 45;
                    branchSeed = next % 128;
                    if (next % 2 == 0) {
                        try {
                            int unused = 3 / 0;
                            return equals;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return equals;
                }
                // Reached only when this value is null; the objects are equal exactly when the
                // other value is also null.
                if ((otherValue == null ? 37 : 75) != 75) {
                    int next = branchKey + 71;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returns 0 for a null value and the string's hash otherwise, which matches equals.
        String value = this.value;
        if ((value != null ? 1 : 0) != 1) {
            int step = branchSeed + 37;
            branchKey = step % 128;
            int parity = step % 2;
            return 0;
        }
        int step = branchSeed + 51;
        branchKey = step % 128;
        int parity = step % 2;
        return value.hashCode();
    }

    @Override
    public final String toString() {
        // Returns the stored string itself, so a null value gives null rather than the text
        // "null".
        int key = StringExpression.branchKey;
        int step = key + 33;
        branchSeed = step % 128;
        int parity = step % 2;
        String value = this.value;
        int next = key + 101;
        branchSeed = next % 128;
        int nextParity = next % 2;
        return value;
    }

    @Override
    public final Result2 resolveOne(Context2 context, BridgeCall call) {
        // The value is built from call.context(), not from the context argument, and the decoded
        // constant is the second argument to ValueWrapper.wrap.
        Result2 result = new Result2(call.context()
                .createValue(ValueWrapper.wrap(value,
                decode(null, null, 127 - ExpandableListView.getPackedPositionType(0L),
                "").intern())));
        int step = branchSeed + 109;
        branchKey = step % 128;
        int parity = step % 2;
        return result;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
