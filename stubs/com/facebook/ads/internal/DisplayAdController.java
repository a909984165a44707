// Stand-in for Meta Audience Network: com.facebook.ads.internal.DisplayAdController. Only the members this project calls; not the real library.
package com.facebook.ads.internal;

public class DisplayAdController {
}
