package unnamed;

public final class CharArraySequence implements CharSequence {
    public final char[] chars;
    public int length;

    public CharArraySequence(char[] cArr) {
        this.chars = cArr;
        this.length = cArr.length;
    }

    @Override // java.lang.CharSequence
    public final char charAt(int i) {
        return this.chars[i];
    }

    @Override // java.lang.CharSequence
    public final int length() {
        return this.length;
    }

    @Override // java.lang.CharSequence
    public final CharSequence subSequence(int i, int i2) {
        return StringMatcher.concatToString(this.chars, i, Math.min(i2, this.length));
    }

    @Override
    public final String toString() {
        int length = this.length;
        return StringMatcher.concatToString(this.chars, 0, Math.min(length, length));
    }
}
