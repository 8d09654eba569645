package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemPage implements PageSource {
    public final int end;

    public final String label;

    public final ArrayList list;
    public final int start;

    public ItemPage(ArrayList list, int start, int end, String label) {
        this.list = list;
        this.start = start;
        this.end = end;
        this.label = label;
    }

    @Override // unnamed.PageSource
    public final int getItems() {
        return this.start;
    }

    @Override // unnamed.PageSource
    public final List getItemList() {
        return this.list;
    }

    @Override // unnamed.PageSource
    public final String getLabel() {
        return this.label;
    }

    @Override // unnamed.PageSource
    public final int getEnd() {
        return this.end;
    }
}
