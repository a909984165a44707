// Stand-in for the LevelPlay mediation SDK: com.ironsource.mediationsdk.ISBannerSize. Only the members this project calls; not the real library.
package com.ironsource.mediationsdk;

public class ISBannerSize {
}
