// Stand-in for the Tencent GDT ads SDK: com.qq.e.comm.managers.status.APPStatus. Only the members this project calls; not the real library.
package com.qq.e.comm.managers.status;

public class APPStatus {
    private String appId;

    public String getAPPID() {
        return appId;
    }
}
