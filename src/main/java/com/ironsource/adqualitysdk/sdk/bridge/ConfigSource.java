package com.ironsource.adqualitysdk.sdk.bridge;

// Describes one connector: the bridge it creates, its pair of names, its name, the SDK class that marks it present, its suffix.
public interface ConfigSource {
    /**
     * connect asks for the bridge once per connection attempt, inside its own task.
     */
    BridgeBase getBridge();

    NamePairs.Pair2 getPair();

    String getName();

    Class getTargetType();

    String getSuffix();
}
