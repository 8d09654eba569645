package unnamed;

public final class TextSubstitution {
    public final String key;

    public String text;

    public boolean isShowingSubstitution;

    public TextLayoutCache layoutCache;

    public TextSubstitution(String key, String text) {
        this.key = key;
        this.text = text;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    public final TextLayoutCache getLayoutCache() {
        return this.layoutCache;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean isShowingSubstitution() {
        return this.isShowingSubstitution;
    }

    public final void setLayoutCache(TextLayoutCache layoutCache) {
        this.layoutCache = layoutCache;
    }

    public final void setShowingSubstitution(boolean showing) {
        this.isShowingSubstitution = showing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSubstitution)) {
            return false;
        }
        TextSubstitution textSubstitution = (TextSubstitution) obj;
        if (!Extensions.areEqual(this.key, textSubstitution.key)) {
            return false;
        }
        if (!Extensions.areEqual(this.text, textSubstitution.text)) {
            return false;
        }
        if (this.isShowingSubstitution != textSubstitution.isShowingSubstitution) {
            return false;
        }
        if (!Extensions.areEqual(this.layoutCache, textSubstitution.layoutCache)) {
            return false;
        }
        return true;
    }

    public final void setText(String text) {
        this.text = text;
    }

    @Override
    public final int hashCode() {
        int h = BooleanHash.mix(HashUtils.mixString(this.key.hashCode() * 31, 31, this.text), 31, this.isShowingSubstitution);
        TextLayoutCache cache = this.layoutCache;
        return h + (cache == null ? 0 : cache.hashCode());
    }

    @Override
    public final String toString() {
        return "TextSubstitution(layoutCache=" + this.layoutCache + ", isShowingSubstitution=" + this.isShowingSubstitution + ")";
    }
}
