// Stand-in for the Bigo Ads SDK (sg.bigo.ads.api.SplashAdLoader): loadAd answers through its listener with a SplashAd
// made from the request (no bid: the request carries none).
package sg.bigo.ads.api;

public final class SplashAdLoader {

    private final AdLoadListener<SplashAd> listener;

    private SplashAdLoader(Builder builder) {
        listener = builder.listener;
    }

    /**
     * Answers at once and never calls onError, unlike the SDK, which loads over the network and
     * can fail.
     */
    public void loadAd(SplashAdRequest request) {
        if (listener != null) {
            listener.onAdLoaded(new SplashAd(request.getSlotId(), null));
        }
    }

    public static final class Builder {
        private AdLoadListener<SplashAd> listener;

        public Builder withAdLoadListener(AdLoadListener<SplashAd> listener) {
            this.listener = listener;
            return this;
        }

        public SplashAdLoader build() {
            return new SplashAdLoader(this);
        }
    }
}
