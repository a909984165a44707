// Stand-in for the Bigo Ads SDK (sg.bigo.ads.api.SplashAdInteractionListener): events of a shown splash ad.
package sg.bigo.ads.api;

public interface SplashAdInteractionListener extends AdInteractionListener {
    void onAdFinished();

    void onAdSkipped();
}
