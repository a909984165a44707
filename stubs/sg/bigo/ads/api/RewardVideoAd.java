// Stand-in for the Bigo Ads SDK (sg.bigo.ads.api.RewardVideoAd): a loaded rewarded video; show() tells its listener.
package sg.bigo.ads.api;

public class RewardVideoAd extends Ad<RewardAdInteractionListener> {

    public RewardVideoAd(String slotId, Bid bid) {
        super(slotId, bid);
    }

    public void show() {
        RewardAdInteractionListener listener = getListener();
        // Shows nothing and never calls onAdRewarded, unlike the SDK, which plays the video and
        // grants the reward.
        if (listener != null) {
            listener.onAdImpression();
        }
    }
}
