/*
 * Value object holding a container's width, color, drag range and whether dragging to fullscreen
 * is allowed, with equals, hashCode and toString over all four fields.
 */
package unnamed;

public final class ContainerDragState extends SizedBase {
    public final DragRange dragRange;
    public final boolean fullscreenAllowed;

    public ContainerDragState(int width, int color, DragRange dragRange, boolean z) {
        super(width, color);
        this.dragRange = dragRange;
        this.fullscreenAllowed = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContainerDragState)) {
            return false;
        }
        ContainerDragState containerDragState = (ContainerDragState) obj;
        // dragRange is compared without a null check, so it must not be null.
        return this.width == containerDragState.width && this.color == containerDragState.color && this.dragRange.equals(containerDragState.dragRange) && this.fullscreenAllowed == containerDragState.fullscreenAllowed;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash. With width 2, color 3, a dragRange hash of 5 and flag false
        // (1237): 2*31+3=65, 65*31=2015, plus 5 is 2020, times 31 is 62620, plus 1237 gives 63857.
        return Boolean.hashCode(this.fullscreenAllowed) + ((this.dragRange.hashCode() + ((this.width * 31 + this.color) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return ContainerDragState.class.getSimpleName() + "{width=" + this.width + ", color=" + this.color + ", primaryContainerDragRange=" + this.dragRange + ", isDraggingToFullscreenAllowed=" + this.fullscreenAllowed + '}';
    }
}
