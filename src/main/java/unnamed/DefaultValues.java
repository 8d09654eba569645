package unnamed;

public abstract class DefaultValues {
    public static final Key fourValue = new Key(4, (byte) 0);
    public static final Key defaultValue = new Key(DefaultToken.INSTANCE, (byte) 0);
    public static final Key trueValue = new Key(Boolean.TRUE, (byte) 0);
    public static final Key oneValue = new Key(1.0, (byte) 0);
}
