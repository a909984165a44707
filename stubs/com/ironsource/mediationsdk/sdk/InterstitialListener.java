// Stand-in for the LevelPlay mediation SDK: com.ironsource.mediationsdk.sdk.InterstitialListener. Only the members this project calls; not the real library.
package com.ironsource.mediationsdk.sdk;

public interface InterstitialListener {
}
