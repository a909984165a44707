/*
 * FieldScopeStack keeps a stack of field lists, one per scope, with scopeIndex pointing at the top
 * list. addField and removeField change only the top list. The constructor opens the first scope
 * at index 0. pushScope and popScope must be paired, because popping the last scope leaves the
 * index at -1 and the next add or remove would then fail.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldScopeStack {
    private int scopeIndex = -1;
    private List<List<Field>> scopes;

    public FieldScopeStack() {
        this.scopes = new ArrayList();
        int n = this.scopeIndex + 1;
        this.scopeIndex = n;
        this.scopes.add(n, new ArrayList());
    }

    final void addField(Field field) {
        this.scopes.get(this.scopeIndex).add(field);
    }

    final List<List<Field>> getScopes() {
        return this.scopes;
    }

    final void popScope() {
        this.scopes.remove(this.scopeIndex);
        --this.scopeIndex;
    }

    final void removeField(Field field) {
        this.scopes.get(this.scopeIndex).remove(field);
    }

    final void pushScope() {
        int n = ++this.scopeIndex;
        this.scopes.add(n, new ArrayList());
    }
}
