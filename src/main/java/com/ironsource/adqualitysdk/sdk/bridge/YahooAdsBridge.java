/*
 * Connects a bridge framework to the Yahoo Ads SDK by giving BridgeBase three things: a map from
 * command names to handlers that each forward one call to a Yahoo Ads object, the Yahoo SDK
 * version string, and a lookup from a name to a Yahoo Ads class. Every command name and class name
 * is built at run time by decodeString from the character table and key that the static
 * initializer loads, so that initializer must finish before createHandlers or resolveClass can
 * work. The commands chain: a placement yields a CreativeInfo whose id and demand source other
 * commands read, and an adapter yields an AdContent whose text and metadata other commands read.
 * The forwarding helpers also step the shared static counters rotatingIndex and rotatingOffset,
 * and several of them branch on those counters' parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.yahoo.ads.AdContent;
import com.yahoo.ads.AdSession;
import com.yahoo.ads.CreativeInfo;
import com.yahoo.ads.DataStore;
import com.yahoo.ads.SDKInfo;
import com.yahoo.ads.Waterfall;
import com.yahoo.ads.WaterfallResult;
import com.yahoo.ads.YASAds;
import com.yahoo.ads.inlineplacement.InlineAdAdapter;
import com.yahoo.ads.inlineplacement.InlineAdView;
import com.yahoo.ads.interstitialplacement.InterstitialAd;
import com.yahoo.ads.interstitialplacement.InterstitialAdAdapter;
import com.yahoo.ads.interstitialvastadapter.InterstitialVASTAdapter;
import com.yahoo.ads.interstitialvastadapter.VASTActivity;
import com.yahoo.ads.interstitialwebadapter.InterstitialWebAdapter;
import com.yahoo.ads.interstitialwebadapter.WebViewActivity;
import com.yahoo.ads.support.YASActivity;
import com.yahoo.ads.support.YASPlacement;
import com.yahoo.ads.vastcontroller.VASTController;
import com.yahoo.ads.vastcontroller.VASTVideoView;
import com.yahoo.ads.webcontroller.WebController;
import com.yahoo.ads.webview.MRAIDExpandedActivity;
import com.yahoo.ads.webview.YASAdsMRAIDWebView;
import com.yahoo.ads.webview.YASAdsWebView;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds no instance fields of its own; every helper is static, so all instances share the decoding
 * table and the two counters.
 */
public final class YahooAdsBridge extends BridgeBase {

    /**
     * Passes the tag straight to BridgeBase; nothing in this class reads it.
     */
    public YahooAdsBridge(final String tag) {
        super(tag);
    }

    static {
        // Runs once at class load, before any decodeString call, so decodeTable and decodeKey are
        // set by the time createHandlers or resolveClass can run.
        try {
            String packedTable = "";
            // The table holds 1004 chars; every offset plus count passed to decodeString must stay
            // within that length.
            char[] table = new char[1004];
            // ISO-8859-1 maps each char of the literal to one byte of the same value, and
            // asCharBuffer then joins each pair of bytes into one char in the buffer's default
            // big-endian order, so two literal characters become one table entry.
            ByteBuffer byteBuffer = ByteBuffer.wrap(packedTable.getBytes("ISO-8859-1"));
            CharBuffer charBuffer = byteBuffer.asCharBuffer();
            // Copies exactly 1004 chars; if the buffer holds fewer, get throws
            // BufferUnderflowException, which the catch passes on and which then fails class
            // initialization.
            charBuffer.get(table, 0, 1004);
            // The static fields are assigned only after the copy succeeds, so a failed load never
            // publishes a partly filled table.
            decodeTable = table;
            decodeKey = 2216047955226590733L;
        } catch (Throwable t) {
            // getBytes declares the checked UnsupportedEncodingException, which a static
            // initializer may not throw; rethrow passes any Throwable on unchanged and unwrapped.
            throw rethrow(t);
        }
    }

    /**
     * Handler body for the metadata command: returns the map from getMetadata as given, with the
     * counters stepped before and after. Trace from the starting state, rotatingIndex 1 and
     * rotatingOffset 0: step is 44, so rotatingOffset becomes 44; next is 44 + 85 = 129, so
     * rotatingIndex returns to 1.
     */
    private static Map<String, Object> extractMetadata(final AdContent content) {
        int step = rotatingIndex + 43;
        rotatingOffset = step % 128;
        final Map<String, Object> metadata = content.getMetadata();
        int next = rotatingOffset + 85;
        rotatingIndex = next % 128;
        return metadata;
    }

