package unnamed;

import java.util.List;

public final class NavigationEventHistory {

    public final NavigationEventInfo current;

    public final List forwardHistory;

    public final List backHistory;

    public ListBuilder mergedHistory;
    public final int currentIndex;

    public NavigationEventHistory() {
        this(null, EmptyItems.INSTANCE, EmptyItems.INSTANCE, -1);
    }

    public NavigationEventHistory(NavigationEventInfo navigationEventInfo, List list, List list2, int i) {
        this.current = navigationEventInfo;
        this.backHistory = list;
        this.forwardHistory = list2;
        this.currentIndex = i;
    }

    public final List getMergedHistory() {
        ListBuilder list = this.mergedHistory;
        if (list == null) {
            ListBuilder builder = CollectionUtils.newListBuilder();
            builder.addAll(this.backHistory);
            NavigationEventInfo current = this.current;
            if (current != null) {
                builder.add(current);
            }
            builder.addAll(this.forwardHistory);
            list = CollectionUtils.build(builder);
            this.mergedHistory = list;
        }
        return list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NavigationEventHistory other = (NavigationEventHistory) obj;
        if (this.currentIndex == other.currentIndex && getMergedHistory().equals(other.getMergedHistory())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.currentIndex * 31;
        return getMergedHistory().hashCode() + i;
    }

    @Override
    public final String toString() {
        return "NavigationEventHistory(currentIndex=" + this.currentIndex + ", mergedHistory=" + getMergedHistory() + ")";
    }
}
