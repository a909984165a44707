/*
 * Static bridge functions that locate reflected fields, each choosing a lookup on the member cache
 * from ServiceLocator according to the runtime types of the positional arguments. A Class argument
 * selects a lookup on that class, and any other object is replaced by its runtime class. Lookups
 * narrow by field type, a FieldFilter or a name string.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ReflectionFunctions extends ArgReader {

    /**
     * The member cache is fetched but the result is discarded; the returned builder comes from
     * FieldFinder.
     */
    public static FieldFilter.Builder getClassInfo() {
        ServiceLocator.getInstance().getMemberCache();
        return FieldFinder.builder();
    }

    /**
     * With two Class arguments the field is matched by type. A Class followed by anything else
     * reads position 1 as a FieldFilter. A non-Class first argument searches its object's runtime
     * class by type. An empty list makes args.get(0) throw.
     */
    public static Field findField(List<Object> args) {
        if (args.get(0) instanceof Class) {
            Class scope = getArg(args, 0, Class.class);
            if (args.get(1) instanceof Class) {
                Class type = getArg(args, 1, Class.class);
                return ServiceLocator.getInstance().getMemberCache().findFieldOfType(scope, type);
            }

            FieldFilter filter = getArg(args, 1, FieldFilter.class);
            return ServiceLocator.getInstance().getMemberCache().findField(scope, filter);
        } else {
            Object o = getArg(args, 0, Object.class);
            Class type = getArg(args, 1, Class.class);
            return ServiceLocator.getInstance().getMemberCache().findFieldOfType(o.getClass(), type);
        }
    }

    /**
     * A Class with no second argument falls through to an empty list.
     */
    public static List<Field> findFields(List<Object> args) {
        if (args.get(0) instanceof Class) {

            if (args.size() > 1) {
                Class scope = getArg(args, 0, Class.class);
                FieldFilter filter = getArg(args, 1, FieldFilter.class);
                return ServiceLocator.getInstance().getMemberCache().listFields(scope, filter);
            }

        } else {

            Object o = getArg(args, 0, Object.class);

            // Defaults to false when only the object is supplied.
            boolean includeInherited = false;

            if (args.size() > 1) {
                includeInherited = getArg(args, 1, Boolean.class).booleanValue();
            }

            ServiceLocator.getInstance().getMemberCache();
            // Passes -1 and null as fixed extra arguments; a null array falls through to an empty
            // ArrayList.
            Field[] fields = FieldFinder.getFieldsWithSupers(o.getClass(), includeInherited, -1, null);
            if (fields != null) {
                // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add
                // or remove entries.
                return Arrays.asList(fields);
            }
        }
        return new ArrayList<>();
    }

    public static Field findFieldByName(List<Object> args) {
        Class scope = getArg(args, 0, Class.class);
        String name = getArg(args, 1, String.class);
        // The name string is used as a prefix by findFieldByTypePrefix.
        return ServiceLocator.getInstance().getMemberCache().findFieldByTypePrefix(scope, name);
    }

    /**
     * Same lookup as findField's Class-plus-filter path, but without checking the runtime type of
     * position 1 first.
     */
    public static Field findFieldByInfo(List<Object> args) {
        Class scope = getArg(args, 0, Class.class);
        FieldFilter filter = getArg(args, 1, FieldFilter.class);
        return ServiceLocator.getInstance().getMemberCache().findField(scope, filter);
    }
}
