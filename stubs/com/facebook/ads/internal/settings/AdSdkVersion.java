// Stand-in for Meta Audience Network (its version is the class's static String field, read by reflection; unset here): com.facebook.ads.internal.settings.AdSdkVersion. Only the members this project calls; not the real library.
package com.facebook.ads.internal.settings;

public class AdSdkVersion {
    public static String version;
}
