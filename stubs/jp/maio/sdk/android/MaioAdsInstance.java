// Stand-in for the maio ads SDK: jp.maio.sdk.android.MaioAdsInstance. Only the members this project calls; not the real library.
package jp.maio.sdk.android;

public class MaioAdsInstance {
}
