// Stand-in for the AppLovin MAX SDK (com.applovin.mediation.MaxAd): an ad of the mediation; used here only as a
// parameter type.
package com.applovin.mediation;

public interface MaxAd {
}
