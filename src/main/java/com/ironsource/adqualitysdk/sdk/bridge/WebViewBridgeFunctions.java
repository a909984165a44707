package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bridge functions that wire web views, views, media players and broadcast receivers to script invokers.
 */
public final class WebViewBridgeFunctions extends ArgReader {
    // Counters driving the parity checks spread through this class.
    static int flowCounter;
    private static boolean useRawPath = true;
    private static int maxLength = 200;
    private static boolean usePrimaryPath = true;
    static int flowState = 1;
    private static char[] charTableA = {};
    private static char pairModulus = '\u0006';
    private static char[] charTableB = {};

    /**
     * Creates a web view client for the web view in the argument list.
     *
     * @param argList argument list holding the web view.
     * @return the created client.
     */
    public static WebViewClient getWebViewClient(List<Object> argList) {
        int next = flowState + 69;
        flowCounter = next % 128;
        return UrlHandler.getDefaultWebViewClient(next % 2 == 0 ? getArg(argList, 0, WebView.class)
                : getArg(argList, 1, WebView.class));
    }

    /**
     * Creates a chrome client for the web view in the argument list.
     *
     * @param argList argument list holding the web view.
     * @return the created chrome client.
     */
    public static WebChromeClient getWebChromeClient(List<Object> argList) {
        int next = flowCounter + 85;
        flowState = next % 128;
        return UrlHandler.getDefaultWebChromeClient(next % 2 != 0 ? getArg(argList, 0, WebView.class)
                : getArg(argList, 1, WebView.class));
    }

    /**
     * Attaches the chrome client of the web view manager in the argument list.
     *
     * @param argList argument list holding the web view manager.
     * @return null
     */
    public static Object closeHandle(List<Object> argList) {
        int next = flowCounter + 73;
        flowState = next % 128;
        (next % 2 == 0 ? getArg(argList, 1, WebViewManager.class) : getArg(argList, 0, WebViewManager.class))
                .attachChromeClient();
        int check = flowCounter + 93;
        flowState = check % 128;
        if (check % 2 != 0) {
            return null;
        }
        throw null;
    }

    /**
     * Attaches the client of the web view manager in the argument list.
     *
     * @param argList argument list holding the web view manager.
     * @return null
     */
    public static Object releaseHandle(List<Object> argList) {
        int next = flowCounter + 47;
        flowState = next % 128;
        int parity = next % 2;
        getArg(argList, 0, WebViewManager.class).attachClient();
        int check = flowCounter + 77;
        flowState = check % 128;
        if (check % 2 != 0) {
            return null;
        }
        throw null;
    }

    public static boolean isTruthy(List<Object> argList) {
        int next = flowState + 101;
        flowCounter = next % 128;
        int parity = next % 2;
        boolean truthy = ReflectionUtils.toBoolean(getArg(argList, 0, Object.class));
        int after = flowState + 59;
        flowCounter = after % 128;
        int parityAfter = after % 2;
        return truthy;
    }

    /**
     * Creates a web view manager for the web view in the argument list.
     *
     * @param argList argument list.
     * @return the web view manager.
     */
    public static WebViewManager createResourceHandle(List<Object> argList) {
        int next = flowState + 25;
        flowCounter = next % 128;
        WebViewManager manager = next % 2 == 0
                ? WebViewManager.getInstance(getArg(argList, 0, WebView.class),
                decryptText(null, null, 127 - View.MeasureSpec.getSize(0), "").intern(), false)
                : WebViewManager.getInstance(getArg(argList, 1, WebView.class),
                decryptText(null, null, View.MeasureSpec.getSize(0) + 54, "").intern(), true);
        int after = flowState + 87;
        flowCounter = after % 128;
        int parity = after % 2;
        return manager;
    }

