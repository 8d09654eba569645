/*
 * Shared constants: 1 and 3 as level bounds, 2 as default strength, plus the FeatureOptions
 * companion singleton.
 */
package unnamed;

import belrovo.photoenhancer.core.processing.FeatureOptions$Companion;

@TypeMarker
public interface FeatureLevels {
    public static final FeatureOptions$Companion companion = FeatureOptions$Companion.INSTANCE;
    public static final int MIN_LEVEL = 1;
    public static final int MAX_LEVEL = 3;
    public static final int DEFAULT_STRENGTH = 2;
}
