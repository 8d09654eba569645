package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionFilter implements Transform2 {
    public final byte $id;
    public final Collection collection;

    public CollectionFilter(Collection collection, byte b) {
        this.$id = b;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.$id;
        Collection collection = this.collection;
        switch (b) {
            case 0:
                return Boolean.valueOf(collection.contains(obj));
            case 1:
                return Boolean.valueOf(collection.contains(obj));
            default:
                List list = (List) obj;
                return Boolean.valueOf(list.retainAll(collection));
        }
    }
}
