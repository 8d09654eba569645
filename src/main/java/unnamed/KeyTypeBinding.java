package unnamed;

public final class KeyTypeBinding
        implements KeyType
{

    public final UnaryFunction key;
    public final SuspendAction binder;
    public final UnaryFunction type;
    public final ComposableLambda2 initializer;

    public KeyTypeBinding(UnaryFunction key, SuspendAction binder, UnaryFunction type, ComposableLambda2 initializer) {
        this.key = key;
        this.binder = binder;
        this.type = type;
        this.initializer = initializer;
    }

    @Override
    public final UnaryFunction getKey() {
        return key;
    }

    @Override
    public final UnaryFunction getType() {
        return type;
    }
}
