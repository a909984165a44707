// Stand-in for the DT FairBid SDK: com.fyber.fairbid.mediation.adapter.AdapterConfiguration. Only the members this project calls; not the real library.
package com.fyber.fairbid.mediation.adapter;

public class AdapterConfiguration {
}
