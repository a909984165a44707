/*
 * Turns one value into an event request body: EventJsonBuilder builds the event JSON, and
 * DeviceInfoCollector then adds device fields under the two enable flags.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

// Builds the body of an event request: the event fields, then the device fields.
final class AdQualityEvents {
    private final Context context;
    private final StateHolder stateHolder;
    private final DeviceInfoCollector deviceInfoCollector;

    interface EventGeneratedListener {
        void onEventGenerated(JSONObject event);
    }

    AdQualityEvents(Context context, StateHolder stateHolder) {
        this.context = context;
        this.stateHolder = stateHolder;
        // One collector per instance, reused for every event built.
        this.deviceInfoCollector = new DeviceInfoCollector(context, stateHolder);
    }

    final JSONObject buildEvent(Object value, boolean flag, boolean enableDeviceIds, boolean enableDeviceData) throws JSONException {
        // A null value stays null rather than becoming the text "null", which String.valueOf would
        // give.
        JSONObject event = EventJsonBuilder.buildEventJson(value != null ? String.valueOf(value) : null,
                Registry.getInstance().getDispatcher(), new DeviceInfo(this.context), this.context, flag, this.stateHolder);
        return this.deviceInfoCollector.buildDeviceJson(event, enableDeviceIds, enableDeviceData, false);
    }
}
