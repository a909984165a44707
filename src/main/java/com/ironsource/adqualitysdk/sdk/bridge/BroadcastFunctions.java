/*
 * Static bridge functions that take a positional argument list, read typed entries with getArg and
 * forward them to VideoHelper, ReceiverHelper or SdkUtils. The registration functions create a
 * fresh receiver manager from the supplied Context on every call rather than holding one.
 * Functions with no value to give back return null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Pair;
import android.widget.VideoView;

import java.util.List;

public final class BroadcastFunctions extends ArgReader {

    public static Object getVideoViewInfo(List<Object> args) {
        return VideoHelper.getInfo(getArg(args, 0, VideoView.class));
    }

    /**
     * Expects a Context at position 0 and the receiver at position 1, matching the order used by
     * registerReceiver.
     */
    public static Object unregisterReceiver(List<Object> args) {
        Context appCtx = getArg(args, 0, Context.class);
        BroadcastReceiver receiver = getArg(args, 1, BroadcastReceiver.class);

        ReceiverHelper.unregisterReceiver(ReceiverHelper.createReceiverManager(appCtx), receiver);
        return null;
    }

    public static Object getLocalBroadcastManager(List<Object> args) {
        return ReceiverHelper.createReceiverManager(getArg(args, 0, Context.class));
    }

    /**
     * Pair.second is returned as stored, with no cast; getPairFirst mirrors this for first.
     */
    public static Object getPairSecond(List<Object> args) {
        return getArg(args, 0, Pair.class).second;
    }

    public static Object registerReceiver(List<Object> args) {
        Context appCtx = getArg(args, 0, Context.class);
        BroadcastReceiver receiver = getArg(args, 1, BroadcastReceiver.class);
        IntentFilter intentFilter = getArg(args, 2, IntentFilter.class);
        ReceiverHelper.registerReceiver(ReceiverHelper.createReceiverManager(appCtx), receiver, intentFilter);
        return null;
    }

    public static Object getPairFirst(List<Object> args) {
        return getArg(args, 0, Pair.class).first;
    }

    /**
     * Unlike its siblings it takes no argument list; the value comes straight from
     * SdkUtils.getElapsedRealtime.
     */
    public static long getCurrentTimeMillis() {
        return SdkUtils.getElapsedRealtime();
    }
}
