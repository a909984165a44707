// Stand-in for the Tapjoy SDK: com.tapjoy.TJAdUnitJSBridge. Only the members this project calls; not the real library.
package com.tapjoy;

public class TJAdUnitJSBridge {
}
