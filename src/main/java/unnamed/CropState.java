/*
 * Crop-tool state that pairs a history with the live crop values. Both are required to be
 * non-null, and equality and hashing cover both fields.
 */
package unnamed;

import java.util.Objects;

public final class CropState implements ToolState {
  public final CropHistory history;
  public final CropState2 live;

  public static CropState of(CropHistory history, CropState2 live) {
    return new CropState(history, live);
  }

  public CropState(CropHistory history, CropState2 live) {
    // Null is rejected here with NullPointerException, so hashCode can call both fields without
    // checking.
    this.history = Objects.requireNonNull(history);
    this.live = Objects.requireNonNull(live);
  }

  @Override
  public boolean equals(Object that) {
    if (this == that) return true;
    if (!(that instanceof CropState)) return false;

    CropState that2 = (CropState) that;

    if (!Extensions.areEqual(this.history, that2.history)) return false;
    if (!Extensions.areEqual(this.live, that2.live)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = history.hashCode();
    // Uses the usual 31-multiplier combine: a history hash of 2 and a live hash of 5 give 67.
    result = 31 * result + live.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "Crop(history=" + history + ", live=" + live + ")";
  }


}
