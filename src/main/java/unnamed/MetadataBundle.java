package unnamed;

import java.util.List;
import java.util.Objects;

public final class MetadataBundle {
    public String description;
    public String title;
    public List tags;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MetadataBundle)) {
            return false;
        }
        MetadataBundle that = (MetadataBundle) o;
        return Objects.equals(this.description, that.description) && Objects.equals(this.title, that.title) && Objects.equals(this.tags, that.tags);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.description, this.title, this.tags);
    }
}
