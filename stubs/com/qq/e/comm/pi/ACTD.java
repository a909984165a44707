// Stand-in for the Tencent GDT ads SDK: com.qq.e.comm.pi.ACTD. Only the members this project calls; not the real library.
package com.qq.e.comm.pi;

public interface ACTD {
}
