// Stand-in for the LevelPlay mediation SDK: com.ironsource.mediationsdk.AbstractAdapter. Only the members this project calls; not the real library.
package com.ironsource.mediationsdk;

public abstract class AbstractAdapter {
}
