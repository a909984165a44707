package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;
import java.util.Set;

public final class FieldRegistry<T> {

    private FieldScopeStack scopes;
    private FieldMatcher matcher;
    private Set<MemberAccessor> accessors;
    private Set<T> items;
    private Set<Object> objects;
    private boolean sealed;

    public FieldRegistry(FieldMatcher matcher) {
        this.matcher = matcher;
        scopes = new FieldScopeStack();
        objects = new HashSet<Object>();
        items = new HashSet<T>();
        accessors = new HashSet<MemberAccessor>();
    }

    public final Set<T> getItems() {
        return items;
    }

    public final Set<MemberAccessor> getAccessors() {
        return accessors;
    }

    public final Set<Object> getObjects() {
        return objects;
    }

    public final FieldRegistry seal() {
        this.sealed = true;
        return this;
    }

    public final boolean isSealed() {
        return sealed;
    }

    public final FieldScopeStack getScopes() {
        return scopes;
    }

    public final FieldMatcher getMatcher() {
        return matcher;
    }

    public final void addItem(T item) {
        items.add(item);
    }

    public final void addAccessor(MemberAccessor accessor) {
        accessors.add(accessor);
    }
}
