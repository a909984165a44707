/*
 * Static helpers for the bridge: hex parsing, list merging, wall-clock and elapsed-time reads,
 * version-dependent AsyncTask execution, and password-based decryption of a Base64 payload.
 * decodeString rebuilds strings at run time from the key tables and seed fields. decryptAes uses
 * it for its cipher transformation, key algorithm, provider, charset and error texts. All methods
 * except decodeString step the shared cursorA and cursorB counters (0..127), and the parity of
 * each step picks a branch, so the branch taken depends on earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public class SdkUtils {
    /**
     * shortKeys is read only when byteKeys is null. byteKeys starts as a non-null array, so
     * decodeString reads byteKeys.
     */
    private static short[] shortKeys;
    /**
     * seedOffset, seedValue and seedKey are added to decodeString's lengthOffset, tableIndex and
     * firstChar respectively before any lookup.
     */
    private static int seedOffset = 105;
    private static int seedValue = -1515123762;
    private static int seedKey = 824338344;
    private static int cursorA = 1;
    private static int cursorB = 0;
    private static byte[] byteKeys = {};

    // Parses a hex string into bytes
    private static byte[] hexToBytes(String hex) {
        // Expects an even length, because each byte needs two hex digits. With an odd length the
        // last pair reads past the end and throws StringIndexOutOfBoundsException.
        int length = hex.length();
        byte[] bytes = new byte[length / 2];
        int index = 0;
        while ((index < length ? 75 : 16) == 75) {
            // cursorA is not changed inside the loop, so the step and the chosen branch stay the
            // same for every pair. With cursorA at 1 the step is 10, which is even and takes the
            // pair branch.
            int step = cursorA + 9;
            cursorB = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                // The high digit is shifted into the upper nibble and the low digit added, e.g.
                // "1f" gives (1 << 4) + 15 = 31. A non-hex char gives digit -1 here rather than an
                // exception.
                bytes[index / 2] = (byte)((Character.digit(hex.charAt(index), 16) << 4) + Character.digit(hex.charAt(index + 1), 16));
                index += 2;
                continue;
            }
            bytes[index - 5] = (byte)(Character.digit(hex.charAt(index), 11) >> 2 << Character.digit(hex.charAt(index >>> 0), 4));
            index += 8;
        }

        int step = cursorA + 35;
        cursorB = step % 128;
        int parity = step % 2;
        return bytes;
    }

    // Rebuilds an obfuscated string from the key tables
    private static String decodeString(int lengthOffset, byte key, short shift, int firstChar, int tableIndex) {
        // The lock serialises use of the static DecodeRegisters fields, which hold the loop's
        // index, key, counter and previous char.
        synchronized(DecodeRegisters.lock) {
            StringBuilder builder = new StringBuilder();
            int offset = seedOffset;
            // lengthOffset plus seedOffset (105) is the output length, e.g. -85 gives 20 chars. A
            // sum of exactly -1 means the length is instead read from the table at seedValue +
            // tableIndex.
            int length = lengthOffset + offset;
            byte lengthFromTable;
            if (length == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }

            if (lengthFromTable != 0) {
                if (byteKeys != null) {
                    length = (byte)(byteKeys[seedValue + tableIndex] + offset);
                } else {
                    length = (short)(shortKeys[seedValue + tableIndex] + offset);
                }
            }

            // A length of zero or less yields an empty string.
            if (length > 0) {
                // The loop reads length - 1 entries, from the highest index down to seedValue +
                // tableIndex. All of them sit one slot higher when the length came from the table,
                // because that slot holds the length.
                DecodeRegisters.index = length + tableIndex - 2 + seedValue + (lengthFromTable != 0 ? 1 : 0);
                DecodeRegisters.key = key;
                // The first char needs no table entry: it is firstChar + seedKey.
                DecodeRegisters.current = (char)(firstChar + seedKey);
                builder.append(DecodeRegisters.current);
                DecodeRegisters.previous = DecodeRegisters.current;

                for(DecodeRegisters.counter = 1; DecodeRegisters.counter < length; ++DecodeRegisters.counter) {
                    if (byteKeys != null) {
                        byte value = byteKeys[DecodeRegisters.index--];
                        // Each char is the table entry plus shift, cut to a byte, XORed with key,
                        // then added to the previous char. An error in one char therefore carries
                        // into every later char.
                        DecodeRegisters.current = (char)((int)((byte)(value + shift) ^ DecodeRegisters.key) + DecodeRegisters.previous);
                    } else {
                        short value = shortKeys[DecodeRegisters.index--];
                        DecodeRegisters.current = (char)((int)((short)(value + shift) ^ DecodeRegisters.key) + DecodeRegisters.previous);
                    }

                    builder.append(DecodeRegisters.current);
                    DecodeRegisters.previous = DecodeRegisters.current;
                }
            }

            return builder.toString();
        }
    }

    public static List mergeLists(List first, List second) {
        // The HashSet collapses duplicates within and across both lists, and the result follows
        // HashSet iteration order, not the order of either input. A null second list is skipped,
        // while a null first list fails in the HashSet constructor.
        Set merged = new HashSet(first);
        if ((second != null ? 0 : 1) != 1) {
            int step = cursorB + 57;
            cursorA = step % 128;
            int parity = step % 2;
            merged.addAll(second);
        }

        ArrayList result = new ArrayList(merged);
        int step = cursorA + 95;
        cursorB = step % 128;
        if ((step % 2 != 0 ? 8 : 2) == 2) {
            return result;
        }
        throw null;
    }

    public static long getCalendarTimeMillis() {
        int step = cursorA + 47;
        cursorB = step % 128;
        if ((step % 2 != 0 ? 43 : 55) != 43) {
            // getTimeInMillis gives epoch milliseconds, so the time zone of the default Calendar
            // does not affect the value.
            long timeMillis = Calendar.getInstance().getTimeInMillis();
            int next = cursorA + 61;
            cursorB = next % 128;
            int parity = next % 2;
            return timeMillis;
        }
        Calendar.getInstance().getTimeInMillis();
        throw null;
    }

    @TargetApi(3)
    public static void executeTask(AsyncTask<Object, Object, Object> task, Object... params) {
        int step = cursorA + 17;
        cursorB = step % 128;
        // On the even-step path, API 11 or higher sends the task to THREAD_POOL_EXECUTOR so it can
        // run alongside other tasks. Otherwise execute() uses the platform's default executor.
        if (step % 2 != 0 ? (Build.VERSION.SDK_INT >= 103 ? 0 : 1) != 1 : (Build.VERSION.SDK_INT >= 11 ? 92 : 8) != 8) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
            int next = cursorB + 27;
            cursorA = next % 128;
            int parity = next % 2;
            return;
        }
        task.execute(params);
    }

    public static long getElapsedRealtime() {
        int step = cursorB + 109;
        cursorA = step % 128;
        if ((step % 2 == 0 ? 1 : 0) == 0) {
            // elapsedRealtime counts milliseconds since boot, including sleep, and is unaffected
            // by wall-clock changes, so it suits interval measurement.
            long elapsed = SystemClock.elapsedRealtime();
            int next = cursorA + 83;
            cursorB = next % 128;
            int parity = next % 2;
            return elapsed;
        }
        SystemClock.elapsedRealtime();
        throw null;
    }

    // Decrypts a Base64 payload (its first 16 bytes skipped) with a PBE-derived key; failures are reported
    public static String decryptAes(String encoded, String password, String ivHex, String saltHex) {
        StringBuilder builder = new StringBuilder();
        done:
        {
            Throwable error;
            failed:
            {
                byte[] encrypted;
                try {
                    byte[] decoded = Base64.decode(encoded.getBytes(), Base64.DEFAULT);
                    // The first 16 bytes of the decoded data are dropped. A decoded payload
                    // shorter than that makes copyOfRange throw. That failure, like a null or
                    // malformed input, goes to the outer report, and an empty string is returned.
                    encrypted = Arrays.copyOfRange(decoded, 16, decoded.length);
                } catch (Throwable decodeError) {
                    error = decodeError;
                    break failed;
                }

                InputStream stream = null;
                try {
                    // iv and salt both come from hexToBytes, so each hex string needs an even
                    // number of digits.
                    byte[] iv = hexToBytes(ivHex);
                    byte[] salt = hexToBytes(saltHex);
                    Cipher cipher = Cipher.getInstance(decodeString(Gravity.getAbsoluteGravity(0, 0) - 85,
                            (byte)(2 - Drawable.resolveOpacity(0, 0)),
                            (short)(AndroidCharacter.getMirror('0') - 151),
                            -824338279 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            1515123762 - View.MeasureSpec.getMode(0)).intern());
                    // The key is derived from password and salt with a single iteration and a
                    // 256-bit length.
                    PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1, 256);
                    int algorithmOffset = TextUtils.lastIndexOf("", '0', 0, 0) - 70;
                    long elapsed = SystemClock.elapsedRealtime();
                    byte algorithmKey = (byte)(23 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1));
                    short algorithmShift = (short)(30 - View.MeasureSpec.getMode(0));
                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    String keyAlgorithm = decodeString(algorithmOffset, algorithmKey, algorithmShift,
                            (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) - 824338265,
                            1515123781 - TextUtils.getCapsMode("", 0, 0)).intern();
                    int providerOffset = -103 - (android.os.Process.myPid() >> 22);
                    byte providerKey = (byte)(103 - AndroidCharacter.getMirror('0'));
                    short providerShift = (short)(TextUtils.getOffsetBefore("", 0) - 100);
                    long providerElapsed = SystemClock.elapsedRealtime();
                    // The key factory is requested from a named provider. A device lacking that
                    // provider throws here, and the failure is reported by the read-failure
                    // handler below.
                    cipher.init(Cipher.DECRYPT_MODE,
                            SecretKeyFactory.getInstance(keyAlgorithm,
                                    decodeString(providerOffset, providerKey, providerShift,
                                            -824338277 - (providerElapsed < 0L ? -1 : providerElapsed == 0L ? 0 : 1),
                                            AndroidCharacter.getMirror('0') + 1515123766).intern()).generateSecret(keySpec),
                            new IvParameterSpec(iv, 0, cipher.getBlockSize()));
                    stream = new CipherInputStream(new ByteArrayInputStream(encrypted), cipher);
                    int unusedOffset = -100 - TextUtils.getTrimmedLength("");
                    float pointLength = PointF.length(0.0F, 0.0F);
                    decodeString(unusedOffset, (byte)(62 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                            (short)(MotionEvent.axisFromString("") - 88),
                            (byte) KeyEvent.getModifierMetaStateMask() - 824338258,
                            1515123815 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
                    byte[] buffer = new byte[8192];
                    // Decryption happens as the stream is read. Each chunk of up to 8192 bytes is
                    // turned into text with a charset rebuilt by decodeString and appended, until
                    // read returns -1.
                    int read = stream.read(buffer);
                    int step = cursorA + 93;
                    cursorB = step % 128;
                    int parity = step % 2;

                    while (read >= 0) {
                        builder.append(new String(buffer, 0, read,
                                decodeString(-100 - (android.os.Process.myPid() >> 22),
                                        (byte)(View.resolveSizeAndState(0, 0, 0) + 62),
                                        (short)((ViewConfiguration.getEdgeSlop() >> 16) - 89),
                                        -824338259 - TextUtils.getOffsetAfter("", 0),
                                        TextUtils.indexOf("", '0', 0) + 1515123816).intern()));
                        read = stream.read(buffer);
                    }
                } catch (Throwable readError) {
                    try {
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int tagOffset = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) - 92;
                        byte tagKey = (byte)(-97 - TextUtils.indexOf("", "", 0, 0));
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        String tag = decodeString(tagOffset, tagKey,
                                (short)((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 16),
                                -824338280 - (byte) KeyEvent.getModifierMetaStateMask(),
                                Color.rgb(0, 0, 0) + 1531901035).intern();
                        int messageOffset = -82 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        byte messageKey = (byte)(16 - (ViewConfiguration.getTouchSlop() >> 8));
                        short messageShift = (short)(Color.blue(0) + 69);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        ErrorReporter.report(tag,
                                decodeString(messageOffset, messageKey, messageShift,
                                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) - 824338274,
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 1515123832).intern(), readError, false);
                    } catch (Throwable reportError) {
                        // If reporting itself throws, the stream is closed here, because the jump
                        // to the failed block skips the close below. The report's own exception is
                        // then passed to the outer report.
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (Throwable ignored) {
                            }
                        }
                        error = reportError;
                        break failed;
                    }
                }

                // This close runs after a normal read or a successful report. Close errors are
                // ignored because the text has already been collected.
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Throwable ignored) {
                    }
                }
                break done;
            }

            // Reached when Base64 decoding or the 16-byte split fails, or when the inner report
            // threw. In the first case the builder is still empty.
            ErrorReporter.report(decodeString(-91 - View.MeasureSpec.getMode(0),
                    (byte)((ViewConfiguration.getScrollDefaultDelay() >> 16) - 97), (short)(Color.blue(0) + 17),
                    -824338279 - Color.green(0), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1515123819).intern(),
                    decodeString(-78 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (byte)(116 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                            (short)((KeyEvent.getMaxKeyCode() >> 16) + 6), -824338276 - TextUtils.lastIndexOf("", '0'),
                            ExpandableListView.getPackedPositionChild(0L) + 1515123855).intern(), error, false);
        }
        // Returns the decrypted text, which may be partial, or an empty string when nothing was
        // read.
        return builder.toString();
    }
}
