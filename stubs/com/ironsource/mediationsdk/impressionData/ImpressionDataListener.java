// Stand-in for the LevelPlay mediation SDK: com.ironsource.mediationsdk.impressionData.ImpressionDataListener. Only the members this project calls; not the real library.
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
}
