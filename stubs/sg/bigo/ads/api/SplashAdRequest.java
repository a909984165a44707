// Stand-in for the Bigo Ads SDK (sg.bigo.ads.api.SplashAdRequest): the request for one SplashAd, naming its slot.
package sg.bigo.ads.api;

/**
 * Holds what its Builder was given; only the slot id can be read, through the package-private
 * getSlotId that SplashAdLoader calls.
 */
public final class SplashAdRequest {

    private final String slotId;

    private final int appLogo;
    private final String appName;

    private SplashAdRequest(Builder builder) {
        slotId = builder.slotId;
        appLogo = builder.appLogo;
        appName = builder.appName;
    }

    String getSlotId() {
        return slotId;
    }

    public static final class Builder {
        private String slotId;
        private int appLogo;
        private String appName;

        public Builder withAppLogo(int appLogo) {
            this.appLogo = appLogo;
            return this;
        }

        public Builder withAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public SplashAdRequest build() {
            return new SplashAdRequest(this);
        }
    }
}
