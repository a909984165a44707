/*
 * Runs a primary step sequence and, if it throws, runs a fallback sequence that can see the caught
 * throwable under a name taken from a literal. Each sequence runs in a new Context2 built from the
 * caller's context. equals and hashCode compare all three fields and treat null as a value, so
 * catch steps built from equal parts compare and hash alike.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class CatchStep extends Step {
    private SequenceStep primary;
    private SequenceStep fallback;
    /**
     * Literal whose decoded value names the binding that holds the caught throwable; when null,
     * the fallback runs without that binding.
     */
    private LiteralExpression errorKey;

    public CatchStep(SequenceStep primary, SequenceStep fallback, LiteralExpression errorKey) {
        this.primary = primary;
        this.fallback = fallback;
        this.errorKey = errorKey;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CatchStep catchStep = (CatchStep) o;

        if (primary != null ? !primary.equals(catchStep.primary) : catchStep.primary != null)
            return false;
        if (fallback != null ? !fallback.equals(catchStep.fallback) : catchStep.fallback != null)
            return false;
        return errorKey != null ? errorKey.equals(catchStep.errorKey) : catchStep.errorKey == null;

    }

    @Override
    public final int hashCode() {
        int result = primary != null ? primary.hashCode() : 0;
        result = 31 * result + (fallback != null ? fallback.hashCode() : 0);
        result = 31 * result + (errorKey != null ? errorKey.hashCode() : 0);
        return result;
    }

    @Override
    public final Result2 execute(Context2 context, BridgeCall call) {
        try {
            if (primary != null) {
                return primary.execute(new Context2(context), call);
            }

        } catch (Throwable throwable) {
            // Throwable is caught, so errors as well as exceptions from the primary reach this
            // point; with no fallback the throwable is dropped and the empty result below is
            // returned.
            if (fallback != null) {
                Map<String, Object> map = new HashMap<>();
                if (errorKey != null) {
                    map.put(ValueDecoder.decode(errorKey.getValue()), throwable);
                }
                // An exception thrown by the fallback is outside the try and propagates to the
                // caller.
                return fallback.execute(new Context2(map, context), call);
            }
        }
        // Reached when primary is null, or when it threw and there is no fallback.
        return new Result2(null);
    }
}
