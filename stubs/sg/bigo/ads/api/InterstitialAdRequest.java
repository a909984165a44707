// Stand-in for the Bigo Ads SDK (sg.bigo.ads.api.InterstitialAdRequest): the request for one InterstitialAd, naming its slot.
package sg.bigo.ads.api;

public final class InterstitialAdRequest {

    private final String slotId;

    private InterstitialAdRequest(Builder builder) {
        slotId = builder.slotId;
    }

    String getSlotId() {
        return slotId;
    }

    public static final class Builder {
        private String slotId;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public InterstitialAdRequest build() {
            return new InterstitialAdRequest(this);
        }
    }
}
