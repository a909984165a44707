// Stand-in for the LINE FIVE ads SDK: com.five_corp.ad.FiveAdLoadListener. Only the members this project calls; not the real library.
package com.five_corp.ad;

public interface FiveAdLoadListener {
}
