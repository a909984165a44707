/*
 * Holds two boolean flags and a label read from one JSON object. The constructor looks up each
 * value under a key that decodeString rebuilds at runtime, and the label is also passed through
 * ValueDecoder.decode. The getters give back what the constructor stored and also advance the
 * static counters. decodeString keeps its loop position and row/column values in DecodeState2's
 * static fields and holds DecodeState2.lock for the whole decode, so two decodes running at once,
 * in this class or another that uses DecodeState2, cannot overwrite each other's state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONObject;

public final class AppSetting {
    /**
     * Grid width for decodeString: a character code c sits at row c / modulus and column c %
     * modulus, so with 4 the code 9 is at row 2, column 1.
     */
    private static char modulus = 4;
    /**
     * Static counters shared by all instances; each getter sets one of them to the other plus a
     * constant, reduced mod 128, so the stored value stays within 0 to 127.
     */
    private static int rotationState = 0;
    private static int sequenceIndex = 1;
    /**
     * Lookup table that decodeString indexes with row * modulus + column to produce each decoded
     * character.
     */
    private static char[] alphabet = {};
    private boolean enabled = false;
    private boolean cached = false;
    private String label = null;

    /**
     * appData must not be null, because its opt methods are called on it directly; a missing
     * boolean key leaves a flag false, since optBoolean falls back to false.
     */
    public AppSetting(JSONObject appData) {
        this.enabled = appData.optBoolean(decodeString("", (int) (10 - TextUtils.getCapsMode("", 0, 0)), (byte) (33 - (android.os.Process.getElapsedCpuTime() > 0L ? 1 : (android.os.Process.getElapsedCpuTime() == 0L ? 0 : -1)))).intern());
        this.cached = appData.optBoolean(decodeString("", (int) (9 - Color.argb(0, 0, 0, 0)), (byte) (54 - View.MeasureSpec.getSize(0))).intern());
        this.label = ValueDecoder.decode(appData.optString(decodeString("", (int) (7 + ImageFormat.getBitsPerPixel(0)), (byte) (7 - ((android.os.Process.getElapsedCpuTime() > 0L ? 1 : (android.os.Process.getElapsedCpuTime() == 0L ? 0 : -1)) + 0))).intern()));
    }

    /**
     * Decodes input two characters at a time into a buffer of index characters; index must not
     * exceed the input length, and hash is the shift used for the odd last character and for pairs
     * of equal characters.
     */
    private static String decodeString(String input, int index, byte hash) {
        char[] encoded = (char[]) (input != null ? input.toCharArray() : input);
        synchronized (DecodeState2.lock) {
            char[] current = alphabet;
            char currentIsSpace = modulus;
            char[] decoded = new char[index];
            int shuffleIndex = index % 2;
            int index3 = index;
            int decodeIndex = shuffleIndex;
            // With an odd length the final character is decoded alone by subtracting hash, and the
            // pair loop stops one short of it.
            if (decodeIndex != 0) {
                int decodeIndex2 = index - 1;
                int index4 = (encoded[decodeIndex2] - hash) * 1;
                decoded[decodeIndex2] = (char) ((index4 % 1) + (index4 / 1));
                index3 = decodeIndex2;
            }
            if (index3 > 1) {
                DecodeState2.index = 0;
                while (true) {
                    int index5 = DecodeState2.index;
                    if (index5 >= index3) {
                        break;
                    }
                    DecodeState2.charA = encoded[index5];
                    DecodeState2.charB = encoded[DecodeState2.index + 1];
                    // Two equal characters cannot be placed as a pair in the grid, so each is
                    // shifted down by hash instead.
                    if (DecodeState2.charA != DecodeState2.charB) {
                        DecodeState2.rowA = DecodeState2.charA / currentIsSpace;
                        DecodeState2.colA = DecodeState2.charA % currentIsSpace;
                        DecodeState2.rowB = DecodeState2.charB / currentIsSpace;
                        DecodeState2.colB = DecodeState2.charB % currentIsSpace;
                        // Same column: each character moves up one row, wrapping, e.g. with width
                        // 4 the codes 5 and 9 (rows 1 and 2, column 1) become table positions 1
                        // and 5.
                        if (DecodeState2.colA == DecodeState2.colB) {
                            DecodeState2.rowA = ((DecodeState2.rowA + currentIsSpace) - 1) % currentIsSpace;
                            DecodeState2.rowB = ((DecodeState2.rowB + currentIsSpace) - 1) % currentIsSpace;
                            int posA = (DecodeState2.rowA * currentIsSpace) + DecodeState2.colA;
                            int posB = (DecodeState2.rowB * currentIsSpace) + DecodeState2.colB;
                            decoded[DecodeState2.index] = current[posA];
                            decoded[DecodeState2.index + 1] = current[posB];
                        } else if (DecodeState2.rowA == DecodeState2.rowB) {
                            DecodeState2.colA = ((DecodeState2.colA + currentIsSpace) - 1) % currentIsSpace;
                            DecodeState2.colB = ((DecodeState2.colB + currentIsSpace) - 1) % currentIsSpace;
                            int posA2 = (DecodeState2.rowA * currentIsSpace) + DecodeState2.colA;
                            int posB2 = (DecodeState2.rowB * currentIsSpace) + DecodeState2.colB;
                            decoded[DecodeState2.index] = current[posA2];
                            decoded[DecodeState2.index + 1] = current[posB2];
                        } else {
                            int posA3 = (DecodeState2.rowA * currentIsSpace) + DecodeState2.colB;
                            int posB3 = (DecodeState2.rowB * currentIsSpace) + DecodeState2.colA;
                            decoded[DecodeState2.index] = current[posA3];
                            decoded[DecodeState2.index + 1] = current[posB3];
                        }
                    } else {
                        decoded[DecodeState2.index] = (char) (DecodeState2.charA - hash);
                        decoded[DecodeState2.index + 1] = (char) (DecodeState2.charB - hash);
                    }
                    // Advances by a whole pair, so the loop reads encoded[index] and encoded[index
                    // + 1] each pass.
                    DecodeState2.index += 2;
                }
            }
            return new String(decoded);
        }
    }

    /**
     * Gives the first flag parsed by the constructor.
     */
    public final boolean isEnabled() {
        int i = sequenceIndex + 85;
        rotationState = i % 128;
        int i2 = i % 2;
        if (!(i2 != 0)) {
            return this.enabled;
        }
        throw null;
    }

    public final boolean isCached() {
        int i = sequenceIndex + 39;
        rotationState = i % 128;
        int i2 = i % 2;
        if (i2 == 0) {
            return this.cached;
        }
        throw null;
    }

    public final String getLabel() {
        int i = sequenceIndex + 65;
        rotationState = i % 128;
        int i2 = i % 2;
        if (!(i2 != 0)) {
            return this.label;
        }
        throw null;
    }
}
