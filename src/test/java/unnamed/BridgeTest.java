/*
 * Follows a placement's events to the game engine. AdEventReporter2 carries the placement's
 * position, and whatever reaches Bridge's game callback is recorded as the position, a space, then
 * the event data.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// A placement's events reach the game engine through AdEventReporter2 and Bridge once the engine sets its callback.
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    @Before
    public void switchTheNetworkOff() {
        ConnectivityManager cm = (ConnectivityManager) AdLogger.Companion.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the load and the render below end in the errors the assertions
        // expect.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @After
    public void detach() {
        // Bridge.instance is shared, so the callback is cleared to keep one test's list from
        // receiving another test's events.
        Bridge.instance.setGameCallback(null);
    }

    @Test
    public void theGameGetsThePlacementsEventsWhenItsCallbackIsSet() {
        List<String> events = new ArrayList<>();
        AdSlotLoader placement = new AdSlotLoader(Robolectric.buildActivity(Activity.class).get(), "game-unit");
        placement.setAdListener(new AdEventReporter2(7));

        // This first load runs before any game callback is set, so its event is lost; only the
        // second load's event is recorded.
        placement.requestLoad();
        Bridge.instance.setGameCallback(gameCallback(events));
        placement.requestLoad();

        assertEquals(List.of("7 " + AdError4.error11010A.errorMessage()), events);
    }

    @Test
    public void aSplashRenderedWithoutANetworkTellsTheGame() {
        List<String> events = new ArrayList<>();
        Bridge.instance.setGameCallback(gameCallback(events));
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        NativeAdHolder2 splash = new NativeAdHolder2(activity, "splash-unit");
        splash.setListener(new AdEventReporter2(8));

        // Rendering into a new FrameLayout, with null as the second argument, is enough to raise
        // the error event.
        splash.render(new FrameLayout(activity), null);

        assertEquals(List.of("8 " + AdError4.error11010B.errorMessage()), events);
    }

    private static Bridge.GameCallback gameCallback(List<String> events) {
        return new Bridge.GameCallback() {
            @Override public void sendEvent(String name, int position, String data) { events.add(position + " " + data); }
            // getInt always returns the caller's default.
            @Override public int getInt(String key, int defaultValue, String extra) { return defaultValue; }
        };
    }
}
