/*
 * Tracks network connectivity for a set of listeners. The constructor registers it with the
 * application context for one intent action. Each broadcast is passed on as a ReceiverTask through
 * MainThread.post, and tasks such as ClearTask and DisconnectTask later update the synchronized
 * connected flag and walk listener snapshots. Log text, the filter action and the system service
 * name come from decodeString, whose output depends on the static keys set by resetKeys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * These keys are XORed into every character decodeString produces, so resetKeys must set them
     * before any decode.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;
    static String logTag;
    private Context appContext;
    private boolean connected = false;
    /**
     * Guarded by this object's monitor; as a HashSet, adding the same listener twice keeps a
     * single entry.
     */
    private Set<ConnectivityListener> listeners = new HashSet<>();

    static {
        // Must run before logTag is decoded, because decodeString mixes these keys into its
        // output.
        resetKeys();
        int offset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        long threadTime = SystemClock.currentThreadTimeMillis();
        // The mask is 1 minus the sign of the thread time: 0 for any time of zero or more, 1 for
        // -1 and 2 below that.
        logTag = decodeString("", offset, (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)), "", "").intern();
    }

    public ConnectivityReceiver(Context context) {
        // Keeping the application context lets the registration outlive the caller's context;
        // unregister uses the same one.
        appContext = context.getApplicationContext();
        long uptime = SystemClock.uptimeMillis();
        // The offset is the sign of the uptime minus one, so any positive uptime gives 0.
        Logger.debug(logTag, decodeString("", (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1, (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 59016), "", "").intern());
        IntentFilter intentFilter = new IntentFilter();
        // Thread priorities run from -20 to 19, so adding 20 and shifting right by 6 gives 0 for
        // every valid priority.
        intentFilter.addAction(decodeString("", Process.getThreadPriority(0) + 20 >> 6, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), "", "").intern());
        appContext.registerReceiver(this, intentFilter);
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        // A null context yields no network, which isNetworkConnected reports as disconnected.
        if (context == null) {
            return null;
        }
        return ((ConnectivityManager) context.getSystemService(decodeString("", Gravity.getAbsoluteGravity(0, 0), (char) View.combineMeasuredStates(0, 0), "", "").intern()))
                .getActiveNetworkInfo();
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String key, int offset, char mask, String seed, String data) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        // The lock serializes decodes because DecodeState.index and current are static fields
        // shared by every call.
        synchronized (DecodeState.lock) {
            // Working copies keep the caller's arrays unchanged while the loop updates state and
            // carry in place.
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
            state[0] = (char) (mask ^ state[0]);
            carry[2] += (char) offset;
            int length = dataChars.length;
            char[] result = new char[length];
            DecodeState.index = 0;
            while (true) {
                int index = DecodeState.index;
                if (index >= length) {
                    return new String(result);
                }
                // Each step combines the state slot at index mod 4 with the carry two slots ahead
                // and writes both results into the slot three ahead; for example, index 0 reads
                // slots 0 and 2 and writes slot 3.
                int next = (index + 2) % 4;
                int last = (index + 3) % 4;
                char mixed = DecodeState.current = (char) ((state[index % 4] * 32718 + carry[next]) % 65535);
                carry[last] = (char) ((state[last] * 32718 + carry[next]) / 65535);
                state[last] = mixed;
                int position = DecodeState.index;
                result[position] = (char) (dataChars[position] ^ state[last] ^ keyLong ^ keyInt ^ keyChar);
                DecodeState.index = position + 1;
            }
        }
    }

    static void resetKeys() {
        keyLong = 0L;
        keyInt = 0;
        keyChar = '\u102d';
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // No work is done inline; the intent and context travel in the ReceiverTask and are
        // handled when the posted task runs.
        MainThread.post(new ReceiverTask(this, intent, context));
    }

    public final synchronized void addListener(ConnectivityListener connectivityListener) {
        this.listeners.add(connectivityListener);
    }

    // Walks a snapshot of the listeners without notifying them.
    public final void drainListeners() {
        Iterator<ConnectivityListener> it = copyListeners().iterator();
        while (it.hasNext()) {
            it.next();
        }
    }

    /**
     * Iterates a copy taken under the lock, so a listener can add or remove listeners from its
     * callback without a ConcurrentModificationException.
     */
    public final void notifyListeners() {
        Iterator<ConnectivityListener> it = copyListeners().iterator();
        while (it.hasNext()) {
            it.next().onConnectivityChanged();
        }
    }

    public final synchronized boolean isConnected() {
        return this.connected;
    }

    public final void unregister() {
        // Android throws IllegalArgumentException if this receiver is not registered, so a second
        // call fails.
        this.appContext.unregisterReceiver(this);
    }

    public final synchronized void removeListener(ConnectivityListener connectivityListener) {
        this.listeners.remove(connectivityListener);
    }

    /**
     * The copy is made while holding the monitor, so it never reflects a half-finished add or
     * remove.
     */
    private synchronized Set<ConnectivityListener> copyListeners() {
        return new HashSet<>(this.listeners);
    }

    final synchronized void setConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * Queries the system's active network directly and neither reads nor updates the connected
     * flag.
     */
    static boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetwork = getActiveNetwork(context);
        if (activeNetwork != null) {
            if (activeNetwork.isConnected()) {
                // Logs the network type name between two decoded fragments; an active network that
                // is not connected falls through to false.
                Logger.info(logTag, decodeString("", KeyEvent.getDeadChar(0, 0), (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), "", "").intern()
                        + activeNetwork.getTypeName()
                        + decodeString("", -799184704 - Gravity.getAbsoluteGravity(0, 0), (char) KeyEvent.getDeadChar(0, 0), "", "").intern());
                return true;
            }
        }
        return false;
    }
}
