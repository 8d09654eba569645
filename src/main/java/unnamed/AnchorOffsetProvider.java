/*
 * Computes a pixel offset from an anchor node that is held in shared AnchorState. It returns zero
 * when the anchor is missing or detached. calculateOffsetPoint wraps that same offset into a
 * point.
 */
package unnamed;

public final class AnchorOffsetProvider implements OffsetSource {
    public final AnchorState anchorState;
    public final long offset;

    public AnchorOffsetProvider(AnchorState anchorState, long offset) {
        this.anchorState = anchorState;
        this.offset = offset;
    }

    @Override
    public final long calculateOffset(final LayoutNode node) {
        final LayoutNode value = (LayoutNode) ((MutableBooleanStateImpl) this.anchorState.anchorHolder).getValue();
        if (value != null) {
            // An anchor that exists but is no longer attached yields zero instead of a position.
            if (!value.isAttached()) {
                return 0L;
            }
            return node.toPx(value.position(this.offset));
        }
        else {
            // Reached when nothing has been placed in the holder yet; after logging, zero is still
            // returned so callers get a value.
            Logger.error("Tried to open context menu before the anchor was placed.");
            com.inmobi.media.kp.a();
            return 0L;
        }
    }

    @Override
    public final OffsetPoint calculateOffsetPoint(final LayoutNode node) {
        return PermissionUtilsKt.toPoint(this.calculateOffset(node), 0L);
    }

    @Override
    public final CoordinateProvider getCoordinates() {
        return AppUtils.createCoordinates(this.anchorState);
    }
}
