/*
 * Layout change listener that forwards each view layout change to a script invoker, either inline
 * or through a LayoutDispatchTask on the task executor. Failures raised inside onLayoutChange are
 * logged against the bridge call's tag together with the invoker's name. The invoker, host context
 * and bridge call are package-visible fields that LayoutDispatchTask reads. A private decoder,
 * guarded by a shared lock, produces the prefix of the logged message.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;

import java.util.List;

final class LayoutChangeListener implements View.OnLayoutChangeListener {

    private static char xorChar;
    private static long keyLong;
    private static int layoutCounter = 1;
    private static int layoutState;
    private static int keyMask = -974522027;
    private WebViewBridgeFunctions webViewFunctions;
    private List args;
    private boolean runSynchronously;
    final Invoker invoker;
    final Context2 hostContext;
    final BridgeCall bridgeCall;

    LayoutChangeListener(WebViewBridgeFunctions webViewFunctions, List args, boolean runSynchronously, Invoker invoker, Context2 hostContext, BridgeCall bridgeCall) {
        this.webViewFunctions = webViewFunctions;
        this.args = args;
        this.runSynchronously = runSynchronously;
        this.invoker = invoker;
        this.hostContext = hostContext;
        this.bridgeCall = bridgeCall;
    }

    /**
     * The output has one char for each char of seedB. The text and seedA seed two four-entry
     * masks: key is XORed into the first text char and offset is added to the third seedA char.
     * Each step stores (maskA[index%4]*32718 + maskB[(index+2)%4]) mod 65535 into slot (index+3)%4
     * and XORs that value, plus the static key fields, into the source char. The loop index lives
     * in the shared DecodeState fields, so the whole loop must stay inside the lock.
     */
    private static String decryptLayoutMessage(String text, int offset, char key, String seedA, String seedB) {
        char[] sourceChars = (char[]) (seedB != null ? seedB.toCharArray() : seedB);
        char[] seedChars = (char[]) (seedA != null ? seedA.toCharArray() : seedA);
        char[] textChars = (char[]) (text != null ? text.toCharArray() : text);
        synchronized (DecodeState.lock) {
            char[] maskA = (char[]) textChars.clone();
            char[] maskB = (char[]) seedChars.clone();
            maskA[0] = (char) (key ^ maskA[0]);
            maskB[2] += (char) offset;
            int length = sourceChars.length;
            char[] output = new char[length];
            DecodeState.row = 0;
            while (true) {
                int index = DecodeState.row;
                if (index >= length) {
                    return new String(output);
                }
                int shiftA = (index + 2) % 4;
                int shiftB = (index + 3) % 4;
                char mixed = DecodeState.current = (char) ((maskA[index % 4] * 32718 + maskB[shiftA]) % 65535);
                maskB[shiftB] = (char) ((maskA[shiftB] * 32718 + maskB[shiftA]) / 65535);
                maskA[shiftB] = mixed;
                int pos = DecodeState.row;
                output[pos] = (char) (int) (sourceChars[pos] ^ maskA[shiftB] ^ keyLong ^ keyMask ^ xorChar);
                DecodeState.row = pos + 1;
            }
        }
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int next = layoutState + 121;
        layoutCounter = next % 128;
        int parity = next % 2;
        Throwable throwable;
        dispatch: {
            List list;
            try {
                // The leading arguments are this listener, the view, the new bounds and the old
                // bounds, ten entries in all, with the bound arguments appended after them.
                list = WebViewBridgeFunctions.buildArgList(args, new Object[]{this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom});
                if (!runSynchronously) {
                    // With asynchronous delivery, exceptions raised later inside the task are not
                    // caught by this method.
                    TaskExecutor.execute(new LayoutDispatchTask(this, list));
                }
            } catch (Throwable failure) {
                throwable = failure;
                break dispatch;
            }
            if (!runSynchronously) {
                int check = layoutState + 47;
                layoutCounter = check % 128;
                if (check % 2 != 0) {
                    return;
                }
                throw null;
            }
            int check = layoutState + 1;
            layoutCounter = check % 128;
            int checkParity = check % 2;
            try {
                // Synchronous delivery invokes on the layout thread; a failure here falls through
                // to the log call below.
                invoker.invoke(hostContext, bridgeCall, list);
                return;
            } catch (Throwable failure) {
                throwable = failure;
            }
        }
        ExpressionLogger.log(bridgeCall.getTag(), new StringBuilder().append(decryptLayoutMessage("", View.resolveSizeAndState(0, 0, 0) - 1521662131, (char) (KeyEvent.getDeadChar(0, 0) + 4775), "", "").intern()).append(invoker.getName()).toString(), throwable);
    }
}