    /**
     * Gets the value held by a map wrapper.
     *
     * @param argList argument list holding the map wrapper.
     * @return the value, or null when no wrapper was given.
     */
    public static Object getHandleValue(List<Object> argList) {
        int next = flowState + 53;
        flowCounter = next % 128;
        int parity = next % 2;
        MapWrapper wrapper = getArg(argList, 0, MapWrapper.class);
        if (wrapper == null) {
            return null;
        }
        int check = flowCounter + 39;
        flowState = check % 128;
        if (check % 2 != 0) {
            return wrapper.getListener();
        }
        wrapper.getListener();
        throw null;
    }

    public final Object setCompletionListener(List<Object> argList) {
        int next = flowState + 123;
        flowCounter = next % 128;
        int parity = next % 2;
        MediaPlayer mediaPlayer = getArg(argList, 0, MediaPlayer.class);
        MediaPreparedListenerWrapper.PreparedCallback callback = getArg(argList, 1,
                MediaPreparedListenerWrapper.PreparedCallback.class);
        if (!readFlagArg(argList, 2)) {
            ViewListeners.setPreparedListener(mediaPlayer, new PostingCompletionListener(callback));
        } else {
            ViewListeners.setPreparedListener(mediaPlayer, callback);
        }
        int after = flowState + 23;
        flowCounter = after % 128;
        int parityAfter = after % 2;
        return null;
    }

    public final Object setSeekCompleteListener(List<Object> argList) {
        MediaPlayer mediaPlayer = getArg(argList, 0, MediaPlayer.class);
        SeekCompleteWrapper.SeekCompleteCallback callback = getArg(argList, 1, SeekCompleteWrapper.SeekCompleteCallback.class);
        if (readFlagArg(argList, 2)) {
            int next = flowState + 73;
            flowCounter = next % 128;
            int parity = next % 2;
            ViewListeners.setSeekCompleteListener(mediaPlayer, callback);
            int after = flowState + 17;
            flowCounter = after % 128;
            int parityAfter = after % 2;
        } else {
            ViewListeners.setSeekCompleteListener(mediaPlayer, new PostingVideoListener(callback));
        }
        return null;
    }

    /**
     * Gets the touch listener of a view.
     *
     * @param argList the argument list with the view.
     * @return the touch listener.
     */
    public static View.OnTouchListener getTouchListener(List<Object> argList) {
        int next = flowState + 89;
        flowCounter = next % 128;
        View.OnTouchListener listener = ViewListeners.getTouchListener(
                getArg(argList, next % 2 != 0 ? 1 : 0, View.class));
        int check = flowState + 93;
        flowCounter = check % 128;
        if (check % 2 == 0) {
            return listener;
        }
        throw null;
    }

    /**
     * Creates a scheduled call from two invokers, bound arguments and a flag.
     *
     * @param bridgeCall  the bridge call context.
     * @param argList     the argument list.
     * @param hostContext the host context.
     * @return the scheduled call, or null on failure.
     */
    public final Object createScheduledCall(BridgeCall bridgeCall, List<Object> argList, Context2 hostContext) {
        ScheduledCall scheduledCall;
        try {
            Invoker invoker = getArg(argList, 0, Invoker.class);
            Invoker delegate = getArg(argList, 1, Invoker.class);
            List<Object> boundArgs = getList(argList, 2);
            boolean runSynchronously = readFlagArg(argList, 3);
            scheduledCall = new ScheduledCall(this, invoker, delegate, boundArgs, runSynchronously, hostContext, bridgeCall);
        } catch (Exception exception) {
            ExpressionLogger.log(bridgeCall.getTag(), decodePairs("", 42 - (android.os.Process.myPid() >> 22),
                    (byte) (6 - ImageFormat.getBitsPerPixel(0))).intern(), exception);
            return null;
        }
        int check = flowCounter + 21;
        flowState = check % 128;
        if (check % 2 != 0) {
            return scheduledCall;
        }
        int divByZero = 7 / 0;
        return scheduledCall;
    }

