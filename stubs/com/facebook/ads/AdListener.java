// Stand-in for Meta Audience Network: com.facebook.ads.AdListener. Only the members this project calls; not the real library.
package com.facebook.ads;

public interface AdListener {
}
