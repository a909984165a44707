package com.ironsource.adqualitysdk.sdk.bridge;

// The event server's address for the app: the SDK's base address joined with the app key.
final class UrlBuilder {
    private final StringHolder strings;

    UrlBuilder(StringHolder strings) {
        this.strings = strings;
    }

    final String buildUrl(StateHolder settings) {
        // Built on each call, so a changed label is picked up.
        return this.strings.wrap(settings.getLabel());
    }
}
