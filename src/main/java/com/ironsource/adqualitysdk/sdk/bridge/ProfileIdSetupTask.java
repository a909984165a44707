/*
 * Derives a profile id by lower-casing the app key from SdkInfo and stores it through setProfileId
 * on the dispatcher's object. It then posts a ProfileIdSetupRunnable carrying the id, key and
 * config source to the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class ProfileIdSetupTask extends BaseTask {
    final CallbackDispatcher dispatcher;
    final Context context;
    final Runnable onDone;

    ProfileIdSetupTask(CallbackDispatcher dispatcher, Context context, Runnable onDone) {
        this.dispatcher = dispatcher;
        this.context = context;
        this.onDone = onDone;
    }

    @Override
    public void runTask() {
        ConfigSource configSource = SdkInfo.getConfigSource();
        String appKey = SdkInfo.getAppKey();
        String profileId = appKey.toLowerCase();
        // The id is stored before the post, so the main-thread runnable runs after it is already
        // set.
        CallbackDispatcher.access$30800(this.dispatcher).setProfileId(profileId);
        MainThread.post(new ProfileIdSetupRunnable(this, profileId, appKey, configSource));
    }
}