    /**
     * Adds a task item to the task queue.
     *
     * @param argList argument list holding the task item.
     * @return null
     */
    public static Object enqueueTask(List<Object> argList) {
        int next = flowCounter + 21;
        flowState = next % 128;
        int parity = next % 2;
        TaskItem entry = getArg(argList, 0, TaskItem.class);
        TaskQueue.getInstance().add(entry);
        int check = flowCounter + 75;
        flowState = check % 128;
        if (check % 2 != 0) {
            return null;
        }
        throw null;
    }

    /**
     * Removes a task item from the task queue.
     *
     * @param argList the argument list containing the task to remove.
     * @return null.
     */
    public static Object removeTask(List<Object> argList) {
        int next = flowCounter + 97;
        flowState = next % 128;
        int parity = next % 2;
        TaskItem entry = getArg(argList, 0, TaskItem.class);
        TaskQueue.getInstance().remove(entry);
        int check = flowState + 111;
        flowCounter = check % 128;
        if (check % 2 == 0) {
            return null;
        }
        throw null;
    }

    /**
     * Creates a completion callback that forwards to an invoker.
     *
     * @return the callback, or null on failure.
     */
    public final Object createCompletionCallback(BridgeCall bridgeCall, List<Object> argList, Context2 hostContext) {
        CompletionWrapper.CompletionCallback callback;
        try {
            Invoker invoker = getArg(argList, 0, Invoker.class);
            List boundArgs = getList(argList, 1);
            callback = new CompletionWrapper.CompletionCallback() {
                @Override
                public final void handleCompletion(CompletionWrapper wrapper, MediaPlayer player) {
                    invoker.invoke(hostContext, bridgeCall, buildArgList(boundArgs, new Object[]{this, wrapper, player}));
                }
            };
        } catch (Exception exception) {
            ExpressionLogger.log(bridgeCall.getTag(), decodePairs("", TextUtils.getOffsetAfter("", 0) + 46,
                    (byte) (Color.rgb(0, 0, 0) + 16777221)).intern(), exception);
            return null;
        }
        int check = flowState + 5;
        flowCounter = check % 128;
        if (check % 2 == 0) {
            return callback;
        }
        throw null;
    }

    /**
     * Creates a layout change listener that forwards to an invoker.
     *
     * @return the listener, or null on failure.
     */
    public final Object createLayoutListener(BridgeCall bridgeCall, List<Object> argList, Context2 hostContext) {
        LayoutChangeListener listener;
        try {
            Invoker invoker = getArg(argList, 0, Invoker.class);
            List<Object> boundArgs = getList(argList, 1);
            boolean runSynchronously = readFlagArg(argList, 2);
            listener = new LayoutChangeListener(this, boundArgs, runSynchronously, invoker, hostContext, bridgeCall);
        } catch (Exception exception) {
            ExpressionLogger.log(bridgeCall.getTag(),
                    decryptText(null, null, View.MeasureSpec.getMode(0) + 127, "").intern(), exception);
            return null;
        }
        int after = flowCounter + 25;
        flowState = after % 128;
        int parity = after % 2;
        return listener;
    }

    /**
     * Creates a task item that calls an invoker with itself prepended to the bound arguments.
     *
     * @return the task item, or null when no invoker was given.
     */
    public final TaskItem createTaskItem(BridgeCall bridgeCall, List<Object> argList, Context2 hostContext) {
        Invoker invoker = getArg(argList, 0, Invoker.class);
        List entries = new ArrayList<>();
        if (argList.size() > 1) {
            int next = flowState + 71;
            flowCounter = next % 128;
            int parity = next % 2;
            entries.addAll(getArg(argList, 1, List.class));
            int after = flowState + 65;
            flowCounter = after % 128;
            int parityAfter = after % 2;
        }
        if (invoker != null) {
            return new ListEntryCall(entries, invoker, hostContext, bridgeCall);
        }
        return null;
    }

