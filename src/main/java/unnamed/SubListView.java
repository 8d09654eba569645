/*
 * Presents a contiguous range of a BaseList by storing an offset and a size and translating each
 * index into the source; nested sublists point straight at the original source instead of wrapping
 * this view.
 */
package unnamed;

import java.util.List;

public final class SubListView extends AbstractRandomList {
    public final BaseList source;
    public final int offset;
    public final int size;

    public SubListView(BaseList baseList, int i, int i2) {
        super(0);
        this.source = baseList;
        this.offset = i;
        // The range is checked against the source size before the size is derived; for example,
        // (2, 7) gives offset 2 and size 5.
        ComposeUtils2.checkRange(i, i2, baseList.size());
        this.size = i2 - i;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int i) {
        ComposeUtils2.checkIndex(i, this.size);
        return this.source.get(this.offset + i);
    }

    @Override
    public final List subList(int i, int i2) {
        ComposeUtils2.checkRange(i, i2, this.size);
        int i3 = this.offset;
        // Nested views add this view's offset: on a view with offset 2, subList(1, 3) covers
        // source indices 3 up to 5, exclusive.
        return new SubListView(this.source, i + i3, i3 + i2);
    }
}