    // Decodes "count" characters of the string table starting at "offset".
    private static String decodeString(int offset, char seed, int count) {
        // The lock is needed because the loop counter lives in the shared static
        // DecodeState.index, not a local; two threads decoding at once without it would advance
        // each other's counter and skip or overwrite characters.
        synchronized (DecodeState.lock) {
            char[] buffer = new char[count];
            // Reset on every call because the shared counter still holds the count reached by the
            // previous call.
            DecodeState.index = 0;
            while (DecodeState.index < count) {
                // decodeKey * index is a long product that may wrap on overflow; the table char
                // and seed widen to long for the XORs, and the cast back to char keeps only the
                // low 16 bits. At index 0 the product is 0, so the first character is just the
                // table char XOR seed. offset + count beyond 1004 throws
                // ArrayIndexOutOfBoundsException, while a count of 0 returns an empty string
                // without reading the table.
                buffer[DecodeState.index] = (char) (decodeTable[offset + DecodeState.index] ^ (decodeKey * DecodeState.index ^ seed));
                int next = DecodeState.index;
                DecodeState.index = next + 1;
            }
            return new String(buffer);
        }
    }

    /**
     * Throws t as whatever type it has: the cast to T is erased, so the compiler asks for no
     * throws clause even for checked types. It never returns; the RuntimeException return type
     * only lets callers write throw rethrow(t) so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Filled once by the static initializer and afterwards only read, by decodeString.
     */
    private static char[] decodeTable;
    /**
     * Multiplier in decodeString: each character's mask grows with its position as decodeKey times
     * index.
     */
    private static long decodeKey;
    /**
     * rotatingIndex and rotatingOffset are shared static counters; every write stores some sum
     * modulo 128, and since both start non-negative and only positive constants are added, they
     * stay within 0 to 127. Several helpers and resolveClass branch on their parity.
     */
    private static int rotatingIndex = 1;
    private static int rotatingOffset;

