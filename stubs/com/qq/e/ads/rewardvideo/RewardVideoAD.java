// Stand-in for the Tencent GDT ads SDK: com.qq.e.ads.rewardvideo.RewardVideoAD. Only the members this project calls; not the real library.
package com.qq.e.ads.rewardvideo;

import java.util.Map;

public class RewardVideoAD {
    private Map<String, String> exts;

    public Map<String, String> getExts() {
        return exts;
    }

    private int rewardAdType;

    public int getRewardAdType() {
        return rewardAdType;
    }

    public static class ADListenerAdapter {
    }
}
