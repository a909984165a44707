package com.ironsource.adqualitysdk.sdk.bridge;

/** On the main thread, once the profile id is set: connects the SDK's own connector under that id. */
final class ProfileIdSetupRunnable implements Runnable {
    private final ProfileIdSetupTask task;
    private final String profileId;
    private final String appKey;
    private final ConfigSource source;

    ProfileIdSetupRunnable(ProfileIdSetupTask task, String profileId, String appKey, ConfigSource source) {
        this.task = task;
        this.profileId = profileId;
        this.appKey = appKey;
        this.source = source;
    }

    @Override
    public void run() {
        // The connect is handed to a worker thread so the main thread is not held. The source
        // supplies both the bridge and itself, and task.onDone goes along.
        TaskExecutor.execute(new ConnectTask(task.dispatcher, task.context, appKey, source.getBridge(), profileId, null,
                source, task.onDone));
    }
}
