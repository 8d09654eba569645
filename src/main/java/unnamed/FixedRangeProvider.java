package unnamed;

public final class FixedRangeProvider implements ParamsProvider {
    public static final FixedRangeProvider instance;

    public static final LinearScaleParams defaultParams;

    @Override
    public ScaleParams get(int band) {
        return defaultParams;
    }

    static {
        FixedRangeProvider provider = new FixedRangeProvider();
        instance = provider;
        defaultParams = new LinearScaleParams(1.0F, 1500.0F);
    }
}
