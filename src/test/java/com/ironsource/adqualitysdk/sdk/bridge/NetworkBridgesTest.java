/*
 * Exercises the network bridges through their public surface. One test sets a static version field
 * and restores it in finally, because the field outlives the test. Another subclasses BridgeBase
 * and counts how often its handler table is built, to show that invokes share a single build until
 * flush. The remaining tests check the Registry's connector sources and their bridge classes,
 * forward display and close events through CallbackDispatcher to the app's listener, and count the
 * failures the connector loop logs. Registry and IronSourceAdQuality are singletons, so their
 * state carries across tests.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.ads.internal.settings.AdSdkVersion;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The network bridges: their version getters, the BridgeBase function table, their connectors, the ad-event forwarding.
@RunWith(RobolectricTestRunner.class)
public class NetworkBridgesTest {

    @Test
    public void versionIsReadByReflectionAndMakesTheBridgeValid() {
        // The version is read on each call, so setting the static field later changes the result
        // without a new bridge; isValid follows it and is false while the version is null.
        FacebookAdapter bridge = new FacebookAdapter(null);
        assertNull(bridge.getSdkVersion());
        assertFalse(bridge.isValid());
        AdSdkVersion.version = "6.17.0";
        try {
            assertEquals("6.17.0", bridge.getSdkVersion());
            assertTrue(bridge.isValid());
        } finally {
            AdSdkVersion.version = null;
        }
    }

    @Test
    public void functionsAreFoundByNameInATableBuiltOncePerFlush() {
        // A one-element array lets the anonymous subclass increment a counter captured from the
        // method, since a captured local must be effectively final.
        final int[] builds = {0};
        final List<String> events = new ArrayList<>();
        BridgeBase bridge = new BridgeBase("net") {
            @Override
            Map<String, Handler2> createHandlers() {
                builds[0]++;
                Map<String, Handler2> map = new HashMap<>();
                // The handler returns the argument count; a name missing from the table makes
                // invoke return null instead of throwing.
                map.put("size", (args, ctx) -> args.size());
                return map;
            }

            @Override
            Class resolveClass(String key) {
                return null;
            }

            @Override
            String getSdkVersion() {
                // isValid returns false here instead of propagating this exception.
                throw new IllegalStateException();
            }
        };
        // Records the event name followed by the list's toString, for example "put[map, view,
        // ref]".
        CallContext ctx = (event, list) -> events.add(event + list);
        assertEquals(2, bridge.invoke("size", Arrays.<Object>asList(1, 2), ctx));
        assertNull(bridge.invoke("other", Collections.emptyList(), ctx));
        // Two invokes, including the one for an unknown name, cost a single table build.
        assertEquals(1, builds[0]);
        bridge.flush();
        bridge.invoke("size", Collections.emptyList(), ctx);
        // flush drops the table, so the next invoke builds it again.
        assertEquals(2, builds[0]);
        assertFalse(bridge.isValid());

        // The first argument is placed before the remaining ones in the reported list, and the
        // call with a null context records nothing, so only one event appears.
        bridge.reportCall("map", ctx, "put", "view", "ref");
        bridge.reportCall("map", null, "put");
        assertEquals(Collections.singletonList("put[map, view, ref]"), events);
    }

    @Test
    public void connectorSourceCreatesEveryNetworkBridge() {
        List<ConfigSource> sources = Registry.getInstance().getConnectorSource();
        // Layout of the 13 sources: index 0 is SdkSettings, indices 1 to 9 hold the network
        // bridges in the order asserted below, index 10 fails to load its bridge, and 11 and 12
        // are config sources.
        assertEquals(13, sources.size());
        assertTrue(sources.get(0) instanceof SdkSettings);
        assertTrue(sources.get(11) instanceof MyTargetConfigSource);
        assertTrue(sources.get(12) instanceof HyprMxConfigSource);
        List<Class> bridges = new ArrayList<>();
        for (ConfigSource source : sources.subList(1, 10)) {
            bridges.add(source.getBridge().getClass());
        }
        assertEquals(Arrays.<Class>asList(AdBridge.class, FacebookAdapter.class, FairBidBridge.class, FyberAdapter.class,
                FiveAdBridge.class, InMobiBridge.class, MaioAdapter.class, TapjoyCommandRegistry.class,
                ImpressionDataBridge.class), bridges);
        // Yahoo's bridge class reads its hidden string table when it loads (ExceptionInInitializerError, then NoClassDefFoundError).
        assertThrows(LinkageError.class, () -> sources.get(10).getBridge());
    }

    @Test
    public void adDisplayedAndClosedReachTheAppListener() {
        final List<String> seen = new ArrayList<>();
        IronSourceAdQuality.getInstance().setAdListener(new ISAdQualityAdListener() {
            @Override
            public void adDisplayed(String network, ISAdQualityAdType type) {
                seen.add("displayed " + network + " " + type);
            }

            @Override
            public void adClosed(String network, ISAdQualityAdType type) {
                seen.add("closed " + network + " " + type);
            }
        });
        // As InitTask joins them: the dispatcher's ad listener hands on to the host's; the script sends name and type code.
        CallbackDispatcher dispatcher = new CallbackDispatcher(null, null, null, null, null);
        dispatcher.addAdListener(new AdEventListener(new InitTask(Registry.getInstance(), null, null, null, null)));
        dispatcher.dispatch("adDisplayed", Arrays.<Object>asList("maio", 1));
        dispatcher.dispatch("adClosed", Arrays.<Object>asList("maio", 1));
        assertEquals(Arrays.asList("displayed maio INTERSTITIAL", "closed maio INTERSTITIAL"), seen);
    }

    // The connector loop starts every source in a task of its own, so one that fails (here each: on the SDK's hidden
    // app key, or on a descriptor's hidden name) keeps no later one from starting; a network bridge has a load key.
    @Test
    public void connectorLoopStartsEachSourceInItsOwnTask() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<ConfigSource> sources = Registry.getInstance().getConnectorSource();
        CallbackDispatcher dispatcher = new CallbackDispatcher(new Router(app, sources, null), null, null, null, null);
        // Starts the loop over all 13 sources on other threads, so the test polls the log for up
        // to 500 × 10 ms, that is 5 s, until 12 failures have appeared.
        CallbackDispatcher.access$30900(dispatcher, app, sources, null);
        for (int i = 0; i < 500 && connectStops() < 12; i++) Thread.sleep(10);
        assertEquals(12, connectStops());

        ConnectorLoader loader = new ConnectorLoader();
        // Loading with source 1's bridge, the AdBridge according to the connector test, marks the
        // loader as loaded.
        loader.load("key", new CallParams(app, "key", sources.get(1).getBridge()), true);
        assertTrue(loader.isLoaded());
    }

    private static int connectStops() {
        int stops = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Counts only entries logged under the dispatcher's first anonymous inner class that
            // carry a throwable, which means one entry per source that stopped.
            if (item.tag.equals(CallbackDispatcher.class.getName() + "$1") && item.throwable != null) stops++;
        }
        return stops;
    }
}
