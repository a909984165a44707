package com.ironsource.adqualitysdk.sdk.bridge;

// The helper a field matcher is built with; used only as a type.
public interface FieldHelper {
}
