package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class FieldMatcher {

    private FieldPredicate predicate;
    private Settings settings;
    private FieldHelper helper;

    private FieldMatcher() {
        settings = new Settings();
    }

    public final boolean reachesUpper(int value) {
        return isAtLeast(value, settings.upperBound);
    }

    public final boolean reachesLower(int value) {
        return isAtLeast(value, settings.lowerBound);
    }

    public final boolean reachesMinLength(int value) {
        return isAtLeast(value, settings.minLength);
    }

    public final boolean reachesLimit(int value) {
        return isAtLeast(value, settings.limit);
    }

    public final int getFallback(int index) {
        if (isAtLeast(index, settings.minIndex)) {
            return settings.fallback;
        } else {
            return 0;
        }
    }

    public final int getArgCount() {
        return settings.argCount;
    }

    public final Settings withType(Class cls) {
        settings.type = cls;
        return settings;
    }

    public final FieldPredicate getPredicate() {
        return predicate;
    }

    public final FieldHelper getHelper() {
        return helper;
    }

    public final List<String> getNames() {
        return settings.names;
    }

    public final boolean isEnabled() {
        return settings.enabled;
    }

    private static boolean isAtLeast(int value, int limit) {
        return value >= limit;
    }

    public static final class Builder {
        private FieldMatcher matcher = new FieldMatcher();

        public final Builder setLowerBound(int lowerBound) {
            matcher.settings.lowerBound = lowerBound;
            return this;
        }

        public final Builder setUpperBound(int upperBound) {
            matcher.settings.upperBound = upperBound;
            return this;
        }

        public final Builder setMinLength(int minLength) {
            matcher.settings.minLength = minLength;
            return this;
        }

        public final Builder setValue(Object value) {
            matcher.settings.value = value;
            return this;
        }

        public final Builder setMinIndex(int minIndex) {
            matcher.settings.minIndex = minIndex;
            return this;
        }

        public final Builder setMinIndexFlag(boolean flag) {
            matcher.settings.minIndex = flag ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setEnabled(boolean enabled) {
            matcher.settings.enabled = enabled;
            return this;
        }

        public final Builder setFallback(int fallback) {
            matcher.settings.fallback = fallback;
            return this;
        }

        public final Builder setLimit(int limit) {
            matcher.settings.limit = limit;
            return this;
        }

        public final Builder setLowerFlag(boolean flag) {
            matcher.settings.lowerBound = flag ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setUpperFlag(boolean flag) {
            matcher.settings.upperBound = flag ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final Builder setLimitFlag(boolean flag) {
            matcher.settings.limit = flag ? -1 : Integer.MAX_VALUE;
            return this;
        }

        public final FieldMatcher build(FieldPredicate predicate, List<String> names, int argCount) {
            return build(predicate, null, names, argCount);
        }

        public final FieldMatcher build(FieldPredicate predicate, FieldHelper helper, List<String> names, int argCount) {
            matcher.predicate = predicate;
            matcher.helper = helper;
            matcher.settings.names = names;
            matcher.settings.argCount = argCount;
            matcher.settings.predicateClass = predicate.getClass();
            matcher.settings.helperClass = (helper != null) ? helper.getClass() : null;
            return matcher;
        }
    }

    static final class Settings {
        private Class predicateClass;
        private Class type;
        private int minLength = -1;
        private Class helperClass;
        private int minIndex = -1;
        private int fallback = -1;
        private int lowerBound = -1;
        private int limit = Integer.MAX_VALUE;
        private int upperBound = Integer.MAX_VALUE;
        private boolean enabled = true;
        private Object value;
        private List<String> names;
        private int argCount;

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj != null && Settings.class == obj.getClass()) {
                    Settings settings = (Settings) obj;
                    if (argCount != settings.argCount) {
                        return false;
                    }
                    if (minLength != settings.minLength) {
                        return false;
                    }
                    if (minIndex != settings.minIndex) {
                        return false;
                    }
                    if (fallback != settings.fallback) {
                        return false;
                    }
                    if (lowerBound != settings.lowerBound) {
                        return false;
                    }
                    if (upperBound != settings.upperBound) {
                        return false;
                    }
                    if (limit != settings.limit) {
                        return false;
                    }
                    if (enabled != settings.enabled) {
                        return false;
                    }
                    Class cls = type;
                    if (cls != null) {
                        if (!cls.equals(settings.type)) {
                            return false;
                        }
                    } else if (settings.type != null) {
                        return false;
                    }
                    Class cls2 = predicateClass;
                    if (cls2 != null) {
                        if (!cls2.equals(settings.predicateClass)) {
                            return false;
                        }
                    } else if (settings.predicateClass != null) {
                        return false;
                    }
                    Class cls3 = helperClass;
                    if (cls3 != null) {
                        if (!cls3.equals(settings.helperClass)) {
                            return false;
                        }
                    } else if (settings.helperClass != null) {
                        return false;
                    }
                    List<String> arrayList = names;
                    if (arrayList != null) {
                        if (!arrayList.equals(settings.names)) {
                            return false;
                        }
                    } else if (settings.names != null) {
                        return false;
                    }
                    Object obj2 = value;
                    if (obj2 != null) {
                        return obj2.equals(settings.value);
                    }
                    return settings.value == null;
                }
                return false;
            }
            return true;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            Class cls = type;
            int hashCode = 0;
            int hashCode2 = (cls != null ? cls.hashCode() : 0) * 31;
            Class cls2 = predicateClass;
            int hashCode3 = (hashCode2 + (cls2 != null ? cls2.hashCode() : 0)) * 31;
            Class cls3 = helperClass;
            int hashCode4 = (hashCode3 + (cls3 != null ? cls3.hashCode() : 0)) * 31;
            List<String> arrayList = names;
            if (arrayList != null) {
                hashCode = arrayList.hashCode();
            }
            int i = (((((((((((((((hashCode4 + hashCode) * 31) + argCount) * 31) + minLength) * 31) + minIndex) * 31) + fallback) * 31) + lowerBound) * 31) + upperBound) * 31) + limit) * 31;
            int i2 = enabled ? 1 : 0;
            int i3 = (i + i2) * 31;
            Object obj = value;
            return i3 + (obj != null ? obj.hashCode() : 0);
        }

        private Settings() {
        }
    }
}
