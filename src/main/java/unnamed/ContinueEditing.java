/*
 * Immutable value holding three strings, with equality, hashing and a debug string over all three.
 * The constructor assigns its parameters by position: the first to featureWire, the second to
 * inputPath, the third to parentId.
 */
package unnamed;

public final class ContinueEditing implements EditIdentity {
  public final String featureWire;
  public final String inputPath;
  public final String parentId;

  public ContinueEditing(String editId, String editName, String startTime) {
    this.featureWire = editId;
    this.inputPath = editName;
    this.parentId = startTime;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else {
      if (other instanceof ContinueEditing) {
        ContinueEditing otherId = (ContinueEditing) other;
        // featureWire and parentId are compared with a null-tolerant helper, while inputPath is
        // dereferenced and so must be non-null here.
        if (Extensions.areEqual(this.featureWire, otherId.featureWire)
            && this.inputPath.equals(otherId.inputPath)) {
          if (Extensions.areEqual(this.parentId, otherId.parentId)) {
            return true;
          }
          return false;
        }
      }

      return false;
    }
  }

  @Override
  public final int hashCode() {
    // hashCode calls hashCode on all three fields, so it needs each of them non-null.
    int featureHash = this.featureWire.hashCode();
    return this.parentId.hashCode() + StringUtils.combineHash(featureHash * 31, 31, this.inputPath);
  }

  @Override
  public final String toString() {
    // Produces the form ContinueEditing(featureWire=…, inputPath=…, parentId=…).
    return IntMath.finish(
        this.parentId,
        ")",
        IndentUtils.startBuilder(
            "ContinueEditing(featureWire=", this.featureWire, ", inputPath=", this.inputPath, ", parentId="));
  }
}
