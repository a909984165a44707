/*
 * Starts the SDK from the dispatcher side: it applies the current ConfigManager settings, runs the
 * start step with the start config and completion runnable, then registers a listener. When the
 * listener's onReady fires, it applies the settings again, logs two decodePairs strings and calls
 * access$30200 on the dispatcher. decodePairs maps each pair of chars through decodeTable, read as
 * a grid with decodeFlagChar columns. The listener's static counters advance on each onReady.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

final class SdkStartTask extends BaseTask {
    final CallbackDispatcher dispatcher;
    private Context context;
    private Runnable onDone;

    SdkStartTask(CallbackDispatcher dispatcher, Context context, Runnable onDone) {
        this.dispatcher = dispatcher;
        this.context = context;
        this.onDone = onDone;
    }

    @Override
    public void runTask() {
        // Settings are pushed before the start call and again inside onReady, so the dispatcher
        // first uses the settings current now and later those current when readiness is signalled.
        CallbackDispatcher.access$32500(this.dispatcher, ConfigManager.getInstance().getSettings());
        CallbackDispatcher.access$30900(this.dispatcher, this.context, SdkInfo.getStartConfig(), this.onDone);
        ConfigManager.getInstance().addListener(new TimingListener() {
            private static int decodeFlagCount = 0;
            private static char decodeFlagChar = 5;
            private SdkStartTask outerTask;
            private static char[] decodeTable = new char[0];
            private static int decodeStep = 1;

            // Pair-wise grid decoder for the obfuscated log text
            private static String decodePairs(String s, int i, byte b) {
                // Output length is i, not the input length, so the input must hold at least i
                // chars. For an odd i, the last char is decoded alone by subtracting b, and i is
                // decremented first so the pair loop covers an even count.
                char[] in = s != null ? s.toCharArray() : null;
                synchronized(DecodeState2.lock) {
                    char[] table = decodeTable;
                    char flags = decodeFlagChar;
                    char[] outChars = new char[i];
                    char[] result;
                    if (i % 2 != 0) {
                        outChars[--i] = (char)(in[i] - b);
                    }

                    if (i > 1) {
                        for(DecodeState2.index = 0; DecodeState2.index < i; DecodeState2.index += 2) {
                            DecodeState2.charA = in[DecodeState2.index];
                            DecodeState2.charB = in[DecodeState2.index + 1];
                            // For an equal pair both chars simply drop by b; with b = 3 the pair
                            // dd becomes aa.
                            if (DecodeState2.charA == DecodeState2.charB) {
                                outChars[DecodeState2.index] = (char)(DecodeState2.charA - b);
                                outChars[DecodeState2.index + 1] = (char)(DecodeState2.charB - b);
                            } else {
                                // Each char is read as a grid position, with row = char / flags
                                // and column = char % flags. With flags 5, char 13 is row 2,
                                // column 3.
                                DecodeState2.rowA = DecodeState2.charA / flags;
                                DecodeState2.colA = DecodeState2.charA % flags;
                                DecodeState2.rowB = DecodeState2.charB / flags;
                                DecodeState2.colB = DecodeState2.charB % flags;
                                // When both chars share a column, each moves up one row, wrapping
                                // from row 0 to the last: with flags 5, row 0 becomes 4.
                                if (DecodeState2.colA == DecodeState2.colB) {
                                    DecodeState2.rowA = (DecodeState2.rowA + flags - 1) % flags;
                                    DecodeState2.rowB = (DecodeState2.rowB + flags - 1) % flags;
                                    int first = DecodeState2.rowA * flags + DecodeState2.colA;
                                    int second = DecodeState2.rowB * flags + DecodeState2.colB;
                                    outChars[DecodeState2.index] = table[first];
                                    outChars[DecodeState2.index + 1] = table[second];
                                } else if (DecodeState2.rowA == DecodeState2.rowB) {
                                    DecodeState2.colA = (DecodeState2.colA + flags - 1) % flags;
                                    DecodeState2.colB = (DecodeState2.colB + flags - 1) % flags;
                                    int first = DecodeState2.rowA * flags + DecodeState2.colA;
                                    int second = DecodeState2.rowB * flags + DecodeState2.colB;
                                    outChars[DecodeState2.index] = table[first];
                                    outChars[DecodeState2.index + 1] = table[second];
                                } else {
                                    int first = DecodeState2.rowA * flags + DecodeState2.colB;
                                    int second = DecodeState2.rowB * flags + DecodeState2.colA;
                                    outChars[DecodeState2.index] = table[first];
                                    outChars[DecodeState2.index + 1] = table[second];
                                }
                            }
                        }
                    }

                    result = outChars;
                    return new String(result);
                }
            }
            {
                // The instance initializer captures the enclosing task, so onReady can reach its
                // dispatcher.
                this.outerTask = SdkStartTask.this;
            }
            @Override
            public void onReady() {
                int step = decodeStep + 85;
                decodeFlagCount = step % 128;
                step %= 2;
                CallbackDispatcher.access$32500(this.outerTask.dispatcher, ConfigManager.getInstance().getSettings());
                Logger.info(decodePairs("", 16 + (ViewConfiguration.getScrollDefaultDelay() >> 16), (byte)(79 - TextUtils.lastIndexOf("", '0'))).intern(), decodePairs("", 32 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (byte)(4 + KeyEvent.normalizeMetaState(0))).intern());
                CallbackDispatcher.access$30200(this.outerTask.dispatcher);
                step = decodeStep + 15;
                decodeFlagCount = step % 128;
                step %= 2;
            }
        });
    }
}
