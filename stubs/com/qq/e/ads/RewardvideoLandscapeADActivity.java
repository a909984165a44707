// Stand-in for the Tencent GDT ads SDK (an ad Activity): com.qq.e.ads.RewardvideoLandscapeADActivity. Only the members this project calls; not the real library.
package com.qq.e.ads;

public class RewardvideoLandscapeADActivity {
}
