package com.ironsource.adqualitysdk.sdk.i;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The view tracker of package i/ reads its config keys through a blanked string helper (b.Ci9e): it stops there.
@RunWith(RobolectricTestRunner.class)
public class ViewTrackerTest {
    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void viewTrackerStopsOnItsHiddenConfigKeys() {
        new v(new JSONObject(), null);
    }
}
