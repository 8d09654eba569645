package unnamed;

public final class TextStyleKey {

    public final String text;

    public final float size;

    public final FontChoice font;

    public final AlignmentChoice align;

    public final int color;

    public TextStyleKey(String text, float size, FontChoice font, AlignmentChoice align, int color) {
        font.getClass();
        align.getClass();
        this.text = text;
        this.size = size;
        this.font = font;
        this.align = align;
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextStyleKey)) {
            return false;
        }
        TextStyleKey textStyleKey = (TextStyleKey) obj;
        if (!this.text.equals(textStyleKey.text) || Float.compare(this.size, textStyleKey.size) != 0 || this.font != textStyleKey.font || this.align != textStyleKey.align || this.color != textStyleKey.color) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.color) + ((this.align.hashCode() + ((this.font.hashCode() + IndentUtils.mixHash(this.size, this.text.hashCode() * 31, 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Key(text=");
        sb.append(this.text);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", font=");
        sb.append(this.font);
        sb.append(", align=");
        sb.append(this.align);
        sb.append(", color=");
        return StringParts.finish(sb, this.color, ")");
    }
}
