package com.ironsource.adqualitysdk.sdk.bridge;

// A declaration item that carries the variable it declares.
public interface Provider {
    /**
     * Returns the declared variable as a LiteralExpression.
     */
    LiteralExpression getLiteral();
}
