/*
 * An immutable value holding left, top, right and bottom insets, with equality, hashing and text
 * all built from the four fields.
 */
package unnamed;

public final class InsetsValues {
	public final int bottom;
	public final int left;
	public final int right;
	public final int top;

	/**
	 * The arguments are taken in the order left, top, right, bottom.
	 */
	public InsetsValues(int i, int i2, int i3, int i4) {
		this.left = i;
		this.top = i2;
		this.right = i3;
		this.bottom = i4;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof InsetsValues)) {
			return false;
		}
		InsetsValues insetsValues = (InsetsValues) obj;
		return this.left == insetsValues.left && this.top == insetsValues.top && this.right == insetsValues.right && this.bottom == insetsValues.bottom;
	}

	@Override
	public final int hashCode() {
		// A base-31 hash over left, top, right and bottom: (1, 2, 3, 4) gives ((1*31+2)*31+3)*31+4
		// = 31810.
		return Integer.hashCode(this.bottom) + ((Integer.hashCode(this.right) + ((Integer.hashCode(this.top) + (Integer.hashCode(this.left) * 31)) * 31)) * 31);
	}

	@Override
	public final String toString() {
		// Builds the text through two NoInput helpers, each taking two fields together with their
		// labels.
		StringBuilder sb = NoInput.startPair(this.left, this.top, "InsetsValues(left=", ", top=", ", right=");
		return NoInput.finishPair(this.right, this.bottom, ", bottom=", ")", sb);
	}
}
