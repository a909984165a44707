/*
 * Failure causes handed, with a message, to the init listener's adQualitySdkInitFailed.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityInitError {
    EXCEPTION_ON_INIT,
    CONNECTOR_LOAD_TIMEOUT
}
