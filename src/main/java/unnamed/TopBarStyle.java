package unnamed;

public final class TopBarStyle {
    public static final TopBarStyle LARGE = new TopBarStyle(48.0f, true);
    public static final TopBarStyle SMALL = new TopBarStyle(44.0f, false);
    public final float backTouch;
    public final boolean balanced;

    public TopBarStyle(float backTouch, boolean balanced) {
        this.backTouch = backTouch;
        this.balanced = balanced;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopBarStyle)) {
            return false;
        }
        TopBarStyle nebulaTopBarStyle = (TopBarStyle) obj;
        if (DpValue.equalsValue(this.backTouch, nebulaTopBarStyle.backTouch) && this.balanced == nebulaTopBarStyle.balanced) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.balanced) + (Float.hashCode(this.backTouch) * 31);
    }

    @Override
    public final String toString() {
        return "NebulaTopBarStyle(backTouch=" + DpValue.toStringValue(this.backTouch) + ", balanced=" + this.balanced + ")";
    }
}
