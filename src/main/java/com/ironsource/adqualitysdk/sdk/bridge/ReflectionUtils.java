/*
 * Reflection helpers for script evaluation. toBoolean turns any script value into a condition.
 * createProxy builds a dynamic proxy that reports interface calls to a listener while forwarding
 * them to a target. The proxy can also hand back the target it wraps.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ReflectionUtils {
    public interface InvocationListener {
        void onInvoke(Object proxy, Method method, Object[] args);
    }

    private ReflectionUtils() {
    }

    // Script truthiness: null and false are false, numbers are true when non-zero, strings when non-empty.
    public static boolean toBoolean(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // Compared as a double, so 0, 0L and 0.0 are false. NaN is not equal to 0, so it
            // counts as true.
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof String) {
            return !((String) value).isEmpty();
        }
        // Any other object is true, including empty collections and maps.
        return true;
    }

    // A proxy of the interface that reports each call to the listener and then hands it on to the target; the
    // proxy is also a MapWrapper that returns the target.
    public static Object createProxy(Class type, final Object target, final InvocationListener listener) {
        // The proxy also implements MapWrapper, so code holding only the proxy can recover the
        // wrapped target through it.
        return Proxy.newProxyInstance(ReflectionUtils.class.getClassLoader(), new Class[]{type, MapWrapper.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // MapWrapper calls return the target at once and are never reported to the
                        // listener.
                        if (method.getDeclaringClass() == MapWrapper.class) {
                            return target;
                        }
                        // Methods declared on Object, such as equals, hashCode and toString, are
                        // forwarded but not reported.
                        if (method.getDeclaringClass() != Object.class) {
                            listener.onInvoke(proxy, method, args);
                        }
                        if (target != null) {
                            try {
                                return method.invoke(target, args);
                            } catch (InvocationTargetException e) {
                                // Rethrows the target's own exception, so callers never see the
                                // reflection wrapper.
                                throw e.getCause();
                            }
                        }
                        if (method.getDeclaringClass() == Object.class) {
                            // With no target, Object methods run against the handler object
                            // itself, so hashCode and toString still return values.
                            return method.invoke(this, args);
                        }
                        Class<?> returnType = method.getReturnType();
                        // With no target, a primitive return gets its default value, read from a
                        // fresh one-element array (0, false, or the zero char). Void and object
                        // returns get null.
                        return returnType.isPrimitive() && returnType != void.class
                                ? Array.get(Array.newInstance(returnType, 1), 0) : null;
                    }
                });
    }
}
