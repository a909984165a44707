// Stand-in for the Tencent GDT ads SDK: com.qq.e.comm.constants.LoadAdParams. Only the members this project calls; not the real library.
package com.qq.e.comm.constants;

public class LoadAdParams {
}
