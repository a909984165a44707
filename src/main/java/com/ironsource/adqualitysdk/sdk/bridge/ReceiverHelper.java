/*
 * Registers and unregisters a BroadcastReceiver through reflection. getReceiverClass resolves a
 * class by a decoded name, createReceiverManager calls a decoded static method on it with a
 * Context to get a manager object, and the register and unregister methods call decoded methods on
 * that manager. Access and invocation failures are swallowed, so createReceiverManager returns
 * null and the other two do nothing instead of throwing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public final class ReceiverHelper {

    // Counters that drive the branch selection of every method.
    private static int branchState = 0;
    /**
     * XORed into every character together with seed times position; the char cast keeps only the
     * low 16 bits.
     */
    private static long xorKey = -6709507309942626162L;

    private static int branchSeed = 1;

    // Decodes an obfuscated string constant by XOR with a position-dependent key.
    private static String decryptString (String str,int seed){
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (XorState.lock) {
            XorState.key = seed;
            char[] out = new char[charArray.length];
            XorState.index = 0;
            while (XorState.index < charArray.length) {
                out[XorState.index] = (char) (charArray[XorState.index] ^ ((XorState.key * XorState.index) ^ xorKey));
                XorState.index++;
            }
            return new String(out);
        }
    }

    public static void unregisterReceiver(Object receiverManager, BroadcastReceiver broadcastReceiver) {

        // Each counter is rebuilt from the other modulo 128, so both stay between 0 and 127;
        // branchSeed 1 gives branchState 84 here.
        branchState = (branchSeed + 83) % 128;

        try {
            // The method is matched by decoded name against the receiver as its only argument and
            // invoked on receiverManager.
            ClassUtils.findMethod(receiverManager,decryptString("",39047- KeyEvent.keyCodeFromString("")).intern(), Arrays.asList(new Object[]{broadcastReceiver})).invoke(receiverManager, new Object[]{broadcastReceiver});
        } catch (IllegalAccessException e) {
            return;
        } catch (InvocationTargetException e2) {
            return;
        }
        branchSeed = (branchState + 111) % 128;

    }

    public static Object createReceiverManager(Context context) {
        Object manager;
        branchSeed = (branchState + 105) % 128;

        try {
            // The null target means the decoded method is called statically; its result is the
            // manager later passed to registerReceiver and unregisterReceiver.
            manager = ClassUtils.findMethod(getReceiverClass(),decryptString("",TextUtils.getTrimmedLength("") + 59627).intern(), Arrays.asList(new Object[]{context})).invoke(null, new Object[]{context});
        } catch (IllegalAccessException e) {
            return null;
        } catch (InvocationTargetException e2) {
            return null;
        }
        branchSeed = (branchState + 39) % 128;
        if ((branchSeed % 2 == 0 ? 'I' : 31) != 31) {
            ((Object) null).hashCode();
            return manager;
        }
        return manager;
    }

    public static void registerReceiver(Object receiverManager, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        branchSeed = (branchState + 47) % 128;
        try {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // The seed is 60728 minus the sign of the thread CPU time, so it is 60727 once any CPU
            // time has been counted.
            ClassUtils.findMethod(receiverManager,decryptString("",60728 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern(), Arrays.asList(new Object[]{broadcastReceiver, intentFilter})).invoke(receiverManager, new Object[]{broadcastReceiver, intentFilter});
        } catch (IllegalAccessException e) {
            return;
        } catch (InvocationTargetException e2) {
            return;
        }
        branchSeed = (branchState + 27) % 128;

    }

    public static Class getReceiverClass() {
        branchSeed = (branchState + 51) % 128;

        // View.getDefaultSize returns its size argument for these unspecified specs, so an odd
        // branchSeed decodes with seed 2953 and an even one with 22962; branchState 0 gives
        // branchSeed 51 and seed 2953.
        return ClassUtils.findClass(decryptString("",branchSeed % 2 != 0?View.getDefaultSize(0,0) + 2953: View.getDefaultSize(1,1) * 22962).intern(), false);
    }
}
