/*
 * add appends an item under the lock and posts one main-thread runnable for it. Each runnable
 * removes and runs whatever item is at the head of the list, so items run in the order they were
 * added.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

// Task items scripts enqueue: each runs once on the main thread, in order, unless removed before its turn.
public final class TaskQueue {
    private static final TaskQueue instance = new TaskQueue();
    private final List<TaskItem> items = new ArrayList<>();

    private TaskQueue() {
    }

    public static TaskQueue getInstance() {
        return instance;
    }

    public final synchronized void add(TaskItem item) {
        this.items.add(item);
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                // Each post takes the current head, not the item just added. After a remove, a
                // later post can find the list empty and simply return.
                runNext();
            }
        });
    }

    public final synchronized void remove(TaskItem item) {
        this.items.remove(item);
    }

    private void runNext() {
        TaskItem item;
        synchronized (this) {
            if (this.items.isEmpty()) {
                return;
            }
            item = this.items.remove(0);
        }
        // The item runs outside the lock, so other threads can add or remove items while it runs.
        item.run();
    }
}
