// Stand-in for the legacy Fyber offer-wall SDK (its release version string is unset here): com.fyber.Fyber. Only the members this project calls; not the real library.
package com.fyber;

public class Fyber {
    public static String RELEASE_VERSION_STRING;
}
