// Stand-in for the DT FairBid SDK: com.fyber.fairbid.common.lifecycle.EventStream. Only the members this project calls; not the real library.
package com.fyber.fairbid.common.lifecycle;

public class EventStream {
}
