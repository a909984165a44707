// Stand-in for the Tencent GDT ads SDK: com.qq.e.comm.managers.GDTAdSdk. Only the members this project calls; not the real library.
package com.qq.e.comm.managers;

public class GDTAdSdk {
    private static IGDTAdManager adManager;

    public static IGDTAdManager getGDTAdManger() {
        return adManager;
    }
}
