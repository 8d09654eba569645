package unnamed;

public interface DimensionProvider {
    float computeDimension(long size, DensityScope density);
}
