// Stand-in for the Tencent GDT ads SDK: com.qq.e.ads.rewardvideo.RewardVideoADListener. Only the members this project calls; not the real library.
package com.qq.e.ads.rewardvideo;

public interface RewardVideoADListener {
}
