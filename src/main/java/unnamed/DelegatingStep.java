/*
 * An Expression that evaluates by handing its input straight to a wrapped Expression, adding no
 * behaviour of its own. Equality and hashing depend only on that delegate.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class DelegatingStep extends Expression {
    public final Expression delegate;

    public DelegatingStep(Expression delegate) {
        this.delegate = delegate;
    }

    @Override
    public final StepResult evaluate(StepInput subscriber, AdEventHandler map) {
        // Both arguments pass unchanged to the delegate's apply, and its result is returned as is.
        return delegate.apply(subscriber, map);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!super.equals(obj)) return false;
        DelegatingStep that = (DelegatingStep) obj;
        // Two instances whose delegates are both null count as equal.
        if (delegate != null) return delegate.equals(that.delegate);
        else return that.delegate == null;
    }

    @Override
    public final int hashCode() {
        return delegate != null ? delegate.hashCode() : 0;
    }

    @Override
    public final String toString() {
        // Puts the delegate's string form between two decrypted text fragments.
        return StringUtils.appendDecrypted("rg==\n", "h219SOqFte0=\n", new StringBuilder().append(StringFog.decrypt("mw==\n", "s24mqGjU38g=\n")).append(this.delegate));
    }
}
