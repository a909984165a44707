// Stand-in for the Bigo Ads SDK (sg.bigo.ads.api.InterstitialAd): a loaded interstitial; show() tells its listener.
package sg.bigo.ads.api;

public class InterstitialAd extends Ad<AdInteractionListener> {

    public InterstitialAd(String slotId, Bid bid) {
        super(slotId, bid);
    }

    /**
     * Shows nothing and only reports an impression, unlike the SDK, which displays the
     * interstitial.
     */
    public void show() {
        AdInteractionListener listener = getListener();
        if (listener != null) {
            listener.onAdImpression();
        }
    }
}
