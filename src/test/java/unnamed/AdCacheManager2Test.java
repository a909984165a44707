/*
 * Builds reward ad loaders that load synchronously through a stub network adapter, then drives
 * CacheAdLoader and FailureCounter over them. The loaded helper puts a reward entry on the shared
 * AdData under the config's loader id before it starts the load. The first test checks that a show
 * picks the highest eCPM and sends one loss notice to each other loader. The second checks that
 * the failure counter leaves a tier intact after two calls and empties it on the third.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The cache of loaded ads: the best bid at show time, the loss notices, and the failure counter.
@RunWith(RobolectricTestRunner.class)
public class AdCacheManager2Test {
    // A network that loads and shows at once and keeps the loss notices it gets.
    static class Network extends AbsentNetworkAdapter {
        /**
         * A single instance is shared by all loaders in a test, so these lists collect across
         * loaders.
         */
        final List<AdEvent> losses = new ArrayList<>();
        final List<String> shown = new ArrayList<>();
        Network() { super(AdSdkHolder.Companion.getInstance(AdLogger.Companion.getContext())); }
        /**
         * onLoaded is called inside loadAd itself, so the load has finished before loaded returns
         * and the tests never wait.
         */
        @Override public void loadAd(AdRequest plan, Context ctx, RewardedCallback callback) { callback.onLoaded(new Bundle()); }
        @Override public void showAd(AdRequest plan, Activity activity, RewardedCallback callback) {
            shown.add(plan.getSlotId());
            callback.onShown(new Bundle());
        }
        @Override public void notifyResult(AdEvent event) { losses.add(event); }
    }

    static AdLoader loaded(AdData data, Network network, String slot, double ecpm) {
        // The slot string fills several id fields, and the eCPM goes into both the config and the
        // reward entry.
        AdRequestConfig cfg = new AdRequestConfig(data.getAdUnitId(), "", AdSlot.Companion.getReward(), slot, slot, "bid", ecpm, new JSONObject());
        data.putReward(cfg.getLoaderId(), new AdData.Reward(slot, "waterfall", slot, slot, ecpm, new Bundle()));
        AdLoader loader = new AdLoader(data, cfg, network);
        loader.startLoad(AdLogger.Companion.getContext(), new AdLoader2.AdLoaderCallback());
        return loader;
    }

    static AdData unit(String id) {
        AdData data = new AdData();
        data.setAdUnitId(id);
        data.setAdFormat(AdSlot.Companion.getReward());
        return data;
    }

    @Test
    public void showPicksTheHighestBidAndTellsTheLosers() {
        AdData data = unit("best-bid");
        Network network = new Network();
        AdLoader low = loaded(data, network, "a", 1.0);
        AdLoader high = loaded(data, network, "b", 3.0);
        AdLoader mid = loaded(data, network, "c", 2.0);
        List<String> events = new ArrayList<>();
        // The final argument is a load hook that does nothing; every loader here is already loaded
        // before the show.
        CacheAdLoader cache = new CacheAdLoader(data, AdSdkHolder.Companion.getInstance(AdLogger.Companion.getContext()).getCore(),
                (slotId, slot, ctx, listener, entryType) -> { });

        cache.showAd(Robolectric.buildActivity(Activity.class).get(), new AdLoader2.AdLoaderCallback() {
            @Override public void onAdShow(String name, Bundle ext, AdData ad, AdEvent event) { events.add(name + " " + event.getScore()); }
        }, null);

        // b wins with eCPM 3.0; the event's score of 0.002 equals the runner-up's 2.0 / 1000,
        // while the loss notices carry the winner's 3.0 / 1000 = 0.003.
        assertEquals(List.of("b"), network.shown);
        assertEquals(List.of("b 0.002"), events);
        assertEquals(2, network.losses.size());
        for (AdEvent loss : network.losses) {
            assertSame(high, loss.getLoader());
            assertEquals(0.003, loss.getWinPrice(), 1e-9);
        }
        // The losers arrive in descending eCPM order, mid at 2.0 then low at 1.0, and each notice
        // names the winner as loader and the loser as tracker.
        assertSame(mid, network.losses.get(0).getTracker());
        assertSame(low, network.losses.get(1).getTracker());
    }

    @Test
    public void aTierIsClearedAfterThreeFailures() {
        AdData data = unit("failures");
        Network network = new Network();
        // Each tier holds one loaded loader, and updateFailureCounts removes loaders from these
        // lists in place.
        CopyOnWriteArrayList<AdLoader> mediated = new CopyOnWriteArrayList<>(List.of(loaded(data, network, "m", 1.0)));
        CopyOnWriteArrayList<AdLoader> bidders = new CopyOnWriteArrayList<>(List.of(loaded(data, network, "b", 1.0)));
        CopyOnWriteArrayList<AdLoader> direct = new CopyOnWriteArrayList<>(List.of(loaded(data, network, "d", 1.0)));
        FailureCounter counter = new FailureCounter();

        // The three branches of updateFailureCounts all test the blank type (hidden strings), so only the first runs.
        counter.updateFailureCounts("failures", "", mediated, bidders, direct);
        counter.updateFailureCounts("failures", "", mediated, bidders, direct);
        assertEquals(1, mediated.size());
        counter.updateFailureCounts("failures", "", mediated, bidders, direct);

        // The third call empties the mediated and direct tiers but leaves the bidders.
        assertTrue(mediated.isEmpty());
        assertTrue(direct.isEmpty());
        assertEquals(1, bidders.size());
    }
}
