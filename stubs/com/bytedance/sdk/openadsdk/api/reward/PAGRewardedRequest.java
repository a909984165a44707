// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest): the request of one load.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardedRequest {
}
