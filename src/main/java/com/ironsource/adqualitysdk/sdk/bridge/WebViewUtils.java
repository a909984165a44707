package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.lang.reflect.Field;

final class WebViewUtils {
    private WebViewUtils() {
    }

    /** Whether the web view's client is still a chained client, that is, the app has not set its own since. */
    static boolean isAllowed(WebView webView) {
        // False as soon as the app sets a client of its own, or when the field cannot be read
        // before API 26.
        return UrlHandler.getDefaultWebViewClient(webView) instanceof ChainedWebViewClient;
    }

    /** Reads a field the framework keeps to itself, declared in the object's class or one of its superclasses. */
    static Object readField(Object target, String name) {
        // getDeclaredField sees only the class's own fields, hence the walk up the superclasses.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (IllegalAccessException e) {
                // An access failure after setAccessible is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }
        // A field found nowhere throws. Null comes back only when the field itself holds null.
        throw new IllegalStateException(new NoSuchFieldException(name));
    }
}
