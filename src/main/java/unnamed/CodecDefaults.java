/*
 * Builds four shared specs once, at class initialization: a source spec and a target spec for each
 * of the selector tags 27 and 28. Each spec is wrapped as a FastDistribution when
 * FeatureFlags.enabled is true and as a Distribution otherwise.
 */
package unnamed;

public abstract class CodecDefaults {

    public static final SourceSpec PRIMARY_SOURCE;
    public static final SourceSpec SECONDARY_SOURCE;
    public static final TargetSpec PRIMARY_TARGET;
    public static final TargetSpec SECONDARY_TARGET;

    static {
        SourceSelector primarySource = new SourceSelector((byte) 27);
        // The flag is read once here, so all four fields share one wrapper type and a later change
        // to the flag does not affect them.
        boolean enabled = FeatureFlags.enabled;
        PRIMARY_SOURCE = enabled ? new FastDistribution(primarySource) : new Distribution(primarySource);
        SourceSelector secondarySource = new SourceSelector((byte) 28);
        SECONDARY_SOURCE = enabled ? new FastDistribution(secondarySource) : new Distribution(secondarySource);
        TargetSelector primaryTarget = new TargetSelector((byte) 27);
        PRIMARY_TARGET = enabled ? new FastDistribution(primaryTarget) : new Distribution(primaryTarget);
        TargetSelector secondaryTarget = new TargetSelector((byte) 28);
        SECONDARY_TARGET = enabled ? new FastDistribution(secondaryTarget) : new Distribution(secondaryTarget);
    }
}
