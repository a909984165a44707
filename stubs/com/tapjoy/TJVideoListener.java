// Stand-in for the Tapjoy SDK: com.tapjoy.TJVideoListener. Only the members this project calls; not the real library.
package com.tapjoy;

public interface TJVideoListener {
}
