/*
 * FilterBase holds the criteria that field filters share: a mask of modifier bits a field must
 * have, a mask of bits it must not have, and whether superclasses are searched and to what depth.
 * reset zeroes all four, so a default filter restricts no modifiers and looks only at the class
 * itself.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class FilterBase extends ArgReader {
    protected int excludedModifiers;
    protected int requiredModifiers;
    /**
     * The number of superclass levels to search. It is used only when includeSuperclasses is true,
     * and a negative value means no limit.
     */
    protected int depth;
    protected boolean includeSuperclasses;

    protected void reset() {
        this.requiredModifiers = 0;
        this.excludedModifiers = 0;
        this.includeSuperclasses = false;
        this.depth = 0;
    }

    public final int getDepth() {
        return this.depth;
    }

    public final int getRequiredModifiers() {
        return this.requiredModifiers;
    }

    public final int getExcludedModifiers() {
        return this.excludedModifiers;
    }

    public final boolean isIncludeSuperclasses() {
        return this.includeSuperclasses;
    }

    public abstract static class BuilderBase extends ArgReader {
        public BuilderBase() {
        }
    }
}
