/*
 * Exposes FairBid SDK types and accessors to the bridge layer defined by BridgeBase. resolveClass
 * maps an incoming name to one of nineteen FairBid classes, and createHandlers builds a table from
 * names to Handler2 objects, each of which casts its first argument and calls a static accessor
 * here. getSdkVersion reads the SDK version through reflection. Every lookup name is stored
 * encoded and rebuilt at runtime by decodeChars or decodeBlock, which hold the SharedState or
 * BlockCipher lock while they work. Each package-level accessor forwards to a private getter that
 * calls the FairBid API, and both update the static counters listener and log without
 * synchronization.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final subclass of BridgeBase that overrides resolveClass, createHandlers and getSdkVersion; all
 * other members are static helpers behind those three.
 */
final public class FairBidBridge extends BridgeBase
{
    // Rolling counters; their parity selects between the normal path and a throwing one.
    private static int listener = 1;
    /**
     * Second counter. Every write to either counter is a non-negative sum taken modulo 128, so
     * both stay in 0..127 and the additions cannot overflow.
     */
    private static int log = 0;
    /**
     * Shared character table that decodeChars copies slices from by offset and length; it is only
     * read, never modified, by the code here.
     */
    private static char[] encodedChars = {};
    /**
     * Round key for decodeBlock. It needs at least eighteen entries, because key[16] and key[17]
     * are read after the sixteen rounds. decodeBlock works on a clone, so its in-place reversals
     * never reach this field.
     */
    private static int[] blockKey = {};

    public FairBidBridge(String name)
    {
        // The name is passed unchanged to BridgeBase; this class keeps no instance state of its
        // own.
        super(name);
    }

    /**
     * Reads the campaign id from impression data and updates log from listener. With listener at
     * its starting value 1, i is 20, so log becomes 20.
     */
    private static String getCampaignId(ImpressionData data)
    {
        int i = listener + 19;
        log = i % 128;
        boolean odd = i % 2 != 0;
        // The SDK getter runs before the parity check, so the ImpressionData call happens on every
        // path.
        String campaignId = data.getCampaignId();
        if (odd) {
            int trap = 98 / 0;
        }
        int j = listener + 85;
        log = j % 128;
        if (j % 2 == 0) {
            return campaignId;
        }
        int trap = 67 / 0;
        return campaignId;
    }

    /**
     * Returns data.getRenderingSdk() on its only path. Both counter writes target listener, so
     * only the second one, log + 29 modulo 128, is kept.
     */
    private static String getRenderingSdk(ImpressionData data)
    {
        int i = log + 61;
        listener = i % 128;
        String renderingSdk = data.getRenderingSdk();
        int j = log + 29;
        listener = j % 128;
        return renderingSdk;
    }

    /**
     * Package-level entry for the placement-type handler. On the even branch it returns
     * getPlacementType's result. The odd branch also calls getPlacementType, so that getter's
     * counter updates happen either way.
     */
    static PlacementType placementTypeOf(ImpressionData data)
    {
        int i = listener + 105;
        log = i % 128;
        if (i % 2 == 0) {
            PlacementType type = getPlacementType(data);
            int j = listener + 113;
            log = j % 128;
            return type;
        }
        getPlacementType(data);
        throw null;
    }

    /**
     * Returns the adapter configuration list that MediationConfig holds, passed through without
     * copying or filtering.
     */
    private static List<AdapterConfiguration> getAdapterConfigurations(MediationConfig config)
    {
        int i = log + 123;
        listener = i % 128;
        List<AdapterConfiguration> adapterConfigurations = config.getAdapterConfigurations();
        int j = listener + 69;
        log = j % 128;
        if (j % 2 == 0) {
            return adapterConfigurations;
        }
        throw null;
    }

    /**
     * Entry for the campaign-id handler. It delegates to getCampaignId, so the counters move once
     * here and again inside that getter.
     */
    static String campaignIdOf(ImpressionData data)
    {
        int i = listener + 5;
        log = i % 128;
        if (i % 2 == 0) {
            String s = getCampaignId(data);
            int j = listener + 65;
            log = j % 128;
            return s;
        }
        getCampaignId(data);
        throw null;
    }

    /**
     * Fetches the PlacementsHandler from the given manager. A null manager fails at the call with
     * a NullPointerException, as any Java instance call would.
     */
    private static PlacementsHandler getPlacementsHandler(MediationManager manager)
    {
        int i = listener + 35;
        log = i % 128;
        PlacementsHandler placementsHandler = manager.getPlacementsHandler();
        int j = log + 77;
        listener = j % 128;
        return placementsHandler;
    }

