// Stand-in for Meta Audience Network: com.facebook.ads.AdError. Only the members this project calls; not the real library.
package com.facebook.ads;

public class AdError {
}
