// Stand-in for the LevelPlay mediation SDK: com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo. Only the members this project calls; not the real library.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
