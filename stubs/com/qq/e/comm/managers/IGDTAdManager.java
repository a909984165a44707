// Stand-in for the Tencent GDT ads SDK: com.qq.e.comm.managers.IGDTAdManager. Only the members this project calls; not the real library.
package com.qq.e.comm.managers;

public interface IGDTAdManager {
}