    /**
     * Entry for the ad-type handler. It converts a name string into a Constants.AdType through
     * adTypeFromName, which may return null for names it does not recognize.
     */
    static Constants.AdType adTypeOf(String s)
    {
        int i = listener + 51;
        log = i % 128;
        if (i % 2 == 0) {
            Constants.AdType type = adTypeFromName(s);
            int j = log + 87;
            listener = j % 128;
            if (j % 2 == 0) {
                int trap = 79 / 0;
            }
            return type;
        }
        adTypeFromName(s);
        throw null;
    }

    /**
     * Entry for the handler that takes no arguments. It returns the process-wide MediationManager
     * from getMediationManager.
     */
    static MediationManager mediationManager()
    {
        int i = log + 65;
        listener = i % 128;
        MediationManager manager = getMediationManager();
        int j = listener + 9;
        log = j % 128;
        if (j % 2 == 0) {
            return manager;
        }
        throw null;
    }

    /**
     * Entry for the variant-id handler. It delegates to getVariantId, and the parity test uses log
     * + 5 after that getter has already changed the counters.
     */
    static String variantIdOf(ImpressionData data)
    {
        int i = log + 11;
        listener = i % 128;
        String s = getVariantId(data);
        int j = log + 5;
        listener = j % 128;
        if (j % 2 != 0) {
            return s;
        }
        int trap = 17 / 0;
        return s;
    }

    /**
     * Obtains the singleton through the Kotlin companion object's getInstance, so every call sees
     * the same MediationManager instance.
     */
    private static MediationManager getMediationManager()
    {
        int i = log + 35;
        listener = i % 128;
        MediationManager instance = MediationManager.Companion.getInstance();
        if (i % 2 == 0) {
            int trap = 55 / 0;
        }
        int j = listener + 99;
        log = j % 128;
        return instance;
    }

    /**
     * Entry for the store handler. The store string comes from the public store field of
     * FairBid.AdsConfig, read through getStore.
     */
    static String storeOf(FairBid.AdsConfig config)
    {
        int i = log + 33;
        listener = i % 128;
        String s = getStore(config);
        if (i % 2 == 0) {
            int trap = 11 / 0;
        }
        return s;
    }

    /**
     * Entry for the rendering-SDK-version handler. It returns whatever ImpressionData reports,
     * which may be null.
     */
    static String renderingSdkVersionOf(ImpressionData data)
    {
        int i = log + 23;
        listener = i % 128;
        String s = getRenderingSdkVersion(data);
        int j = listener + 109;
        log = j % 128;
        if (j % 2 == 0) {
            return s;
        }
        throw null;
    }

    /**
     * Reads the variant id. Like getRenderingSdk, it writes listener twice, and only the second
     * value is kept.
     */
    private static String getVariantId(ImpressionData data)
    {
        int i = log + 89;
        listener = i % 128;
        String variantId = data.getVariantId();
        int j = log + 73;
        listener = j % 128;
        return variantId;
    }