    /**
     * Creates a touch callback that forwards to an invoker.
     *
     * @return the callback, or null on failure.
     */
    public final Object createTouchCallback(BridgeCall bridgeCall, List<Object> argList, Context2 hostContext) {
        TouchListenerWrapper.TouchCallback callback;
        try {
            Invoker invoker = getArg(argList, 0, Invoker.class);
            List boundArgs = getList(argList, 1);
            callback = new TouchListenerWrapper.TouchCallback() {
                @Override
                public final boolean handleTouch(TouchListenerWrapper wrapper, View view, MotionEvent event) {
                    return invoker.invoke(hostContext, bridgeCall,
                            buildArgList(boundArgs, new Object[]{this, wrapper, view, event})).getBoolean();
                }
            };
        } catch (Exception exception) {
            ExpressionLogger.log(bridgeCall.getTag(), decodePairs("", View.MeasureSpec.makeMeasureSpec(0, 0) + 34,
                    (byte) (Color.blue(0) + 65)).intern(), exception);
            return null;
        }
        int after = flowState + 43;
        flowCounter = after % 128;
        int parity = after % 2;
        return callback;
    }

    public final Object setClickListener(List<Object> argList) {
        View view = getArg(argList, 0, View.class);
        ClickWrapper.ClickCallback callback = getArg(argList, 1, ClickWrapper.ClickCallback.class);
        if (readFlagArg(argList, 2)) {
            int next = flowState + 47;
            flowCounter = next % 128;
            boolean even = next % 2 == 0;
            ViewListeners.setClickListener(view, callback);
            if (!even) {
                throw null;
            }
            int after = flowCounter + 15;
            flowState = after % 128;
            int parity = after % 2;
        } else {
            ViewListeners.setClickListener(view, new PostingRenderListener(callback));
        }
        return null;
    }

    /**
     * Creates a seek complete callback that forwards to an invoker.
     *
     * @return the callback, or null on failure.
     */
    public final Object createSeekCompleteCallback(BridgeCall bridgeCall, List<Object> argList, Context2 hostContext) {
        SeekCompleteWrapper.SeekCompleteCallback callback;
        try {
            Invoker invoker = getArg(argList, 0, Invoker.class);
            List boundArgs = getList(argList, 1);
            callback = new SeekCompleteWrapper.SeekCompleteCallback() {
                @Override
                public final void handleSeekComplete(SeekCompleteWrapper wrapper, MediaPlayer player) {
                    invoker.invoke(hostContext, bridgeCall, buildArgList(boundArgs, new Object[]{this, wrapper, player}));
                }
            };
        } catch (Exception exception) {
            ExpressionLogger.log(bridgeCall.getTag(),
                    decryptText(null, null, 126 - (byte) KeyEvent.getModifierMetaStateMask(), "").intern(),
                    exception);
            return null;
        }
        int check = flowCounter + 11;
        flowState = check % 128;
        if (check % 2 != 0) {
            return callback;
        }
        throw null;
    }

    /**
     * Creates a prepared callback that forwards to an invoker.
     *
     * @return the callback, or null on failure.
     */
    public final Object createPreparedCallback(BridgeCall bridgeCall, List<Object> argList, Context2 hostContext) {
        MediaPreparedListenerWrapper.PreparedCallback callback;
        try {
            Invoker invoker = getArg(argList, 0, Invoker.class);
            List boundArgs = getList(argList, 1);
            callback = new MediaPreparedListenerWrapper.PreparedCallback() {
                @Override
                public final void handlePrepared(MediaPreparedListenerWrapper wrapper, MediaPlayer player) {
                    invoker.invoke(hostContext, bridgeCall, buildArgList(boundArgs, new Object[]{this, wrapper, player}));
                }
            };
        } catch (Exception exception) {
            ExpressionLogger.log(bridgeCall.getTag(), decodePairs("", Color.argb(0, 0, 0, 0) + 44,
                    (byte) (116 - Color.alpha(0))).intern(), exception);
            return null;
        }
        int check = flowState + 45;
        flowCounter = check % 128;
        if (check % 2 != 0) {
            int divByZero = 79 / 0;
            return callback;
        }
        return callback;
    }

