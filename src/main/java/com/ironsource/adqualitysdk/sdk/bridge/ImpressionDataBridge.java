package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amazon.device.ads.DTBAdView;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoAutomaticListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.OpenUrlActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ImpressionDataBridge extends BridgeBase {
   // Counters that drive the parity checks guarding each call.
   private static int parityState = 1;
   private static int paritySeed = 0;
   private static char gridSize = '\u0007';
   private static char[] gridTable = new char[]{};
   private static long xorKey = -2637379730277535436L;

   public ImpressionDataBridge(String name) {
      super(name);
   }

   static void dispatchAddListener(ImpressionDataListener listener) {
      int step = paritySeed + 121;
      parityState = step % 128;
      int parity = step % 2;
      addListener(listener);
      step = paritySeed + 97;
      parityState = step % 128;
      parity = step % 2;
   }

   private static void addListener(ImpressionDataListener listener) {
      int step = paritySeed + 45;
      parityState = step % 128;
      if (step % 2 != 0) {
         IronSource.addImpressionDataListener(listener);
      } else {
         IronSource.addImpressionDataListener(listener);
         throw null;
      }
   }

   // Decodes an obfuscated string with a position-dependent XOR key.
   private static String xorDecode(String encoded, int key) {
      char[] source = encoded != null ? encoded.toCharArray() : null;
      String result;
      synchronized(XorState.lock) {
         XorState.key = key;
         char[] decoded = new char[source.length];

         for(XorState.index = 0; XorState.index < source.length; ++XorState.index) {
            decoded[XorState.index] = (char)(source[XorState.index] ^ XorState.key * XorState.index ^ xorKey);
         }

         result = new String(decoded);
      }

      return result;
   }

   // Decodes an obfuscated string pair by pair on a square lookup grid.
   private static String gridDecode(String encoded, int length, byte shift) {
      char[] source = encoded != null ? encoded.toCharArray() : null;
      String result;
      synchronized(DecodeState2.lock) {
         char[] table = gridTable;
         char size = gridSize;
         char[] decoded = new char[length];
         if (length % 2 != 0) {
            length--;
            decoded[length] = (char)(source[length] - shift);
         }

         if (length > 1) {
            DecodeState2.index = 0;
            while (true) {
               int index = DecodeState2.index;
               if (index >= length) {
                  break;
               }

               DecodeState2.first = source[index];
               DecodeState2.second = source[DecodeState2.index + 1];
               if (DecodeState2.first == DecodeState2.second) {
                  decoded[DecodeState2.index] = (char)(DecodeState2.first - shift);
                  decoded[DecodeState2.index + 1] = (char)(DecodeState2.second - shift);
               } else {
                  DecodeState2.firstRow = DecodeState2.first / size;
                  DecodeState2.firstColumn = DecodeState2.first % size;
                  DecodeState2.secondRow = DecodeState2.second / size;
                  DecodeState2.secondColumn = DecodeState2.second % size;
                  if (DecodeState2.firstColumn == DecodeState2.secondColumn) {
                     DecodeState2.firstRow = (DecodeState2.firstRow + size - 1) % size;
                     DecodeState2.secondRow = (DecodeState2.secondRow + size - 1) % size;
                     int firstCell = DecodeState2.firstRow * size + DecodeState2.firstColumn;
                     int secondCell = DecodeState2.secondRow * size + DecodeState2.secondColumn;
                     int position = DecodeState2.index;
                     decoded[position] = table[firstCell];
                     decoded[position + 1] = table[secondCell];
                  } else if (DecodeState2.firstRow == DecodeState2.secondRow) {
                     DecodeState2.firstColumn = (DecodeState2.firstColumn + size - 1) % size;
                     DecodeState2.secondColumn = (DecodeState2.secondColumn + size - 1) % size;
                     int firstCell = DecodeState2.firstRow * size + DecodeState2.firstColumn;
                     int secondCell = DecodeState2.secondRow * size + DecodeState2.secondColumn;
                     int position = DecodeState2.index;
                     decoded[position] = table[firstCell];
                     decoded[position + 1] = table[secondCell];
                  } else {
                     int firstCell = DecodeState2.firstRow * size + DecodeState2.secondColumn;
                     int secondCell = DecodeState2.secondRow * size + DecodeState2.firstColumn;
                     int position = DecodeState2.index;
                     decoded[position] = table[firstCell];
                     decoded[position + 1] = table[secondCell];
                  }
               }

               DecodeState2.index += 2;
            }
         }

         result = new String(decoded);
      }

      return result;
   }

   private static String getLayoutPlacementName(IronSourceBannerLayout layout) {
      int step = parityState + 35;
      paritySeed = step % 128;
      boolean odd;
      if (step % 2 != 0) {
         odd = true;
      } else {
         odd = false;
      }

      if (odd) {
         layout.getPlacementName();
         throw null;
      } else {
         return layout.getPlacementName();
      }
   }

   static void dispatchRemoveListener(ImpressionDataListener listener) {
      int step = parityState + 105;
      paritySeed = step % 128;
      int marker = step % 2 != 0 ? 8 : 20;
      removeListener(listener);
      if (marker != 8) {
         return;
      }

      throw null;
   }

   static String dispatchLayoutPlacementName(IronSourceBannerLayout layout) {
      int step = parityState + 95;
      paritySeed = step % 128;
      int parity = step % 2;
      String name = getLayoutPlacementName(layout);
      step = parityState + 59;
      paritySeed = step % 128;
      parity = step % 2;
      return name;
   }

   private static JSONObject getImpressionJson(ImpressionData data) {
      int step = parityState + 85;
      paritySeed = step % 128;
      if (step % 2 != 0) {
         data.getAllData();
         throw null;
      } else {
         JSONObject allData = data.getAllData();
         step = paritySeed + 11;
         parityState = step % 128;
         if (step % 2 != 0) {
            return allData;
         } else {
            throw null;
         }
      }
   }

   static String dispatchPlacementName(Placement placement) {
      int step = parityState + 63;
      paritySeed = step % 128;
      int parity = step % 2;
      String name = getPlacementName(placement);
      step = paritySeed + 105;
      parityState = step % 128;
      if (step % 2 != 0) {
         return name;
      } else {
         int trap = 61 / 0;
         return name;
      }
   }

   static JSONObject dispatchImpressionJson(ImpressionData data) {
      int step = parityState + 21;
      paritySeed = step % 128;
      int parity = step % 2;
      JSONObject json = getImpressionJson(data);
      step = parityState + 17;
      paritySeed = step % 128;
      if (step % 2 == 0) {
         return json;
      } else {
         int trap = 23 / 0;
         return json;
      }
   }

   private static String getPlacementName(Placement placement) {
      int step = paritySeed + 23;
      int state = step % 128;
      parityState = state;
      boolean missing;
      if (step % 2 == 0) {
         try {
            int trap = 61 / 0;
         } catch (Throwable error) {
            throw error;
         }

         if (placement == null) {
            missing = true;
         } else {
            missing = false;
         }
      } else if (placement == null) {
         missing = true;
      } else {
         missing = false;
      }

      if (missing != true) {
         return placement.getPlacementName();
      } else {
         state += 115;
         paritySeed = state % 128;
         int parity = state % 2;
         return null;
      }
   }

   private static void removeListener(ImpressionDataListener listener) {
      int step = paritySeed + 115;
      parityState = step % 128;
      int parity = step % 2;
      IronSource.removeImpressionDataListener(listener);
      step = paritySeed + 45;
      parityState = step % 128;
      parity = step % 2;
   }

   @Override
   final Map<String, BridgeBase.Handler2> createHandlers() {
      Map<String, BridgeBase.Handler2> map = new HashMap<>();
      map.put(xorDecode("", 9151 - View.getDefaultSize(0, 0)).intern(), new BridgeBase.Handler2() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return ImpressionDataBridge.dispatchPlacementName((Placement)list.get(0));
         }
      });
      map.put(gridDecode("", View.getDefaultSize(0, 0) + 28, (byte)(44 - TextUtils.indexOf("", "", 0))).intern(), new BridgeBase.Handler2() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return ImpressionDataBridge.dispatchLayoutPlacementName((IronSourceBannerLayout)list.get(0));
         }
      });
      int length = TextUtils.indexOf("", '0', 0) + 22;
      long elapsedRealtime = SystemClock.elapsedRealtime();
      map.put(gridDecode("", length, (byte)((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 80)).intern(), new BridgeBase.Handler2() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            return ImpressionDataBridge.dispatchImpressionJson((ImpressionData)list.get(0));
         }
      });
      map.put(xorDecode("", View.MeasureSpec.makeMeasureSpec(0, 0) + 48397).intern(), new BridgeBase.Handler2() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            ImpressionDataBridge.dispatchAddListener((ImpressionDataListener)list.get(0));
            return null;
         }
      });
      map.put(xorDecode("", MotionEvent.axisFromString("") + 3038).intern(), new BridgeBase.Handler2() {
         @Override
         public final Object handle(List<Object> list, CallContext context) {
            ImpressionDataBridge.dispatchRemoveListener((ImpressionDataListener)list.get(0));
            return null;
         }
      });
      int step = paritySeed + 85;
      parityState = step % 128;
      if (step % 2 != 0) {
         return map;
      } else {
         throw null;
      }
   }

   @Override
   public final Class resolveClass(String className) {
      int index;
      int step;
      switch(className.hashCode()) {
      case -1879025222:
         if (className.equals(gridDecode("", ImageFormat.getBitsPerPixel(0) + 10, (byte)(Color.green(0) + 106)).intern())) {
            index = 19;
            break;
         }

         index = -1;
         break;
      case -1704786309:
         if (className.equals(gridDecode("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 20, (byte)(android.os.Process.getGidForName("") + 19)).intern())) {
            step = paritySeed + 117;
            parityState = step % 128;
            index = 4;
            break;
         }

         index = -1;
         break;
      case -1678289205: {
         long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
         if (className.equals(gridDecode("", 49 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (byte)(120 - Gravity.getAbsoluteGravity(0, 0))).intern())) {
            index = 3;
            break;
         }

         index = -1;
         break;
      }
      case -1627944928:
         if (className.equals(gridDecode("", TextUtils.indexOf("", "", 0) + 14, (byte)(108 - (ViewConfiguration.getTouchSlop() >> 8))).intern())) {
            index = 11;
            break;
         }

         index = -1;
         break;
      case -1474736959:
         if (className.equals(xorDecode("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 24763).intern())) {
            index = 15;
            break;
         }

         index = -1;
         break;
      case -1406023077:
         if (className.equals(gridDecode("", 50 - View.combineMeasuredStates(0, 0), (byte)((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 64)).intern())) {
            index = 5;
            break;
         }

         index = -1;
         break;
      case -1323215337:
         if (className.equals(gridDecode("", 12 - View.getDefaultSize(0, 0), (byte)((ViewConfiguration.getScrollDefaultDelay() >> 16) + 64)).intern())) {
            step = parityState + 73;
            paritySeed = step % 128;
            index = 10;
            break;
         }

         index = -1;
         break;
      case -1276273849:
         if (className.equals(gridDecode("", Drawable.resolveOpacity(0, 0) + 22, (byte)(TextUtils.indexOf("", "") + 10)).intern())) {
            step = paritySeed + 49;
            parityState = step % 128;
            index = step % 2 == 0 ? 27 : 18;
            break;
         }

         index = -1;
         break;
      case -1115843213: {
         float maxVolume = AudioTrack.getMaxVolume();
         if (className.equals(xorDecode("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 35670).intern())) {
            step = paritySeed + 25;
            parityState = step % 128;
            index = 17;
            break;
         }

         index = -1;
         break;
      }
      case -755171110: {
         float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
         if (className.equals(gridDecode("", 17 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), (byte)(25 - KeyEvent.getDeadChar(0, 0))).intern())) {
            step = paritySeed + 93;
            parityState = step % 128;
            index = 14;
            break;
         }

         index = -1;
         break;
      }
      case -643050252:
         if (className.equals(gridDecode("", 44 - TextUtils.indexOf("", '0', 0), (byte)(View.combineMeasuredStates(0, 0) + 11)).intern())) {
            step = parityState + 37;
            paritySeed = step % 128;
            index = step % 2 != 0 ? 81 : 7;
            break;
         }

         index = -1;
         break;
      case -559540471:
         if (className.equals(gridDecode("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 30, (byte)(Color.green(0) + 77)).intern())) {
            index = 24;
            break;
         }

         index = -1;
         break;
      case -498060603: {
         long elapsedRealtime = SystemClock.elapsedRealtime();
         if (className.equals(gridDecode("", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 8, (byte)(-16777180 - Color.rgb(0, 0, 0))).intern())) {
            index = 1;
            break;
         }

         index = -1;
         break;
      }
      case 30304559:
         if (className.equals(gridDecode("", 36 - TextUtils.indexOf("", ""), (byte)(126 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern())) {
            index = 25;
            break;
         }

         index = -1;
         break;
      case 149942051: {
         long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
         if (className.equals(gridDecode("", (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 9, (byte)(TextUtils.getTrimmedLength("") + 74)).intern())) {
            step = paritySeed + 9;
            parityState = step % 128;
            index = step % 2 == 0 ? 47 : 16;
            break;
         }

         index = -1;
         break;
      }
      case 334118616: {
         float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
         if (className.equals(gridDecode("", 23 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), (byte)((ViewConfiguration.getTapTimeout() >> 16) + 116)).intern())) {
            index = 21;
            break;
         }

         index = -1;
         break;
      }
      case 663296747: {
         long uptimeMillis = SystemClock.uptimeMillis();
         if (className.equals(xorDecode("", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 36228).intern())) {
            step = paritySeed + 95;
            parityState = step % 128;
            if (step % 2 != 0) {
               index = 2;
               break;
            }

            index = 5;
            break;
         }

         index = -1;
         break;
      }
      case 779287609:
         if (className.equals(xorDecode("", 29221 - TextUtils.indexOf("", "", 0, 0)).intern())) {
            index = 8;
            break;
         }

         index = -1;
         break;
      case 1180349927:
         if (className.equals(xorDecode("", 15787 - TextUtils.getCapsMode("", 0, 0)).intern())) {
            index = 9;
            break;
         }

         index = -1;
         break;
      case 1297340448:
         if (className.equals(xorDecode("", KeyEvent.normalizeMetaState(0) + 45119).intern())) {
            index = 13;
            break;
         }

         index = -1;
         break;
      case 1304950957:
         if (className.equals(gridDecode("", 15 - (KeyEvent.getMaxKeyCode() >> 16), (byte)(MotionEvent.axisFromString("") + 107)).intern())) {
            index = 0;
            break;
         }

         index = -1;
         break;
      case 1432059210:
         if (className.equals(gridDecode("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 39, (byte)(3 - Color.red(0))).intern())) {
            index = 23;
            break;
         }

         index = -1;
         break;
      case 1517126868:
         if (className.equals(gridDecode("", View.MeasureSpec.getMode(0) + 15, (byte)(KeyEvent.normalizeMetaState(0) + 98)).intern())) {
            index = 6;
            break;
         }

         index = -1;
         break;
      case 1910219460:
         if (className.equals(gridDecode("", Color.blue(0) + 19, (byte)(76 - (ViewConfiguration.getEdgeSlop() >> 16))).intern())) {
            index = 12;
            break;
         }

         index = -1;
         break;
      case 1955530641:
         if (className.equals(xorDecode("", 1511 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
            step = paritySeed + 125;
            parityState = step % 128;
            index = step % 2 != 0 ? 26 : 32;
            break;
         }

         index = -1;
         break;
      case 2019413793: {
         long threadTime = SystemClock.currentThreadTimeMillis();
         if (className.equals(xorDecode("", (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 51192).intern())) {
            index = 20;
            break;
         }

         index = -1;
         break;
      }
      case 2019599576:
         if (className.equals(xorDecode("", 44617 - TextUtils.indexOf("", "")).intern())) {
            step = parityState + 11;
            paritySeed = step % 128;
            index = 22;
            break;
         }

         index = -1;
         break;
      default:
         index = -1;
         break;
      }

      switch(index) {
      case 0:
         return AbstractAdapter.class;
      case 1:
         return Placement.class;
      case 2:
      case 3:
         return ControllerActivity.class;
      case 4:
      case 5:
         return InterstitialActivity.class;
      case 6:
      case 7:
         return OpenUrlActivity.class;
      case 8:
      case 9:
         return IronSourceBannerLayout.class;
      case 10:
         return ISBannerSize.class;
      case 11:
         return BannerListener.class;
      case 12:
         return BannerSmashListener.class;
      case 13:
         return InterstitialListener.class;
      case 14:
         return OfferwallListener.class;
      case 15:
         return RewardedVideoListener.class;
      case 16:
         return IronSource.class;
      case 17:
         return ImpressionData.class;
      case 18:
         return ImpressionDataListener.class;
      case 19:
      case 20:
         return DTBAdView.class;
      case 21:
         return LevelPlayBannerListener.class;
      case 22:
         return LevelPlayInterstitialListener.class;
      case 23:
         return LevelPlayRewardedVideoAutomaticListener.class;
      case 24:
         return LevelPlayRewardedVideoListener.class;
      case 25:
         return LevelPlayRewardedVideoManualListener.class;
      case 26:
         return AdInfo.class;
      default:
         return null;
      }
   }

   @Override
   public final String getSdkVersion() {
      int step = paritySeed + 65;
      parityState = step % 128;
      if (step % 2 == 0) {
         IronSourceUtils.getSDKVersion();
         throw null;
      } else {
         String version = IronSourceUtils.getSDKVersion();
         step = parityState + 103;
         paritySeed = step % 128;
         int parity = step % 2;
         return version;
      }
   }
}
