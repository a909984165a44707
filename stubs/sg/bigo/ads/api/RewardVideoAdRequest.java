// Stand-in for the Bigo Ads SDK (sg.bigo.ads.api.RewardVideoAdRequest): the request for one RewardVideoAd, naming its slot.
package sg.bigo.ads.api;

public final class RewardVideoAdRequest {

    private final String slotId;

    private RewardVideoAdRequest(Builder builder) {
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

        public RewardVideoAdRequest build() {
            return new RewardVideoAdRequest(this);
        }
    }
}
