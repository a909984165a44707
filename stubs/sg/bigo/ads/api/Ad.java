// Stand-in for the Bigo Ads SDK (sg.bigo.ads.api.Ad): the common part of a loaded ad: its slot, its bid (if it was
// made with one), its interaction listener, and whether it was destroyed.
package sg.bigo.ads.api;

public abstract class Ad<L extends AdInteractionListener> {

    private final String slotId;
    private final Bid bid;
    private L listener;
    private boolean destroyed;

    protected Ad(String slotId, Bid bid) {
        this.slotId = slotId;
        this.bid = bid;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + slotId + "]";
    }

    public Bid getBid() {
        return bid;
    }

    /** A destroyed ad can no longer be shown. */
    public boolean isExpired() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    public void setAdInteractionListener(L listener) {
        this.listener = listener;
    }

    protected L getListener() {
        return listener;
    }
}
