// Stand-in for the InMobi ads SDK (an ad Activity): com.inmobi.rendering.InMobiAdActivity. Only the members this project calls; not the real library.
package com.inmobi.rendering;

public class InMobiAdActivity {
}
