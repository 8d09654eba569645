package unnamed;

public final class HandlerPair implements Transformer {
    public final SuspendFunction2 forwardFunction;
    public final Transform2 backFunction;

    public HandlerPair(SuspendFunction2 suspendFunction2, Transform2 transform2) {
        this.forwardFunction = suspendFunction2;
        this.backFunction = transform2;
    }

    @Override // unnamed.Transformer
    public final Object transform(TransformScope scope, Object obj) {
        return this.forwardFunction.invoke(scope, obj);
    }

    @Override // unnamed.Transformer
    public final Object convert(Object obj) {
        return this.backFunction.invoke(obj);
    }
}
