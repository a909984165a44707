/*
 * Finds reflected methods of a class and chains named lookup scopes. For the method search,
 * findMethods and findMethod collect candidates and hand each one to a fresh MethodMatcher
 * configured from a MethodFilter. The candidates are either the class's declared methods or, when
 * the filter includes superclasses, its declared and public methods plus those of superclasses up
 * to a depth. Each ClassScope instance wraps one NetworkConfig and points to an optional parent.
 * Name lookups search from this scope outward, and list getters append the parent's entries after
 * this scope's own.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class ClassScope {
    /**
     * Enclosing scope that is consulted after this one. A null parent ends every lookup and list
     * walk.
     */
    private ClassScope parent;
    /**
     * Every instance getter reads this without a null check, so those getters expect a scope built
     * with the two-argument constructor.
     */
    private NetworkConfig info;

    public ClassScope() {
    }

    public ClassScope(NetworkConfig info, ClassScope parent) {
        this.info = info;
        this.parent = parent;
    }

    /**
     * A null cls yields an empty list. Deduplicating through a LinkedHashSet keeps first-seen
     * order, so the class's own declared methods come first, then its public ones, then each
     * superclass level in turn.
     */
    private static List<Method> collectMethods(Class cls, boolean collectInheritance, int depth) {
        Method[] methods = new Method[0];
        if (cls != null) {
            methods = ClassUtils.concat(cls.getDeclaredMethods(), cls.getMethods());

            if (collectInheritance) {
                int ct = 0;

                Class pcls = cls;
                do {
                    pcls = pcls.getSuperclass();
                    // Depth is checked before a level is added, so it counts superclass levels.
                    // With C extends B extends Object, depth 1 adds only B, depth 0 adds none, and
                    // a negative depth never equals ct, so the walk runs to the root.
                    if (pcls == null || ct == depth) {
                        break;
                    }

                    methods = ClassUtils.concat(methods, pcls.getDeclaredMethods());
                    methods = ClassUtils.concat(methods, pcls.getMethods());

                    ct++;
                } while (true);
            }
        }
        // getMethods() repeats the public methods that getDeclaredMethods() and the superclasses already gave
        return new ArrayList<>(new LinkedHashSet<>(Arrays.asList(methods)));
    }

    /**
     * A new matcher is built on every search, so the skip counter restarts from the filter's
     * maxCount each time.
     */
    private static void addMatchingMethods(Class cls, MethodFilter mfilter, List<Method> methods) {
        MethodMatcher matcher = new MethodMatcher();
        matcher.setFilter(mfilter);

        addMethods(cls, matcher, methods);
    }

    /**
     * Candidate order matters because the matcher skips its first maxCount matches. Without
     * superclass inclusion only getDeclaredMethods is used, so inherited public methods are never
     * candidates in that mode.
     */
    private static void addMethods(Class cls, MethodMatcher matcher, List<Method> methods) {
        MethodFilter f = matcher.getFilter();

        List<Method> collectedMethods;

        if (f != null && f.isIncludeSuperclasses()) {
            collectedMethods = collectMethods(cls, f.isIncludeSuperclasses(), f.getDepth());
        } else {
            collectedMethods = Arrays.asList(cls.getDeclaredMethods());
        }

        for (Method m : collectedMethods) {
            if (matcher.accepts(m)) {
                methods.add(m);
            }
        }
    }

    /**
     * Returns every accepted method in collection order, or an empty list when none pass.
     */
    public static List<Method> findMethods(Class cls, MethodFilter mfilter) {
        List<Method> methods = new ArrayList<>();
        addMatchingMethods(cls, mfilter, methods);
        return methods;
    }

    /**
     * Returns the first accepted method after any skipped matches, or null when nothing is
     * accepted.
     */
    public static Method findMethod(Class cls, MethodFilter mfilter) {
        List<Method> methods = new ArrayList<>();
        addMatchingMethods(cls, mfilter, methods);
        return !methods.isEmpty() ? methods.get(0) : null;
    }

    /**
     * Stateful per search: remaining is decremented on each matching method until it reaches zero,
     * after which every further match is accepted.
     */
    static final class MethodMatcher {
        private MethodFilter filter;
        private int remaining;

        private MethodMatcher() {
        }

        public MethodFilter getFilter() {
            return filter;
        }

        public void setFilter(MethodFilter filter) {
            this.filter = filter;
            // The skip budget is copied here, so later changes to the filter's maxCount do not
            // affect a matcher already configured.
            remaining = filter.getMaxCount();
        }

        public boolean accepts(Method method) {
            if (filter == null) {
                return false;
            }

            List<Class> types;

            // A method passes only if it meets all of these conditions. It has all required
            // modifier bits and none of the excluded ones. Its return type is not excluded. Its
            // return type equals the filter's type, or is assignable to it when exactness is off;
            // a null filter type allows any. Its parameter count equals paramCount, where -1
            // allows any. Its parameter types match a non-null type list exactly by position.
            boolean matches = (method.getModifiers() & filter.getRequiredModifiers()) == filter.getRequiredModifiers() &&
                    (method.getModifiers() & filter.getExcludedModifiers()) == 0 &&
                    !filter.getExcludedReturnTypes().contains(method.getReturnType()) &&
                    ((filter.getReturnType() == null) || (filter.isExactReturnType() ? method.getReturnType().equals(filter.getReturnType()) : filter.getReturnType().isAssignableFrom(method.getReturnType()))) &&
                    (filter.getParamCount() == -1 || filter.getParamCount() == method.getParameterTypes().length) &&
                    (((types = filter.getParamTypes()) == null) || ((types.size() == method.getParameterTypes().length) && isMatchingParamTypes(method, types)));
            if (!matches) {
                return false;
            }

            // the first maxCount matching methods are skipped
            if (remaining == 0) {
                // Example: with maxCount 2 and matching methods m1, m2, m3, m1 and m2 are rejected
                // while m3 and any later match are accepted.
                return true;
            }
            remaining--;
            return false;
        }

        /**
         * Parameter types are compared with equals, so a parameter declared as Object does not
         * match a requested String. The caller checks lengths first, so ptypes[i] is always in
         * range here.
         */
        private boolean isMatchingParamTypes(Method method, List<Class> types) {
            Class[] ptypes = method.getParameterTypes();
            for (int i = 0; i < types.size(); ++i) {
                if (!types.get(i).equals(ptypes[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    public final ClassScope getParent() {
        return parent;
    }

    /**
     * Gives this scope's tags followed by each ancestor's, nearest first. Names repeated across
     * scopes appear more than once.
     */
    public final List<String> getFieldNames() {
        List<String> fnames = new ArrayList<>(info.getTags());

        if (parent != null) {
            fnames.addAll(parent.getFieldNames());
        }

        return fnames;
    }

    /**
     * Builds the list the same way as getFieldNames, from each scope's items, nearest scope first
     * and duplicates kept.
     */
    public final List<AdInfo2> getMethodInfos() {
        List<AdInfo2> infos = new ArrayList<>(info.getItems());

        if (parent != null) {
            infos.addAll(parent.getMethodInfos());
        }

        return infos;
    }

    /**
     * The nearest scope that maps the name wins, so a child entry shadows a parent entry of the
     * same name. Returns null once the chain is exhausted.
     */
    public final Invoker findFieldInfo(String name) {
        ClassScope scope = this;
        Invoker invoker;
        do {
            invoker = scope.info.getNamedItems().get(name);
            if (invoker != null) {
                break;
            }
            scope = scope.parent;
        } while (scope != null);

        return invoker;
    }

    /**
     * Uses the same outward search as findFieldInfo, but reads each scope's settings map instead.
     */
    public final AppSetting findMethodInfo(String name) {
        ClassScope scope = this;
        AppSetting setting;
        do {
            setting = scope.info.getSettings().get(name);
            if (setting != null) {
                break;
            }
            scope = scope.parent;
        } while (scope != null);

        return setting;
    }

    public final String getName() {
        return info.getName();
    }
}
