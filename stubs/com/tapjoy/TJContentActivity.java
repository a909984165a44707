// Stand-in for the Tapjoy SDK (an Activity): com.tapjoy.TJContentActivity. Only the members this project calls; not the real library.
package com.tapjoy;

public class TJContentActivity {
}
