/*
 * Validates custom mediation revenue reports and schedules accepted ones for delivery. The
 * constructor registers an ActivityDestroyListener with the shared ActivityLifecycleRegistry, so
 * each reporter is tied to activity destruction. reportRevenue runs validateRevenue on the
 * caller's thread and, if it passes, posts a ReportRevenueTask through MainThread with the
 * ConfigManager timeout. buildRevenueJson turns a revenue object into JSON through a Collector,
 * using getNetworkName to resolve the network. The static access$ methods give other classes in
 * the package the enabled flag, the dispatcher and the JSON builder. apiCounter and stateCounter
 * are static counters that most methods update.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import org.json.JSONObject;

public final class MediationRevenueReporter {
    static int apiCounter;
    static int stateCounter = 1;
    /**
     * Starts false. This file reads it only in access$30200 and writes it only in access$30400.
     */
    boolean enabled;
    final CallbackDispatcher manager;
    /**
     * decryptBlocks clones this array on each call, so the reversals it applies during a block
     * never change the shared copy.
     */
    private static int[] singleKeyArray = {};
    /**
     * Mixed into every character by decryptString together with the per-call seed.
     */
    private static long token = 5772430063357938341L;

    public MediationRevenueReporter(CallbackDispatcher callbackDispatcher) {
        this.manager = callbackDispatcher;
        // Each new reporter adds its own listener, and that listener keeps a reference back to
        // this instance.
        ActivityLifecycleRegistry.getInstance().register(new ActivityDestroyListener(this));
    }

    static boolean access$30200(MediationRevenueReporter reporter) {
        // local copy: the second update below does not touch the static counter
        int counter = stateCounter;
        int next = counter + 111;
        apiCounter = next % 128;
        int parity = next % 2 != 0 ? 1 : 0;
        boolean enabled = reporter.enabled;
        if (parity == 0) {
            counter += 89;
            apiCounter = counter % 128;
            int nextParity = counter % 2;
            return enabled;
        }
        throw null;
    }

    static CallbackDispatcher access$30300(MediationRevenueReporter reporter) {
        int next = stateCounter + 97;
        apiCounter = next % 128;
        CallbackDispatcher manager = reporter.manager;
        if (next % 2 == 0) {
            return manager;
        }
        throw null;
    }

    /**
     * The flag is stored before any counter check, so the write has already happened whichever
     * branch runs afterwards.
     */
    static boolean access$30400(MediationRevenueReporter reporter, boolean enabled) {
        int counter = stateCounter;
        int next = counter + 9;
        apiCounter = next % 128;
        reporter.enabled = enabled;
        if (next % 2 != 0) {
            int unused = 60 / 0;
        }
        counter += 59;
        apiCounter = counter % 128;
        if (counter % 2 == 0) {
            return enabled;
        }
        throw null;
    }

    /**
     * Delegates to buildRevenueJson, which uses only the revenue object and none of the reporter's
     * fields.
     */
    static JSONObject access$30500(MediationRevenueReporter reporter, ISAdQualityCustomMediationRevenue revenue) {
        int next = apiCounter + 101;
        stateCounter = next % 128;
        JSONObject object = buildRevenueJson(revenue);
        if (next % 2 == 0) {
            int unused = 37 / 0;
        }
        return object;
    }

    // Decodes an obfuscated string with a 16-round Feistel cipher
    private static String decryptBlocks(int[] data, int length) {
        // The whole decode runs under BlockCipher.lock because the block position and both halves
        // live in shared static fields of BlockCipher.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            // Each input int yields two 16-bit chars, so the buffer has data.length << 1 slots;
            // only the first length chars become the string.
            char[] output = new char[data.length << 1];
            int[] keys = MediationRevenueReporter.singleKeyArray.clone();
            BlockCipher.scratchB = 0;
            // Each step consumes two ints, one 64-bit block, so data is read in pairs.
            while (BlockCipher.scratchB < data.length) {
                block[0] = (char) (data[BlockCipher.scratchB] >> 16);
                block[1] = (char) data[BlockCipher.scratchB];
                block[2] = (char) (data[BlockCipher.scratchB + 1] >> 16);
                block[3] = (char) data[BlockCipher.scratchB + 1];
                // The four chars are rejoined into two 32-bit halves: scratchA from the first int
                // and index from the second.
                BlockCipher.scratchA = (block[0] << 16) + block[1];
                BlockCipher.index = (block[2] << 16) + block[3];
                // The keys are reversed before the rounds and reversed back after them, so every
                // block starts from the same key order.
                BlockCipher.reverseArray(keys);
                int i2 = 0;
                // Each of the 16 rounds XORs the left half with its round key, mixes substitute of
                // that value into the right half, then swaps the halves.
                while (i2 < 16) {
                    BlockCipher.scratchA = BlockCipher.scratchA ^ keys[i2];
                    BlockCipher.index = BlockCipher.substitute(BlockCipher.scratchA) ^ BlockCipher.index;
                    int i3 = BlockCipher.scratchA;
                    BlockCipher.scratchA = BlockCipher.index;
                    i2++;
                    BlockCipher.index = i3;
                }
                // This swap undoes the swap from the last round before the halves are whitened
                // with keys 16 and 17.
                int i4 = BlockCipher.scratchA;
                BlockCipher.scratchA = BlockCipher.index;
                BlockCipher.index = i4;
                BlockCipher.index ^= keys[16];
                BlockCipher.scratchA ^= keys[17];
                block[0] = (char) (BlockCipher.scratchA >>> 16);
                block[1] = (char) BlockCipher.scratchA;
                block[2] = (char) (BlockCipher.index >>> 16);
                block[3] = (char) BlockCipher.index;
                BlockCipher.reverseArray(keys);
                output[BlockCipher.scratchB << 1] = block[0];
                output[(BlockCipher.scratchB << 1) + 1] = block[1];
                output[(BlockCipher.scratchB << 1) + 2] = block[2];
                output[(BlockCipher.scratchB << 1) + 3] = block[3];
                BlockCipher.scratchB += 2;
            }
            // length trims the string to its real size, dropping the unused tail of the last
            // block.
            return new String(output, 0, length);
        }
    }

    // XOR-decodes an obfuscated string with the given seed
    private static String decryptString(String str, int i) {
        // A null input leaves chars null, which throws when the result array is sized inside the
        // lock.
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (XorState.lock) {
            XorState.key = i;
            char[] result = new char[chars.length];
            XorState.index = 0;
            while (XorState.index < chars.length) {
                int position = XorState.index;
                // Character at position p becomes chars[p] ^ (key * p) ^ token, narrowed back to
                // 16 bits.
                result[position] = (char) (chars[position] ^ XorState.key * position ^ MediationRevenueReporter.token);
                XorState.index++;
            }
            return new String(result);
        }
    }

    /**
     * Fills a Collector with a true flag, the revenue boxed as a Double, the resolved network name
     * and the placement, then builds the JSON from it.
     */
    static JSONObject buildRevenueJson(ISAdQualityCustomMediationRevenue revenue) {
        Collector collector = new Collector();
        collector.setFlag(true);
        collector.setRevenue(Double.valueOf(revenue.getRevenue()));
        collector.setNetwork(getNetworkName(revenue.getMediationNetwork()));
        collector.setPlacement(revenue.getPlacement());
        JSONObject object = collector.build();
        int next = apiCounter + 23;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            return object;
        }
        throw null;
    }

    /**
     * Maps each known network constant to its name; null or any unmatched value falls through to
     * the empty string, which isNetworkValid rejects.
     */
    private static String getNetworkName(ISAdQualityMediationNetwork network) {
        if (network == ISAdQualityMediationNetwork.ADMOB) {
            // getDoubleTapTimeout() >> 16 is zero for any timeout under 65536 ms, which gives a
            // length of 5.
            return decryptBlocks(new int[] {}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 5).intern();
        }
        if (network == ISAdQualityMediationNetwork.DT_FAIR_BID) {
            int next = stateCounter + 51;
            apiCounter = next % 128;
            int parity = next % 2;
            // TextUtils.lastIndexOf on an empty string returns -1, so the seed is 43607.
            return decryptString("", TextUtils.lastIndexOf("", '0') + 43608).intern();
        }
        if (network == ISAdQualityMediationNetwork.HELIUM) {
            String name = decryptString("", (ViewConfiguration.getTapTimeout() >> 16) + 49957).intern();
            int next = stateCounter + 81;
            apiCounter = next % 128;
            int parity = next % 2;
            return name;
        }
        if (network == ISAdQualityMediationNetwork.LEVEL_PLAY) {
            String name = decryptString("", 16417 - (android.os.Process.myPid() >> 22)).intern();
            int next = stateCounter + 97;
            apiCounter = next % 128;
            int parity = next % 2;
            return name;
        }
        if (network == ISAdQualityMediationNetwork.MAX) {
            // Color.alpha(0) is 0, so the seed is 52267.
            return decryptString("", 52267 - Color.alpha(0)).intern();
        }
        if (network == ISAdQualityMediationNetwork.UNITY) {
            return decryptString("", 1049 - TextUtils.indexOf("", "", 0)).intern();
        }
        if (network == ISAdQualityMediationNetwork.SELF_MEDIATED) {
            // Color.green(0) is 0, so the length is 12.
            return decryptBlocks(new int[] {}, Color.green(0) + 12).intern();
        }
        if (network == ISAdQualityMediationNetwork.OTHER) {
            // A child packed position sets the top bit, so the value is negative, the sign term is
            // -1 and the length is 4 - (-1) = 5.
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            return decryptBlocks(new int[] {}, 4 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern();
        }
        return "";
    }

    /**
     * Returns true only when the network is non-null and getNetworkName gives a non-empty name;
     * null and unmapped networks never return true.
     */
    private static boolean isNetworkValid(ISAdQualityMediationNetwork network) {
        if (network != null) {
            int next = stateCounter + 31;
            apiCounter = next % 128;
            int parity = next % 2;
            if (!TextUtils.isEmpty(getNetworkName(network))) {
                int result = apiCounter + 83;
                stateCounter = result % 128;
                return result % 2 != 0;
            }
        }
        int next = apiCounter + 71;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            return false;
        }
        throw null;
    }

    /**
     * Accepts interstitial, video, rewarded video and rewarded; any other value, including null,
     * fails every comparison and returns false.
     */
    private static boolean isValidAdType(ISAdQualityAdType adType) {
        if (adType != ISAdQualityAdType.INTERSTITIAL && adType != ISAdQualityAdType.VIDEO
                && adType != ISAdQualityAdType.REWARDED_VIDEO && adType != ISAdQualityAdType.REWARDED) {
            int next = stateCounter + 99;
            apiCounter = next % 128;
            int parity = next % 2;
            return false;
        }
        int next = stateCounter + 71;
        apiCounter = next % 128;
        int parity = next % 2;
        return true;
    }

    /**
     * Validation runs on the caller's thread. Rejected input is dropped after any warning
     * validateRevenue logs, and only accepted revenue is posted together with ConfigManager's
     * timeout.
     */
    public final void reportRevenue(@NonNull ISAdQualityCustomMediationRevenue revenue) {
        int next = apiCounter + 109;
        stateCounter = next % 128;
        int parity = next % 2;
        if (validateRevenue(revenue)) {
            MainThread.post(new ReportRevenueTask(this, revenue), ConfigManager.getInstance().getTimeout());
        }
        int after = apiCounter + 47;
        stateCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Checks run in order: null revenue, negative revenue, network, then ad type. A null revenue
     * returns false without logging. Negative revenue, an unknown network and an unsupported ad
     * type each log a warning.
     */
    private boolean validateRevenue(ISAdQualityCustomMediationRevenue revenue) {
        int next = stateCounter + 87;
        apiCounter = next % 128;
        int parity = next % 2;
        boolean valid = false;
        if (revenue != null) {
            // Written as !(x < 0.0), so NaN passes this check together with zero and positive
            // values.
            if (!(revenue.getRevenue() < 0.0)) {
                if (!isNetworkValid(revenue.getMediationNetwork())) {
                    int counter = stateCounter + 63;
                    apiCounter = counter % 128;
                    int counterParity = counter % 2;
                    float minVolume = AudioTrack.getMinVolume();
                    // AudioTrack.getMinVolume() is 0.0, so the sign term is 0 and the tag length
                    // is 32.
                    String tag = decryptBlocks(new int[] {}, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 32).intern();
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    // currentThreadTimeMillis() is never negative, so the comparison gives 1 and
                    // the seed is 46807.
                    Logger.warn(tag, decryptString("",
                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 46806).intern());
                    return false;
                }
                if (!isValidAdType(revenue.getAdType())) {
                    int counter = stateCounter + 59;
                    apiCounter = counter % 128;
                    if (counter % 2 != 0) {
                        String tag = decryptBlocks(new int[] {}, View.getDefaultSize(1, 0) + 15).intern();
                        float fraction = TypedValue.complexToFraction(0, 1.0F, 0.0F);
                        Logger.warn(tag, decryptString("",
                                30730 >>> (fraction > 1.0F ? 1 : fraction == 1.0F ? 0 : -1)).intern());
                        valid = true;
                    } else {
                        String tag = decryptBlocks(new int[] {}, View.getDefaultSize(0, 0) + 32).intern();
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Logger.warn(tag, decryptString("",
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 23741).intern());
                    }
                    return valid;
                }
                return true;
            }
            // Reached only for negative revenue; the warning is logged and control falls through
            // to return false.
            int counter = stateCounter + 15;
            apiCounter = counter % 128;
            int counterParity = counter % 2;
            Logger.warn(decryptBlocks(new int[] {}, 32 - Gravity.getAbsoluteGravity(0, 0)).intern(),
                    decryptBlocks(new int[] {}, 67 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern());
        }
        return false;
    }
}
