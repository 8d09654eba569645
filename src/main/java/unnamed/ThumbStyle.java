package unnamed;

public final class ThumbStyle {
    public final float check;
    public final float checkIcon;
    public final float glowBlur;
    public final float inner;
    public final float radius;
    public final float spinner;

    public ThumbStyle(float radius, float inner, float spinner, float check, float checkIcon, float f) {
        this.radius = radius;
        this.inner = inner;
        this.spinner = spinner;
        this.check = check;
        this.checkIcon = checkIcon;
        this.glowBlur = f;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ThumbStyle) && DpHelpers.equal(this.radius, ((ThumbStyle) obj).radius) && DpHelpers.equal(this.inner, ((ThumbStyle) obj).inner) && DpHelpers.equal(this.spinner, ((ThumbStyle) obj).spinner) && DpHelpers.equal(this.check, ((ThumbStyle) obj).check) && DpHelpers.equal(this.checkIcon, ((ThumbStyle) obj).checkIcon) && Float.compare(this.glowBlur, ((ThumbStyle) obj).glowBlur) == 0;
        }
        return true;
    }

    public int hashCode() {
        int hash = ObjectHelpers.hashFloat(this.inner, Float.hashCode(this.radius) * 31, 31);
        hash = ObjectHelpers.hashFloat(this.spinner, hash, 31);
        hash = ObjectHelpers.hashFloat(this.check, hash, 31);
        hash = ObjectHelpers.hashFloat(this.checkIcon, hash, 31);
        return Float.hashCode(this.glowBlur) + hash;
    }

    public String toString() {
        String radiusText = DpHelpers.format(this.radius);
        String innerText = DpHelpers.format(this.inner);
        String spinnerText = DpHelpers.format(this.spinner);
        String checkText = DpHelpers.format(this.check);
        String checkIconText = DpHelpers.format(this.checkIcon);
        StringBuilder builder = ObjectHelpers.startBuilder("ThumbStyle(radius=", radiusText, ", inner=", innerText, ", spinner=");
        BuilderHelpers.appendAll(builder, spinnerText, ", check=", checkText, ", checkIcon=");
        return builder.append(checkIconText).append(", glowBlur=").append(this.glowBlur).append(")").toString();
    }
}
