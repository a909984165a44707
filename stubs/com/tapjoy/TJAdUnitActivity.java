// Stand-in for the Tapjoy SDK (an Activity): com.tapjoy.TJAdUnitActivity. Only the members this project calls; not the real library.
package com.tapjoy;

public class TJAdUnitActivity {
}
