/*
 * Adapts a ContentPolicy to the MeasurePolicy interface. Each measuring call builds the
 * measurables from its scope through MeasurableUtils.toMeasurables and forwards them, together
 * with the scope and the constraint or size argument, to the wrapped policy. Equality and hash
 * code depend only on the wrapped policy, so two adapters around equal policies compare equal and
 * hash alike.
 */
package unnamed;

import java.util.List;

public final class MultiContentMeasurePolicy implements MeasurePolicy {
  public final ContentPolicy measurePolicy;

  public MultiContentMeasurePolicy(ContentPolicy measurePolicy) {
    this.measurePolicy = measurePolicy;
  }

  @Override // unnamed.MeasurePolicy
  public final MeasureResult measure(Resolver measureScope, List list, long j) {
    // The measurables passed on are the ones derived from measureScope, and the packed constraints
    // j pass through unchanged; the intrinsic methods below follow the same pattern with their int
    // argument.
    return this.measurePolicy.measure(measureScope, MeasurableUtils.toMeasurables(measureScope), j);
  }

  @Override // unnamed.MeasurePolicy
  public final int maxIntrinsicHeight(IntrinsicScope intrinsicMeasureScope, List list, int i) {
    return this.measurePolicy.maxIntrinsicHeight(intrinsicMeasureScope, MeasurableUtils.toMeasurables(intrinsicMeasureScope), i);
  }

  @Override // unnamed.MeasurePolicy
  public final int maxIntrinsicWidth(IntrinsicScope intrinsicMeasureScope, List list, int i) {
    return this.measurePolicy.maxIntrinsicWidth(intrinsicMeasureScope, MeasurableUtils.toMeasurables(intrinsicMeasureScope), i);
  }

  @Override // unnamed.MeasurePolicy
  public final int minIntrinsicHeight(IntrinsicScope intrinsicMeasureScope, List list, int i) {
    return this.measurePolicy.minIntrinsicHeight(intrinsicMeasureScope, MeasurableUtils.toMeasurables(intrinsicMeasureScope), i);
  }

  @Override // unnamed.MeasurePolicy
  public final int minIntrinsicWidth(IntrinsicScope intrinsicMeasureScope, List list, int i) {
    return this.measurePolicy.minIntrinsicWidth(intrinsicMeasureScope, MeasurableUtils.toMeasurables(intrinsicMeasureScope), i);
  }

  @Override // java.lang.Object
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof MultiContentMeasurePolicy)) {
      return false;
    }
    MultiContentMeasurePolicy multiChildDataNode = (MultiContentMeasurePolicy) obj;
    // Compares only the wrapped policies, which keeps equals consistent with hashCode, since
    // hashCode uses the same field.
    return Extensions.areEqual(this.measurePolicy, multiChildDataNode.measurePolicy);
  }

  @Override // java.lang.Object
  public final int hashCode() {
    // A null wrapped policy makes this throw NullPointerException.
    return this.measurePolicy.hashCode();
  }

  @Override // java.lang.Object
  public final String toString() {
    return "MultiContentMeasurePolicyImpl(measurePolicy=" + this.measurePolicy + ")";
  }
}
