package unnamed;

public final class Size2F {
    public float height;
    public float width;
}
