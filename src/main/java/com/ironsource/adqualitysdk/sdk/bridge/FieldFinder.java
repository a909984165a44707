/*
 * FieldFinder looks up fields of a class by reflection and makes each match accessible. findField
 * and listFields give a FieldFilter to a shared FieldMatcher. That matcher checks modifier masks,
 * excluded types and the target type, then skips the filter's maxCount matches.
 * findFieldByTypePrefix uses its own matcher, which compares the start of the field type's name
 * without regard to case. Candidate fields come from declaredFieldsOf, and the single-result
 * methods reuse one results list under a lock on SdkUtils.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public class FieldFinder {
    private FieldFilter filterOptions;
    private FieldMatcher matcher;
    private List<Field> results;

    /**
     * Fields are tested in the order the reflection array gives them. Each accepted field is made
     * accessible, so callers can read private fields directly.
     */
    private void collectFields(Class cls, FieldMatcher selector, List<Field> out) {
        FieldFilter filter = selector.getFilter();
        // filter is null when the prefix matcher is used, and declaredFieldsOf then returns only
        // the class's own fields.
        Field[] fields = declaredFieldsOf(cls, filter);

        for (Field f : fields) {
            if (!selector.matches(f)) {
                continue;
            }
            f.setAccessible(true);
            out.add(f);
        }
    }

    /**
     * Superclass fields are gathered only when the filter asks for them. Otherwise the class's
     * declared fields are used, falling back to its public fields if getDeclaredFields throws an
     * Error.
     */
    private static Field[] declaredFieldsOf(Class cls, FieldFilter filter) {
        if (filter != null && filter.isIncludeSuperclasses()) {
            return getFieldsWithSupers(cls, filter.isIncludeSuperclasses(), filter.getDepth(), null);
        }
        try {
            return cls.getDeclaredFields();
        } catch (Error e) {
            return cls.getFields();
        }
    }

    private void collectMatching(Class cls, FieldFilter filter, List<Field> out) {
        // One matcher is shared by all callers, and setFilter resets its skip counter. The lock
        // keeps one search's filter and counter from mixing with another's.
        synchronized (FieldFinder.class) {
            if (this.matcher == null) {
                this.matcher = new FieldMatcher();
            }
            FieldMatcher selector = this.matcher;
            selector.setFilter(filter);
            this.collectFields(cls, selector, out);
        }
    }

    public static FieldFilter.Builder builder() {
        return new FieldFilter.Builder();
    }

    /**
     * The comparison ignores case, so a prefix of "java.util" matches a field of type
     * java.util.List. The first match in array order is returned, or null if none matches.
     */
    public final Field findFieldByTypePrefix(Class owner, final String prefix) {
        synchronized (SdkUtils.class) {
            FieldMatcher selector = new FieldMatcher() {
                @Override
                public final boolean matches(Field field) {
                    return field.getType().getName().toLowerCase().startsWith(prefix.toLowerCase());
                }
            };

            if (this.results == null) {
                this.results = new ArrayList();
            }
            this.results.clear();
            this.collectFields(owner, selector, this.results);
            if (this.results.isEmpty()) {
                return null;
            }
            return this.results.get(0);
        }
    }

    /**
     * The reusable filter keeps its defaults apart from the target type: exact matching, no
     * skipping, own fields only. With String.class, a CharSequence field is not matched.
     */
    public final <T> Field findFieldOfType(Class owner, Class<T> type) {
        synchronized (SdkUtils.class) {
            if (this.filterOptions == null) {
                this.filterOptions = new FieldFilter();
            }
            FieldFilter filter = this.filterOptions;
            filter.setTargetType(type);

            return this.findField(owner, filter);
        }
    }

    /**
     * Returns the first accepted field, which comes after the filter's maxCount matches have been
     * skipped, or null. The shared results list is cleared first so an earlier search's fields
     * cannot leak in.
     */
    public final Field findField(Class cls, FieldFilter options) {
        synchronized (SdkUtils.class) {
            if (this.results == null) {
                this.results = new ArrayList();
            }
            this.results.clear();
            this.collectMatching(cls, options, this.results);
            if (this.results.isEmpty()) {
                return null;
            }
            return this.results.get(0);
        }
    }

    public static Field[] getFieldsWithSupers(Class baseClass, boolean includeSuper, int maxDepth, List<String> alsoAllowlist) {
        Class<?> allowedClass = baseClass;
        // Walks up from baseClass to the first class that ClassUtils.isAllowed accepts. If no
        // class on the chain qualifies, the result is an empty array.
        while (allowedClass != null && !ClassUtils.isAllowed(allowedClass, alsoAllowlist)) {
            allowedClass = allowedClass.getSuperclass();
        }

        Field[] result = new Field[0];

        if (allowedClass != null) {
            Field[] declared = new Field[0];
            Field[] publicFields = new Field[0];
            try {
                declared = allowedClass.getDeclaredFields();
            } catch (Error ignored) { }
            try {
                publicFields = allowedClass.getFields();
            } catch (Error ignored) { }

            result = ClassUtils.concat(declared, publicFields);

            if (includeSuper) {
                int level = 0;
                // level counts the superclasses already added, and the loop stops once it equals
                // maxDepth. With maxDepth 1 only the direct superclass is added.
                for (Class<?> cls = allowedClass.getSuperclass(); cls != null && level != maxDepth; cls = cls.getSuperclass(), level++) {
                    try {
                        Field[] fields = cls.getDeclaredFields();
                        result = ClassUtils.concat(result, fields);
                    } catch (Error ignored) { }

                    try {
                        Field[] fields = cls.getFields();
                        result = ClassUtils.concat(result, fields);
                    } catch (Error ignored) { }
                }
            }
        }
        // getFields() repeats the public fields that getDeclaredFields() and the superclasses already gave
        return new LinkedHashSet<>(Arrays.asList(result)).toArray(new Field[0]);
    }

    /**
     * Unlike findField, this fills a fresh list on each call and returns every match left after
     * the skip count.
     */
    public final List<Field> listFields(Class cls, FieldFilter options) {
        List<Field> out = new ArrayList<>();
        this.collectMatching(cls, options, out);
        return out;
    }

    class FieldMatcher {
        private int remaining;
        private FieldFilter filter;

        private FieldMatcher() {
        }

        public final FieldFilter getFilter() {
            return this.filter;
        }

        public final void setFilter(FieldFilter fieldFilter) {
            this.filter = fieldFilter;
            // Each new filter restarts the skip count, so every search skips its own maxCount
            // matches.
            this.remaining = fieldFilter.getMaxCount();
        }

        public boolean matches(Field member) {
            FieldFilter filter = this.filter;
            if (filter == null) {
                return false;
            }

            int modifiers = member.getModifiers();
            // Every required bit must be present. A requirement of PUBLIC|STATIC (9) against a
            // field that is only PUBLIC (1) gives 1, not 9, so the field is rejected.
            if ((modifiers & filter.getRequiredModifiers()) != filter.getRequiredModifiers()) {
                return false;
            }

            if ((modifiers & filter.getExcludedModifiers()) != 0) {
                return false;
            }

            if (filter.getExcludedTypes().contains(member.getType())) {
                return false;
            }

            // A non-exact test calls isAssignableFrom on the target type, so a target type must be
            // set when exactType is false.
            boolean typeOk = filter.isExactType() ?
                    member.getType().equals(filter.getTargetType()) :
                    filter.getTargetType().isAssignableFrom(member.getType());
            if (!typeOk) {
                return false;
            }

            // The first maxCount matching fields are skipped
            int maxRemaining = this.remaining;
            // With maxCount 2, the first two matches bring remaining down from 2 to 1 and then to
            // 0 and are rejected. The third match is then accepted, as is every later one.
            if (maxRemaining == 0) {
                return true;
            }
            this.remaining = maxRemaining - 1;
            return false;
        }
    }
}
