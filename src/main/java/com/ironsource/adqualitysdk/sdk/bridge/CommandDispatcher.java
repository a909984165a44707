/*
 * Routes a named bridge call to a handler method and returns whatever that handler returns. invoke
 * first turns the name into a function number: it switches on String.hashCode, then confirms the
 * match with equals against a string that decode rebuilds from the static character table, and for
 * a few names it picks the number from the parity of two shared static counters. A second switch
 * then calls the matching static or instance handler, passing the call, the argument list and the
 * context as each one needs. Unknown names and any Exception raised along the way are logged
 * through ExpressionLogger under the call's tag, and null is returned.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Apart from its handler objects, all of its state is static. The counters and the table are
 * shared by every instance, so a counter-driven choice in invoke depends on earlier calls made
 * through any dispatcher.
 */
public final class CommandDispatcher implements BridgeFunctionHandler {
    /**
     * Parity counter that some name branches set to (recentCounter + k) % 128 and other branches
     * read. It starts at 0, stays in 0..127 once written, and is read and written without any
     * lock.
     */
    private static int cycleCounter;
    /**
     * Partner of cycleCounter. It starts at 1 and is set to (cycleCounter + k) % 128 by the
     * branches that read cycleCounter, so each counter feeds the other.
     */
    private static int recentCounter = 1;
    /**
     * Table of 1930 chars that decode slices by offset and length. Every slice must end within the
     * 1930 chars, or the read in decode throws ArrayIndexOutOfBoundsException.
     */
    private static char[] encodedChars;
    private static long decodeKey;
    /**
     * Handlers are created per dispatcher. The second switch in invoke calls instance methods on
     * jsBridgeHandler, viewHandler, bridgeHandler, commandsHandler and listHandler, and calls
     * static methods on the handler classes for every other function number.
     */
    private final JsonFunctions jsonHandler = new JsonFunctions();
    private final DeviceInfoFunctions deviceInfoHandler = new DeviceInfoFunctions();
    private final ReflectionFunctions reflectionHandler = new ReflectionFunctions();
    private final AudioFunctions audioHandler = new AudioFunctions();
    /**
     * Receives function numbers 20 to 23, each as an instance call whose arguments come in the
     * order context, call, arguments, unlike most other instance handlers.
     */
    private final JsBridgeFunctions jsBridgeHandler = new JsBridgeFunctions();
    private final TimeFunctions timeHandler = new TimeFunctions();
    /**
     * The create methods called on this object mostly take (call, arguments, context); createProxy
     * takes no context, and the set methods take the arguments alone. The remaining
     * WebViewBridgeFunctions entries are static calls on the class.
     */
    private final WebViewBridgeFunctions viewHandler = new WebViewBridgeFunctions();
    private final ErrorLogFunctions errorLogHandler = new ErrorLogFunctions();
    /**
     * Called through this instance only for registerCallback, which also gets the call and the
     * context, and for dispatchCallback, which gets the arguments alone. Every other
     * BridgeFunctions entry is a static call.
     */
    private final BridgeFunctions bridgeHandler = new BridgeFunctions();
    private final ReflectionFunctions2 reflectionHandler2 = new ReflectionFunctions2();
    /**
     * Receives all seven JsBridgeCommands entries, 87 to 93, each with the same (call, arguments,
     * context) triple.
     */
    private final JsBridgeCommands commandsHandler = new JsBridgeCommands();
    private final BroadcastFunctions broadcastHandler = new BroadcastFunctions();
    /**
     * Receives map, filter and forEach (101 to 103), each given the call as well as the arguments.
     */
    private final ListFunctions listHandler = new ListFunctions();

