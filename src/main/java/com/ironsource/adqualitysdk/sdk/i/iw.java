/*
 * Keeps a weak set of activity decor views and tells je observers when they come and go. The
 * singleton seeds the set with the current activity's decor view. On each resume it adds the decor
 * view and calls ｋ on every observer only when the view is new; on destroy it removes the view and
 * calls ﾒ. Access to the set is synchronized, while observers sit in a CopyOnWriteArrayList so
 * they can be iterated during adds.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.app.Activity;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.bridge.ActivityLifecycleListener;
import com.ironsource.adqualitysdk.sdk.bridge.ActivityLifecycleRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the root views of the activities' windows: an activity's root view comes when it resumes the first time
 * and goes when it is destroyed. An observer added later is told of the root views already there.
 */
final class iw {
    private static final iw instance = new iw();
    private final List<je> observers = new CopyOnWriteArrayList<>();
    /**
     * Weak keys mean a decor view is not kept alive by this set alone.
     */
    private final Set<View> roots = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private iw() {
        Activity current = ActivityLifecycleRegistry.getInstance().getCurrentActivity();
        if (current != null) {
            // The seeded view is not announced here; observers receive it when ﾇ replays the set.
            roots.add(current.getWindow().getDecorView());
        }
        ActivityLifecycleRegistry.getInstance().registerCallback(new ActivityLifecycleListener() {
            @Override
            public void onActivityResumed(Activity activity) {
                View root = activity.getWindow().getDecorView();
                if (add(root)) {
                    for (je observer : observers) {
                        observer.ｋ(root);
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // peekDecorView returns null instead of creating a decor view for an activity that
                // never made one; that case is skipped.
                View root = activity.getWindow().peekDecorView();
                if (root != null && remove(root)) {
                    for (je observer : observers) {
                        observer.ﾒ(root);
                    }
                }
            }
        });
    }

    static iw ﾒ() {
        return instance;
    }

    void ﾇ(je observer) {
        observers.add(observer);
        // Iterates over a copy, so a resume or destroy on another thread cannot change the set
        // during the loop.
        for (View root : snapshot()) {
            observer.ｋ(root);
        }
    }

    void ﾒ(je observer) {
        observers.remove(observer);
    }

    private synchronized boolean add(View root) {
        return roots.add(root);
    }

    private synchronized boolean remove(View root) {
        return roots.remove(root);
    }

    private synchronized List<View> snapshot() {
        return new ArrayList<>(roots);
    }
}
