package unnamed;

/**
 * A [ScrollClamper] that keeps a share of the container size as allowance once
 * the delta comes close to or goes beyond the container size.
 */
public final class EdgeDecayCurve implements ScrollClamper {

    /**
     * Share of the container size used as allowance.
     */
    private final float overscrollDistanceFactor = 0.3f;

    /**
     * Factor applied to the distance moved.
     */
    private final float decayRateFactor = 0.0f;

    @Override
    public final float clampDelta(float currentPos, float delta, float containerSize) {
        float unclampedPos = currentPos + delta;
        float overExtension = Math.abs(unclampedPos - currentPos);
        float trueDecay = overscrollDistanceFactor * containerSize - (decayRateFactor * overExtension);
        boolean applyTrueDecay = overExtension <= containerSize && containerSize - trueDecay < overExtension;
        return currentPos - (applyTrueDecay ? containerSize - overExtension : trueDecay);
    }
}