    /**
     * Creates a click callback that forwards to an invoker.
     *
     * @return the callback, or null on failure.
     */
    public final Object createClickCallback(BridgeCall bridgeCall, List<Object> argList, Context2 hostContext) {
        ClickWrapper.ClickCallback callback;
        try {
            Invoker invoker = getArg(argList, 0, Invoker.class);
            List boundArgs = getList(argList, 1);
            callback = new ClickWrapper.ClickCallback() {
                @Override
                public final void handleClick(ClickWrapper wrapper, View view) {
                    invoker.invoke(hostContext, bridgeCall, buildArgList(boundArgs, new Object[]{this, wrapper, view}));
                }
            };
        } catch (Exception exception) {
            ExpressionLogger.log(bridgeCall.getTag(),
                    decryptText(null, null, 127 - TextUtils.getCapsMode("", 0, 0), "").intern(), exception);
            return null;
        }
        int check = flowCounter + 7;
        flowState = check % 128;
        if (check % 2 != 0) {
            return callback;
        }
        throw null;
    }

    public final Object setTouchListener(List<Object> argList) {
        View view = getArg(argList, 0, View.class);
        TouchListenerWrapper.TouchCallback callback = getArg(argList, 1, TouchListenerWrapper.TouchCallback.class);
        if (!readFlagArg(argList, 2)) {
            ViewListeners.setTouchListener(view, new PostingTouchListener(callback));
            int after = flowState + 87;
            flowCounter = after % 128;
            int parity = after % 2;
        } else {
            int next = flowState + 3;
            flowCounter = next % 128;
            int parity = next % 2;
            ViewListeners.setTouchListener(view, callback);
        }
        return null;
    }

    public final Object setInfoListener(List<Object> argList) {
        int next = flowCounter + 31;
        flowState = next % 128;
        int parity = next % 2;
        MediaPlayer player;
        MediaInfoListenerWrapper.InfoCallback callback;
        if (parity == 0) {
            player = getArg(argList, 1, MediaPlayer.class);
            callback = getArg(argList, 0, MediaInfoListenerWrapper.InfoCallback.class);
            if (readFlagArg(argList, 3)) {
                ViewListeners.setInfoListener(player, callback);
                return null;
            }
        } else {
            player = getArg(argList, 0, MediaPlayer.class);
            callback = getArg(argList, 1, MediaInfoListenerWrapper.InfoCallback.class);
            if (readFlagArg(argList, 2)) {
                ViewListeners.setInfoListener(player, callback);
                return null;
            }
        }
        ViewListeners.setInfoListener(player, new PostingErrorListener(callback));
        int after = flowState + 103;
        flowCounter = after % 128;
        int parityAfter = after % 2;
        return null;
    }

    public static View.OnClickListener getClickListener(List<Object> argList) {
        int next = flowState + 19;
        flowCounter = next % 128;
        int parity = next % 2;
        View.OnClickListener listener = ViewListeners.getClickListener(getArg(argList, 0, View.class));
        int after = flowCounter + 83;
        flowState = after % 128;
        int parityAfter = after % 2;
        return listener;
    }

    public final Object setPlayerListener(List<Object> argList) {
        MediaPlayer player = getArg(argList, 0, MediaPlayer.class);
        CompletionWrapper.CompletionCallback callback = getArg(argList, 1, CompletionWrapper.CompletionCallback.class);
        if (!readFlagArg(argList, 2)) {
            ViewListeners.setCompletionListener(player, new PostingPlayerListener(callback));
            int after = flowState + 117;
            flowCounter = after % 128;
            int parity = after % 2;
        } else {
            int next = flowState + 21;
            flowCounter = next % 128;
            boolean odd = next % 2 != 0;
            ViewListeners.setCompletionListener(player, callback);
            if (odd) {
                throw null;
            }
        }
        return null;
    }

