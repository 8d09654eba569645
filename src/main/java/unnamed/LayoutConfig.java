package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class LayoutConfig {
    public final int minWidth;
    public final int minHeight;
    public final int maxWidth;
    public final int maxHeight;
    public int width;
    public int height;
    public boolean sizeSet;
    public final ImmutableList2 defaultSpec;
    public final int margin;
    public final ImmutableList2 spec;
    public final int offset;
    public final int maxCount;
    public final int maxLength;
    public final ImmutableList2 initialSpec;
    public ImmutableList2 currentSpec;
    public int count;
    public final int depth;
    public final boolean firstSwitch;
    public final boolean secondSwitch;
    public final boolean thirdSwitch;
    public final HashMap cache;
    public final HashSet seen;

    public LayoutConfig() {
        this.minWidth = Integer.MAX_VALUE;
        this.minHeight = Integer.MAX_VALUE;
        this.maxWidth = Integer.MAX_VALUE;
        this.maxHeight = Integer.MAX_VALUE;

        this.width = Integer.MAX_VALUE;
        this.height = Integer.MAX_VALUE;
        this.sizeSet = true;

        ReadOnlyListIterator emptyIterator = ImmutableList2.EMPTY_ITERATOR;
        this.defaultSpec = ArrayBackedList.EMPTY;
        this.margin = 0;
        this.spec = this.defaultSpec;
        this.offset = 0;

        this.maxCount = Integer.MAX_VALUE;
        this.maxLength = Integer.MAX_VALUE;
        this.initialSpec = this.spec;
        this.currentSpec = this.initialSpec;

        this.count = 0;
        this.depth = 0;
        this.firstSwitch = false;
        this.secondSwitch = false;
        this.thirdSwitch = false;

        this.cache = new HashMap<>();
        this.seen = new HashSet<>();
    }

    public LayoutConfig setSize(int width, int height) {
        this.width = width;
        this.height = height;
        this.sizeSet = true;
        return this;
    }
}
