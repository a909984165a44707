// Stand-in for the Bigo Ads SDK (sg.bigo.ads.api.Bid): the bid of a loaded ad, with its price, keeping the last
// win or loss notified to it.
package sg.bigo.ads.api;

public class Bid {

    private final double price;
    private Double winPrice;
    private Double lossPrice;
    private String currency;
    private int lossReason;

    public Bid(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void notifyWin(double secondPrice, String currency) {
        this.winPrice = secondPrice;
        this.currency = currency;
    }

    public void notifyLoss(double firstPrice, String currency, int reason) {
        this.lossPrice = firstPrice;
        this.currency = currency;
        this.lossReason = reason;
    }

    public Double getWinPrice() {
        return winPrice;
    }

    public Double getLossPrice() {
        return lossPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public int getLossReason() {
        return lossReason;
    }
}
