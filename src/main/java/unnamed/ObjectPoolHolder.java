package unnamed;

public abstract class ObjectPoolHolder {
    public static final ObjectArrayBuilder POOL = new ObjectArrayBuilder(0);

    public static final ObjectArrayBuilder create() {
        return new ObjectArrayBuilder();
    }
}
