/*
 * Value object linking paragraph intrinsics to a start and end index, with equality, hashing and
 * text form built from those three fields.
 */
package unnamed;

public final class ParagraphIntrinsicInfo {
    public final ParagraphIntrinsics intrinsics;
    public final int startIndex;
    public final int endIndex;

    public ParagraphIntrinsicInfo(ParagraphIntrinsics intrinsics, int startIndex, int endIndex) {
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public final boolean equals(Object obj) {
        ParagraphIntrinsicInfo other;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParagraphIntrinsicInfo)) {
            return false;
        }
        other = (ParagraphIntrinsicInfo) obj;
        // intrinsics must be the same instance; equal but distinct intrinsics objects make the
        // infos unequal.
        return this.intrinsics == other.intrinsics &&
               this.startIndex == other.startIndex &&
               this.endIndex == other.endIndex;
    }

    public final int hashCode() {
        // Starts from 31 times the intrinsics hash, folds in startIndex through
        // IndentUtils.addIntHash and adds the hash of endIndex.
        return Integer.hashCode(this.endIndex) +
               IndentUtils.addIntHash(this.startIndex, this.intrinsics.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ParagraphIntrinsicInfo(intrinsics=");
        sb.append(this.intrinsics);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        return DataClassUtils.appendIntAndClose(sb, this.endIndex, ")");
    }
}
