// Stand-in for the Bigo Ads SDK (sg.bigo.ads.api.AdInteractionListener): events of a shown ad.
package sg.bigo.ads.api;

public interface AdInteractionListener {
    void onAdClicked();

    void onAdClosed();

    void onAdError(AdError error);

    void onAdImpression();

    void onAdOpened();
}