    static {
        // Any Throwable raised while the table is filled, including the checked
        // UnsupportedEncodingException that getBytes declares, is rethrown unchanged through
        // sneakyThrow. Class initialization therefore fails; it does not continue with
        // encodedChars left null.
        try {
            // asCharBuffer pairs consecutive bytes into one char, big-endian by the ByteBuffer
            // default. Filling all 1930 chars therefore takes 3860 bytes, and get throws
            // BufferUnderflowException if fewer remain.
            char[] chars = new char[1930];
            // ISO-8859-1 maps each char from 0 to 255 to the single byte with that value, so the
            // literal's chars are used as raw bytes.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1930);
            // Assigned only after get has filled the whole array, so the field never holds a
            // partly filled table.
            encodedChars = chars;
            // decodeKey is a long, so position * decodeKey in decode is computed in 64-bit
            // arithmetic, and only the low 16 bits of the mixed value survive the final char cast.
            decodeKey = 4085382612519259795L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string from the encoded character table.
    private static String decode(int offset, char key, int length) {
        // The whole loop holds DecodeState.lock because the loop counter is the static
        // DecodeState.index. Without the lock, two threads decoding at once would advance and
        // reset each other's index and produce mixed output.
        synchronized (DecodeState.lock) {
            // Allocated on each call, so the returned String never shares storage with the table.
            // A length of 0 reads nothing and returns an empty string; a negative length throws
            // NegativeArraySizeException.
            char[] result = new char[length];
            // Reset on every call because the shared index still holds the length of the previous
            // decode.
            DecodeState.index = 0;

            int position;
            while (DecodeState.index < length) {
                position = DecodeState.index;
                // Each output char is table[offset + i] XOR (i * decodeKey) XOR key, cut to 16
                // bits. At i = 0 the middle term is 0, so the first char is just table[offset] XOR
                // key; with a key of 0 only the position mask changes each char.
                result[position] = (char) (encodedChars[offset + position] ^ position * decodeKey ^ key);
                // The increment only reaches the while condition once it is written back to
                // DecodeState.index on the next line; the loop tests the shared field, not the
                // local.
                position += 1;
                DecodeState.index = position;
            }

            return new String(result);
        }
    }

    /**
     * Works in two passes: the name is mapped to a function number, then that number selects the
     * handler call. A null result can come from an unknown name, a caught Exception, or a handler
     * that itself returned null; only the first two are logged. Errors are not caught and reach
     * the caller.
     */
    @Override
    public final Object invoke(BridgeCall call, String name, List<Object> arguments, Context2 context) {
        // Both passes sit inside this one try, so an Exception from decode, from a name comparison
        // or from any handler ends in the same catch.
        try {
            // Resolves the function name to a function number; some matches depend on the counters.
            int function = -1;
            // The hash picks at most one case, but each case still compares with equals because
            // different strings can share a hash. A null name throws NullPointerException here,
            // and the catch below logs it.
            switch (name.hashCode()) {
                case -2004702861:
                    // decode takes offset, key and length, and here each is built from a literal
                    // combined with a platform call. The result is interned, but because the test
                    // uses equals the match depends only on its characters.
                    if (name.equals(decode(537 - (ViewConfiguration.getTouchSlop() >> 8),
                            (char) (62722 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                            25 - (android.os.Process.myTid() >> 22)).intern())) {
                        function = 34;
                    }
                    break;
                case -2004586504:
                    if (name.equals(decode(TextUtils.indexOf("", "", 0, 0) + 801,
                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            KeyEvent.normalizeMetaState(0) + 29).intern())) {
                        function = 43;
                    }
                    break;
                // Block-form cases compute their platform values into locals before calling
                // decode. The braces scope those locals, so later cases can reuse names such as
                // offset and key.
                case -1940880443: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // The nested ternary is a three-way sign: -1 for a negative value, 0 for zero
                    // and 1 for a positive one. The offset can therefore differ from 292 by at
                    // most one, giving 291, 292 or 293.
                    int offset = 292 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an
                    // int. Adding 16777216 makes this key 0, so decode applies only the position
                    // mask.
                    char key = (char) (Color.rgb(0, 0, 0) + 16777216);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decode(offset, key,
                            15 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                        function = 20;
                    }
                    break;
                }
                case -1926335428:
                    if (name.equals(decode(Gravity.getAbsoluteGravity(0, 0) + 305,
                            (char) (63769 - ImageFormat.getBitsPerPixel(0)),
                            14 - Color.blue(0)).intern())) {
                        function = 21;
                    }
                    break;
                case -1862527602:
                    if (name.equals(decode(1055 - TextUtils.indexOf("", '0', 0),
                            (char) (5042 - ImageFormat.getBitsPerPixel(0)),
                            16 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                        function = 54;
                    }
                    break;
                case -1811057601:
                    if (name.equals(decode(42 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (char) Color.alpha(0),
                            13 - TextUtils.indexOf("", '0')).intern())) {
                        function = 3;
                    }
                    break;
                case -1784213698:
                    if (name.equals(decode(TextUtils.indexOf("", '0', 0) + 581,
                            (char) TextUtils.indexOf("", "", 0),
                            18 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                        function = 36;
                    }
                    break;
                case -1759122910: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // The sign of the uptime is added here, so the offset is 828, 829 or 830
                    // depending on whether uptimeMillis is negative, zero or positive.
                    if (name.equals(decode((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 829,
                            (char) View.MeasureSpec.getSize(0),
                            (ViewConfiguration.getTouchSlop() >> 8) + 30).intern())) {
                        function = 44;
                    }
                    break;
                }
                case -1673354837:
                    if (name.equals(decode(236 - TextUtils.getTrimmedLength(""),
                            (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 48317),
                            14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                        function = 16;
                    }
                    break;
                case -1654145783:
                    if (name.equals(decode(KeyEvent.getDeadChar(0, 0) + 1410,
                            (char) TextUtils.getTrimmedLength(""),
                            20 - (android.os.Process.myTid() >> 22)).intern())) {
                        function = 77;
                    }
                    break;
                case -1475737971:
                    if (name.equals(decode((android.os.Process.myPid() >> 22) + 1589,
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                            15 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                        function = 88;
                    }
                    break;
                case -1424907981:
                    if (name.equals(decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 1551,
                            (char) (10814 - ExpandableListView.getPackedPositionType(0L)),
                            View.MeasureSpec.getSize(0) + 9).intern())) {
                        function = 85;
                    }
                    break;
                // The zoom controls timeout goes through the same sign pattern and is added to 15,
                // so the decoded length is 14, 15 or 16.
                case -1412269250: {
                    int offset = 961 - KeyEvent.keyCodeFromString("");
                    char key = (char) View.resolveSize(0, 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decode(offset, key,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 15).intern())) {
                        function = 49;
                    }
                    break;
                }
                case -1296960936:
                    if (name.equals(decode(394 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (char) (11879 - TextUtils.indexOf("", '0', 0)),
                            18 - Color.argb(0, 0, 0, 0)).intern())) {
                        function = 27;
                    }
                    break;
                case -1296887564: {
                    int offset = android.os.Process.getGidForName("") + 1770;
                    char key = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 45599);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals(decode(offset, key,
                            26 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                        function = 96;
                    }
                    break;
                }
                case -1274492040: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // For floats the ternary tests > 0 first, but it gives the same -1, 0 or 1,
                    // subtracted here from 1879 for an offset of 1878 to 1880.
                    if (name.equals(decode(1879 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            (char) (TextUtils.getOffsetBefore("", 0) + 42720),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 6).intern())) {
                        function = 103;
                    }
                    break;
                }
                case -1253789331:
                    if (name.equals(decode(TextUtils.lastIndexOf("", '0', 0) + 1745,
                            (char) (57410 - View.MeasureSpec.getMode(0)),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 25).intern())) {
                        // The choice depends on shared state. next is cycleCounter + 1, its parity
                        // picks 18 or 95, and next % 128 becomes recentCounter. From the initial
                        // cycleCounter 0, next is 1, which is odd, so this name maps to 95 and
                        // recentCounter becomes 1.
                        int next = cycleCounter + 1;
                        // The % 128 keeps recentCounter in 0..127, while the parity test uses the
                        // full next. The two have the same parity because 128 is even.
                        recentCounter = next % 128;
                        // An even next gives 18, the same number that case 672646709 selects; 95
                        // can be reached only through this branch.
                        function = next % 2 == 0 ? 18 : 95;
                    }
                    break;
                case -1242814655:
                    if (name.equals(decode((android.os.Process.myTid() >> 22) + 1368,
                            (char) (TextUtils.getTrimmedLength("") + 41174),
                            KeyEvent.normalizeMetaState(0) + 19).intern())) {
                        function = 74;
                    }
                    break;
                case -1214823651:
                    if (name.equals(decode(Color.green(0) + 449,
                            (char) Color.red(0),
                            19 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                        function = 30;
                    }
                    break;
                case -1198560170: {
                    int offset = 1684 - TextUtils.getTrimmedLength("");
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decode(offset,
                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 21726),
                            28 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                        function = 93;
                    }
                    break;
                }
                case -1145074375: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Three platform values are sampled and each is reduced to its sign, so
                    // offset, key and length each shift by at most one from their literals.
                    if (name.equals(decode((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 598,
                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 34).intern())) {
                        // next is cycleCounter + 61, so it is odd whenever cycleCounter is even.
                        // From cycleCounter 0, next is 61 and 37 is chosen; after the 386145701
                        // branch has set cycleCounter to 84, next is 145, also odd, and
                        // recentCounter becomes 17.
                        int next = cycleCounter + 61;
                        recentCounter = next % 128;
                        // 37 is reachable only through the odd branch; an even next gives 13,
                        // which case 618460119 also selects.
                        function = next % 2 == 0 ? 13 : 37;
                    }
                    break;
                }
                case -1071201617: {
                    int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 1834;
                    char key = (char) (Color.rgb(0, 0, 0) + 16777216);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // Unlike the other sign tests, this one compares with -1L: it gives 1 for any
                    // thread time above -1, 0 at exactly -1 and -1 below that. The length is
                    // therefore 12, 13 or 14.
                    if (name.equals(decode(offset, key,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 13).intern())) {
                        function = 99;
                    }
                    break;
                }
                case -1029444991:
                    if (name.equals(decode(885 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (char) (TextUtils.lastIndexOf("", '0') + 28269),
                            Color.blue(0) + 32).intern())) {
                        function = 46;
                    }
                    break;
                case -1029356152: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decode((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 101,
                            (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 14).intern())) {
                        function = 7;
                    }
                    break;
                }
                case -1013936139:
                    if (name.equals(decode(KeyEvent.keyCodeFromString("") + 1430,
                            (char) (View.MeasureSpec.getMode(0) + 15741),
                            TextUtils.getTrimmedLength("") + 23).intern())) {
                        function = 78;
                    }
                    break;
                case -997695964: {
                    int offset = 1620 - (ViewConfiguration.getTapTimeout() >> 16);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (name.equals(decode(offset,
                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            23 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                        function = 90;
                    }
                    break;
                }
                case -952854909: {
                    int offset = ImageFormat.getBitsPerPixel(0) + 82;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals(decode(offset,
                            (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                            12 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                        function = 5;
                    }
                    break;
                }
                case -924373867: {
                    // PointF.length(0, 0) is the hypotenuse of a zero vector, which is 0, so its
                    // sign term is 0 and the offset is 1221.
                    float length = PointF.length(0.0F, 0.0F);
                    if (name.equals(decode(1221 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            (char) (TextUtils.indexOf("", "") + 55040),
                            19 - MotionEvent.axisFromString("")).intern())) {
                        function = 66;
                    }
                    break;
                }
                case -899502102:
                    if (name.equals(decode(1099 - Gravity.getAbsoluteGravity(0, 0),
                            (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 13).intern())) {
                        function = 57;
                    }
                    break;
                case -834290483:
                    if (name.equals(decode(700 - TextUtils.indexOf("", '0', 0, 0),
                            (char) (64151 - ExpandableListView.getPackedPositionChild(0L)),
                            39 - KeyEvent.normalizeMetaState(0)).intern())) {
                        function = 40;
                    }
                    break;
                case -788426345: {
                    int offset = 363 - TextUtils.indexOf("", "", 0);
                    // Casting an int to char keeps its low 16 bits, so a negative expression still
                    // yields a key in 0..65535. For example, -1 becomes 65535.
                    char key = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decode(offset, key,
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 13).intern())) {
                        function = 25;
                    }
                    break;
                }
                case -764989270: {
                    int offset = 633 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    char key = (char) TextUtils.indexOf("", "", 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(decode(offset, key,
                            32 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        function = 38;
                    }
                    break;
                }
                case -678635926: {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals(decode((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1873,
                            (char) (9577 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                            TextUtils.lastIndexOf("", '0', 0) + 8).intern())) {
                        function = 102;
                    }
                    break;
                }
                case -633198692: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (name.equals(decode(1561 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (char) (21506 - ExpandableListView.getPackedPositionChild(0L)),
                            15 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                        function = 86;
                    }
                    break;
                }
                case -622788386: {
                    int offset = Color.alpha(0) + 281;
                    char key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19049);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (name.equals(decode(offset, key,
                            11 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern())) {
                        function = 19;
                    }
                    break;
                }
                case -588814953: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1127;
                    char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                    float length = PointF.length(0.0F, 0.0F);
                    if (name.equals(decode(offset, key,
                            12 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                        function = 59;
                    }
                    break;
                }
                case -525192167:
                    // -16776013 - Color.rgb(0, 0, 0) is -16776013 + 16777216, an offset of 1203.
                    if (name.equals(decode(-16776013 - Color.rgb(0, 0, 0),
                            (char) (Gravity.getAbsoluteGravity(0, 0) + 29365),
                            View.resolveSizeAndState(0, 0, 0) + 18).intern())) {
                        function = 65;
                    }
                    break;
                case -429121350: {
                    int offset = View.resolveSize(0, 0) + 250;
                    char key = (char) (TextUtils.indexOf("", "", 0) + 4001);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals(decode(offset, key,
                            21 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                        function = 17;
                    }
                    break;
                }
                case -264400535: {
                    int offset = ExpandableListView.getPackedPositionGroup(0L) + 468;
                    char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 13750);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decode(offset, key,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 21).intern())) {
                        function = 31;
                    }
                    break;
                }
                case -100132040:
                    if (name.equals(decode(View.MeasureSpec.getMode(0) + 151,
                            (char) (33776 - (ViewConfiguration.getTouchSlop() >> 8)),
                            22 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                        function = 11;
                    }
                    break;
                case -75121853:
                    if (name.equals(decode(1149 - TextUtils.indexOf("", '0'),
                            (char) (61076 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                            7 - Drawable.resolveOpacity(0, 0)).intern())) {
                        function = 61;
                    }
                    break;
                case -75062501: {
                    float length = PointF.length(0.0F, 0.0F);
                    if (name.equals(decode(94 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            (char) (TextUtils.lastIndexOf("", '0', 0) + 42677),
                            6 - android.os.Process.getGidForName("")).intern())) {
                        function = 6;
                    }
                    break;
                }
                case -39321397: {
                    int offset = View.getDefaultSize(0, 0) + 29;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decode(offset,
                            (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            14 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                        function = 2;
                    }
                    break;
                }
                case -37751474: {
                    int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 319;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // sign - 1 gives a key of 0 when the elapsed CPU time is positive, and wraps
                    // to 65535 or 65534 when it is zero or negative.
                    if (name.equals(decode(offset,
                            (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 15).intern())) {
                        function = 22;
                    }
                    break;
                }
                case -20195056: {
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decode((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 977,
                            (char) (17370 - AndroidCharacter.getMirror('0')),
                            View.resolveSize(0, 0) + 24).intern())) {
                        function = 50;
                    }
                    break;
                }
                case 107868:
                    // Color.rgb(0, 0, 0) + 16779085 works out to an offset of 1869, and
                    // View.combineMeasuredStates(0, 0) is 0 | 0. This three-char name is therefore
                    // read from table positions 1869 to 1871.
                    if (name.equals(decode(Color.rgb(0, 0, 0) + 16779085,
                            (char) (45060 - (ViewConfiguration.getTapTimeout() >> 16)),
                            3 - View.combineMeasuredStates(0, 0)).intern())) {
                        function = 101;
                    }
                    break;
                case 108960:
                    if (name.equals(decode(Gravity.getAbsoluteGravity(0, 0) + 1544,
                            (char) TextUtils.indexOf("", "", 0, 0),
                            3 - KeyEvent.getDeadChar(0, 0)).intern())) {
                        function = 83;
                    }
                    break;
                case 1820707:
                    if (name.equals(decode((ViewConfiguration.getTapTimeout() >> 16) + 1290,
                            (char) (60788 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                            17 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                        function = 70;
                    }
                    break;
                case 2656096: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (name.equals(decode(1091 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (char) (android.os.Process.myPid() >> 22),
                            9 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                        function = 56;
                    }
                    break;
                }
                case 3052374: {
                    int offset = KeyEvent.keyCodeFromString("") + 1547;
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(decode(offset,
                            (char) (60656 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                        function = 84;
                    }
                    break;
                }
                case 15484010:
                    if (name.equals(decode(1395 - TextUtils.getOffsetBefore("", 0),
                            (char) (TextUtils.indexOf("", '0') + 1),
                            TextUtils.lastIndexOf("", '0') + 16).intern())) {
                        function = 76;
                    }
                    break;
                case 134176114:
                    // Color.rgb(0, 0, 0) + 16777234 works out to a length of 18 chars, using the
                    // same cancellation of the black color value.
                    if (name.equals(decode(1185 - ExpandableListView.getPackedPositionGroup(0L),
                            (char) (TextUtils.indexOf("", '0', 0) + 50100),
                            Color.rgb(0, 0, 0) + 16777234).intern())) {
                        function = 64;
                    }
                    break;
                case 151150886: {
                    int offset = View.resolveSize(0, 0) + 1258;
                    char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decode(offset, key,
                            19 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        function = 68;
                    }
                    break;
                }
                case 171861489:
                    if (name.equals(decode(132 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                            19 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                        function = 10;
                    }
                    break;
                case 186649624:
                    if (name.equals(decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1663,
                            (char) View.getDefaultSize(0, 0),
                            (ViewConfiguration.getTapTimeout() >> 16) + 21).intern())) {
                        function = 92;
                    }
                    break;
                case 190032796:
                    // Here the rgb term gives a length of 14, while the offset adds a shifted
                    // key-repeat delay to 15.
                    if (name.equals(decode((ViewConfiguration.getKeyRepeatDelay() >> 16) + 15,
                            (char) (24878 - TextUtils.indexOf("", '0', 0, 0)),
                            Color.rgb(0, 0, 0) + 16777230).intern())) {
                        function = 1;
                    }
                    break;
                case 317728381: {
                    int offset = 1346 - TextUtils.getOffsetAfter("", 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decode(offset,
                            (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 22).intern())) {
                        function = 73;
                    }
                    break;
                }
                case 370758723:
                    if (name.equals(decode(1814 - TextUtils.indexOf("", "", 0),
                            (char) View.resolveSize(0, 0),
                            19 - View.resolveSize(0, 0)).intern())) {
                        function = 98;
                    }
                    break;
                case 383897184:
                    // The (byte) cast keeps only the low 8 bits of the modifier mask,
                    // sign-extended, before they are subtracted from 1111.
                    if (name.equals(decode(1111 - (byte) KeyEvent.getModifierMetaStateMask(),
                            (char) (ExpandableListView.getPackedPositionGroup(0L) + 38892),
                            16 - View.combineMeasuredStates(0, 0)).intern())) {
                        function = 58;
                    }
                    break;
                case 386145701: {
                    int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 412;
                    char key = (char) View.MeasureSpec.getSize(0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(decode(offset, key,
                            19 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                        // This branch reads recentCounter and writes cycleCounter. From the
                        // initial recentCounter 1, next is 84, which is even, so 28 is chosen and
                        // cycleCounter becomes 84. An odd next picks 71, the number that case
                        // 451302467 also maps to.
                        int next = recentCounter + 83;
                        cycleCounter = next % 128;
                        function = next % 2 != 0 ? 71 : 28;
                    }
                    break;
                }
                case 398700013:
                    if (name.equals(decode((android.os.Process.myPid() >> 22) + 1241,
                            (char) TextUtils.getCapsMode("", 0, 0),
                            17 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                        function = 67;
                    }
                    break;
                case 404330675:
                    if (name.equals(decode((ViewConfiguration.getTouchSlop() >> 8) + 214,
                            (char) KeyEvent.getDeadChar(0, 0),
                            22 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                        // next is cycleCounter + 63. From cycleCounter 0 it is 63, which is odd,
                        // so 15 is chosen and recentCounter becomes 63. When next is even the
                        // value is 112, which the second switch handles in its default branch.
                        int next = cycleCounter + 63;
                        recentCounter = next % 128;
                        function = next % 2 == 0 ? 112 : 15;
                    }
                    break;
                case 413143991:
                    if (name.equals(decode((ViewConfiguration.getFadingEdgeLength() >> 16) + 334,
                            (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 42047),
                            15 - TextUtils.getTrimmedLength("")).intern())) {
                        function = 23;
                    }
                    break;
                case 421306799:
                    if (name.equals(decode(123 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            (char) (ImageFormat.getBitsPerPixel(0) + 55845),
                            View.resolveSize(0, 0) + 9).intern())) {
                        function = 9;
                    }
                    break;
                case 449440345: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (name.equals(decode((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1529,
                            (char) (20826 - ImageFormat.getBitsPerPixel(0)),
                            14 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                        function = 82;
                    }
                    break;
                }
                case 451302467:
                    if (name.equals(decode(1307 - View.MeasureSpec.getSize(0),
                            (char) (TextUtils.lastIndexOf("", '0', 0) + 35505),
                            TextUtils.lastIndexOf("", '0', 0) + 20).intern())) {
                        function = 71;
                    }
                    break;
                case 468780064:
                    if (name.equals(decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 515,
                            (char) (ViewConfiguration.getTouchSlop() >> 8),
                            22 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                        function = 33;
                    }
                    break;
                case 496987426: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decode((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1603,
                            (char) (64268 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                            16 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                        function = 89;
                    }
                    break;
                }
                case 502192375:
                    if (name.equals(decode(376 - Drawable.resolveOpacity(0, 0),
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            18 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                        function = 26;
                    }
                    break;
                case 518569412:
                    if (name.equals(decode(ImageFormat.getBitsPerPixel(0) + 432,
                            (char) (64272 - Color.blue(0)),
                            (ViewConfiguration.getTouchSlop() >> 8) + 18).intern())) {
                        // From recentCounter 1, next is 110, which is even, so 29 is chosen and
                        // cycleCounter becomes 110. An odd next gives 52, which case 600996866
                        // also selects.
                        int next = recentCounter + 109;
                        cycleCounter = next % 128;
                        function = next % 2 == 0 ? 29 : 52;
                    }
                    break;
                case 526577620: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (name.equals(decode((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 173,
                            (char) View.MeasureSpec.getMode(0),
                            20 - TextUtils.lastIndexOf("", '0')).intern())) {
                        function = 12;
                    }
                    break;
                }
                case 600996866:
                    if (name.equals(decode(1022 - Color.green(0),
                            (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            15 - MotionEvent.axisFromString("")).intern())) {
                        function = 52;
                    }
                    break;
                case 618460119:
                    if (name.equals(decode(195 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                            View.MeasureSpec.getSize(0) + 9).intern())) {
                        function = 13;
                    }
                    break;
                case 622025239: {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals(decode((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1327,
                            (char) KeyEvent.normalizeMetaState(0),
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 20).intern())) {
                        function = 72;
                    }
                    break;
                }
                case 660677592: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 663;
                    char key = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 32280);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decode(offset, key,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 36).intern())) {
                        function = 39;
                    }
                    break;
                }
                case 672646709:
                    if (name.equals(decode((ViewConfiguration.getEdgeSlop() >> 16) + 272,
                            (char) (ViewConfiguration.getTouchSlop() >> 8),
                            ExpandableListView.getPackedPositionType(0L) + 9).intern())) {
                        function = 18;
                    }
                    break;
                case 675563679: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // Subtracting the sign of the scroll friction gives an offset of 1796 for a
                    // positive friction, 1797 for zero and 1798 for a negative one.
                    int offset = 1797 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    char key = (char) (32927 - Gravity.getAbsoluteGravity(0, 0));
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (name.equals(decode(offset, key,
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 17).intern())) {
                        function = 97;
                    }
                    break;
                }
                case 759503924:
                    if (name.equals(decode(937 - TextUtils.lastIndexOf("", '0', 0),
                            (char) (-1 - TextUtils.indexOf("", '0', 0)),
                            22 - MotionEvent.axisFromString("")).intern())) {
                        // From cycleCounter 0, next is 25, which is odd, giving 48; 48 is
                        // reachable only this way. An even next gives 87, which case 1751981113
                        // also selects.
                        int next = cycleCounter + 25;
                        recentCounter = next % 128;
                        function = next % 2 == 0 ? 87 : 48;
                    }
                    break;
                case 776628755:
                    if (name.equals(decode(860 - Drawable.resolveOpacity(0, 0),
                            (char) (63819 - KeyEvent.getDeadChar(0, 0)),
                            25 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                        function = 45;
                    }
                    break;
                case 791624502:
                    if (name.equals(decode(Drawable.resolveOpacity(0, 0) + 1712,
                            (char) (ViewConfiguration.getScrollBarSize() >> 8),
                            KeyEvent.getDeadChar(0, 0) + 32).intern())) {
                        function = 94;
                    }
                    break;
                case 956170787: {
                    int offset = 1072 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decode(offset,
                            (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 38574),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18).intern())) {
                        // This branch sets cycleCounter to (recentCounter + 21) % 128 but always
                        // selects 55, so the update affects only later counter-driven branches.
                        // From recentCounter 1 it sets cycleCounter to 22.
                        int next = recentCounter + 21;
                        cycleCounter = next % 128;
                        function = 55;
                    }
                    break;
                }
                case 1057201549:
                    if (name.equals(decode(TextUtils.lastIndexOf("", '0', 0) + 1644,
                            (char) Gravity.getAbsoluteGravity(0, 0),
                            TextUtils.getCapsMode("", 0, 0) + 20).intern())) {
                        function = 91;
                    }
                    break;
                case 1076958445: {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (name.equals(decode(350 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            (char) (20766 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                            MotionEvent.axisFromString("") + 15).intern())) {
                        // The function is fixed at 24, while cycleCounter becomes (recentCounter +
                        // 123) % 128, which is 124 from the initial recentCounter 1.
                        int next = recentCounter + 123;
                        cycleCounter = next % 128;
                        function = 24;
                    }
                    break;
                }
                case 1107904233:
                    if (name.equals(decode(View.combineMeasuredStates(0, 0) + 740,
                            (char) (Gravity.getAbsoluteGravity(0, 0) + 39334),
                            28 - Color.argb(0, 0, 0, 0)).intern())) {
                        function = 41;
                    }
                    break;
                case 1125810632:
                    if (name.equals(decode(1499 - KeyEvent.keyCodeFromString(""),
                            (char) (20958 - MotionEvent.axisFromString("")),
                            31 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                        // The function is fixed at 81; from recentCounter 1, cycleCounter becomes
                        // 96.
                        int next = recentCounter + 95;
                        cycleCounter = next % 128;
                        function = 81;
                    }
                    break;
                case 1414080697:
                    if (name.equals(decode(android.os.Process.getGidForName("") + 58,
                            (char) ExpandableListView.getPackedPositionType(0L),
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 24).intern())) {
                        function = 4;
                    }
                    break;
                case 1444942133: {
                    int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 768;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decode(offset,
                            (char) (40315 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 33).intern())) {
                        function = 42;
                    }
                    break;
                }
                case 1521072706: {
                    int offset = 1453 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (name.equals(decode(offset,
                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 15640),
                            23 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                        // The function is fixed at 79. recentCounter becomes (cycleCounter + 61) %
                        // 128, which is 61 from the initial cycleCounter 0 and 17 after
                        // cycleCounter has been set to 84.
                        int next = cycleCounter + 61;
                        recentCounter = next % 128;
                        function = 79;
                    }
                    break;
                }
                case 1525623361:
                    if (name.equals(decode(1895 - AndroidCharacter.getMirror('0'),
                            (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            View.combineMeasuredStates(0, 0) + 22).intern())) {
                        function = 100;
                    }
                    break;
                case 1546196954: {
                    int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1475;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decode(offset,
                            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 47186),
                            TextUtils.indexOf("", '0', 0) + 25).intern())) {
                        function = 80;
                    }
                    break;
                }
                case 1557083836:
                    if (name.equals(decode(TextUtils.getOffsetBefore("", 0) + 490,
                            (char) (TextUtils.getCapsMode("", 0, 0) + 32055),
                            25 - TextUtils.getOffsetAfter("", 0)).intern())) {
                        function = 32;
                    }
                    break;
                case 1622498214:
                    if (name.equals(decode(Color.argb(0, 0, 0, 0) + 918,
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 20).intern())) {
                        function = 47;
                    }
                    break;
                case 1664124883: {
                    int offset = TextUtils.indexOf("", "", 0, 0);
                    char key = (char) TextUtils.getCapsMode("", 0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decode(offset, key,
                            16 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                        function = 0;
                    }
                    break;
                }
                case 1746583808: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decode((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1168,
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            KeyEvent.normalizeMetaState(0) + 16).intern())) {
                        function = 63;
                    }
                    break;
                }
                case 1751981113: {
                    int offset = 1575 - View.MeasureSpec.getSize(0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The key is 1 minus the sign of the uptime: 0 for a positive uptime, 1 at
                    // zero and 2 if negative. The length is 15 minus the sign of the elapsed
                    // realtime: 14, 15 or 16.
                    if (name.equals(decode(offset,
                            (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                            15 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                        function = 87;
                    }
                    break;
                }
                case 1777572999:
                    if (name.equals(decode(562 - TextUtils.getCapsMode("", 0, 0),
                            (char) Color.red(0),
                            18 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                        function = 35;
                    }
                    break;
                case 1825714001:
                    if (name.equals(decode(ExpandableListView.getPackedPositionType(0L) + 1001,
                            (char) (25949 - View.MeasureSpec.getSize(0)),
                            Color.alpha(0) + 21).intern())) {
                        function = 51;
                    }
                    break;
                case 1876204439: {
                    int offset = 1038 - TextUtils.getTrimmedLength("");
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(decode(offset,
                            (char) (26754 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            Drawable.resolveOpacity(0, 0) + 18).intern())) {
                        function = 53;
                    }
                    break;
                }
                case 1953253188: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(decode((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 114,
                            (char) (TextUtils.indexOf("", '0') + 52862),
                            Color.red(0) + 8).intern())) {
                        function = 8;
                    }
                    break;
                }
                case 1988391289: {
                    int offset = 1188 - AndroidCharacter.getMirror('0');
                    char key = (char) (TextUtils.lastIndexOf("", '0') + 1);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (name.equals(decode(offset, key,
                            11 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern())) {
                        function = 60;
                    }
                    break;
                }
                case 1989757366:
                    if (name.equals(decode(TextUtils.lastIndexOf("", '0') + 1388,
                            (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                            8 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                        function = 75;
                    }
                    break;
                case 1992394620:
                    if (name.equals(decode(TextUtils.indexOf("", "") + 204,
                            (char) KeyEvent.normalizeMetaState(0),
                            10 - Color.blue(0)).intern())) {
                        function = 14;
                    }
                    break;
                case 1993407379: {
                    int offset = 1156 - MotionEvent.axisFromString("");
                    // The byte cast sign-extends the low 8 bits of the mask into b. A b of -1 or
                    // less gives a key of -1 - b, between 0 and 127, while a b of 0 or more wraps
                    // to 65535 - b.
                    char key = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (name.equals(decode(offset, key,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 11).intern())) {
                        function = 62;
                    }
                    break;
                }
                case 2034588468:
                    if (name.equals(decode(TextUtils.getTrimmedLength("") + 1277,
                            (char) (64010 - View.MeasureSpec.getMode(0)),
                            Drawable.resolveOpacity(0, 0) + 13).intern())) {
                        function = 69;
                    }
                    break;
                // A hash with no case leaves function at -1, which the second switch routes to its
                // default branch.
                default:
                    break;
            }

            // Every case returns its handler's result directly, so none falls through. Each
            // handler receives only what it uses from the call, the arguments and the context.
            switch (function) {
                case 0:
                    // JSON group, 0 to 3: the first two read only the arguments, getConfig reads
                    // only the call, and applyConfig reads both.
                    return JsonFunctions.prepareJson(arguments);
                case 1:
                    return JsonFunctions.mergeJson(arguments);
                case 2:
                    return JsonFunctions.getConfig(call);
                case 3:
                    return JsonFunctions.applyConfig(call, arguments);
                case 4:
                    // Device-info group, 4 to 7: all four are static and read only the argument
                    // list.
                    return DeviceInfoFunctions.getProperty(arguments);
                case 5:
                    return DeviceInfoFunctions.getSetting(arguments);
                case 6:
                    return DeviceInfoFunctions.getFeature(arguments);
                case 7:
                    return DeviceInfoFunctions.getMetric(arguments);
                case 8:
                    // Reflection group, 8 to 12: the find methods take the arguments, while
                    // getClassInfo takes nothing.
                    return ReflectionFunctions.findFields(arguments);
                case 9:
                    return ReflectionFunctions.findFieldByName(arguments);
                case 10:
                    return ReflectionFunctions.findField(arguments);
                case 11:
                    return ReflectionFunctions.findFieldByInfo(arguments);
                case 12:
                    return ReflectionFunctions.getClassInfo();
                case 13:
                    // Audio group, 13 to 15. Both 618460119 and the even branch of -1145074375
                    // reach 13, and 15 is reached only through the odd branch of 404330675.
                    return AudioFunctions.getVolume(arguments);
                case 14:
                    return AudioFunctions.setVolume(arguments);
                case 15:
                    return AudioFunctions.isMuted();
                case 16:
                    // Message group, 16 to 19: static calls on the arguments, with no call or
                    // context. 18 is also reached through the even branch of -1253789331.
                    return JsBridgeFunctions.encodeMessage(arguments);
                case 17:
                    return JsBridgeFunctions.decodeMessage(arguments);
                case 18:
                    return JsBridgeFunctions.escapeMessage(arguments);
                case 19:
                    return JsBridgeFunctions.unescapeMessage(arguments);
                case 20:
                    // Instance calls with the context first, unlike the (call, arguments, context)
                    // order that viewHandler and commandsHandler use.
                    return jsBridgeHandler.handleOpen(context, call, arguments);
                case 21:
                    return jsBridgeHandler.handleClose(context, call, arguments);
                case 22:
                    return jsBridgeHandler.handleMessage(context, call, arguments);
                case 23:
                    return jsBridgeHandler.handleError(context, call, arguments);
                case 24:
                    // Time group, 24 to 27: static calls on the arguments. 24 is the fixed result
                    // of the 1076958445 branch.
                    return TimeFunctions.getNowMillis(arguments);
                case 25:
                    return TimeFunctions.getTimeZone(arguments);
                case 26:
                    return TimeFunctions.formatTime(arguments);
                case 27:
                    return TimeFunctions.parseTime(arguments);
                case 28:
                    // 28 is reached only through the even branch of 386145701, and it passes call,
                    // arguments and context in that order.
                    return viewHandler.createScheduledCall(call, arguments, context);
                case 29:
                    // 29 is reached only through the even branch of 518569412.
                    return WebViewBridgeFunctions.getWebViewClient(arguments);
                case 30:
                    return WebViewBridgeFunctions.getWebChromeClient(arguments);
                case 31:
                    return viewHandler.setCompletionListener(arguments);
                case 32:
                    return viewHandler.createCompletionCallback(call, arguments, context);
                case 33:
                    return viewHandler.setSeekCompleteListener(arguments);
                case 34:
                    return viewHandler.createLayoutListener(call, arguments, context);
                case 35:
                    return WebViewBridgeFunctions.closeHandle(arguments);
                case 36:
                    return WebViewBridgeFunctions.releaseHandle(arguments);
                case 37:
                    // 37 is reached only through the odd branch of -1145074375.
                    return viewHandler.createTaskItem(call, arguments, context);
                case 38:
                    return viewHandler.createTouchCallback(call, arguments, context);
                case 39:
                    return viewHandler.createSeekCompleteCallback(call, arguments, context);
                case 40:
                    return viewHandler.createPreparedCallback(call, arguments, context);
                case 41:
                    return viewHandler.createClickCallback(call, arguments, context);
                case 42:
                    return viewHandler.createBroadcastReceiver(call, arguments, context);
                case 43:
                    return viewHandler.setClickListener(arguments);
                case 44:
                    return viewHandler.setTouchListener(arguments);
                case 45:
                    return viewHandler.setInfoListener(arguments);
                case 46:
                    return viewHandler.setPlayerListener(arguments);
                case 47:
                    return WebViewBridgeFunctions.isTruthy(arguments);
                case 48:
                    // 48 is reached only through the odd branch of 759503924.
                    return viewHandler.createInfoCallback(call, arguments, context);
                case 49:
                    // createProxy gets the call and the arguments but not the context, unlike the
                    // other create methods on viewHandler.
                    return viewHandler.createProxy(call, arguments);
                case 50:
                    return WebViewBridgeFunctions.createResourceHandle(arguments);
                case 51:
                    return WebViewBridgeFunctions.getHandleValue(arguments);
                case 52:
                    // 52 is reached both by name 600996866 and by the odd branch of 518569412.
                    return WebViewBridgeFunctions.getTouchListener(arguments);
                case 53:
                    return WebViewBridgeFunctions.enqueueTask(arguments);
                case 54:
                    return WebViewBridgeFunctions.removeTask(arguments);
                case 55:
                    return WebViewBridgeFunctions.getClickListener(arguments);
                case 56:
                    // Error logging is static and takes the call along with the arguments, so it
                    // can use the call's data.
                    return ErrorLogFunctions.logError(call, arguments);
                case 57:
                    return BridgeFunctions.sendEvent(call, arguments);
                case 58:
                    // registerCallback is the only BridgeFunctions entry that receives the
                    // context.
                    return bridgeHandler.registerCallback(call, arguments, context);
                case 59:
                    // From 59 onward, several BridgeFunctions getters read only the call; others,
                    // such as getSdkVersion or createReporter, take no input at all.
                    return BridgeFunctions.getParams(call);
                case 60:
                    return BridgeFunctions.getPrimaryString(call);
                case 61:
                    return BridgeFunctions.getSdkVersion();
                case 62:
                    return BridgeFunctions.createReporter();
                case 63:
                    return BridgeFunctions.getSettings();
                case 64:
                    return BridgeFunctions.isEnabled();
                case 65:
                    return BridgeFunctions.isTestMode();
                case 66:
                    return BridgeFunctions.getSamplingRate();
                case 67:
                    return BridgeFunctions.createTracker();
                case 68:
                    return BridgeFunctions.createCollector();
                case 69:
                    return BridgeFunctions.getNameParam(call);
                case 70:
                    return BridgeFunctions.getKeyName(call);
                case 71:
                    // 71 is reached both by name 451302467 and by the odd branch of 386145701.
                    return BridgeFunctions.createStore();
                case 72:
                    return BridgeFunctions.buildReport();
                case 73:
                    return BridgeFunctions.getSecondaryString(call);
                case 74:
                    return BridgeFunctions.getTextParam(call);
                case 75:
                    return BridgeFunctions.logMessage(arguments);
                case 76:
                    return BridgeFunctions.getClockTime();
                case 77:
                    return BridgeFunctions.getAdTypeName(arguments);
                case 78:
                    return BridgeFunctions.getJsonParam(call);
                case 79:
                    return BridgeFunctions.readValue(call);
                case 80:
                    return BridgeFunctions.getTimestamp();
                case 81:
                    return BridgeFunctions.getCurrentActivity();
                case 82:
                    // dispatchCallback goes through the same bridgeHandler instance as
                    // registerCallback, but it receives only the arguments.
                    return bridgeHandler.dispatchCallback(arguments);
                case 83:
                    // Second reflection group, 83 to 86: newInstance also receives the call, while
                    // the other three read only the arguments.
                    return ReflectionFunctions2.newInstance(call, arguments);
                case 84:
                    return ReflectionFunctions2.toChar(arguments);
                case 85:
                    return ReflectionFunctions2.isPresent(arguments);
                case 86:
                    return ReflectionFunctions2.arrayClass(arguments);
                case 87:
                    // 87 is reached both by name 1751981113 and by the even branch of 759503924.
                    return commandsHandler.handleCreate(call, arguments, context);
                case 88:
                    return commandsHandler.handleCancel(call, arguments, context);
                case 89:
                    return commandsHandler.handleStart(call, arguments, context);
                case 90:
                    return commandsHandler.handleStop(call, arguments, context);
                case 91:
                    return commandsHandler.handleSchedule(call, arguments, context);
                case 92:
                    return commandsHandler.handleRelease(call, arguments, context);
                case 93:
                    return commandsHandler.createCommand(call, arguments, context);
                case 94:
                    // Broadcast group, 94 to 100: all static. 95 is reached only through the odd
                    // branch of -1253789331, and getCurrentTimeMillis takes no input.
                    return BroadcastFunctions.registerReceiver(arguments);
                case 95:
                    return BroadcastFunctions.unregisterReceiver(arguments);
                case 96:
                    return BroadcastFunctions.getVideoViewInfo(arguments);
                case 97:
                    return BroadcastFunctions.getLocalBroadcastManager(arguments);
                case 98:
                    return BroadcastFunctions.getPairSecond(arguments);
                case 99:
                    return BroadcastFunctions.getPairFirst(arguments);
                case 100:
                    return BroadcastFunctions.getCurrentTimeMillis();
                case 101:
                    // List group, 101 to 103: instance calls that pass the call so the handler can
                    // reach its data.
                    return listHandler.map(call, arguments);
                case 102:
                    return listHandler.filter(call, arguments);
                case 103:
                    return listHandler.forEach(call, arguments);
                default:
                    // Reached for -1 and for any other number without a case. The message is a
                    // decoded prefix, the raw name and a decoded suffix, logged under the call's
                    // tag with no throwable attached.
                    ExpressionLogger.log(call.getTag(),
                            new StringBuilder()
                                    .append(decode(TextUtils.lastIndexOf("", '0') + 1886,
                                            (char) (-1 - MotionEvent.axisFromString("")),
                                            23 - View.combineMeasuredStates(0, 0)).intern())
                                    .append(name)
                                    .append(decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 1908,
                                            (char) KeyEvent.keyCodeFromString(""),
                                            TextUtils.indexOf("", "", 0, 0) + 22).intern())
                                    .toString(), null);
                    // To the caller, this null looks the same as a null returned by a handler.
                    return null;
            }
        } catch (Exception exception) {
            // The log carries a decoded prefix and the name, with the exception attached.
            // call.getTag() is evaluated here too, so a null call throws NullPointerException out
            // of the catch.
            ExpressionLogger.log(call.getTag(),
                    new StringBuilder()
                            .append(decode(1885 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    23 - View.resolveSize(0, 0)).intern())
                            .append(name)
                            .toString(), exception);
            // The exception is not rethrown; the caller sees only null.
            return null;
        }
    }

    /**
     * Lets the static initializer rethrow a checked Throwable without declaring it. T is inferred
     * as RuntimeException at the call site, and the cast to T is erased, so the original object is
     * thrown unchanged. The RuntimeException return type exists only so callers can write throw
     * sneakyThrow(...); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
