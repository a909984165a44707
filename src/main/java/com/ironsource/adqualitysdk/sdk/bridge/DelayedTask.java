/*
 * Task scheduled by EventForwarder that, when run, reports its stored event and arguments to the
 * forwarder's bridge with direct set to false and its stored immediate flag passed through.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DelayedTask extends BaseTask {


    private List args;

    private boolean immediate;

    private String name;

    private EventForwarder forwarder;

     DelayedTask(EventForwarder eventForwarder, String name, boolean immediate, List args) {
        forwarder = eventForwarder;
        this.name = name;
        this.immediate = immediate;
        this.args = args;
    }

    @Override
    public final void runTask() {
        forwarder.bridge.report(name, false, immediate, args);
    }
}
