package unnamed;

public abstract class StandardEasing {
    public static final CubicEasing standardEasing = new CubicEasing(0.1f, 0.1f, 0.0f, 1.0f);
}
