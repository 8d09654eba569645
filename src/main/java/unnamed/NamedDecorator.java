/*
 * Expression that evaluates a wrapped expression, binds the resulting value under the given
 * identifier, and returns the same result. equals, hashCode and toString cover both the name and
 * the wrapped expression, and either may be null.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class NamedDecorator extends Expression {
    public final IdentifierExpr name;
    public final Expression delegate;

    public NamedDecorator(IdentifierExpr identifierExpr, Expression expression) {
        this.name = identifierExpr;
        this.delegate = expression;
    }

    @Override
    public final EvaluationResult decorate(Bindings bindings, AdEventHandler adEventHandler) {
        EvaluationResult evaluationResult = this.delegate.evaluate(bindings, adEventHandler);
        // The binding is made after evaluation, so during its own evaluation the delegate still
        // sees any earlier value for that name.
        bindings.bind(evaluationResult.value, this.name.identifier);
        return evaluationResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The cast below depends on super.equals returning false for any object that is not a
        // NamedDecorator.
        if (!super.equals(obj)) {
            return false;
        }
        NamedDecorator namedDecorator = (NamedDecorator) obj;
        IdentifierExpr identifierExpr = this.name;
        if (identifierExpr != null) {
            if (!identifierExpr.equals(namedDecorator.name)) {
                return false;
            }
        } else if (namedDecorator.name != null) {
            return false;
        }
        Expression expression = this.delegate;
        if (expression != null) {
            return expression.equals(namedDecorator.delegate);
        }
        return namedDecorator.delegate == null;
    }

    @Override
    public final int hashCode() {
        IdentifierExpr identifierExpr = this.name;
        // Null-tolerant 31-multiplier hash: a name hash of 4 and a delegate hash of 7 give 4*31+7
        // = 131, and both null give 0.
        int hash = (identifierExpr != null ? identifierExpr.hashCode() : 0) * 31;
        Expression expression = this.delegate;
        return hash + (expression != null ? expression.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return this.name + StringFog.decrypt("", "") + this.delegate;
    }
}
