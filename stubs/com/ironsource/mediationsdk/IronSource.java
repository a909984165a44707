// Stand-in for the LevelPlay mediation SDK: com.ironsource.mediationsdk.IronSource. Only the members this project calls; not the real library.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import java.util.ArrayList;
import java.util.List;

public class IronSource {
    private static final List<ImpressionDataListener> impressionDataListeners = new ArrayList<>();

    /**
     * Kept but never called, unlike LevelPlay.
     */
    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionDataListeners.add(listener);
    }

    public static void removeImpressionDataListener(ImpressionDataListener listener) {
        impressionDataListeners.remove(listener);
    }
}
