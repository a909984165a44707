/*
 * Binds a config source for the dispatcher when params are present and the dispatcher's set from
 * access$31300 does not yet contain the source. It queues a ConnectorLoadTask, then either
 * finishes the bind or hands off to ServiceBindFallbackTask, depending on access$31700 for the
 * params. Finishing logs a line built from decodeTable strings and the user id, flushes the bridge
 * and posts onDone. While Registry is not ready, it also calls access$30600 and records the source
 * unless access$31800 holds for the params key.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;

final class ServiceBindTask extends BaseTask {
    final CallParams params;
    private ConfigSource configSource;
    private String appKey;
    private boolean enabled;
    private String userId;
    final CallbackDispatcher dispatcher;
    private BridgeBase bridge;
    final Runnable onDone;
    private Context context;
    private static int stepCounter = 0;
    /**
     * decodeOffset is subtracted from every char looked up in the table. As initialised,
     * useFirstMode is true, so decodeTable reads its byte input.
     */
    private static int decodeOffset = 235;
    private static boolean useFirstMode = true;
    private static boolean useSecondMode = true;
    private static char[] table = new char[0];
    private static int stepIndex = 1;

    // Table lookup decoder for the obfuscated log text
    private static String decodeTable(String text, int[] offsets, int shift, String bytesText) throws UnsupportedEncodingException {
        byte[] bytes = bytesText != null ? bytesText.getBytes("") : null;
        char[] chars = text != null ? text.toCharArray() : null;
        synchronized(DecodeState3.lock) {
            char[] tableChars = table;
            int offset = ServiceBindTask.decodeOffset;
            char[] out;
            // Byte mode reverses while mapping: output char k comes from bytes[length-1-k] +
            // shift. For bytes {2, 5} with shift 1, the table is read at 6 and then at 3, each
            // result minus decodeOffset.
            if (useFirstMode) {
                DecodeState3.length = bytes.length;
                out = new char[DecodeState3.length];
                DecodeState3.index = 0;

                while(DecodeState3.index < DecodeState3.length) {
                    out[DecodeState3.index] = (char)(tableChars[bytes[DecodeState3.length - 1 - DecodeState3.index] + shift] - offset);
                    ++DecodeState3.index;
                }

                return new String(out);
            } else if (useSecondMode) {
                DecodeState3.length = chars.length;
                out = new char[DecodeState3.length];
                DecodeState3.index = 0;

                while(DecodeState3.index < DecodeState3.length) {
                    out[DecodeState3.index] = (char)(tableChars[chars[DecodeState3.length - 1 - DecodeState3.index] - shift] - offset);
                    ++DecodeState3.index;
                }

                return new String(out);
            } else {
                DecodeState3.length = offsets.length;
                out = new char[DecodeState3.length];
                DecodeState3.index = 0;

                while(DecodeState3.index < DecodeState3.length) {
                    out[DecodeState3.index] = (char)(tableChars[offsets[DecodeState3.length - 1 - DecodeState3.index] - shift] - offset);
                    ++DecodeState3.index;
                }

                return new String(out);
            }
        }
    }

    ServiceBindTask(CallbackDispatcher dispatcher, CallParams params, ConfigSource configSource, String appKey, boolean enabled, String userId, BridgeBase bridge, Runnable onDone, Context context) {
        this.dispatcher = dispatcher;
        this.params = params;
        this.configSource = configSource;
        this.appKey = appKey;
        this.enabled = enabled;
        this.userId = userId;
        this.bridge = bridge;
        this.onDone = onDone;
        this.context = context;
    }

    @Override
    public void runTask() throws UnsupportedEncodingException {
        // With null params nothing happens: no load, no log and no callback.
        if (this.params != null) {
            int step = stepCounter + 9;
            stepIndex = step % 128;
            step %= 2;

            // A source already in the dispatcher's set is not loaded again.
            if (!CallbackDispatcher.access$31300(this.dispatcher).contains(this.configSource)) {
                // The load task is queued before the branch below, so it runs whether the bind
                // finishes here or falls back.
                TaskExecutor.execute(new ConnectorLoadTask(CallbackDispatcher.access$30800(this.dispatcher), this.appKey, this.params, this.enabled));
                if (CallbackDispatcher.access$31700(this.params)) {
                    // The message joins decoded parts with the user id and one of two decoded
                    // words chosen by enabled.
                    ExpressionLogger.log(decodeTable(null, null, 127 + Drawable.resolveOpacity(0, 0), "").intern(), (new StringBuilder()).append(decodeTable(null, null, 16777343 + Color.rgb(0, 0, 0), "").intern()).append(this.userId).append(decodeTable(null, null, 126 - TextUtils.indexOf("", '0', 0, 0), "").intern()).append(this.enabled ? decodeTable(null, null, 127 - View.resolveSize(0, 0), "").intern() : decodeTable(null, null, 127 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern()).toString());
                    this.bridge.flush();
                    if (this.onDone != null) {
                        step = stepIndex + 1;
                        stepCounter = step % 128;
                        step %= 2;

                        // onDone is posted to the main thread after the flush instead of running
                        // on this worker.
                        MainThread.post(this.onDone);
                    }

                    // Registration runs only while Registry is not ready. When access$31800 is
                    // true for the key, the source stays out of the set, so a later task for the
                    // same source passes the containment check again.
                    if (!Registry.getInstance().isReady()) {
                        CallbackDispatcher.access$30600(this.dispatcher, this.params, this.userId);
                        if (!CallbackDispatcher.access$31800(this.dispatcher, this.params.getKey())) {
                            CallbackDispatcher.access$31300(this.dispatcher).add(this.configSource);
                        }
                    }
                } else {
                    // The fallback task receives this task, and none of the log, flush, onDone or
                    // registration steps happen on this path.
                    TaskExecutor.execute(new ServiceBindFallbackTask(this));
                }
            }
        }
    }
}
