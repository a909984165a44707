// Stand-in for the DT FairBid SDK: com.fyber.fairbid.mediation.config.MediationConfig. Only the members this project calls; not the real library.
package com.fyber.fairbid.mediation.config;

import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import java.util.List;

public class MediationConfig {
    private List<AdapterConfiguration> adapterConfigurations;

    public List<AdapterConfiguration> getAdapterConfigurations() {
        return adapterConfigurations;
    }
}
