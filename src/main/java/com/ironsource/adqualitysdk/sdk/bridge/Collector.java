package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

// Collects the fields of a revenue report into its JSON. The keys' text is not in the code (hidden strings), so they stay blank.
public final class Collector {
    private static final String FLAG_KEY = "";
    private static final String REVENUE_KEY = "";
    private static final String NETWORK_KEY = "";
    private static final String PLACEMENT_KEY = "";
    private boolean flag;
    private Double revenue;
    private String network;
    private String placement;

    public Collector() {
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    public final void setRevenue(Double revenue) {
        this.revenue = revenue;
    }

    public final void setNetwork(String network) {
        this.network = network;
    }

    public final void setPlacement(String placement) {
        this.placement = placement;
    }

    public final JSONObject build() {
        JSONObject json = new JSONObject();
        try {
            // The flag is always written, false unless set. putOpt skips nulls, so an unset
            // revenue, network or placement stays absent.
            json.put(FLAG_KEY, this.flag);
            // A NaN or infinite revenue throws JSONException. The catch keeps the flag, and
            // network and placement are then not added.
            json.putOpt(REVENUE_KEY, this.revenue);
            json.putOpt(NETWORK_KEY, this.network);
            json.putOpt(PLACEMENT_KEY, this.placement);
        } catch (JSONException e) {
            // keep what was added
        }
        return json;
    }
}
