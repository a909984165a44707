// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.api.init.PAGConfig): the settings handed to PAGSdk.init.
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGConfig {

    private final String appId;
    private final int appIcon;
    private final boolean debugLog;
    private final boolean supportMultiProcess;
    private final int childDirected;

    private PAGConfig(Builder builder) {
        appId = builder.appId;
        appIcon = builder.appIcon;
        debugLog = builder.debugLog;
        supportMultiProcess = builder.supportMultiProcess;
        childDirected = builder.childDirected;
    }

    public static final class Builder {
        private String appId;
        private int appIcon;
        private boolean debugLog;
        private boolean supportMultiProcess;
        private int childDirected;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appIcon(int appIcon) {
            this.appIcon = appIcon;
            return this;
        }

        public Builder debugLog(boolean debugLog) {
            this.debugLog = debugLog;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public Builder setChildDirected(int childDirected) {
            this.childDirected = childDirected;
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(this);
        }
    }
}
