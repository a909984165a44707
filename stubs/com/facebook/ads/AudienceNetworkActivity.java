// Stand-in for Meta Audience Network (an ad Activity): com.facebook.ads.AudienceNetworkActivity. Only the members this project calls; not the real library.
package com.facebook.ads;

public class AudienceNetworkActivity {
}
