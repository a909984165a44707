/*
 * Holds the left and right sub-expressions for two-operand expression subclasses and gives them
 * value equality, hashing and a text form. equals and hashCode look only at the runtime class and
 * the two operands. toString joins the operands' text around two constants built by decodeString,
 * which maps each input code through a small char table while holding a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;

public abstract class BinaryExpression extends Expression {
    private static int alphabetShift = 143;
    private static boolean decodeFromBytes = true;
    private static boolean decodeFromChars = true;
    private static char[] alphabet = {'\u00ea', '\u00ec'};
    private Expression left;
    private Expression right;

    BinaryExpression(Expression left, Expression right, ExpressionConfig config) {
        super(config);
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other != null && this.getClass() == other.getClass()) {
            BinaryExpression that = (BinaryExpression)other;
            if(this.left != null) {
                if(!this.left.equals(that.left)) {
                    return false;
                }
            } else if(that.left != null) {
                return false;
            }

            if(this.right != null) {
                return this.right.equals(that.right);
            } else {
                return that.right == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the operand hashes with the usual 31 multiplier and counts a null operand as 0.
        // This matches equals, which also looks only at the operands.
        int hash = this.left != null?this.left.hashCode():0;
        hash = 31 * hash + (this.right != null?this.right.hashCode():0);
        return hash;
    }

    @Override
    public String toString() {
        // Unlike equals and hashCode, this calls toString on both operands directly, so both must
        // be non-null here.
        return this.getLeft().toString() + decodeString(null, null, Color.rgb(0, 0, 0) + 16777343, "").intern() + this.getRight().toString() + decodeString(null, null, 126 - Process.getGidForName(""), "").intern();
    }

    final Expression getLeft() {
        return this.left;
    }

    final Expression getRight() {
        return this.right;
    }

    // Decodes an obfuscated string constant by looking up each code, read backwards, in the alphabet.
    private static String decodeString(String chars, int[] codes, int offset, String bytes) {
        try {
            byte[] byteData = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] charData = chars != null ? chars.toCharArray() : null;
            String result;
            // The index and length counters are static fields of DecodeState3 and shared with
            // other callers, so the whole decode runs under its lock.
            synchronized (DecodeState3.lock) {
                char[] table = alphabet;
                int shift = alphabetShift;
                // decodeFromBytes starts true and nothing shown changes it, so the bytes branch
                // runs and returns. The char and int-array branches run only if the flags change.
                if (decodeFromBytes) {
                    char[] decoded = new char[DecodeState3.length = byteData.length];
                    DecodeState3.index = 0;
                    while (DecodeState3.index < DecodeState3.length) {
                        int position = DecodeState3.index;
                        // Reads the input backwards: output slot i takes input element length-1-i,
                        // adds offset to get a table index, then subtracts shift from the table
                        // char.
                        decoded[position] = (char) (table[byteData[DecodeState3.length - 1 - position] + offset] - shift);
                        DecodeState3.index = position + 1;
                    }
                    return new String(decoded);
                }
                if (decodeFromChars) {
                    char[] decoded = new char[DecodeState3.length = charData.length];
                    DecodeState3.index = 0;
                    while (DecodeState3.index < DecodeState3.length) {
                        int position = DecodeState3.index;
                        decoded[position] = (char) (table[charData[DecodeState3.length - 1 - position] - offset] - shift);
                        DecodeState3.index = position + 1;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[DecodeState3.length = codes.length];
                DecodeState3.index = 0;
                while (DecodeState3.index < DecodeState3.length) {
                    int position = DecodeState3.index;
                    decoded[position] = (char) (table[codes[DecodeState3.length - 1 - position] - offset] - shift);
                    DecodeState3.index = position + 1;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // Passes any failure on unchanged, including the checked exception from getBytes,
            // without declaring it.
            throw rethrowUnchecked(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