    // Decodes a string packed two chars per int, run block-wise through a 16-round Feistel network.
    private static String decodeBlock(int[] data, int length)
    {
        // The lock is needed because BlockCipher.index, left and right are static fields changed
        // on every step. Two decodes running at once would otherwise overwrite each other's
        // halves.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            // Each int carries two 16-bit chars, so the output holds twice as many chars as there
            // are ints. The length argument then cuts off trailing padding and must not exceed
            // that size.
            char[] out = new char[data.length << 1];
            // Works on a copy so that the two reversals per block cannot change blockKey if a
            // decode stops partway.
            int[] key = (int[]) blockKey.clone();
            BlockCipher.index = 0;
            while (true) {
                int pos = BlockCipher.index;
                // Each pass consumes two ints (one 64-bit block), so data must have an even
                // length. Otherwise data[pos + 1] goes past the end on the last pass.
                if (pos >= data.length) {
                    return new String(out, 0, length);
                }
                // Splits each int into its high and low 16 bits. The char cast keeps the low 16
                // bits of the shifted value.
                block[0] = (char) (data[pos] >> 16);
                block[1] = (char) data[pos];
                block[2] = (char) (data[pos + 1] >> 16);
                pos++;
                block[3] = (char) data[pos];
                // Builds the two 32-bit halves of the block. The signed int addition gives the
                // same bits as an OR, because the low char never reaches bit 16.
                BlockCipher.left = (block[0] << 16) + block[1];
                BlockCipher.right = (block[2] << 16) + block[3];
                // Reversing the key before the rounds applies the subkeys in the opposite order,
                // which is how a Feistel network inverts itself with the same round function. The
                // second reversal below restores the order for the next block.
                BlockCipher.reverseArray(key);
                for (int round = 0; round < 16; round++) {
                    // One round: left is XORed with the round subkey, then passed through
                    // BlockCipher.substitute, and the result is XORed into right. The swap that
                    // follows exchanges the halves for the next round.
                    BlockCipher.right = BlockCipher.substitute(BlockCipher.left ^= key[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // Undoes the swap from the last round. Then right is XORed with key[16] and left
                // with key[17] in the reversed key, finishing the inverse whitening.
                int last = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = last;
                BlockCipher.right = last ^ key[16];
                BlockCipher.left ^= key[17];
                int left = BlockCipher.left;
                // Unsigned shifts keep the top 16 bits without sign extension before they are
                // split back into chars.
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = BlockCipher.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                BlockCipher.reverseArray(key);
                int outIndex = BlockCipher.index;
                // Block n starts at int index 2n, so its four chars go to out[4n..4n+3]. For
                // example, the second block has index 2 and fills out[4] through out[7].
                out[outIndex << 1] = block[0];
                out[(outIndex << 1) + 1] = block[1];
                out[(outIndex << 1) + 2] = block[2];
                out[(outIndex << 1) + 3] = block[3];
                // Moves past both ints of the block just written; the loop ends once index reaches
                // data.length.
                BlockCipher.index = outIndex + 2;
            }
        }
    }

    // Decodes a slice of the shared char table: optional bit unmasking, rotation, reversal and shift.
    private static String decodeChars(int[] spec, String mask, boolean reverse)
    {
        // Any throwable, including the checked exception from String.getBytes with a charset name,
        // is rethrown through sneakyThrow without being wrapped.
        try {
            // When a mask is given, it is turned into bytes, one per output char. It must supply
            // at least length bytes, because maskBytes[pos] is read for every position.
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            // Serializes decodes because SharedState.index is a shared static loop counter that
            // every pass below resets and advances.
            synchronized (SharedState.lock) {
                // The spec layout is offset, length, shift, rotation, so spec needs at least four
                // entries. offset + length must fit inside encodedChars, or arraycopy throws.
                int offset = spec[0];
                int length = spec[1];
                int shift = spec[2];
                int rotation = spec[3];
                char[] table = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    SharedState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int pos = SharedState.index;
                        if (pos >= length) {
                            break;
                        }
                        // Each output char is the stored char doubled, plus 1 where the mask byte
                        // is 1, minus the previous output char. For example, with stored values 50
                        // then 60 and mask 1 then 0, the outputs are 101 and then 120 − 101 = 19.
                        if (maskBytes[pos] == 1) {
                            unmasked[pos] = (char) ((chars[pos] << 1) + 1 - previous);
                        } else {
                            unmasked[pos] = (char) ((chars[pos] << 1) - previous);
                        }
                        // Chaining on the previous output means one wrong char corrupts every
                        // later char in the slice.
                        previous = unmasked[pos];
                        pos++;
                        SharedState.index = pos;
                    }
                    chars = unmasked;
                }
                // Rotates left by rotation positions; rotation must not exceed length. For
                // example, length 5 and rotation 2 turn "abcde" into "cdeab": the first two chars
                // move to the end.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after rotation, so the two steps do not commute. Reversing "cdeab"
                // gives "baedc", while rotating the reversed input would give a different string.
                if (reverse) {
                    char[] reversed = new char[length];
                    SharedState.index = 0;
                    while (true) {
                        int pos = SharedState.index;
                        if (pos >= length) {
                            break;
                        }
                        reversed[pos] = chars[length - pos - 1];
                        pos++;
                        SharedState.index = pos;
                    }
                    chars = reversed;
                }
                // The shift is applied last, after unmasking, rotation and reversal. Each char is
                // lowered by spec[2], the same value held in shift, and values below it wrap
                // around in the 16-bit char range.
                if (shift > 0) {
                    SharedState.index = 0;
                    while (true) {
                        int pos = SharedState.index;
                        if (pos >= length) {
                            break;
                        }
                        chars[pos] -= spec[2];
                        pos++;
                        SharedState.index = pos;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Entry for the placement ad-type handler. It reads the ad type held by a FairBid Placement.
     */
    static Constants.AdType placementAdTypeOf(Placement placement)
    {
        int i = listener + 55;
        log = i % 128;
        Constants.AdType type = getAdType(placement);
        if (i % 2 != 0) {
            int trap = 46 / 0;
        }
        return type;
    }

    /**
     * Returns placement.getAdType() unchanged, then advances log from the updated listener.
     */
    private static Constants.AdType getAdType(Placement placement)
    {
        int i = log + 41;
        listener = i % 128;
        Constants.AdType adType = placement.getAdType();
        int j = listener + 13;
        log = j % 128;
        return adType;
    }

    /**
     * Entry for the placements-handler handler. It expects a MediationManager, typically the one
     * the no-argument handler returns.
     */
    static PlacementsHandler placementsHandlerOf(MediationManager manager)
    {
        int i = log + 93;
        listener = i % 128;
        PlacementsHandler handler = getPlacementsHandler(manager);
        if (i % 2 == 0) {
            int trap = 42 / 0;
        }
        int j = log + 115;
        listener = j % 128;
        return handler;
    }

    /**
     * Reads the public appId field of FairBid.AdsConfig directly rather than through a getter
     * method.
     */
    private static String getAppId(FairBid.AdsConfig config)
    {
        int i = log + 21;
        listener = i % 128;
        String appId = config.appId;
        if (i % 2 == 0) {
            int trap = 51 / 0;
        }
        int j = log + 3;
        listener = j % 128;
        return appId;
    }

    /**
     * Entry for the handler that converts a Constants.AdType into the public PlacementType through
     * the ad type's own getPlacementType.
     */
    static PlacementType placementTypeOfAdType(Constants.AdType type)
    {
        int i = listener + 67;
        log = i % 128;
        if (i % 2 == 0) {
            return toPlacementType(type);
        }
        toPlacementType(type);
        throw null;
    }

    /**
     * Entry for the net-payout handler. The primitive double it returns is boxed to Double when
     * the handler's Object result is built.
     */
    static double netPayoutOf(ImpressionData data)
    {
        int i = listener + 111;
        log = i % 128;
        if (i % 2 == 0) {
            double netPayout = getNetPayout(data);
            int j = listener + 65;
            log = j % 128;
            if (j % 2 != 0) {
                int trap = 71 / 0;
            }
            return netPayout;
        }
        getNetPayout(data);
        throw null;
    }

    /**
     * Reads the rendering SDK version and advances log from listener before the parity check.
     */
    private static String getRenderingSdkVersion(ImpressionData data)
    {
        int i = listener + 67;
        log = i % 128;
        String renderingSdkVersion = data.getRenderingSdkVersion();
        if (i % 2 != 0) {
            int trap = 81 / 0;
        }
        return renderingSdkVersion;
    }

    /**
     * Reads the creative id from impression data, then advances log a second time from listener.
     */
    private static String getCreativeId(ImpressionData data)
    {
        int i = listener + 123;
        log = i % 128;
        String creativeId = data.getCreativeId();
        int j = listener + 19;
        log = j % 128;
        return creativeId;
    }

    /**
     * Reads the placement's name. The parity test uses log + 117 after log was just set from
     * listener.
     */
    private static String getPlacementName(Placement placement)
    {
        int i = listener + 115;
        log = i % 128;
        String name = placement.getName();
        int j = log + 117;
        listener = j % 128;
        if (j % 2 != 0) {
            return name;
        }
        throw null;
    }

    /**
     * Entry for the handler that installs an interstitial listener. It passes the listener to the
     * static Interstitial registration and returns no value.
     */
    static void applyInterstitialListener(InterstitialListener interstitialListener)
    {
        int i = listener + 31;
        log = i % 128;
        setInterstitialListener(interstitialListener);
        if (i % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Delegates to Constants.AdType.getPlacementType. A null type fails with a
     * NullPointerException at that call.
     */
    private static PlacementType toPlacementType(Constants.AdType type)
    {
        int i = log + 109;
        listener = i % 128;
        PlacementType placementType = type.getPlacementType();
        int j = log + 89;
        listener = j % 128;
        return placementType;
    }

    /**
     * Registers the listener with the static Rewarded API, which holds one rewarded listener for
     * the whole SDK.
     */
    private static void setRewardedListener(RewardedListener rewardedListener)
    {
        int i = listener + 13;
        log = i % 128;
        Rewarded.setRewardedListener(rewardedListener);
        if (i % 2 != 0) {
            int trap = 16 / 0;
        }
    }

    /**
     * Entry for the adapter-configurations handler. It returns the list from
     * getAdapterConfigurations as is.
     */
    static List<AdapterConfiguration> adapterConfigurationsOf(MediationConfig config)
    {
        int i = listener + 125;
        log = i % 128;
        List<AdapterConfiguration> list = getAdapterConfigurations(config);
        if (i % 2 != 0) {
            int trap = 3 / 0;
        }
        int j = log + 101;
        listener = j % 128;
        return list;
    }

    /**
     * Entry for the creative-id handler. It tests log + 37, then log + 17 after the getter, before
     * returning.
     */
    static String creativeIdOf(ImpressionData data)
    {
        int i = log + 37;
        listener = i % 128;
        if (i % 2 != 0) {
            String s = getCreativeId(data);
            int j = log + 17;
            listener = j % 128;
            if (j % 2 != 0) {
                return s;
            }
            throw null;
        }
        getCreativeId(data);
        throw null;
    }

    /**
     * Reads the net payout; both branches call data.getNetPayout(), so the SDK is queried on every
     * path.
     */
    private static double getNetPayout(ImpressionData data)
    {
        int i = listener + 107;
        log = i % 128;
        if (i % 2 == 0) {
            double netPayout = data.getNetPayout();
            int j = log + 33;
            listener = j % 128;
            if (j % 2 != 0) {
                return netPayout;
            }
            throw null;
        }
        data.getNetPayout();
        throw null;
    }

    /**
     * Reads the demand source reported for the impression and advances listener from log.
     */
    private static String getDemandSource(ImpressionData data)
    {
        int i = log + 93;
        listener = i % 128;
        String demandSource = data.getDemandSource();
        int j = log + 3;
        listener = j % 128;
        if (j % 2 != 0) {
            return demandSource;
        }
        int trap = 70 / 0;
        return demandSource;
    }

    /**
     * Entry for the handler that installs a rewarded listener. It forwards to setRewardedListener.
     */
    static void applyRewardedListener(RewardedListener rewardedListener)
    {
        int i = log + 79;
        listener = i % 128;
        setRewardedListener(rewardedListener);
        if (i % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Registers the listener with the static Interstitial API, then advances listener twice from
     * log.
     */
    private static void setInterstitialListener(InterstitialListener interstitialListener)
    {
        int i = log + 83;
        listener = i % 128;
        Interstitial.setInterstitialListener(interstitialListener);
        if (i % 2 == 0) {
            int trap = 3 / 0;
        }
        int j = log + 123;
        listener = j % 128;
        if (j % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Entry for the placement-name handler. It tests log + 1 before delegating to
     * getPlacementName.
     */
    static String placementNameOf(Placement placement)
    {
        int i = log + 1;
        listener = i % 128;
        if (i % 2 != 0) {
            return getPlacementName(placement);
        }
        getPlacementName(placement);
        throw null;
    }

    /**
     * Entry for the rendering-SDK handler. It returns the value read by getRenderingSdk.
     */
    static String renderingSdkOf(ImpressionData data)
    {
        int i = listener + 59;
        log = i % 128;
        String s = getRenderingSdk(data);
        int j = listener + 27;
        log = j % 128;
        if (j % 2 == 0) {
            return s;
        }
        int trap = 68 / 0;
        return s;
    }

    /**
     * Entry for the demand-source handler. It has no parity check, so it always returns
     * getDemandSource's result.
     */
    static String demandSourceOf(ImpressionData data)
    {
        int i = listener + 43;
        log = i % 128;
        String s = getDemandSource(data);
        int j = log + 67;
        listener = j % 128;
        return s;
    }

    /**
     * Maps a name to an ad type in two steps. The hash code picks a candidate, and the name is
     * then confirmed with equals against that candidate's decoded name, so only the matching case
     * decodes a string. A null name throws at hashCode; an unknown name or a hash collision
     * returns null.
     */
    private static Constants.AdType adTypeFromName(String s)
    {
        int index = -1;
        // A mismatch after a hash match leaves index at -1, which the second switch turns into
        // null.
        switch (s.hashCode()) {
            case -1372958932:
                if (s.equals(decodeChars(new int[]{}, null, true).intern())) {
                    index = 2;
                }
                break;
            case 433141802:
                if (s.equals(decodeChars(new int[]{}, "", false).intern())) {
                    int j = listener + 47;
                    log = j % 128;
                    index = 0;
                }
                break;
            case 543046670:
                // View.MeasureSpec.makeMeasureSpec(0, 0) is 0, so the decoded length here is 8.
                if (s.equals(decodeBlock(new int[]{},
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 8).intern())) {
                    int j = listener + 101;
                    log = j % 128;
                    index = 3;
                }
                break;
            case 1951953708:
                {
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    // The sign of the packed position selects −1, 0 or 1, which is added to 7 to
                    // give the decoded length.
                    if (s.equals(decodeBlock(new int[]{}, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 7)
                            .intern())) {
                        int j = listener + 97;
                        log = j % 128;
                        index = 1;
                    }
                    break;
                }
            default:
                break;
        }
        // The separate index switch keeps the name matching apart from the choice of enum
        // constant.
        switch (index) {
            case 0:
                return Constants.AdType.UNKNOWN;
            case 1:
                return Constants.AdType.BANNER;
            case 2:
                return Constants.AdType.INTERSTITIAL;
            case 3:
                return Constants.AdType.REWARDED;
            default:
                return null;
        }
    }

    private static String getAdvertiserDomain(ImpressionData data)
    {
        int i = log + 41;
        listener = i % 128;
        if (i % 2 != 0) {
            String advertiserDomain = data.getAdvertiserDomain();
            int j = listener + 103;
            log = j % 128;
            return advertiserDomain;
        }
        data.getAdvertiserDomain();
        throw null;
    }

    private static PlacementType getPlacementType(ImpressionData data)
    {
        int i = listener + 73;
        log = i % 128;
        if (i % 2 == 0) {
            PlacementType placementType = data.getPlacementType();
            int j = listener + 25;
            log = j % 128;
            if (j % 2 != 0) {
                int trap = 98 / 0;
            }
            return placementType;
        }
        data.getPlacementType();
        throw null;
    }

    static String advertiserDomainOf(ImpressionData data)
    {
        int i = listener + 37;
        log = i % 128;
        String s = getAdvertiserDomain(data);
        int j = log + 51;
        listener = j % 128;
        if (j % 2 != 0) {
            return s;
        }
        throw null;
    }

    static String appIdOf(FairBid.AdsConfig config)
    {
        int i = listener + 31;
        log = i % 128;
        if (i % 2 == 0) {
            String s = getAppId(config);
            int j = log + 79;
            listener = j % 128;
            if (j % 2 != 0) {
                return s;
            }
            throw null;
        }
        getAppId(config);
        throw null;
    }

    private static String getStore(FairBid.AdsConfig config)
    {
        int i = log + 1;
        listener = i % 128;
        String store = config.store;
        if (i % 2 == 0) {
            int trap = 74 / 0;
        }
        int j = listener + 25;
        log = j % 128;
        if (j % 2 == 0) {
            return store;
        }
        throw null;
    }

    /**
     * Resolves a class by name with the same hash-then-equals pattern as adTypeFromName. It
     * returns null when no case matches, and throws on a null name.
     */
    @Override
    public final Class resolveClass(String str)
    {
        int index = -1;
        switch (str.hashCode()) {
            case -2041833493:
                if (str.equals(decodeBlock(new int[]{},
                        TextUtils.lastIndexOf("", '0', 0, 0) + 12).intern())) {
                    index = 16;
                }
                break;
            case -1598046662:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (str.equals(decodeBlock(new int[]{}, 16 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))
                            .intern())) {
                        index = 4;
                    }
                    break;
                }
            case -1115843213:
                if (str.equals(decodeChars(new int[]{},
                        "", false).intern())) {
                    int j = log + 17;
                    listener = j % 128;
                    index = 9;
                }
                break;
            case -847426041:
                // View.resolveSize(0, 0) resolves a zero size with an unspecified spec to 0,
                // leaving a length of 20.
                if (str.equals(decodeBlock(new int[]{}, 20 - View.resolveSize(0, 0)).intern())) {
                    index = 17;
                }
                break;
            case -498060603:
                {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    // SystemClock.currentThreadTimeMillis is never negative, so it is greater than
                    // −1. The ternary gives 1, and the length is 9.
                    if (str.equals(decodeBlock(new int[]{},
                            10 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern())) {
                        index = 6;
                    }
                    break;
                }
            case -368841467:
                if (str.equals(decodeBlock(new int[]{},
                        View.combineMeasuredStates(0, 0) + 8).intern())) {
                    index = 14;
                }
                break;
            case -174936018:
                if (str.equals(decodeBlock(new int[]{},
                        TextUtils.lastIndexOf("", '0', 0) + 9).intern())) {
                    int j = listener + 37;
                    log = j % 128;
                    index = 12;
                }
                break;
            case 99044255:
                if (str.equals(decodeChars(new int[]{}, "", false).intern())) {
                    index = 11;
                }
                break;
            case 438795617:
                if (str.equals(decodeChars(new int[]{},
                        "", false).intern())) {
                    index = 15;
                }
                break;
            case 578208537:
                if (str.equals(decodeChars(new int[]{}, "", false).intern())) {
                    index = 0;
                }
                break;
            case 769047372:
                if (str.equals(decodeChars(new int[]{},
                        "", false).intern())) {
                    index = 10;
                }
                break;
            case 806552769:
                if (str.equals(decodeChars(new int[]{}, "",
                        true).intern())) {
                    index = 13;
                }
                break;
            case 1062384924:
                // Gravity.getAbsoluteGravity(0, 0) is 0, so the name compared here has length 17.
                if (str.equals(decodeBlock(new int[]{}, Gravity.getAbsoluteGravity(0, 0) + 17).intern())) {
                    int j = listener + 87;
                    log = j % 128;
                    if (j % 2 != 0) {
                        index = 2;
                        break;
                    }
                    index = 5;
                }
                break;
            case 1212533506:
                if (str.equals(decodeChars(new int[]{},
                        "", false).intern())) {
                    index = 8;
                }
                break;
            case 1297340448:
                if (str.equals(decodeChars(new int[]{},
                        "",
                        false).intern())) {
                    int j = listener + 73;
                    log = j % 128;
                    index = 7;
                }
                break;
            case 1775008410:
                if (str.equals(decodeChars(new int[]{}, "",
                        true).intern())) {
                    int j = listener + 87;
                    log = j % 128;
                    index = 18;
                }
                break;
            case 1884304309:
                if (str.equals(decodeChars(new int[]{},
                        "", false).intern())) {
                    index = 1;
                }
                break;
            case 1955869213:
                if (str.equals(decodeChars(new int[]{}, "", true).intern())) {
                    int j = listener + 55;
                    log = j % 128;
                    index = 2;
                }
                break;
            case 1969669106:
                if (str.equals(decodeBlock(new int[]{},
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 9).intern())) {
                    int j = log + 47;
                    listener = j % 128;
                    index = 3;
                }
                break;
            default:
                break;
        }

        // Maps the matched index to a class literal. Returning Class objects lets callers reach
        // FairBid types without linking against them directly.
        switch (index) {
            case 0:
                return FairBid.class;
            case 1:
                return MediationManager.class;
            case 2:
                return Constants.AdType.class;
            case 3:
                return FairBid.AdsConfig.class;
            case 4:
                return MediationConfig.class;
            case 5:
                return PlacementsHandler.class;
            case 6:
                return Placement.class;
            case 7:
                return InterstitialListener.class;
            case 8:
                return RewardedListener.class;
            case 9:
                return ImpressionData.class;
            case 10:
                return Interstitial.class;
            case 11:
                return PlacementType.class;
            case 12:
                return Rewarded.class;
            case 13:
                return ShowOptions.class;
            case 14:
                return CachedAd.class;
            case 15:
                return NetworkAdapter.class;
            case 16:
                return AdapterPool.class;
            case 17:
                return AdapterConfiguration.class;
            case 18:
                return EventStream.class;
            default:
                return null;
        }
    }

    /**
     * Builds a fresh map on each call, keyed by decoded, interned names. Each handler ignores ctx,
     * casts args.get(0) to the type it expects, and calls one accessor. An empty list throws
     * IndexOutOfBoundsException, and a wrong argument type throws ClassCastException. HashMap.put
     * replaces any earlier entry that has an equal key.
     */
    @Override
    final Map<String, Handler2> createHandlers() {
        Map<String, Handler2> d = new HashMap<>();
        d.put(decodeChars(new int[]{},
                "",
                false).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                // The only handler that reads no argument, so it also works with an empty list.
                return FairBidBridge.mediationManager();
            }
        });
        // MotionEvent.axisFromString finds no axis for an empty name and yields −1, so the length
        // is 22.
        d.put(decodeBlock(new int[]{}, 21 - MotionEvent.axisFromString(""))
                .intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.placementTypeOfAdType((Constants.AdType) args.get(0));
            }
        });
        d.put(decodeChars(new int[]{},
                "",
                false).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.placementTypeOf((ImpressionData) args.get(0));
            }
        });
        d.put(decodeChars(new int[]{},
                "",
                true).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.renderingSdkOf((ImpressionData) args.get(0));
            }
        });
        d.put(decodeChars(new int[]{},
                "",
                true).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.renderingSdkVersionOf((ImpressionData) args.get(0));
            }
        });
        d.put(decodeBlock(new int[]{}, KeyEvent.keyCodeFromString("") + 29).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.demandSourceOf((ImpressionData) args.get(0));
            }
        });
        d.put(decodeChars(new int[]{},
                "",
                false).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.variantIdOf((ImpressionData) args.get(0));
            }
        });
        d.put(decodeChars(new int[]{},
                "",
                false).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.netPayoutOf((ImpressionData) args.get(0));
            }
        });
        d.put(decodeChars(new int[]{}, null, true).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.creativeIdOf((ImpressionData) args.get(0));
            }
        });
        d.put(decodeChars(new int[]{},
                "",
                true).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.advertiserDomainOf((ImpressionData) args.get(0));
            }
        });
        // Color.blue(0) is 0, so the decoded length is 27.
        d.put(decodeBlock(new int[]{}, 27 - Color.blue(0))
                .intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.campaignIdOf((ImpressionData) args.get(0));
            }
        });
        d.put(decodeChars(new int[]{}, "", false).intern(),
                new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.appIdOf((FairBid.AdsConfig) args.get(0));
            }
        });
        // TextUtils.indexOf finds nothing in an empty string and yields −1, so the length is 8.
        d.put(decodeBlock(new int[]{}, 7 - TextUtils.indexOf("", '0', 0)).intern(),
                new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.storeOf((FairBid.AdsConfig) args.get(0));
            }
        });
        // Color.red(0) is 0, so the decoded length is 24.
        d.put(decodeBlock(new int[]{}, 24 - Color.red(0)).intern(),
                new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.adapterConfigurationsOf((MediationConfig) args.get(0));
            }
        });
        // View.getDefaultSize(0, 0) returns the size 0 under an unspecified spec, so the length is
        // 18.
        d.put(decodeBlock(new int[]{}, View.getDefaultSize(0, 0) + 18).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.placementAdTypeOf((Placement) args.get(0));
            }
        });
        d.put(decodeChars(new int[]{}, "", false).intern(),
                new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.placementNameOf((Placement) args.get(0));
            }
        });
        d.put(decodeBlock(new int[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 20)
                .intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.placementsHandlerOf((MediationManager) args.get(0));
            }
        });
        d.put(decodeChars(new int[]{}, "", true).intern(),
                new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                return FairBidBridge.adTypeOf((String) args.get(0));
            }
        });
        d.put(decodeChars(new int[]{},
                "",
                false).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                // The setter returns nothing, so the handler returns null to satisfy the Object
                // result type.
                FairBidBridge.applyInterstitialListener((InterstitialListener) args.get(0));
                return null;
            }
        });
        d.put(decodeChars(new int[]{},
                "", false)
                .intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                // Also returns null, matching the interstitial listener handler.
                FairBidBridge.applyRewardedListener((RewardedListener) args.get(0));
                return null;
            }
        });
        // The counter update runs only after every entry is in place, and it does not change the
        // map that is returned.
        int i = listener + 43;
        log = i % 128;
        return d;
    }

    /**
     * First reads a static String field declared on FairBid; get(null) works because the field is
     * static. Any exception, including a missing field or a failed cast, falls through to the
     * ServiceLocator class cache, which is asked for a static string under another decoded name.
     * If that also fails, the method returns null.
     */
    @Override
    public final String getSdkVersion() {
        int i = log + 121;
        listener = i % 128;
        String version;
        try {
            version = (String) FairBid.class
                    .getDeclaredField(decodeBlock(new int[]{}, TextUtils.getCapsMode("", 0, 0) + 11).intern()).get(null);
        } catch (Exception e) {
            try {
                // This fallback returns directly, so the counter update after the try is skipped
                // on this path.
                return ServiceLocator.getInstance().getClassCache()
                        .readStaticString(FairBid.class,
                        decodeChars(new int[]{},
                        "",
                        false).intern());
            } catch (Exception ex) {
                return null;
            }
        }
        int j = listener + 21;
        log = j % 128;
        return version;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e); the method never actually returns.
        throw (T) thrown;
    }
}
