/*
 * A content element of type PLACEHOLDER_TEXT that holds one string, with equality and hashing
 * based only on that string.
 */
package unnamed;

public final class PlaceholderText extends ContentElement {
    public final String text;

    public PlaceholderText(String str) {
        super(ContentElementType.PLACEHOLDER_TEXT);
        this.text = str;
    }

    @Override
    public final boolean equals(Object obj) {
        // text is dereferenced here and in hashCode, so it must be non-null for either to work;
        // the element type needs no comparison because instanceof already fixes it.
        if (this != obj) {
            if (obj instanceof PlaceholderText) {
                PlaceholderText placeholderText = (PlaceholderText) obj;
                if (this.text.equals(placeholderText.text)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return IntMath.concat("PlaceholderText(text=", this.text, ")");
    }
}
