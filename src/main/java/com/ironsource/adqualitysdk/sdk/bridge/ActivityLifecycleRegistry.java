/*
 * Singleton that registers itself with one Application at a time and fans out the lifecycle
 * callbacks it receives to its listeners in registration order. It also remembers the most
 * recently resumed activity through a weak reference, so it does not keep a destroyed activity
 * alive. Attaching through an Activity makes that activity current at once, before any resume
 * arrives.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives the application's activity callbacks, hands each on to the registered listeners and keeps the activity
 * last resumed.
 */
public final class ActivityLifecycleRegistry implements Application.ActivityLifecycleCallbacks {
    private static final ActivityLifecycleRegistry instance = new ActivityLifecycleRegistry();
    /**
     * Copy-on-write, so listeners can be added or removed during dispatch; a loop already running
     * keeps seeing the old snapshot.
     */
    private final List<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Starts as an empty reference so getCurrentActivity returns null instead of failing before
     * the first attach or resume.
     */
    private volatile WeakReference<Activity> currentActivity = new WeakReference<>(null);
    /**
     * Written only inside the synchronized attach(Application).
     */
    private Application application;

    private ActivityLifecycleRegistry() {
    }

    public static ActivityLifecycleRegistry getInstance() {
        return instance;
    }

    /** Starts receiving the application's callbacks; a second call for the same application does nothing. */
    public synchronized void attach(Application app) {
        // A null app is ignored, and the same app is not registered twice, which would deliver
        // each callback twice.
        if (app != null && app != application) {
            if (application != null) {
                // Moving to a different application first drops the old registration.
                application.unregisterActivityLifecycleCallbacks(this);
            }
            application = app;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    /** Takes the given activity as the current one and receives the callbacks of its application. */
    public void attach(Activity activity) {
        // Set before attaching, so the activity counts as current even when no resume follows; a
        // null activity fails on getApplication.
        currentActivity = new WeakReference<>(activity);
        attach(activity.getApplication());
    }

    public void register(ActivityLifecycleListener listener) {
        registerCallback(listener);
    }

    public void registerCallback(ActivityLifecycleListener listener) {
        // Null and already-registered listeners are ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterCallback(ActivityLifecycleListener listener) {
        listeners.remove(listener);
    }

    /**
     * Null when nothing has been resumed, when the current activity was destroyed, or when it was
     * garbage-collected.
     */
    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityPreCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Updated before the listeners run, so a listener calling getCurrentActivity sees this
        // activity.
        currentActivity = new WeakReference<>(activity);
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivityPostStopped(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityPostStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the current one: A resumed, then B resumed,
        // then A destroyed leaves B current.
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityDestroyed(activity);
        }
    }
}
