// Stand-in for the Bigo Ads SDK (sg.bigo.ads.api.RewardVideoAdLoader): loadAd answers through its listener with a RewardVideoAd
// made from the request (no bid: the request carries none).
package sg.bigo.ads.api;

public final class RewardVideoAdLoader {

    private final AdLoadListener<RewardVideoAd> listener;

    private RewardVideoAdLoader(Builder builder) {
        listener = builder.listener;
    }

    /**
     * Answers at once and never calls onError, unlike the SDK, which loads over the network and
     * can fail.
     */
    public void loadAd(RewardVideoAdRequest request) {
        if (listener != null) {
            listener.onAdLoaded(new RewardVideoAd(request.getSlotId(), null));
        }
    }

    public static final class Builder {
        private AdLoadListener<RewardVideoAd> listener;

        public Builder withAdLoadListener(AdLoadListener<RewardVideoAd> listener) {
            this.listener = listener;
            return this;
        }

        public RewardVideoAdLoader build() {
            return new RewardVideoAdLoader(this);
        }
    }
}
