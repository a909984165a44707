package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

// One running script module: its functions (through its scope chain), its root variables, its config, and the
// events Java hands to it.
public final class BridgeCall {
    private final String tag;
    private final ClassScope source;
    private final Params params;
    private final JSONObject json;
    private final Object value;
    /**
     * One context per module, created here and never replaced.
     */
    private final Context2 context = new Context2(null);
    private JSONObject config;
    private JsonCallback callback;

    // A module named after its scope.
    public BridgeCall(ClassScope source, Params params, JSONObject json, Object value) {
        // A null scope gives a null tag.
        this(source != null ? source.getName() : null, source, params, json, value);
    }

    public BridgeCall(String tag, ClassScope source, Params params, JSONObject json, Object value) {
        this.tag = tag;
        this.source = source;
        this.params = params;
        this.json = json;
        this.value = value;
    }

    // True when the activity's class is one of the tracked class names.
    static boolean isTracked(Activity activity, List targets) {
        // Compares the full class name; a null list matches nothing.
        return targets != null && targets.contains(activity.getClass().getName());
    }

    public final String getTag() {
        return this.tag;
    }

    public final ClassScope getSource() {
        return this.source;
    }

    // The script function of that name in the module's scope chain; null when there is none or no scope.
    public final Invoker findInvoker(String name) {
        return this.source != null ? this.source.findFieldInfo(name) : null;
    }

    public final Context2 getContext() {
        return this.context;
    }

    public final BridgeCall context() {
        return this;
    }

    public final Object createValue(Object value) {
        return value;
    }

    public final Params getParams() {
        return this.params;
    }

    public final JSONObject getJson() {
        return this.json;
    }

    public final Object getValue() {
        return this.value;
    }

    public final JSONObject getConfig() {
        return this.config;
    }

    public final void setConfig(JSONObject config) {
        this.config = config;
    }

    public final void setCallback(JsonCallback callback) {
        this.callback = callback;
    }

    /**
     * Not stored: read from the Registry on every call.
     */
    public final CallbackDispatcher getDispatcher() {
        return Registry.getInstance().getDispatcher();
    }

    public final void sendEvent(String name, JSONObject data) {
        Transmitter transmitter = Registry.getInstance().getTransmitter();
        // Events are dropped while the Registry has no transmitter.
        if (transmitter != null) {
            transmitter.dispatch(name, data);
        }
    }

    // Hands a Java event to the module's function of that name, with the delivery flags before the event's arguments.
    public final void report(String event, boolean direct, boolean onMainThread, List<Object> args) {
        // A module with no function of that name ignores the event.
        Invoker handler = findInvoker(event);
        if (handler == null) {
            return;
        }
        // The script reads the flags by position: report("x", true, false, [a]) calls x with
        // [true, false, a].
        List<Object> handlerArgs = new ArrayList<>();
        handlerArgs.add(direct);
        handlerArgs.add(onMainThread);
        handlerArgs.addAll(args);
        // Runs on the calling thread; this method posts nothing itself.
        handler.invoke(this.context, this, handlerArgs);
    }

    public final void schedule(BaseTask task, boolean onMainThread) {
        // Either path runs a BaseTask, so a failure is reported rather than thrown.
        if (onMainThread) {
            MainThread.post(task);
        } else {
            TaskExecutor.execute(task);
        }
    }

    // The string parameters the module was started with.
    public static final class Params {
        private final String primaryString;
        private final String keyName;
        private final String secondaryString;
        private final String text;

        public Params(String primaryString, String keyName, String secondaryString, String text) {
            this.primaryString = primaryString;
            this.keyName = keyName;
            this.secondaryString = secondaryString;
            this.text = text;
        }

        public final String getPrimaryString() {
            return this.primaryString;
        }

        public final String getKeyName() {
            return this.keyName;
        }

        public final String getSecondaryString() {
            return this.secondaryString;
        }

        public final String getText() {
            return this.text;
        }
    }
}
