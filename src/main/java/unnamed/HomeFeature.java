package unnamed;

public final class HomeFeature {
    public final UpscaleMode type;
    public final int thumbnail;
    public final int title;
    public final int description;
    public final FocusState focus;

    public HomeFeature(UpscaleMode type, int thumbnail, int title, int description) {
        type.getClass();
        this.type = type;
        this.thumbnail = thumbnail;
        this.title = title;
        this.description = description;
        this.focus = FocusState.DEFAULT;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HomeFeature) {
                HomeFeature homeFeature = (HomeFeature) obj;
                if (this.type == homeFeature.type && this.thumbnail == homeFeature.thumbnail && this.title == homeFeature.title
                        && this.description == homeFeature.description && this.focus.equals(homeFeature.focus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.focus.hashCode() + IndentUtils.combineHash(this.description, IndentUtils.combineHash(this.title, IndentUtils.combineHash(this.thumbnail, this.type.hashCode() * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeFeature(type=");
        sb.append(this.type);
        sb.append(", thumbnail=");
        sb.append(this.thumbnail);
        sb.append(", title=");
        StringHelper.appendFields(this.title, this.description, ", description=", ", focus=", sb);
        sb.append(this.focus);
        sb.append(")");
        return sb.toString();
    }
}
