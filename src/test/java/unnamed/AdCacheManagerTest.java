/*
 * Checks that CacheAdLoader's ready queue, once sorted with AdCacheManager.AdPriorityComparator,
 * yields sources from the highest price down and then null. It also checks that the comparator
 * gives ties and swapped arguments a consistent answer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The waterfall queue: sources are tried from the highest price down.
@RunWith(RobolectricTestRunner.class)
public class AdCacheManagerTest {
    /**
     * Builds an interstitial source whose name fills both name slots and whose last string is
     * "waterfall".
     */
    static AdRequestConfig source(String name, double price) {
        return new AdRequestConfig("waterfall", "", AdSlot.Companion.getInterstitial(), name, name, "waterfall", price, new JSONObject());
    }

    @Test
    public void theReadyQueueIsOrderedByPrice() {
        AdData data = new AdData();
        data.setAdUnitId("waterfall");
        CacheAdLoader loader = new CacheAdLoader(data, AdSdkHolder.Companion.getInstance(AdLogger.Companion.getContext()).getCore(),
                (slotId, slot, ctx, listener, entryType) -> { });
        loader.getReadyQueue().addAll(List.of(source("low", 0.5), source("high", 4.0), source("mid", 2.0)));
        // The sort is needed because addAll keeps the insertion order low, high, mid.
        loader.getReadyQueue().sort(new AdCacheManager.AdPriorityComparator());

        assertEquals("high", loader.pollNextAd().getSourceName());
        assertEquals("mid", loader.pollNextAd().getSourceName());
        assertEquals("low", loader.pollNextAd().getSourceName());
        // An empty queue yields null rather than throwing.
        assertNull(loader.pollNextAd());

        // equal prices, or the same marker on both, give a consistent order
        AdCacheManager.AdPriorityComparator order = new AdCacheManager.AdPriorityComparator();
        assertEquals(0, order.compare(source("a", 1.0), source("b", 1.0)));
        AdRequestConfig marked = new AdRequestConfig("waterfall", "", AdSlot.Companion.getInterstitial(), "m", "m", "", 1.0, new JSONObject());
        AdRequestConfig markedHigher = new AdRequestConfig("waterfall", "", AdSlot.Companion.getInterstitial(), "n", "n", "", 2.0, new JSONObject());
        // Swapping the arguments must flip the sign: comparing 2.0 against 1.0 gives the negation
        // of comparing 1.0 against 2.0.
        assertEquals(-order.compare(marked, markedHigher), order.compare(markedHigher, marked));
    }
}
