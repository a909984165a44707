/*
 * Exposes a set of Tapjoy SDK classes and accessor calls to the shared bridge framework, keyed by
 * strings that are rebuilt at runtime rather than stored as plain literals. createHandlers fills a
 * map from each decoded key to a Handler2 that casts its positional arguments to a Tapjoy type and
 * forwards to one of the small static accessors. resolveClass turns a decoded class key into a
 * Tapjoy Class through a two-stage switch. Both decoders keep their loop counters in shared static
 * holders, so each one does its whole decode while holding that holder's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TapjoyCommandRegistry extends BridgeBase {
   /**
    * Mixed by XOR into every character that decodeStringA produces, together with maskLong and
    * maskInt.
    */
   private static char maskChar = '\u16cf';
   private static long maskLong;
   /**
    * Fixed key for decodeStringB; it is passed to CharShuffler.shuffle and also multiplied into
    * each output character.
    */
   private static long decodeKey = -8187061517808151676L;
   private static int maskInt;

   /**
    * Hands the bridge name straight to BridgeBase; this class keeps no per-instance state.
    */
   public TapjoyCommandRegistry(String name) {
      super(name);
   }

   // Decodes an obfuscated string literal using a rolling seed/key state.
   private static String decodeStringA(String seed, int offset, char seedMask, String key, String data) {
      char[] dataChars = data != null ? data.toCharArray() : null;
      char[] keyChars = key != null ? key.toCharArray() : null;
      char[] seedChars = seed != null ? seed.toCharArray() : null;
      // The lock is required because DecodeState.row and DecodeState.current are static and
      // shared, so two threads decoding at once would advance each other's counter.
      synchronized (DecodeState.lock) {
         // The seed and key arrays are cloned so the rolling updates below never write into the
         // caller's strings.
         char[] state = seedChars.clone();
         char[] carry = keyChars.clone();
         // Only the first state slot is perturbed by seedMask, and only carry slot 2 by offset;
         // both take part in the very first step.
         state[0] = (char) (seedMask ^ state[0]);
         carry[2] += (char) offset;
         int length = dataChars.length;
         char[] result = new char[length];
         DecodeState.row = 0;
         while (true) {
            int position = DecodeState.row;
            if (position >= length) {
               return new String(result);
            }
            // The state and carry arrays act as a four-slot ring: at position 0 the step reads
            // carry[2] and writes slot 3, at position 1 it reads carry[3] and writes slot 0, and
            // so on.
            int next = (position + 2) % 4;
            int last = (position + 3) % 4;
            // Each step is a multiply-with-carry update: the new state value is (state * 32718 +
            // carry) modulo 65535, which fits in a char.
            char value = DecodeState.current = (char) ((state[position % 4] * 32718 + carry[next]) % 65535);
            carry[last] = (char) ((state[last] * 32718 + carry[next]) / 65535);
            state[last] = value;
            int current = DecodeState.row;
            // Each output char is the input char XORed with the state value just produced and the
            // three static masks, so the output length always equals the data length.
            result[current] = (char) (dataChars[current] ^ state[last] ^ maskLong ^ maskInt ^ maskChar);
            DecodeState.row = current + 1;
         }
      }
   }

   // Decodes an obfuscated string literal; the first four shuffled chars act as the key.
   private static String decodeStringB(String data, int offset) {
      char[] dataChars = data != null ? data.toCharArray() : null;
      // The shuffle and the XOR loop run under CharShuffler.lock because decodeCount and
      // shuffleIndex are static fields shared by every caller.
      synchronized (CharShuffler.lock) {
         char[] chars = CharShuffler.shuffle(decodeKey, dataChars, offset);
         // Decoding starts at index 4 because the first four shuffled chars are the key, and they
         // are dropped from the result.
         CharShuffler.decodeCount = 4;
         while (true) {
            int position = CharShuffler.decodeCount;
            if (position >= chars.length) {
               // Returns only the chars after the four-char prefix, so a shuffled array of length
               // n yields a string of length n - 4.
               return new String(chars, 4, chars.length - 4);
            }
            CharShuffler.shuffleIndex = position - 4;
            int current = CharShuffler.decodeCount;
            // For example, at index 5 shuffleIndex is 1, so chars[5] is XORed with chars[1] and
            // with decodeKey cut to its low 16 bits by the char cast; the prefix chars are never
            // changed.
            chars[current] = (char) (chars[current] ^ chars[current % 4] ^ CharShuffler.shuffleIndex * decodeKey);
            CharShuffler.decodeCount++;
         }
      }
   }

   /**
    * This and the following static helpers each wrap one Tapjoy getter or setter, so every handler
    * body in createHandlers is a single cast-and-forward call.
    */
   private static void applyVideoListener(TJPlacement placement, TJPlacementVideoListener listener) {
      placement.setVideoListener(listener);
   }

   private static String readHttpResponse(TJPlacementData data) {
      return data.getHttpResponse();
   }

   private static TJPlacementListener readListener(TJPlacement placement) {
      return placement.getListener();
   }

   private static String readLastUrl(TJSplitWebView view) {
      return view.getLastUrl();
   }

   private static String readName(TJPlacement placement) {
      return placement.getName();
   }

   private static String readPlacementName(TJPlacementData data) {
      return data.getPlacementName();
   }

   private static String readUrl(TJPlacementData data) {
      return data.getUrl();
   }

   private static TJPlacementVideoListener readVideoListener(TJPlacement placement) {
      return placement.getVideoListener();
   }

   /**
    * Builds the method table that the bridge looks up by key. Each key is decoded and interned
    * once, when the map is built. Two equal keys would collapse into one entry, because HashMap
    * keeps only the last value put.
    */
   @Override
   final Map<String, Handler2> createHandlers() {
      Map<String, Handler2> map = new HashMap<>();
      // The sign tests on runtime values like this one reduce a long or float to -1, 0 or 1, and
      // the result is then folded into the decoder's offset or mask argument.
      long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
      map.put(decodeStringA("", (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1, (char) (43799 - KeyEvent.normalizeMetaState(0)), "", "").intern(), new Handler2() {
         @Override
         public final Object handle(List<Object> args, CallContext context) {
            // Handlers read their arguments by position: an empty list throws
            // IndexOutOfBoundsException, and an argument of the wrong type throws
            // ClassCastException.
            return readPlacementName((TJPlacementData) args.get(0));
         }
      });
      map.put(decodeStringA("", TextUtils.indexOf("", ""), (char) (1729 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), "", "").intern(), new Handler2() {
         @Override
         public final Object handle(List<Object> args, CallContext context) {
            return readUrl((TJPlacementData) args.get(0));
         }
      });
      float scrollFriction = ViewConfiguration.getScrollFriction();
      // Same pattern as above, but this key comes from decodeStringB, which takes only data and an
      // offset.
      map.put(decodeStringB("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1).intern(), new Handler2() {
         @Override
         public final Object handle(List<Object> args, CallContext context) {
            return readHttpResponse((TJPlacementData) args.get(0));
         }
      });
      map.put(decodeStringA("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 784219506, (char) (-1 - TextUtils.indexOf("", '0', 0)), "", "").intern(), new Handler2() {
         @Override
         public final Object handle(List<Object> args, CallContext context) {
            return readName((TJPlacement) args.get(0));
         }
      });
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      map.put(decodeStringB("", complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1).intern(), new Handler2() {
         @Override
         public final Object handle(List<Object> args, CallContext context) {
            return readListener((TJPlacement) args.get(0));
         }
      });
      map.put(decodeStringB("", android.os.Process.myPid() >> 22).intern(), new Handler2() {
         @Override
         public final Object handle(List<Object> args, CallContext context) {
            return readVideoListener((TJPlacement) args.get(0));
         }
      });
      map.put(decodeStringA("", TextUtils.indexOf("", "", 0, 0), (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 58490), "", "").intern(), new Handler2() {
         @Override
         public final Object handle(List<Object> args, CallContext context) {
            // The only setter in the table; it needs two arguments, a placement and then a video
            // listener, and returns null because there is no value to hand back.
            applyVideoListener((TJPlacement) args.get(0), (TJPlacementVideoListener) args.get(1));
            return null;
         }
      });
      long elapsedRealtime = SystemClock.elapsedRealtime();
      map.put(decodeStringB("", 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), new Handler2() {
         @Override
         public final Object handle(List<Object> args, CallContext context) {
            // Takes a TJSplitWebView rather than a placement, unlike the other handlers in this
            // table.
            return readLastUrl((TJSplitWebView) args.get(0));
         }
      });
      // A fresh map is returned on each call; nothing is cached in this class.
      return map;
   }

   // Resolves a class key to the matching Tapjoy SDK class, or null if the key is unknown.
   @Override
   final Class resolveClass(String name) {
      int index;
      switch (name.hashCode()) {
      case -1983375197:
         // The equals check guards against hash collisions: a different name with the same hash
         // gets -1 and resolves to null.
         index = name.equals(decodeStringB("", TextUtils.indexOf("", "", 0)).intern()) ? 22 : -1;
         break;
      case -1687314074:
         index = name.equals(decodeStringB("", ViewConfiguration.getScrollBarSize() >> 8).intern()) ? 8 : -1;
         break;
      case -1640254126: {
         // Where a case needs local values to build its decoder arguments, it uses braces so those
         // locals do not leak into the other cases.
         float complexToFloat = TypedValue.complexToFloat(0);
         index = name.equals(decodeStringA("", 1343067626 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), (char) (-16753615 - Color.rgb(0, 0, 0)), "", "").intern()) ? 2 : -1;
         break;
      }
      case -1628534628:
         index = name.equals(decodeStringB("", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern()) ? 9 : -1;
         break;
      case -1429063965:
         index = name.equals(decodeStringA("", -2095058385 - KeyEvent.getDeadChar(0, 0), (char) (TextUtils.lastIndexOf("", '0') + 24115), "", "").intern()) ? 14 : -1;
         break;
      case -1414965228:
         index = name.equals(decodeStringB("", android.os.Process.getGidForName("") + 1).intern()) ? 5 : -1;
         break;
      case -1147119309:
         index = name.equals(decodeStringA("", -1 - ImageFormat.getBitsPerPixel(0), (char) Drawable.resolveOpacity(0, 0), "", "").intern()) ? 12 : -1;
         break;
      case -872754855:
         index = name.equals(decodeStringA("", TextUtils.indexOf("", "") - 762136443, (char) (AndroidCharacter.getMirror('0') + 39338), "", "").intern()) ? 4 : -1;
         break;
      case -721136035:
         index = name.equals(decodeStringA("", ViewConfiguration.getTapTimeout() >> 16, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1), "", "").intern()) ? 13 : -1;
         break;
      case -668579974:
         index = name.equals(decodeStringB("", TextUtils.getCapsMode("", 0, 0)).intern()) ? 10 : -1;
         break;
      case -593336436:
         index = name.equals(decodeStringB("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern()) ? 23 : -1;
         break;
      case -217417742:
         index = name.equals(decodeStringA("", (ViewConfiguration.getLongPressTimeout() >> 16) + 1675061188, (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), "", "").intern()) ? 6 : -1;
         break;
      case 178410181:
         index = name.equals(decodeStringA("", (ViewConfiguration.getTapTimeout() >> 16) + 1120978703, (char) ExpandableListView.getPackedPositionGroup(0L), "", "").intern()) ? 25 : -1;
         break;
      case 206635148:
         index = name.equals(decodeStringB("", ViewConfiguration.getTouchSlop() >> 8).intern()) ? 0 : -1;
         break;
      case 268330895:
         index = name.equals(decodeStringB("", -1 - MotionEvent.axisFromString("")).intern()) ? 19 : -1;
         break;
      case 327820672:
         index = name.equals(decodeStringA("", ViewConfiguration.getScrollDefaultDelay() >> 16, (char) Color.blue(0), "", "").intern()) ? 18 : -1;
         break;
      case 705136807:
         index = name.equals(decodeStringA("", android.os.Process.myPid() >> 22, (char) View.resolveSizeAndState(0, 0, 0), "", "").intern()) ? 20 : -1;
         break;
      case 741045788:
         index = name.equals(decodeStringA("", 365510207 - KeyEvent.getDeadChar(0, 0), (char) (8603 - ExpandableListView.getPackedPositionChild(0L)), "", "").intern()) ? 1 : -1;
         break;
      case 832039888:
         index = name.equals(decodeStringB("", View.resolveSizeAndState(0, 0, 0)).intern()) ? 16 : -1;
         break;
      case 906946425:
         index = name.equals(decodeStringB("", View.MeasureSpec.getMode(0)).intern()) ? 15 : -1;
         break;
      case 1317517621: {
         int packedPositionType = ExpandableListView.getPackedPositionType(0L);
         long uptimeMillis = SystemClock.uptimeMillis();
         index = name.equals(decodeStringA("", packedPositionType, (char) (16032 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), "", "").intern()) ? 24 : -1;
         break;
      }
      case 1504750787: {
         int offset = 1983254946 - TextUtils.indexOf("", '0', 0, 0);
         long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
         index = name.equals(decodeStringA("", offset, (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)), "", "").intern()) ? 11 : -1;
         break;
      }
      case 1519750415: {
         int offset = TextUtils.indexOf("", '0') + 2115695104;
         float scrollFriction = ViewConfiguration.getScrollFriction();
         index = name.equals(decodeStringA("", offset, (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1), "", "").intern()) ? 21 : -1;
         break;
      }
      case 1815593736:
         index = name.equals(decodeStringA("", (ViewConfiguration.getJumpTapTimeout() >> 16) - 394741074, (char) (ViewConfiguration.getScrollDefaultDelay() >> 16), "", "").intern()) ? 7 : -1;
         break;
      case 1891461874:
         index = name.equals(decodeStringA("", -1931924952 - ExpandableListView.getPackedPositionGroup(0L), (char) (android.os.Process.myTid() >> 22), "", "").intern()) ? 17 : -1;
         break;
      case 2041573826: {
         int offset = -1 - TextUtils.indexOf("", '0');
         long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
         index = name.equals(decodeStringA("", offset, (char) (35035 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), "", "").intern()) ? 3 : -1;
         break;
      }
      // Any hash not listed falls through to -1, which the second switch turns into null.
      default:
         index = -1;
         break;
      }

      // Several ordinals share one class, for example 0 and 1 both give TJAdUnitActivity, so two
      // different keys can resolve to the same type.
      switch (index) {
      case 0:
      case 1:
         return TJAdUnitActivity.class;
      case 2:
      case 3:
         return TJContentActivity.class;
      case 4:
         return TJPlacementData.class;
      case 5:
      case 6:
         return ActionHandler.class;
      case 7:
      case 8:
         return Browser.class;
      case 9:
      case 10:
         return MraidView.class;
      case 11:
      case 12:
         return TJWebView.class;
      case 13:
         return TJAdUnit.class;
      case 14:
         return TJPlacementListener.class;
      case 15:
         return TJVideoListener.class;
      case 16:
         return TJAdUnit.TJAdUnitWebViewListener.class;
      case 17:
         return TJAdUnit.TJAdUnitVideoListener.class;
      case 18:
         return TJPlacementVideoListener.class;
      case 19:
         return TJAdUnitJSBridge.class;
      case 20:
         return TJCurrency.class;
      case 21:
         return TJPlacement.class;
      case 22:
         return TJActionRequest.class;
      case 23:
         return TJAwardCurrencyListener.class;
      case 24:
      case 25:
         return TJSplitWebView.class;
      // Unknown or unmatched names return null rather than throwing, so callers must check the
      // result.
      default:
         return null;
      }
   }

   /**
    * Reports the version string supplied by the Tapjoy SDK linked at runtime.
    */
   @Override
   public final String getSdkVersion() {
      return Tapjoy.getVersion();
   }
}
