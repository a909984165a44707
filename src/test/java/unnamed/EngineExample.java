package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An example, not a test (it asserts nothing): the game engine's part and the host app's part, after the App's start
 * (Robolectric boots unnamed.App). It prints what the game and the app get. Run it: mvn -B test -Dtest=EngineExample
 */
@RunWith(RobolectricTestRunner.class)
public class EngineExample {

    /**
     * Nothing is asserted: the run passes unless a call throws. What it shows is in the printed
     * lines.
     */
    @Test
    public void engineAndHostApp() throws Exception {
        // The engine: a game callback, two placements in an Activity, each loaded and shown, and one with no unit id.
        Bridge.instance.setGameCallback(new Bridge.GameCallback() {
            @Override
            public void sendEvent(String name, int position, String data) {
                System.out.println("game: event '" + name + "' from placement " + position + ": " + data);
            }

            @Override
            public int getInt(String key, int defaultValue, String extra) {
                // Every setting the SDK asks the game for gets the default it offers.
                return defaultValue;
            }
        });
        // setup() takes the Activity through to resumed, so the container below is attached to a
        // live window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        NativeAdHolder rewarded = new NativeAdHolder(activity, "rewarded-unit");
        rewarded.loadAd(new AdEventReporter2(1));
        rewarded.showAd(container, 1);
        NativeAdHolder2 splash = new NativeAdHolder2(activity, "splash-unit");
        splash.setListener(new AdEventReporter2(2));
        splash.load();
        System.out.println("game: splash shown: " + splash.show(container, null));
        // An empty unit id, to show the error the game is told for it.
        AdSlotLoader noUnit = new AdSlotLoader(activity, "");
        noUnit.setAdListener(new AdEventReporter2(3));
        noUnit.requestLoad();

        // The host app: an ad listener, a segment and a custom mediation revenue through the SDK's API.
        IronSourceAdQuality.getInstance().setAdListener(new ISAdQualityAdListener() {
            @Override
            public void adDisplayed(String network, ISAdQualityAdType type) {
                System.out.println("app: ad displayed on " + network + ", " + type);
            }

            @Override
            public void adClosed(String network, ISAdQualityAdType type) {
                System.out.println("app: ad closed on " + network + ", " + type);
            }
        });
        // The segment's values are example data. Only their passage through the SDK's API is
        // shown.
        IronSourceAdQuality.getInstance().sendSegment(new ISAdQualitySegment("players", 30, "female", 12,
                new AtomicBoolean(true), System.currentTimeMillis(), Collections.singletonMap("team", "blue")));
        IronSourceAdQuality.getInstance().sendCustomMediationRevenue(new ISAdQualityCustomMediationRevenue(
                ISAdQualityMediationNetwork.DT_FAIR_BID, ISAdQualityAdType.REWARDED_VIDEO, 0.02, "level-end"));
        System.out.println("app: segment and revenue handed to the SDK, version " + IronSourceAdQuality.getSDKVersion());

        // Idles the main looper for up to 100 × 20 ms = 2 s, so callbacks posted by the loads,
        // shows and SDK calls are printed before the test ends.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("example: done");
    }
}
