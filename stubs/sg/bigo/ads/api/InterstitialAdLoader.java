// Stand-in for the Bigo Ads SDK (sg.bigo.ads.api.InterstitialAdLoader): loadAd answers through its listener with a InterstitialAd
// made from the request (no bid: the request carries none).
package sg.bigo.ads.api;

public final class InterstitialAdLoader {

    private final AdLoadListener<InterstitialAd> listener;

    private InterstitialAdLoader(Builder builder) {
        listener = builder.listener;
    }

    /**
     * Answers at once and never calls onError, unlike the SDK, which loads over the network and
     * can fail.
     */
    public void loadAd(InterstitialAdRequest request) {
        if (listener != null) {
            listener.onAdLoaded(new InterstitialAd(request.getSlotId(), null));
        }
    }

    public static final class Builder {
        private AdLoadListener<InterstitialAd> listener;

        public Builder withAdLoadListener(AdLoadListener<InterstitialAd> listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialAdLoader build() {
            return new InterstitialAdLoader(this);
        }
    }
}
