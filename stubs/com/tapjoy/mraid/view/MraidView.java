// Stand-in for the Tapjoy SDK (a View): com.tapjoy.mraid.view.MraidView. Only the members this project calls; not the real library.
package com.tapjoy.mraid.view;

public class MraidView {
}
