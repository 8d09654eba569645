/*
 * Singleton context element whose scale factor is always 0. Its get, minusKey and plus delegate to
 * the shared SlotMath helpers, with this as the only element.
 */
package unnamed;

public final class EmptyContextElement implements ScaleElement {
    public static final EmptyContextElement INSTANCE = new EmptyContextElement();

    @Override
    public final float scaleFactor() {
        return 0.0f;
    }

    @Override
    public final Object fold(Object obj, SuspendFunction2 suspendFunction2) {
        // Folding a single element applies the function once, to the accumulator and this.
        return suspendFunction2.invoke(obj, this);
    }

    @Override
    public final ContextElement get(ContextKey contextKey) {
        return SlotMath.getElement(this, contextKey);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey contextKey) {
        return SlotMath.minusElementKey(this, contextKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return SlotMath.plusContext(this, coroutineContext);
    }
}
