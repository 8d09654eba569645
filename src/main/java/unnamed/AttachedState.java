/*
 * Every AttachedState equals every other one. hashCode mixes only constants, so all instances
 * share one hash. toString always prints alwaysMinimize false and DensityConstants.TOP for both
 * alignments.
 */
package unnamed;

public final class AttachedState {
  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof AttachedState) {
        LayoutAlignment alignment = DensityConstants.TOP;
        if (alignment.equals(alignment) && alignment.equals(alignment)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    int result = HashCodes.mixFloat(-1.0F, Boolean.hashCode(false) * 31, 31);
    return Float.hashCode(-1.0F) + result;
  }

  @Override
  public final String toString() {
    LayoutAlignment alignment = DensityConstants.TOP;
    return "Attached(alwaysMinimize=" + false + ", minimizedAlignment=" + alignment + ", expandedAlignment=" + alignment + ")";
  }
}
