// Stand-in for the Tapjoy SDK: com.tapjoy.mraid.view.Browser. Only the members this project calls; not the real library.
package com.tapjoy.mraid.view;

public class Browser {
}
