// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest): the request of one load.
package com.bytedance.sdk.openadsdk.api.open;

public class PAGAppOpenRequest {

    private int timeout;

    /**
     * Ignored here, unlike Pangle's load timeout.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
