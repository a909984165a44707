package com.ironsource.adqualitysdk.sdk.bridge;

// A unit of work a script hands to the task queue.
public interface TaskItem extends Runnable {
}