    /**
     * Builds a fresh map on every call, keyed by decoded, interned command names; each Handler2
     * casts its arguments to the Yahoo Ads type it expects and forwards to one static helper. A
     * wrong argument type throws ClassCastException, a missing argument throws
     * IndexOutOfBoundsException, and a null first argument reaches the helper and fails at its
     * first method call.
     */
    @Override
    final Map<String, Handler2> createHandlers() {
        final Map<String, Handler2> commands = new HashMap<>();
        // Each put builds its offset, seed and count from platform calls and sign tests; together
        // they choose the stretch of decodeTable that spells the command name. If two puts decoded
        // to the same name, only the later handler would stay in the map.
        commands.put(decodeString(View.combineMeasuredStates(0, 0) + 749,
                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 9).intern(), new Handler2() {
            // Ignores both args and cc; the result comes only from global YASAds state.
            @Override
            public final Object handle(final List<Object> args, final CallContext cc) {
                return fetchSiteId();
            }
        });
        // Here the offset and seed are computed into locals first; the seed is the sign of
        // getMinVolume mapped to 1, 0 or -1, and a -1 cast to char wraps to 0xFFFF.
        int sdkInfoOffset = 758 - Color.alpha(0);
        float minVolume = AudioTrack.getMinVolume();
        commands.put(decodeString(sdkInfoOffset, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                KeyEvent.getDeadChar(0, 0) + 10).intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> args, final CallContext cc) {
                // Returns the whole SDKInfo object from YASAds, whereas getSdkVersion returns only
                // its version field.
                return fetchSdkInfo();
            }
        });
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int placementIdOffset = 768 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        char placementIdSeed = (char) (8819 - KeyEvent.normalizeMetaState(0));
        float length = PointF.length(0.0F, 0.0F);
        commands.put(decodeString(placementIdOffset, placementIdSeed,
                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 26).intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> args, final CallContext cc) {
                // Only args.get(0) is read; any further arguments are ignored.
                return interstitialPlacementId((InterstitialAd) args.get(0));
            }
        });
        commands.put(decodeString(794 - KeyEvent.keyCodeFromString(""),
                (char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 24).intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> args, final CallContext cc) {
                // Returns the AdSession object itself, so the caller reads session state directly
                // from what the interstitial holds.
                return interstitialAdSession((InterstitialAd) args.get(0));
            }
        });
        commands.put(decodeString(818 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                (char) (ViewConfiguration.getTapTimeout() >> 16),
                20 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> args, final CallContext cc) {
                // Inline counterpart of the interstitial placement-id command, taking an
                // InlineAdView instead of an InterstitialAd.
                return inlinePlacementId((InlineAdView) args.get(0));
            }
        });
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        commands.put(decodeString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 837,
                (char) (54910 - View.getDefaultSize(0, 0)),
                18 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> args, final CallContext cc) {
                // Inline counterpart of the interstitial session command.
                return inlineAdSession((InlineAdView) args.get(0));
            }
        });
        commands.put(decodeString(855 - TextUtils.lastIndexOf("", '0', 0, 0),
                (char) View.resolveSizeAndState(0, 0, 0),
                15 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> args, final CallContext cc) {
                // The CreativeInfo returned here is what the creative-id and demand-source
                // commands below expect as their argument.
                return placementCreativeInfo((YASPlacement) args.get(0));
            }
        });
        float creativeIdLength = PointF.length(0.0F, 0.0F);
        float maxVolume = AudioTrack.getMaxVolume();
        commands.put(decodeString((creativeIdLength > 0.0F ? 1 : creativeIdLength == 0.0F ? 0 : -1) + 871,
                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                12 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> args, final CallContext cc) {
                // The caller must first obtain a CreativeInfo, typically from the placement
                // command above, and pass it in here.
                return creativeIdOf((CreativeInfo) args.get(0));
            }
        });
        commands.put(decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 884,
                (char) View.combineMeasuredStates(0, 0),
                MotionEvent.axisFromString("") + 16).intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> args, final CallContext cc) {
                return demandSourceOf((CreativeInfo) args.get(0));
            }
        });
        commands.put(decodeString(899 - View.MeasureSpec.makeMeasureSpec(0, 0),
                (char) (android.os.Process.getGidForName("") + 1),
                TextUtils.indexOf("", '0', 0) + 32).intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> args, final CallContext cc) {
                // The web and VAST interstitial adapters each expose an AdContent; the
                // content-text and metadata commands then read from that object.
                return webAdapterContent((InterstitialWebAdapter) args.get(0));
            }
        });
        commands.put(decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 930,
                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                Color.rgb(0, 0, 0) + 16777244).intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> args, final CallContext cc) {
                // Same role as the web-adapter command, for a VAST adapter.
                return vastAdapterContent((InterstitialVASTAdapter) args.get(0));
            }
        });
        commands.put(decodeString(1006 - AndroidCharacter.getMirror('0'),
                (char) ExpandableListView.getPackedPositionGroup(0L),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10).intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> args, final CallContext cc) {
                // Returns the content string of the AdContent, while the next command returns its
                // metadata map.
                return contentText((AdContent) args.get(0));
            }
        });
        commands.put(decodeString(968 - Color.green(0),
                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> args, final CallContext cc) {
                return extractMetadata((AdContent) args.get(0));
            }
        });
        commands.put(decodeString(979 - Color.blue(0),
                (char) (MotionEvent.axisFromString("") + 38024),
                25 - (android.os.Process.myTid() >> 22)).intern(), new Handler2() {
            @Override
            public final Object handle(final List<Object> args, final CallContext cc) {
                // The only handler that reads two arguments, the controller at index 0 and the
                // listener at index 1; it returns null because the helper produces no value.
                bindVastListener((VASTController) args.get(0), (VASTController.VASTControllerListener) args.get(1));
                return null;
            }
        });
        // One counter step after all puts; the returned map does not depend on it.
        int step = rotatingIndex + 15;
        rotatingOffset = step % 128;
        return commands;
    }

    /**
     * Reads the site id from global YASAds state between two counter steps; both steps read
     * rotatingIndex, which neither changes, so rotatingOffset ends at rotatingIndex + 37 modulo
     * 128, for example 38 from rotatingIndex 1.
     */
    private static String fetchSiteId() {
        int step = rotatingIndex + 5;
        rotatingOffset = step % 128;
        final String siteId = YASAds.getSiteId();
        int next = rotatingIndex + 37;
        rotatingOffset = next % 128;
        return siteId;
    }

    /**
     * Fetches the SDKInfo object from YASAds; next uses the rotatingOffset just written, so from
     * rotatingIndex 1 it is 58 + 101 = 159, leaving rotatingIndex at 31.
     */
    private static SDKInfo fetchSdkInfo() {
        int step = rotatingIndex + 57;
        rotatingOffset = step % 128;
        final SDKInfo info = YASAds.getSDKInfo();
        int next = rotatingOffset + 101;
        rotatingIndex = next % 128;
        if (next % 2 == 0) {
            int fault = 56 / 0;
        }
        return info;
    }

    /**
     * Returns the placement id of an interstitial ad; both steps read rotatingOffset, so the first
     * write is overwritten and rotatingIndex ends at rotatingOffset + 39 modulo 128.
     */
    private static String interstitialPlacementId(final InterstitialAd ad) {
        int step = rotatingOffset + 125;
        rotatingIndex = step % 128;
        final String placementId = ad.getPlacementId();
        int next = rotatingOffset + 39;
        rotatingIndex = next % 128;
        if (next % 2 == 0) {
            int fault = 53 / 0;
        }
        return placementId;
    }

    /**
     * Returns the interstitial ad's AdSession on the branch taken when rotatingOffset + 75 is odd,
     * that is, when rotatingOffset is even, as it is in the starting state.
     */
    private static AdSession interstitialAdSession(final InterstitialAd ad) {
        int step = rotatingOffset + 75;
        rotatingIndex = step % 128;
        if (step % 2 != 0) {
            final AdSession adSession = ad.getAdSession();
            int next = rotatingOffset + 15;
            rotatingIndex = next % 128;
            return adSession;
        }
        ad.getAdSession();
        throw null;
    }

    /**
     * Returns the placement id of an InlineAdView; a single counter step leaves rotatingIndex at
     * rotatingOffset + 45 modulo 128.
     */
    private static String inlinePlacementId(final InlineAdView adView) {
        int step = rotatingOffset + 45;
        rotatingIndex = step % 128;
        boolean trap = step % 2 == 0;
        final String placementId = adView.getPlacementId();
        if (trap) {
            int fault = 78 / 0;
        }
        return placementId;
    }

    /**
     * Returns the InlineAdView's AdSession; the one counter step sets rotatingOffset to
     * rotatingIndex + 105 modulo 128.
     */
    private static AdSession inlineAdSession(final InlineAdView adView) {
        int step = rotatingIndex + 105;
        rotatingOffset = step % 128;
        boolean trap = step % 2 != 0;
        final AdSession adSession = adView.getAdSession();
        if (trap) {
            int fault = 84 / 0;
        }
        return adSession;
    }

    /**
     * Accepts any YASPlacement; creativeIdOf and demandSourceOf dereference the CreativeInfo they
     * receive, so only a non-null result from here should be passed on to them.
     */
    private static CreativeInfo placementCreativeInfo(final YASPlacement placement) {
        int step = rotatingOffset + 17;
        rotatingIndex = step % 128;
        boolean trap = step % 2 == 0;
        final CreativeInfo info = placement.getCreativeInfo();
        if (trap) {
            int fault = 7 / 0;
        }
        int next = rotatingOffset + 25;
        rotatingIndex = next % 128;
        return info;
    }

    /**
     * Reads the creative id; unlike most helpers its second step uses the rotatingIndex it just
     * wrote, so rotatingOffset ends at the old rotatingOffset + 90 modulo 128.
     */
    private static String creativeIdOf(final CreativeInfo info) {
        int step = rotatingOffset + 25;
        rotatingIndex = step % 128;
        final String creativeId = info.getCreativeId();
        int next = rotatingIndex + 65;
        rotatingOffset = next % 128;
        if (next % 2 != 0) {
            int fault = 30 / 0;
        }
        return creativeId;
    }

    /**
     * Reads the demand source of the creative; the second step again reads rotatingOffset, so
     * rotatingIndex ends at rotatingOffset + 33 modulo 128.
     */
    private static String demandSourceOf(final CreativeInfo info) {
        int step = rotatingOffset + 121;
        rotatingIndex = step % 128;
        final String demandSource = info.getDemandSource();
        int next = rotatingOffset + 33;
        rotatingIndex = next % 128;
        if (next % 2 == 0) {
            int fault = 78 / 0;
        }
        return demandSource;
    }

    /**
     * Returns the web adapter's AdContent when rotatingIndex + 115 is even, that is, when
     * rotatingIndex is odd, as it is in the starting state of 1.
     */
    private static AdContent webAdapterContent(final InterstitialWebAdapter adapter) {
        int step = rotatingIndex + 115;
        rotatingOffset = step % 128;
        if (step % 2 == 0) {
            return adapter.getAdContent();
        }
        adapter.getAdContent();
        throw null;
    }

    /**
     * Returns the VAST adapter's AdContent when rotatingOffset + 5 is odd, that is, when
     * rotatingOffset is even, such as its starting value 0.
     */
    private static AdContent vastAdapterContent(final InterstitialVASTAdapter adapter) {
        int step = rotatingOffset + 5;
        rotatingIndex = step % 128;
        if (step % 2 != 0) {
            final AdContent content = adapter.getAdContent();
            int next = rotatingIndex + 79;
            rotatingOffset = next % 128;
            return content;
        }
        adapter.getAdContent();
        throw null;
    }

    /**
     * Returns the content string when rotatingOffset + 15 is odd, that is, when rotatingOffset is
     * even.
     */
    private static String contentText(final AdContent adContent) {
        int step = rotatingOffset + 15;
        rotatingIndex = step % 128;
        if (step % 2 != 0) {
            final String text = adContent.getContent();
            int next = rotatingOffset + 81;
            rotatingIndex = next % 128;
            return text;
        }
        adContent.getContent();
        throw null;
    }

    /**
     * Hands the listener to the controller's setListener; the second step overwrites the first,
     * leaving rotatingIndex at rotatingOffset + 25 modulo 128.
     */
    private static void bindVastListener(final VASTController controller, final VASTController.VASTControllerListener listener) {
        int step = rotatingOffset + 53;
        rotatingIndex = step % 128;
        boolean trap = step % 2 == 0;
        controller.setListener(listener);
        if (trap) {
            int fault = 24 / 0;
        }
        int next = rotatingOffset + 25;
        rotatingIndex = next % 128;
    }

    /**
     * Reads the version field of YASAds.getSDKInfo directly, so it depends on that call returning
     * an SDKInfo rather than null.
     */
    @Override
    final String getSdkVersion() {
        int step = rotatingOffset + 11;
        rotatingIndex = step % 128;
        final String version = YASAds.getSDKInfo().version;
        int next = rotatingOffset + 33;
        rotatingIndex = next % 128;
        return version;
    }

    /**
     * Maps a name to a Yahoo Ads class in two stages: the first switch turns the name into an
     * index and the second turns the index into a class. A null param throws NullPointerException
     * at hashCode, and an unknown name yields null.
     */
    @Override
    final Class resolveClass(final String param) {
        // Starts at 14 rather than -1 because one case leaves the block without assigning index,
        // and that match must yield CreativeInfo.class.
        int index = 14;
        // A successful match leaves this labeled block with break resolve, skipping the reset to
        // -1 below; a failed match uses a plain break, which only leaves the switch and so falls
        // through to that reset.
        resolve: {
            // The hash code only narrows the candidates; each case still compares the full string
            // with equals against a decoded name, so a different string with the same hash code
            // fails and resolves to null.
            switch (param.hashCode()) {
                case -1985702360: {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (param.equals(decodeString(43
                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 45712),
                            15 - View.getDefaultSize(0, 0)).intern())) {
                        // Index 2 shares WebViewActivity.class with index 3, which a different
                        // name sets further down.
                        index = 2;
                        break resolve;
                    }
                    break;
                }
                case -1930600868:
                    if (param.equals(decodeString(TextUtils.getOffsetBefore("", 0) + 625,
                            (char) (ViewConfiguration.getEdgeSlop() >> 16), 17 - Color.argb(0, 0, 0, 0)).intern())) {
                        index = 29;
                        break resolve;
                    }
                    break;
                case -1863073574: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (param.equals(decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 486,
                            (char) KeyEvent.getDeadChar(0, 0), 12 - (ViewConfiguration.getJumpTapTimeout() >> 16))
                            .intern())) {
                        index = 20;
                        break resolve;
                    }
                    break;
                }
                case -1684405659:
                    if (param.equals(decodeString(ExpandableListView.getPackedPositionType(0L) + 474,
                            (char) (Color.blue(0) + 37240), (KeyEvent.getMaxKeyCode() >> 16) + 6).intern())) {
                        // This counter step happens only on a match and does not change the chosen
                        // index 18, which resolves to YASAds.class.
                        int step = rotatingIndex + 87;
                        rotatingOffset = step % 128;
                        index = 18;
                        break resolve;
                    }
                    break;
                case -1628275736: {
                    int offset = 480 - TextUtils.indexOf("", "");
                    char seed = (char) (59722 - Color.green(0));
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (param.equals(decodeString(offset, seed,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 6).intern())) {
                        index = 19;
                        break resolve;
                    }
                    break;
                }
                case -1275452944:
                    if (param.equals(decodeString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 678,
                            (char) (-1 - TextUtils.lastIndexOf("", '0')), 13 - TextUtils.getOffsetAfter("", 0)).intern())) {
                        index = 32;
                        break resolve;
                    }
                    break;
                case -1205394009: {
                    int offset = KeyEvent.keyCodeFromString("") + 291;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (param.equals(decodeString(offset,
                            (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                            17 - MotionEvent.axisFromString("")).intern())) {
                        index = 10;
                        break resolve;
                    }
                    break;
                }
                case -1041559633:
                    if (param.equals(decodeString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 721,
                            (char) (12300 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                            TextUtils.getTrimmedLength("") + 15).intern())) {
                        index = 35;
                        break resolve;
                    }
                    break;
                case -934975289:
                    if (param.equals(decodeString(514 - ImageFormat.getBitsPerPixel(0), (char) View.combineMeasuredStates(0, 0),
                            ExpandableListView.getPackedPositionGroup(0L) + 23).intern())) {
                        int step = rotatingIndex + 119;
                        rotatingOffset = step % 128;
                        index = step % 2 != 0 ? 120 : 22;
                        break resolve;
                    }
                    break;
                case -744650788:
                    if (param.equals(decodeString(View.resolveSize(0, 0) + 656, (char) (View.resolveSize(0, 0) + 50174),
                            22 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                        index = 31;
                        break resolve;
                    }
                    break;
                case -716864842:
                    if (param.equals(decodeString(552 - TextUtils.lastIndexOf("", '0'),
                            (char) (View.resolveSizeAndState(0, 0, 0) + 51755),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 9).intern())) {
                        index = 24;
                        break resolve;
                    }
                    break;
                case -709745342:
                    if (param.equals(decodeString(11 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), Drawable.resolveOpacity(0, 0) + 33)
                            .intern())) {
                        int step = rotatingIndex + 53;
                        rotatingOffset = step % 128;
                        // Index 1 resolves to YASActivity.class, the same class as index 0 from
                        // another name.
                        index = 1;
                        break resolve;
                    }
                    break;
                case -550936197: {
                    int offset = KeyEvent.getDeadChar(0, 0) + 111;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // Written as an inverted test: a failed equals breaks out of the switch toward
                    // the reset to -1, and only a match reaches the assignment of index 4.
                    if (!param.equals(decodeString(offset,
                            (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 29086),
                            View.MeasureSpec.getMode(0) + 12).intern())) {
                        break;
                    }
                    int step = rotatingIndex + 89;
                    rotatingOffset = step % 128;
                    index = 4;
                    break resolve;
                }
                case -498709917: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // Same inverted form; a match sets index 16, which resolves to the
                    // InterstitialAd listener interface.
                    if (!param.equals(decodeString(424 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (char) (Gravity.getAbsoluteGravity(0, 0) + 22455),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 23).intern())) {
                        break;
                    }
                    index = 16;
                    break resolve;
                }
                case -305273429: {
                    int offset = KeyEvent.normalizeMetaState(0) + 123;
                    char seed = (char) (21338 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (param.equals(decodeString(offset, seed, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 49)
                            .intern())) {
                        index = 5;
                        break resolve;
                    }
                    break;
                }
                case -127691628: {
                    int offset = (ViewConfiguration.getTapTimeout() >> 16) + 445;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (param.equals(decodeString(offset,
                            (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            TextUtils.indexOf("", "", 0) + 29).intern())) {
                        index = 17;
                        break resolve;
                    }
                    break;
                }
                case -94572171:
                    if (param.equals(decodeString(309 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (char) (MotionEvent.axisFromString("") + 46025),
                            40 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                        index = 11;
                        break resolve;
                    }
                    break;
                case 19250561: {
                    int offset = KeyEvent.getDeadChar(0, 0) + 237;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (param.equals(decodeString(offset,
                            (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                            12 - TextUtils.getOffsetAfter("", 0)).intern())) {
                        index = 8;
                        break resolve;
                    }
                    break;
                }
                case 60535239:
                    if (param.equals(decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 580,
                            (char) (-1 - android.os.Process.getGidForName("")), 22 - Color.alpha(0)).intern())) {
                        index = 27;
                        break resolve;
                    }
                    break;
                case 250475836: {
                    int offset = TextUtils.indexOf("", "") + 249;
                    char seed = (char) Gravity.getAbsoluteGravity(0, 0);
                    float length = PointF.length(0.0F, 0.0F);
                    if (param.equals(decodeString(offset, seed, 42 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                        int step = rotatingIndex + 123;
                        rotatingOffset = step % 128;
                        index = 9;
                        break resolve;
                    }
                    break;
                }
                case 282975770:
                    if (param.equals(decodeString(59 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            (char) (57366 - ExpandableListView.getPackedPositionType(0L)),
                            51 - TextUtils.indexOf("", '0')).intern())) {
                        index = 3;
                        break resolve;
                    }
                    break;
                case 316592339: {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (param.equals(decodeString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                            + 562, (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 7218),
                            9 - KeyEvent.normalizeMetaState(0)).intern())) {
                        index = 25;
                        break resolve;
                    }
                    break;
                }
                case 320151695:
                    if (param.equals(decodeString(409 - Gravity.getAbsoluteGravity(0, 0),
                            (char) (59695 - MotionEvent.axisFromString("")), 14 - Color.alpha(0)).intern())) {
                        index = 15;
                        break resolve;
                    }
                    break;
                case 562184145: {
                    // Inverted again; a match steps the counters and sets index 7, one of the two
                    // indices for MRAIDExpandedActivity.
                    if (!param.equals(decodeString(193 - TextUtils.lastIndexOf("", '0'),
                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 43).intern())) {
                        break;
                    }
                    int step = rotatingOffset + 25;
                    rotatingIndex = step % 128;
                    index = 7;
                    break resolve;
                }
                case 658170611: {
                    int offset = 538 - KeyEvent.getDeadChar(0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (param.equals(decodeString(offset,
                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 31533),
                            15 - TextUtils.getTrimmedLength("")).intern())) {
                        index = 23;
                        break resolve;
                    }
                    break;
                }
                case 791823967:
                    if (param.equals(decodeString(173 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (char) (-1 - MotionEvent.axisFromString("")), KeyEvent.normalizeMetaState(0) + 21).intern())) {
                        int step = rotatingOffset + 43;
                        rotatingIndex = step % 128;
                        if (step % 2 == 0) {
                            index = 1;
                            break resolve;
                        }
                        index = 6;
                        break resolve;
                    }
                    break;
                case 1082677956:
                    if (param.equals(decodeString(691 - Color.green(0), (char) (TextUtils.indexOf("", "", 0) + 49119),
                            Color.blue(0) + 21).intern())) {
                        int step = rotatingOffset + 63;
                        rotatingIndex = step % 128;
                        index = 33;
                        break resolve;
                    }
                    break;
                case 1229221076: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (param.equals(decodeString(737 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            (char) (20675 - TextUtils.indexOf("", '0')), TextUtils.lastIndexOf("", '0') + 14)
                            .intern())) {
                        index = 36;
                        break resolve;
                    }
                    break;
                }
                case 1327838359:
                    if (param.equals(decodeString(602 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (char) (64787 - TextUtils.lastIndexOf("", '0', 0, 0)), 23 - TextUtils.getOffsetAfter("", 0))
                            .intern())) {
                        index = 28;
                        break resolve;
                    }
                    break;
                case 1376601446:
                    if (param.equals(decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 362,
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            ExpandableListView.getPackedPositionType(0L) + 35).intern())) {
                        index = 13;
                        break resolve;
                    }
                    break;
                case 1580628368: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (param.equals(decodeString(500
                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            (char) (View.MeasureSpec.getSize(0) + 13401), 16 - KeyEvent.keyCodeFromString(""))
                            .intern())) {
                        int step = rotatingIndex + 119;
                        rotatingOffset = step % 128;
                        index = step % 2 != 0 ? 61 : 21;
                        break resolve;
                    }
                    break;
                }
                case 1629516599:
                    if (param.equals(decodeString(571 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 21030),
                            -16777207 - Color.rgb(0, 0, 0)).intern())) {
                        int step = rotatingIndex + 115;
                        rotatingOffset = step % 128;
                        if (step % 2 != 0) {
                            index = 23;
                            break resolve;
                        }
                        index = 26;
                        break resolve;
                    }
                    break;
                case 1715070728:
                    if (param.equals(decodeString(TextUtils.indexOf("", '0', 0, 0) + 643,
                            (char) (64878 - TextUtils.indexOf("", "", 0, 0)),
                            ExpandableListView.getPackedPositionChild(0L) + 15).intern())) {
                        index = 30;
                        break resolve;
                    }
                    break;
                case 1790335218: {
                    int offset = Gravity.getAbsoluteGravity(0, 0) + 712;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (param.equals(decodeString(offset, (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                            Drawable.resolveOpacity(0, 0) + 9).intern())) {
                        index = 34;
                        break resolve;
                    }
                    break;
                }
                case 1836825076:
                    if (param.equals(decodeString(MotionEvent.axisFromString("") + 350, (char) Color.alpha(0),
                            KeyEvent.getDeadChar(0, 0) + 13).intern())) {
                        index = 12;
                        break resolve;
                    }
                    break;
                case 1942105373: {
                    int offset = Color.alpha(0) + 397;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // Inverted like the others, but the match path assigns nothing: break resolve
                    // keeps the initial 14, so this name resolves to CreativeInfo.class.
                    if (!param.equals(decodeString(offset,
                            (char) (20976 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                            12 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                        break;
                    }
                    break resolve;
                }
                case 2105422458: {
                    int offset = ViewConfiguration.getKeyRepeatDelay() >> 16;
                    char seed = (char) (KeyEvent.getDeadChar(0, 0) + 47177);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (param.equals(decodeString(offset, seed, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 10).intern())) {
                        // Index 0 pairs with index 1 in the second switch; both names return
                        // YASActivity.class.
                        index = 0;
                        break resolve;
                    }
                    break;
                }
                // A hash code matching no case breaks here and falls through to the reset to -1.
                default:
                    break;
            }
            // Reached only through a plain break, either an unknown hash code or a known one whose
            // equals failed; -1 matches no case below, so null is returned.
            index = -1;
        }
        // Indices 0 to 13 come in pairs that share a class, so two different names can resolve to
        // one class; indices 14 to 36 each have their own class.
        switch (index) {
            case 0:
            case 1:
                return YASActivity.class;
            case 2:
            case 3:
                return WebViewActivity.class;
            case 4:
            case 5:
                return VASTActivity.class;
            case 6:
            case 7:
                return MRAIDExpandedActivity.class;
            case 8:
            case 9:
                return InlineAdView.class;
            case 10:
            case 11:
                return YASAdsMRAIDWebView.class;
            case 12:
            case 13:
                return YASAdsWebView.class;
            case 14:
                return CreativeInfo.class;
            case 15:
                return InterstitialAd.class;
            case 16:
                return InterstitialAd.InterstitialAdListener.class;
            case 17:
                return InterstitialAdAdapter.InterstitialAdAdapterListener.class;
            case 18:
                return YASAds.class;
            case 19:
                return SDKInfo.class;
            case 20:
                return YASPlacement.class;
            case 21:
                return InlineAdView.InlineAdListener.class;
            case 22:
                return InlineAdAdapter.InlineAdAdapterListener.class;
            case 23:
                return InlineAdAdapter.class;
            case 24:
                return AdContent.class;
            case 25:
                return AdSession.class;
            case 26:
                return DataStore.class;
            case 27:
                return InterstitialWebAdapter.class;
            case 28:
                return InterstitialVASTAdapter.class;
            case 29:
                return YASActivity.YASActivityConfig.class;
            case 30:
                return VASTController.class;
            case 31:
                return VASTController.VASTControllerListener.class;
            case 32:
                return WebController.class;
            case 33:
                return WebController.WebControllerListener.class;
            case 34:
                return Waterfall.class;
            case 35:
                return WaterfallResult.class;
            case 36:
                return VASTVideoView.class;
            // Any index outside 0 to 36, including -1, returns null instead of throwing, so
            // callers must check for a missing class.
            default:
                return null;
        }
    }
}
