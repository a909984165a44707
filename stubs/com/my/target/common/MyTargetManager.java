// Stand-in for the myTarget SDK: com.my.target.common.MyTargetManager. Only the members this project calls; not the real library.
package com.my.target.common;

public class MyTargetManager {
}
