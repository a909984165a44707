// Stand-in for the InMobi ads SDK (an ad Activity, newer package): com.inmobi.ads.rendering.InMobiAdActivity. Only the members this project calls; not the real library.
package com.inmobi.ads.rendering;

public class InMobiAdActivity {
}
