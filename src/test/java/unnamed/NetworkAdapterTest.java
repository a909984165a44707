/*
 * Drives the Mintegral, Pangle and Bigo adapters, each fetched through its own holder from the
 * application's AdSdkHolder, and records what they report. Load and show outcomes land in the
 * Events callback as names, in arrival order. Revenue is checked by scanning Robolectric's
 * captured log for a message that begins with "revenue" and the ad unit. For Bigo, the private
 * maps of BigoAdProvider are read by reflection, so the test can call the SDK listeners directly
 * and play the part of the SDK answering a load or closing a splash.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.Bid;
import sg.bigo.ads.api.RewardVideoAd;
import sg.bigo.ads.api.SplashAd;
import sg.bigo.ads.api.SplashAdInteractionListener;

/** The Mintegral, Pangle and Bigo adapters over their SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class NetworkAdapterTest {

    private Application app;
    private AdSdkHolder holder;
    /**
     * JUnit creates a new test object for each method, so names starts empty in every test.
     */
    private final Events events = new Events();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        holder = AdSdkHolder.Companion.getInstance(app);
        Logger.INSTANCE.setDebugMode(true);
    }

    @Test
    public void mintegralInitialisesItsSdkOnceAndTellsItsListeners() {
        MBridgeAdManager mb = MBridgeAdManager.InstanceProvider.getOrCreate(holder);
        List<Integer> results = new ArrayList<>();
        // the app id and key are read under hidden (blank) keys, which the settings do not hold: result 0
        mb.initialize(new NetworkConfig(new Bundle(), null), app, results::add);
        // initialize reports 0 to its callback when the keys are missing.
        assertEquals(List.of(0), results);

        List<String> told = new ArrayList<>();
        // Both listeners are registered before init, which tells them in order, primary first.
        MBridgeInitManager.INSTANCE.setPrimaryListener(listener(told, "primary"));
        MBridgeInitManager.INSTANCE.setSecondaryListener(listener(told, "secondary"));
        MBridgeInitManager.INSTANCE.init(app, "MB", "app-id", "app-key");
        assertEquals(List.of("primary", "secondary"), told);
        // A successful init leaves the Mintegral SDK in the COMPLETED load state.
        assertEquals(MBridgeSDK.PLUGIN_LOAD_STATUS.COMPLETED, MBridgeSDKFactory.getMBridgeSDK().getStatus());

        // A second init with the same arguments tells neither listener again, so told still holds
        // two names.
        MBridgeInitManager.INSTANCE.init(app, "MB", "app-id", "app-key");
        assertEquals(2, told.size());
        // Once the SDK is initialised, initialize reports 1, even though the settings still lack
        // the keys.
        mb.initialize(new NetworkConfig(new Bundle(), null), app, results::add);
        assertEquals(List.of(0, 1), results);
    }

    @Test
    public void pangleRewardedLoadAndShowReachTheCallbackAndTheRevenueEvent() {
        PangleAdAdapter pangle = PangleAdAdapter.InstanceHolder.getOrCreate(holder);
        AdRequest request = new AdRequest("unit", "type", "pangle-slot", "pangle", new JSONObject());
        pangle.loadAd(request, app, events);
        // The load answers before loadAd returns, so loaded is already recorded.
        assertEquals(List.of("loaded"), events.names);

        pangle.showAd(request, activity(), events);
        assertEquals(List.of("loaded", "shown"), events.names);
        // The revenue message names the slot id passed in the request, here pangle-slot.
        assertRevenueLogged("pangle-slot");
    }

    @Test
    public void mintegralInterstitialLoadAndShowReachTheCallbackAndTheRevenueEvent() {
        MBridgeAdManager mb = MBridgeAdManager.InstanceProvider.getOrCreate(holder);
        AdRequest request = new AdRequest("unit", "type", "mb-unit", "mintegral", new JSONObject());
        mb.loadInterstitialAd(request, app, events);
        assertEquals(List.of("loaded"), events.names);

        mb.showInterstitial(request, activity(), events);
        assertEquals(List.of("loaded", "shown"), events.names);
        assertRevenueLogged("mb-unit");
    }

    @Test
    public void bigoBidWinAndLossReachTheBid() throws Exception {
        BigoAdProvider bigo = BigoAdProvider.Companion.getInstance(holder);
        AdRequest request = new AdRequest("unit", "type", "bigo-slot", "bigo", new JSONObject());
        bigo.loadAd(request, app, events);
        // the SDK answers this slot with a bidding ad
        Bid bid = new Bid(2500);
        // loadAd registered a reward listener under the slot id; calling its onAdLoaded directly
        // delivers a bidding ad, as the SDK would.
        rewardListeners(bigo).get("bigo-slot").onAdLoaded(new RewardVideoAd("bigo-slot", bid));

        // The event carries the price 2.0 and a loader for the same slot, and showAd settles the
        // bid from it.
        request.setEvent(new AdEvent(2.0, loader(bigo, "bigo-slot"), "token", 0.0, null, ""));
        bigo.showAd(request, activity(), events);
        // The win price is the event's 2.0, passed on unchanged, in US dollars.
        assertEquals(2.0, bid.getWinPrice(), 0);
        assertEquals("USD", bid.getCurrency());

        // Here a loader for slot "winner" beat the loader for bigo-slot at 3.0.
        bigo.notifyResult(new AdEvent(3.0, loader(bigo, "winner"), "token", 0.0, loader(bigo, "bigo-slot"), "bigo"));
        // The loss price is 3000, a thousand times the winning 3.0, while the win price above was
        // passed on as 2.0; the loss reason must be 101.
        assertEquals(3000.0, bid.getLossPrice(), 0);
        assertEquals(101, bid.getLossReason());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void bigoSplashClosedByItsSdkLeavesTheWindow() throws Exception {
        BigoAdProvider bigo = BigoAdProvider.Companion.getInstance(holder);
        // the splash priority is read under the blank key
        AdRequest request = new AdRequest("unit", "type", "splash-slot", "bigo", new JSONObject().put("", "1"));
        List<String> told = new ArrayList<>();
        // Each callback method records the event name the test expects from it; onCancel counts as
        // loaded and onSkip as closed.
        BundleCallback splash = new BundleCallback() {
            @Override public void onCancel(Bundle bundle) { told.add("loaded"); }
            @Override public void onComplete(Bundle bundle) { told.add("shown"); }
            @Override public void handleError(Bundle bundle, AdError2 error) { told.add("show failed"); }
            @Override public void onSkip(Bundle bundle) { told.add("closed"); }
            @Override public void onStart(Bundle bundle) { told.add("clicked"); }
            @Override public void handleResult(Bundle bundle, AdError2 error) { told.add("load failed"); }
        };
        bigo.loadSplashAd(request, app, splash);
        bigo.showSplashAd(request, activity(), splash);
        // splashAds is the provider's private map of loaded splash ads, keyed by slot id.
        SplashAd ad = ((Map<String, SplashAd>) field(bigo, "splashAds")).get("splash-slot");
        // getListener is private on Ad, so it is opened by reflection to reach the interaction
        // listener the adapter set.
        Method sdkListener = Ad.class.getDeclaredMethod("getListener");
        sdkListener.setAccessible(true);
        // the SDK closes the splash itself
        ((SplashAdInteractionListener) sdkListener.invoke(ad)).onAdClosed();

        // Closing is reported after loaded and shown, and no failure is reported at all.
        assertEquals(List.of("loaded", "shown", "closed"), told);
        assertTrue(ad.isExpired());
        // The splash container kept for this slot has been taken out of its parent view.
        assertNull(((Map<String, ViewGroup>) field(bigo, "splashContainers")).get("splash-slot").getParent());
    }

    @Test
    public void bannerReturnsItsError() {
        AdRequest request = new AdRequest("unit", "type", "banner-slot", "source", new JSONObject());
        List<AdError2> errors = new ArrayList<>();
        // Only the two banner failure methods record anything; every other method ignores its
        // event.
        AdLifecycleListener listener = new AdLifecycleListener() {
            @Override public void onAdDisplayed(MaxAd ad) {}
            @Override public void onAdClicked(MaxAd ad) {}
            @Override public void onAdCreated(Bundle event) {}
            @Override public void onAdViewBound(View view, Bundle event) {}
            @Override public void onAdInitialized(Bundle event) {}
            @Override public void onAdDestroyed(Bundle event) {}
            @Override public void onBannerShowFailed(Bundle event, AdError2 error) { errors.add(error); }
            @Override public void onBannerLoadFailed(Bundle event, AdError2 error) { errors.add(error); }
        };
        MBridgeAdManager.InstanceProvider.getOrCreate(holder).loadBanner(request, app, listener);
        PangleAdAdapter.InstanceHolder.getOrCreate(holder).loadBanner(request, app, listener);
        BigoAdProvider.Companion.getInstance(holder).showBanner(request, activity(), listener, null);
        AdError2 notSupported = AdError2.Companion.getDefaultError();
        // Loading a Mintegral or Pangle banner, or showing a Bigo one, each reports exactly the
        // default error, compared with equals.
        assertEquals(List.of(notSupported, notSupported, notSupported), errors);
    }

    private Activity activity() {
        // setup() takes the activity through create, start and resume before it is handed to a
        // show call.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The slot id becomes the config's fourth argument, the one the Bigo tests vary to say which
     * slot an AdEvent concerns.
     */
    private AdLoader loader(AdComponent adapter, String slot) {
        return new AdLoader(new AdData(), new AdRequestConfig("unit", "type", AdSlot.Companion.getInterstitial(), slot,
                "source", "request", 0.0, new JSONObject()), adapter);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, BigoAdProvider.RewardVideoListener2> rewardListeners(BigoAdProvider bigo)
            throws ReflectiveOperationException {
        return (Map<String, BigoAdProvider.RewardVideoListener2>) field(bigo, "rewardListeners");
    }

    private static Object field(BigoAdProvider bigo, String name) throws ReflectiveOperationException {
        // getDeclaredField finds only fields declared by BigoAdProvider itself, not inherited
        // ones.
        Field field = BigoAdProvider.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(bigo);
    }

    private static void assertRevenueLogged(String adUnit) {
        // The trailing space stops an ad unit from matching a longer unit whose id starts with the
        // same text.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("revenue " + adUnit + " ")));
    }

    /**
     * Records its name on success, and its name followed by "failed" on failure.
     */
    private static LoadCallback listener(List<String> told, String name) {
        return new LoadCallback() {
            @Override public void onLoaded() { told.add(name); }
            @Override public void onFailed(String message) { told.add(name + " failed"); }
        };
    }

    /** The events an adapter reports for one ad, in order. */
    private static class Events implements RewardedCallback {
        final List<String> names = new ArrayList<>();

        @Override public void onLoaded(Bundle bundle) { names.add("loaded"); }
        @Override public void onLoadFailed(Bundle bundle, AdError2 error) { names.add("load failed"); }
        @Override public void onFailed(Bundle bundle, AdError2 error) { names.add("show failed"); }
        @Override public void onShown(Bundle bundle) { names.add("shown"); }
        @Override public void onClicked(Bundle bundle) { names.add("clicked"); }
        @Override public void onClosed(Bundle bundle) { names.add("closed"); }
        @Override public void onRewarded(Bundle bundle, AdRewardEvent reward) { names.add("rewarded"); }
        @Override public void onVideoComplete() { names.add("completed"); }
    }
}
