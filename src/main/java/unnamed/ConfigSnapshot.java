package unnamed;

import java.util.Arrays;

public final class ConfigSnapshot {
    public final long endOffset;
    public final long lastUpdated;
    public final Frame primaryFrame;
    public final int primaryIndex;
    public final FrameRect primaryRect;
    public final long secondaryUpdated;
    public final Frame secondaryFrame;
    public final int secondaryIndex;
    public final FrameRect secondaryRect;
    public final long startOffset;

    public ConfigSnapshot(
            long lastUpdated,
            Frame primaryFrame,
            int primaryIndex,
            FrameRect primaryRect,
            long secondaryUpdated,
            Frame secondaryFrame,
            int secondaryIndex,
            FrameRect secondaryRect,
            long startOffset,
            long endOffset
    ) {
        this.lastUpdated = lastUpdated;
        this.primaryFrame = primaryFrame;
        this.primaryIndex = primaryIndex;
        this.primaryRect = primaryRect;
        this.secondaryUpdated = secondaryUpdated;
        this.secondaryFrame = secondaryFrame;
        this.secondaryIndex = secondaryIndex;
        this.secondaryRect = secondaryRect;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        ConfigSnapshot that = (ConfigSnapshot) obj;
        return lastUpdated == that.lastUpdated &&
                primaryIndex == that.primaryIndex &&
                secondaryUpdated == that.secondaryUpdated &&
                secondaryIndex == that.secondaryIndex &&
                startOffset == that.startOffset &&
                endOffset == that.endOffset &&
                PreconditionUtils.areEqual(primaryFrame, that.primaryFrame) &&
                PreconditionUtils.areEqual(primaryRect, that.primaryRect) &&
                PreconditionUtils.areEqual(secondaryFrame, that.secondaryFrame) &&
                PreconditionUtils.areEqual(secondaryRect, that.secondaryRect);
    }

    @Override
    public final int hashCode() {
        Object[] objects = new Object[]{
                lastUpdated,
                primaryFrame,
                primaryIndex,
                primaryRect,
                secondaryUpdated,
                secondaryFrame,
                secondaryIndex,
                secondaryRect,
                startOffset,
                endOffset
        };
        return Arrays.hashCode(objects);
    }
}
