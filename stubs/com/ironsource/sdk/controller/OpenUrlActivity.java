// Stand-in for the LevelPlay mediation SDK (an Activity): com.ironsource.sdk.controller.OpenUrlActivity. Only the members this project calls; not the real library.
package com.ironsource.sdk.controller;

public class OpenUrlActivity {
}
