package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Base of the readers of one config source (ConfigReader, SessionIdProvider). */
abstract class JsonConfigBase {
    private Environment environment;

    final void bind(Environment environment) {
        this.environment = environment;
    }

    /**
     * Throws NullPointerException until bind has been called; only bind sets the environment.
     */
    final JSONObject getJsonObject() {
        return environment.getJsonObject();
    }

    final Environment getDelegate() {
        return environment;
    }
}
