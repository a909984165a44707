/*
 * Drives AdCacheManager3.tryShowAd with AdData built from a rules config whose priority, cooldown
 * and cap are set per call, and records the failures and errors sent to the listener. The manager
 * is a singleton that keeps counts and times per unit id. Each rule therefore uses its own unit
 * (r1, r2, r3), and the steps within a unit depend on running in order. The closing assertion
 * checks the three refusals that were reported, in the order they happened.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The show rules of AdCacheManager3.tryShowAd, in their order: network, priority, daily reset, cooldown, cap.
// The cooldown is never reached: with a show time of today, the log line before it formats the time with a hidden
// pattern, which SimpleDateFormat refuses (AdCacheManager3.kt:282).
@RunWith(RobolectricTestRunner.class)
public class AdCacheManager3Test {
    static class Recorder extends AdLoader2.AdLoaderCallback {
        final List<String> calls = new ArrayList<>();
        @Override public void onAdFail(String n, Bundle e, AdData d, AdError3 err) { calls.add("fail " + err.getCode()); }
        @Override public void onAdError(String n, Bundle e, AdData d, AdError3 err) { calls.add("error " + err.getCode()); }
    }

    static AdData ad(String unit, int priority, int cooldownSeconds, int cap) {
        // Positional arguments: the cooldown in seconds is the third and the cap the sixth; the
        // other numbers stay fixed.
        AdResult.AdRequestConfig rules = new AdResult.AdRequestConfig(null, 999, cooldownSeconds, 0, 0, cap,
                80, 10, 30, 5, 10, 300, "", "", "", 0, 1, "");
        AdData data = new AdData();
        data.setAdUnitId(unit);
        data.setResponseInfo(new AdResult("", "", "", "", "", priority, "", "", "", "", "", Collections.emptyList(), rules));
        return data;
    }

    @Test
    public void eachRuleRefusesTheShowAndTellsTheListener() throws Exception {
        AdCacheManager3 rules = AdCacheManager3.INSTANCE;
        Recorder listener = new Recorder();

        // Priority 0 is refused and reported as a fail, while priority 1 with no stored load time
        // passes.
        assertFalse(rules.tryShowAd(ad("r1", 0, 0, 1), listener, -1));
        assertTrue(rules.tryShowAd(ad("r1", 1, 60, 1), listener, 0));
        rules.recordLoadTime("r1");
        assertThrows(IllegalArgumentException.class, () -> rules.tryShowAd(ad("r1", 1, 60, 1), listener, 0));

        rules.incrementCount("r2");
        // With a cap of 1, a count of 1 still passes, and after the second increment a count of 2
        // is refused.
        assertTrue(rules.tryShowAd(ad("r2", 1, 0, 1), listener, 2));
        rules.incrementCount("r2");
        assertFalse(rules.tryShowAd(ad("r2", 1, 0, 1), listener, 2));

        // A show time on an earlier day resets the count, so the cap passes again.
        Field key = AdCacheManager3.class.getDeclaredField("showTimeKeyPrefix");
        key.setAccessible(true);
        InstanceRegistry.INSTANCE.getDefaultInstance(AdLogger.Companion.getContext())
                .putLong(key.get(null) + "r2", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        assertTrue(rules.tryShowAd(ad("r2", 1, 0, 1), listener, 2));
        assertEquals(0, rules.getImpressionCount("r2"));

        ConnectivityManager cm = (ConnectivityManager) AdLogger.Companion.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the show is refused and reported as an error.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(rules.tryShowAd(ad("r3", 1, 0, 1), listener, 0));

        assertEquals(List.of("fail " + AdError4.error11008.getCode(),
                "error " + AdError4.error11006.getCode(), "error " + AdError4.error11010A.getCode()), listener.calls);
    }
}
