// Stand-in for the Tencent GDT ads SDK: com.qq.e.comm.adevent.ADListener. Only the members this project calls; not the real library.
package com.qq.e.comm.adevent;

public interface ADListener {
}
