/*
 * Resolves members for script calls by comparing runtime argument types with parameter types, and
 * uses the first member whose count and types fit. findMember tries public methods first and then
 * fields; construct searches every declared constructor and forces access. Both findMethod and
 * construct match arguments through accepts.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

// Reflection helpers of the script functions: member lookup by name and arguments, construction, array joins.
final class ClassUtils {
    private ClassUtils() {
    }

    /**
     * The result's element type comes from first, so every element of second must be storable in
     * it; two empty arrays give an empty array of that type.
     */
    static <T> T[] concat(T[] first, T[] second) {
        T[] joined = (T[]) Array.newInstance(first.getClass().getComponentType(), first.length + second.length);
        System.arraycopy(first, 0, joined, 0, first.length);
        System.arraycopy(second, 0, joined, first.length, second.length);
        return joined;
    }

    // True when no list is given, or the list names the class.
    static boolean isAllowed(Class cls, List<String> allowed) {
        return allowed == null || allowed.isEmpty() || allowed.contains(cls.getName());
    }

    /**
     * A ClassNotFoundException or LinkageError becomes null; initialize decides whether static
     * initializers run, and the lookup uses ClassUtils's own class loader.
     */
    static Class findClass(String name, boolean initialize) {
        try {
            return Class.forName(name, initialize, ClassUtils.class.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    // The public method of the target (an object, or a class for its static methods) that takes these arguments.
    static Method findMethod(Object target, String name, List args) {
        if (target == null) {
            return null;
        }
        Class cls = target instanceof Class ? (Class) target : target.getClass();
        // getMethods includes inherited public methods in no set order, so when two overloads both
        // fit, either one may be returned.
        for (Method method : cls.getMethods()) {
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                return method;
            }
        }
        return null;
    }

    // The method of that name taking the arguments, else the field of that name (searched up the class chain).
    static Object findMember(Object target, String name, List args) {
        Method method = findMethod(target, name, args);
        if (method != null || target == null) {
            return method;
        }
        // Declared fields, private ones included, are searched from the class upward, so a
        // subclass field hides a same-named field above it; the Field is returned without
        // setAccessible.
        for (Class cls = target instanceof Class ? (Class) target : target.getClass(); cls != null; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
        }
        return null;
    }

    static Object construct(Class cls, List args) throws Exception {
        // Declared constructors include private ones, which setAccessible opens before the call.
        for (Constructor constructor : cls.getDeclaredConstructors()) {
            if (accepts(constructor.getParameterTypes(), args)) {
                constructor.setAccessible(true);
                return constructor.newInstance(args.toArray());
            }
        }
        throw new NoSuchMethodException(cls.getName());
    }

    static Object constructWithTypes(Class cls, List args, Class[] types) throws Exception {
        Constructor constructor = cls.getDeclaredConstructor(types);
        constructor.setAccessible(true);
        return constructor.newInstance(args.toArray());
    }

    private static boolean accepts(Class[] types, List args) {
        // A null argument list counts as zero arguments, so it matches only members without
        // parameters.
        int count = args != null ? args.size() : 0;
        if (types.length != count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            Object arg = args.get(i);
            // For a primitive parameter the boxed class comes from the default element of a
            // one-element array: int gives Integer 0, so Integer.class. An Integer fits an int
            // parameter but a Long does not, because no widening is tried.
            Class type = types[i].isPrimitive() ? Array.get(Array.newInstance(types[i], 1), 0).getClass() : types[i];
            // A null argument fits any reference parameter but no primitive one.
            if (arg == null ? types[i].isPrimitive() : !type.isInstance(arg)) {
                return false;
            }
        }
        return true;
    }
}
