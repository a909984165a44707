/*
 * Holds a few mutable strings and flags: a label, an identifier, a category, an enabled switch
 * that starts true, and a ready flag that markReady sets and nothing clears. Only the identifier
 * accessors are synchronized; the other accessors read and write their fields without locking. The
 * identifier starts as a constant decoded by decryptString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

public final class StateHolder {

    private String label = "";
    private String identifier;
    private boolean enabled;
    private String category;
    private boolean ready;
    /**
     * Subtracted from every decoded char after the caller's offset is added, so each char shifts
     * by offset minus 182.
     */
    private static int charOffset = 182;
    // Counters that drive the branch selection of every method.
    private static int branchSeed = 1;
    private static int branchState = 0;

    public StateHolder() {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The length is 8 minus the sign of the process CPU time, so 7 once any CPU time is used.
        // Color.blue(0) is 0, giving rotation 4, and the offset stays 263 while the scroll bar
        // size is below 256.
        identifier = decryptString(263 - (ViewConfiguration.getScrollBarSize() >> 8), 4 + Color.blue(0), 8 - (elapsedCpuTime < 0 ? -1 : (elapsedCpuTime == 0 ? 0 : 1)), false, "").intern();
        enabled = true;
        category = "";
        ready = false;
    }

    // Decodes an obfuscated string constant by shifting, rotating and optionally reversing its characters.
    private static String decryptString(int offset, int rotation, int length, boolean reverse, String str) {

        // str must hold at least length characters, because the loop reads that many.
        char[] charArray = str != null ? str.toCharArray() : null;
        // The shared ShiftCipherState fields carry the loop progress, so the lock serializes
        // concurrent decodes.
        synchronized (ShiftCipherState.lock) {
            char[] out = new char[length];
            ShiftCipherState.index = 0;
            while (ShiftCipherState.index < length) {
                ShiftCipherState.current = charArray[ShiftCipherState.index];
                out[ShiftCipherState.index] = (char) (ShiftCipherState.current + offset);
                out[ShiftCipherState.index] -= charOffset;
                ShiftCipherState.index++;
            }
            // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes cdeab.
            // A rotation larger than length makes arraycopy throw IndexOutOfBoundsException.
            if (rotation > 0) {
                ShiftCipherState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(out, 0, copy, 0, length);
                System.arraycopy(copy, 0, out, length - ShiftCipherState.shift, ShiftCipherState.shift);
                System.arraycopy(copy, ShiftCipherState.shift, out, 0, length - ShiftCipherState.shift);
            }
            // Reversal runs after rotation, so cdeab from the example above becomes baedc.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    reversed[ShiftCipherState.index] = out[(length - ShiftCipherState.index) - 1];
                    ShiftCipherState.index++;
                }
                out = reversed;
            }
            return new String(out);
        }
    }

    /**
     * ready only moves from false to true; no method resets it.
     */
    public final void markReady() {
        branchState = (branchSeed + 41) % 128;
        this.ready = true;
        branchState = (branchSeed + 55) % 128;
    }

    public final String getLabel() {
        branchSeed = (branchState + 9) % 128;
        String str = this.label;
        branchSeed = (branchState + 85) % 128;
        return str;
    }

    /**
     * Synchronized together with getIdentifier, so a thread that reads the identifier sees the
     * last value written here.
     */
    public final synchronized void setIdentifier(String str) {
        branchSeed = (branchState + 69) % 128;
        this.identifier = str;
        branchSeed = (branchState + 53) % 128;
    }

    public final synchronized String getIdentifier() {
        String s;
        branchState = (branchSeed + 105) % 128;
        s = this.identifier;
        branchSeed = (branchState + 75) % 128;

        if ((branchSeed % 2 != 0 ? 'X' : 'S') == 'S') {
            ((Object) null).hashCode();
            return null;
        }

        return s;
    }

    public final void setEnabled(boolean z) {
        branchSeed = (branchState + 107) % 128;
        this.enabled = z;
        branchSeed = (branchState + 113) % 128;
    }

    public final boolean isReady() {
        branchSeed = (branchState + 55) % 128;

        if ((branchSeed % 2 == 0 ? '(' : 'M') == 'M') {
            boolean z = this.ready;
            return z;
        }
        ((Object) null).hashCode();
        return false;
    }

    public final void setLabel(String str) {
        branchSeed = (branchState + 91) % 128;
        this.label = str;
        branchSeed = (branchState + 61) % 128;
        if ((branchSeed % 2 != 0 ? '4' : 'T') == '4') {
            return;
        }
        ((Object) null).hashCode();
    }

    public final boolean isEnabled() {
        boolean z;
        branchState = (branchSeed + 11) % 128;
        z = this.enabled;
        branchSeed = (branchState + 43) % 128;
        if (branchSeed % 2 != 0) {
            return z;
        }
        ((Object) null).hashCode();
        return z;
    }

    public final void setCategory(String str) {
        int seed = branchSeed;
        branchState = (seed + 17) % 128;
        this.category = str;
        branchState = (seed + 5) % 128;
        if (branchState % 2 == 0) {
            return;
        }
        ((Object) null).hashCode();
    }

    public final String getCategory() {
        String str;
        branchSeed = (branchState + 37) % 128;
        if (branchSeed % 2 != 0) {
            str = this.category;
        } else {
            str = this.category;
            int i = 69 / 0;
        }

        return str;
    }
}
