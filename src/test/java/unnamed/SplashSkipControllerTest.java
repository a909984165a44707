package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashSkipControllerTest {

    /**
     * The countdown's views are built on the main thread; the count's text colour is a hidden string (blank), which
     * Color.parseColor rejects (SplashSkipController:189), so the countdown stops before anything is added.
     */
    @Test
    public void countdownStopsOnTheHiddenTextColour() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        new SplashSkipController().show(container, 2, () -> { });
        assertThrows(StringIndexOutOfBoundsException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        assertEquals(0, container.getChildCount());
    }
}