    /**
     * Creates a broadcast receiver that forwards to an invoker.
     *
     * @return the receiver, or null on failure.
     */
    public final Object createBroadcastReceiver(BridgeCall bridgeCall, List<Object> argList, Context2 hostContext) {
        BroadcastHandler receiver;
        try {
            Invoker invoker = getArg(argList, 0, Invoker.class);
            List<Object> boundArgs = getList(argList, 1);
            boolean runSynchronously = readFlagArg(argList, 2);
            receiver = new BroadcastHandler(this, runSynchronously, invoker, hostContext, bridgeCall, boundArgs);
        } catch (Exception exception) {
            ExpressionLogger.log(bridgeCall.getTag(),
                    decodePairs("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 32,
                            (byte) (116 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).intern(), exception);
            return null;
        }
        int check = flowCounter + 79;
        flowState = check % 128;
        if (check % 2 != 0) {
            return receiver;
        }
        throw null;
    }

    /**
     * Creates a proxy whose method calls are dispatched as events on the bridge call.
     *
     * @return the proxy.
     */
    public final Object createProxy(BridgeCall bridgeCall, List<Object> argList) {
        int next = flowState + 23;
        flowCounter = next % 128;
        int parity = next % 2;
        Class type = getArg(argList, 0, Class.class);
        Object target = getArg(argList, 1, Object.class);
        boolean wrapArgs;
        if (argList.size() > 2) {
            int check = flowCounter + 3;
            flowState = check % 128;
            wrapArgs = check % 2 != 0 ? getArg(argList, 2, Boolean.class).booleanValue()
                    : getArg(argList, 4, Boolean.class).booleanValue();
            int after = flowCounter + 69;
            flowState = after % 128;
            int parityAfter = after % 2;
        } else {
            int check = flowCounter + 75;
            flowState = check % 128;
            int parityCheck = check % 2;
            wrapArgs = false;
        }
        String prefix;
        if (argList.size() > 3) {
            prefix = getArg(argList, 3, String.class);
        } else {
            prefix = type.getSimpleName();
            int after = flowCounter + 11;
            flowState = after % 128;
            int parityAfter = after % 2;
        }
        String eventPrefix = prefix;
        boolean wrap = wrapArgs;
        return ReflectionUtils.createProxy(type, target, new ReflectionUtils.InvocationListener() {
            private static int proxyCounter;
            private static long xorKey = -4280808962399916989L;
            private static int proxyState = 1;

            // XOR string decoder keyed by the given seed.
            private static String decodeXor(String text, int key) {
                char[] chars = (char[]) (text != null ? text.toCharArray() : text);
                synchronized (XorState.lock) {
                    XorState.key = key;
                    char[] output = new char[chars.length];
                    XorState.index = 0;
                    while (true) {
                        int pos = XorState.index;
                        if (pos >= chars.length) {
                            return new String(output);
                        }
                        output[pos] = (char) (int) (chars[pos] ^ XorState.key * pos ^ xorKey);
                        XorState.index++;
                    }
                }
            }

            @Override
            public final void onInvoke(Object proxy, Method method, Object[] args) {
                int step = proxyState + 113;
                proxyCounter = step % 128;
                int stepParity = step % 2;
                if (method != null) {
                    Exception failure;
                    dispatch: {
                        String eventName;
                        MapWrapper wrapper;
                        List callArgs;
                        collect: {
                            try {
                                eventName = new StringBuilder().append(eventPrefix)
                                        .append(decodeXor("", -16766169 - Color.rgb(0, 0, 0)).intern())
                                        .append(method.getName()).toString();
                                wrapper = (MapWrapper) proxy;
                                if (args == null) {
                                    callArgs = new ArrayList<>();
                                    break collect;
                                }
                            } catch (Exception exception) {
                                failure = exception;
                                break dispatch;
                            }
                            int check = proxyState + 35;
                            proxyCounter = check % 128;
                            int checkParity = check % 2;
                            try {
                                if (checkParity == 0) {
                                    callArgs = Arrays.asList(args);
                                    break collect;
                                }
                                Arrays.asList(args);
                                throw null;
                            } catch (Exception exception) {
                                failure = exception;
                                break dispatch;
                            }
                        }
                        List dispatchArgs;
                        try {
                            dispatchArgs = buildArgList(callArgs, new Object[]{wrapper});
                            List wrapped = new ArrayList<>();
                            if (wrap) {
                                wrapped.add(dispatchArgs);
                                dispatchArgs = wrapped;
                            }
                        } catch (Exception exception) {
                            failure = exception;
                            break dispatch;
                        }
                        if (!wrap) {
                            int check = proxyState + 63;
                            proxyCounter = check % 128;
                            int checkParity = check % 2;
                        }
                        try {
                            bridgeCall.getDispatcher().dispatch(eventName, dispatchArgs);
                            return;
                        } catch (Exception exception) {
                            failure = exception;
                        }
                    }
                    ExpressionLogger.log(bridgeCall.getTag(),
                            new StringBuilder()
                                    .append(decodeXor("", 46456 - TextUtils.indexOf("", '0', 0, 0)).intern())
                                    .append(method.getName())
                                    .append(decodeXor("", 49103 - Color.blue(0)).intern())
                                    .append(eventPrefix)
                                    .append(decodeXor("", 40163 - TextUtils.indexOf("", "")).intern())
                                    .toString(), failure);
                }
            }
        });
    }

    /**
     * Creates an info callback that forwards to an invoker.
     *
     * @return the callback, or null on failure.
     */
    public final Object createInfoCallback(BridgeCall bridgeCall, List<Object> argList, Context2 hostContext) {
        MediaInfoListenerWrapper.InfoCallback callback;
        try {
            Invoker invoker = getArg(argList, 0, Invoker.class);
            List boundArgs = getList(argList, 1);
            callback = new MediaInfoListenerWrapper.InfoCallback() {
                @Override
                public final boolean handleInfo(MediaInfoListenerWrapper wrapper, MediaPlayer player, int what, int extra) {
                    return invoker.invoke(hostContext, bridgeCall,
                            buildArgList(boundArgs, new Object[]{this, wrapper, player, what, extra})).getBoolean();
                }
            };
        } catch (Exception exception) {
            ExpressionLogger.log(bridgeCall.getTag(),
                    decryptText(null, null, TextUtils.getOffsetBefore("", 0) + 127, "").intern(), exception);
            return null;
        }
        int after = flowState + 5;
        flowCounter = after % 128;
        int parity = after % 2;
        return callback;
    }

    static List<Object> buildArgList(List<Object> boundArgs, Object... leadingArgs) {
        List argList = new ArrayList<>(Arrays.asList(leadingArgs));
        if (boundArgs != null) {
            int next = flowCounter + 77;
            flowState = next % 128;
            int parity = next % 2;
            argList.addAll(boundArgs);
            int after = flowState + 105;
            flowCounter = after % 128;
            int parityAfter = after % 2;
        }
        return argList;
    }

    /**
     * Reads an optional boolean flag from the argument list.
     *
     * @param list  the argument list.
     * @param index position of the flag.
     * @return the flag, or false when absent.
     */
    private static boolean readFlagArg(List<Object> list, int index) {
        int next = flowState + 57;
        flowCounter = next % 128;
        int parity = next % 2;
        if (list.size() > index) {
            int check = flowCounter + 19;
            flowState = check % 128;
            int checkParity = check % 2;
            if (getArg(list, index, Boolean.class).booleanValue()) {
                int last = flowCounter + 37;
                flowState = last % 128;
                if (last % 2 != 0) {
                    return true;
                }
                throw null;
            }
        }
        return false;
    }

    // Table lookup string decoder reading in reverse order.
    private static String decryptText(String text, int[] indices, int offset, String key) {
        try {
            byte[] bytes = (byte[]) (key != null ? key.getBytes("") : key);
            char[] chars = (char[]) (text != null ? text.toCharArray() : text);
            synchronized (DecodeState3.lock) {
                char[] tableA = charTableA;
                int limit = maxLength;
                if (usePrimaryPath) {
                    char[] output = new char[DecodeState3.length = bytes.length];
                    DecodeState3.index = 0;
                    while (DecodeState3.index < DecodeState3.length) {
                        int target = DecodeState3.index;
                        int last = DecodeState3.length - 1;
                        int current = DecodeState3.index;
                        output[target] = (char) (tableA[bytes[last - current] + offset] - limit);
                        DecodeState3.index = current + 1;
                    }
                    return new String(output);
                }
                if (useRawPath) {
                    char[] output = new char[DecodeState3.length = chars.length];
                    DecodeState3.index = 0;
                    while (DecodeState3.index < DecodeState3.length) {
                        int target = DecodeState3.index;
                        int last = DecodeState3.length - 1;
                        int current = DecodeState3.index;
                        output[target] = (char) (tableA[chars[last - current] - offset] - limit);
                        DecodeState3.index = current + 1;
                    }
                    return new String(output);
                }
                char[] output = new char[DecodeState3.length = indices.length];
                DecodeState3.index = 0;
                while (DecodeState3.index < DecodeState3.length) {
                    int target = DecodeState3.index;
                    int last = DecodeState3.length - 1;
                    int current = DecodeState3.index;
                    output[target] = (char) (tableA[indices[last - current] - offset] - limit);
                    DecodeState3.index = current + 1;
                }
                return new String(output);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Pairwise grid substitution string decoder.
    private static String decodePairs(String text, int length, byte shift) {
        char[] chars = (char[]) (text != null ? text.toCharArray() : text);
        String result;
        synchronized (DecodeState2.lock) {
            char[] tableB = charTableB;
            char modulus = pairModulus;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                DecodeState2.index = 0;
                while (true) {
                    int pos = DecodeState2.index;
                    if (pos >= length) {
                        break;
                    }
                    DecodeState2.first = chars[pos];
                    DecodeState2.second = chars[DecodeState2.index + 1];
                    if (DecodeState2.first == DecodeState2.second) {
                        output[DecodeState2.index] = (char) (DecodeState2.first - shift);
                        output[DecodeState2.index + 1] = (char) (DecodeState2.second - shift);
                    } else {
                        DecodeState2.row1 = DecodeState2.first / modulus;
                        DecodeState2.col1 = DecodeState2.first % modulus;
                        DecodeState2.row2 = DecodeState2.second / modulus;
                        DecodeState2.col2 = DecodeState2.second % modulus;
                        if (DecodeState2.col1 == DecodeState2.col2) {
                            DecodeState2.row1 = (DecodeState2.row1 + modulus - 1) % modulus;
                            DecodeState2.row2 = (DecodeState2.row2 + modulus - 1) % modulus;
                            int idx1 = DecodeState2.row1 * modulus + DecodeState2.col1;
                            int idx2 = DecodeState2.row2 * modulus + DecodeState2.col2;
                            int pos1 = DecodeState2.index;
                            output[pos1] = tableB[idx1];
                            output[pos1 + 1] = tableB[idx2];
                        } else if (DecodeState2.row1 == DecodeState2.row2) {
                            DecodeState2.col1 = (DecodeState2.col1 + modulus - 1) % modulus;
                            DecodeState2.col2 = (DecodeState2.col2 + modulus - 1) % modulus;
                            int idx1 = DecodeState2.row1 * modulus + DecodeState2.col1;
                            int idx2 = DecodeState2.row2 * modulus + DecodeState2.col2;
                            int pos1 = DecodeState2.index;
                            output[pos1] = tableB[idx1];
                            output[pos1 + 1] = tableB[idx2];
                        } else {
                            int idx1 = DecodeState2.row1 * modulus + DecodeState2.col2;
                            int idx2 = DecodeState2.row2 * modulus + DecodeState2.col1;
                            int pos1 = DecodeState2.index;
                            output[pos1] = tableB[idx1];
                            output[pos1 + 1] = tableB[idx2];
                        }
                    }
                    DecodeState2.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
