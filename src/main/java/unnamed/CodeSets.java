/*
 * Keeps one shared set of the integer codes 7 and 20, built once when the class loads.
 */
package unnamed;

import java.util.Set;

public abstract class CodeSets
{
    public static final Set codes = ArrayUtils.toSet(new Integer[]{7, 20});
}
