package unnamed;

public final class TextMotion {

    public final int a;

    public final boolean b;

    public static final TextMotion c = new TextMotion(2, false);

    public static final TextMotion d = new TextMotion(1, true);

    public TextMotion(int a, boolean b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextMotion)) {
            return false;
        }
        TextMotion tm = (TextMotion) o;
        if (this.a != tm.a) {
            return false;
        }
        return this.b == tm.b;
    }

    @Override
    public final int hashCode() {
        return (Integer.hashCode(this.a) * 31) + Boolean.hashCode(this.b);
    }

    @Override
    public final String toString() {
        return equals(c) ? "TextMotion.Static" : (equals(d) ? "TextMotion.Animated" : "Invalid");
    }

}
