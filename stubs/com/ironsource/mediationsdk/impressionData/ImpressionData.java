// Stand-in for the LevelPlay mediation SDK: com.ironsource.mediationsdk.impressionData.ImpressionData. Only the members this project calls; not the real library.
package com.ironsource.mediationsdk.impressionData;

import org.json.JSONObject;

public class ImpressionData {
    private JSONObject allData;

    public JSONObject getAllData() {
        return allData;
    }
}
