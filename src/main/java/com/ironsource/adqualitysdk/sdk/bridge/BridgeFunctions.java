/*
 * Static entry points that bridge callers use to reach the SDK: logging, configuration from the
 * ConfigManager singleton, the SDK version, clock and time-sample values, the current activity,
 * and the parameters of a BridgeCall. Arguments arrive as untyped lists and are read by position
 * through getArg. registerCallback attaches an Invoker to a call, and dispatchCallback forwards
 * events to the Registry's dispatcher.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.List;

import org.json.JSONObject;

public final class BridgeFunctions extends ArgReader {

    public static Object logMessage(final List<Object> args) {
        // The tag comes from decodeString with a key of 1 minus the minimum fling velocity shifted
        // right 16 bits; any velocity below 65536 shifts to 0, which gives key 1.
        Logger.info(decodeString("", 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), getArg(args, 0, String.class));
        return null;
    }

    public static JsBridgeHandler createReporter() {
        return new JsBridgeHandler();
    }

    public static String getSdkVersion() {
        return IronSourceAdQuality.getSDKVersion();
    }

    public static JSONObject getSettings() {
        return ConfigManager.getInstance().getSettings();
    }

    public static boolean isEnabled() {
        return ConfigManager.getInstance().isEnabled();
    }

    public static boolean isTestMode() {
        return ConfigManager.getInstance().isTestMode();
    }

    public static double getSamplingRate() {
        return ConfigManager.getInstance().getSamplingRate();
    }

    public static AdEventPayload createTracker() {
        return new AdEventPayload();
    }

    public final Object registerCallback(final BridgeCall call, final List<Object> args, final Context2 context) {
        final Invoker callback = getArg(args, 0, Invoker.class);
        // When the first argument yields no Invoker, nothing is attached; both branches return
        // null.
        if (callback != null) {
            // The wrapper keeps this context and call, so later invocations run against the call
            // that registered them.
            call.setCallback(new InvokerCallback(callback, context, call));
            return null;
        }
        return null;
    }

    public static Collector createCollector() {
        return new Collector();
    }

    public static JsonPayload createStore() {
        return new JsonPayload();
    }

    public static Object getParams(final BridgeCall call) {
        return call.getParams();
    }

    public static String getPrimaryString(final BridgeCall call) {
        return call.getParams().getPrimaryString();
    }

    public static String getNameParam(final BridgeCall call) {
        return call.getSource().getName();
    }

    public static String getKeyName(final BridgeCall call) {
        return call.getParams().getKeyName();
    }

    public static String getSecondaryString(final BridgeCall call) {
        return call.getParams().getSecondaryString();
    }

    public static String getTextParam(final BridgeCall call) {
        return call.getParams().getText();
    }

    public static JSONObject getJsonParam(final BridgeCall call) {
        return call.getJson();
    }

    public static Object sendEvent(final BridgeCall call, final List<Object> args) {
        call.sendEvent(getArg(args, 0, String.class), getArg(args, 1, JSONObject.class));
        return null;
    }

    public static Object readValue(final BridgeCall call) {
        return call.getValue();
    }

    private static TimeSample getTimeSample() {
        return ServiceLocator.getInstance().getTimeSample();
    }

    public static JSONObject buildReport() {
        final TimeSample sample = getTimeSample();
        // The first long here is the same getLongValueA value that getTimestamp returns.
        return JsonUtils.toJson(sample.getIntValueA(),
                sample.getIntValueB(), sample.getLongValueA(),
                sample.getLongValueB());
    }

    public static long getClockTime() {
        return SdkUtils.getCalendarTimeMillis();
    }

    public static long getTimestamp() {
        return getTimeSample().getLongValueA();
    }

    public static String getAdTypeName(final List<Object> args) {
        // The integer code is mapped to an ad type, and its enum name is lowercased using the
        // default locale.
        return ISAdQualityAdType.fromInt(getArg(args, 0, Integer.class)).name().toLowerCase();
    }

    public static Activity getCurrentActivity() {
        return ActivityLifecycleRegistry.getInstance().getCurrentActivity();
    }

    public final Object dispatchCallback(final List<Object> args) {
        final String eventType = getArg(args, 0, String.class);
        // Everything after the event type becomes the dispatcher's argument list.
        final List<Object> callArgs = argsFrom(args, 1);
        final CallbackDispatcher dispatcher = Registry.getInstance().getDispatcher();
        // With no dispatcher in the Registry, the event is dropped without error.
        if (dispatcher == null) {
            return null;
        }
        dispatcher.dispatch(eventType, callArgs);
        return null;
    }

    // Decodes an obfuscated string literal; the first four chars of the shuffled buffer are the seed.
    private static String decodeString(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The counter and index are static CharShuffler fields, so the lock keeps concurrent
        // decodes from overwriting each other's loop state.
        synchronized (CharShuffler.lock) {
            char[] decoded = CharShuffler.shuffle(8565556185268650697L, chars, key);
            CharShuffler.decodeCount = 4;
            // Each char from index 4 onward is XORed with one of the first four chars (index
            // modulo 4) and with its offset from 4 times the constant, truncated to a char; at
            // index 5 that means decoded[1] and offset 1.
            while (CharShuffler.decodeCount < decoded.length) {
                CharShuffler.shuffleIndex = CharShuffler.decodeCount - 4;
                int index = CharShuffler.decodeCount;
                decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ CharShuffler.shuffleIndex * 8565556185268650697L);
                CharShuffler.decodeCount++;
            }
            // The first four chars only feed the loop and are dropped, so the result is four chars
            // shorter than the shuffled buffer.
            return new String(decoded, 4, decoded.length - 4);
        }
    }
}
