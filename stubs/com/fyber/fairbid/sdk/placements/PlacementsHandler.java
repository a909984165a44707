// Stand-in for the DT FairBid SDK: com.fyber.fairbid.sdk.placements.PlacementsHandler. Only the members this project calls; not the real library.
package com.fyber.fairbid.sdk.placements;

public class PlacementsHandler {
}
