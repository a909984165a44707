package com.ironsource.adqualitysdk.sdk.bridge;

public final class LiteralExpression extends Expression {
    private static char[] charTable = {};
    private String value;

    public LiteralExpression(String value, ExpressionConfig config) {
        super(config);
        this.value = ValueDecoder.decode(value);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other != null && LiteralExpression.class == other.getClass()) {
            LiteralExpression that = (LiteralExpression)other;
            return this.value.equals(that.value);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.value != null?this.value.hashCode():0;
    }

    @Override
    public final String toString() {
        return this.getValue();
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final Result2 resolveOne(Context2 context, BridgeCall call) {
        try {
            return new Result2(context.resolve(this.getValue()));
        } catch (Exception e) {
            Invoker inv = call.findInvoker(getValue());
            if (inv != null) {
                return new Result2(inv);
            }
            ExpressionLogger.log(call.getTag(), decodeChars(new int[]{}, "", false).intern() + this + this.describe(), e);
            return new Result2(null);
        }
    }

    // Decodes an obfuscated string constant from a slice of the char table.
    // params holds start, length, shift and rotation.
    private static String decodeChars(int[] params, String mask, boolean reverse) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (SharedState.lock) {
                int start = params[0];
                int size = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[size];
                System.arraycopy(table, start, chars, 0, size);
                if (maskBytes != null) {
                    char[] decoded = new char[size];
                    SharedState.index = 0;
                    char previous = '\u0000';
                    while (true) {
                        int position = SharedState.index;
                        if (position >= size) {
                            break;
                        }
                        if (maskBytes[position] == 1) {
                            decoded[position] = (char) ((chars[position] << 1) + 1 - previous);
                        } else {
                            decoded[position] = (char) ((chars[position] << 1) - previous);
                        }
                        previous = decoded[position];
                        position++;
                        SharedState.index = position;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[size];
                    System.arraycopy(chars, 0, copy, 0, size);
                    int rest = size - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[size];
                    SharedState.index = 0;
                    while (true) {
                        int position = SharedState.index;
                        if (position >= size) {
                            break;
                        }
                        reversed[position] = chars[size - position - 1];
                        position++;
                        SharedState.index = position;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    SharedState.index = 0;
                    while (true) {
                        int position = SharedState.index;
                        if (position >= size) {
                            break;
                        }
                        chars[position] -= params[2];
                        position++;
                        SharedState.index = position;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
