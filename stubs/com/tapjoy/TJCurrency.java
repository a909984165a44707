// Stand-in for the Tapjoy SDK: com.tapjoy.TJCurrency. Only the members this project calls; not the real library.
package com.tapjoy;

public class TJCurrency {
}
