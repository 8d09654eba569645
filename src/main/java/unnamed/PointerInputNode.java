package unnamed;

import java.util.List;

public abstract class PointerInputNode
        extends ModifierNode
        implements PointerInputModifier, LayoutAware, DrawModifier {

    public boolean pressed;

    public Fallback fallback;
    public TimeSource timeSource;

    public PointerInputNode(Fallback timeout, TimeSource timeSource) {
        this.timeSource = timeSource;
        this.fallback = timeout;
    }

    @Override
    public final void onReset() {
        resetIfPressed();
    }

    public void applyParent(ParentHolder parent) {
        PointerStateHolder holder = (PointerStateHolder) NodeLookup.currentValueOf(this, PointerStateKey.POINTER_STATE);
        if (holder != null) {
            ((PointerStateImpl) holder).parent = parent;
        }
    }

    public final void propagateParent() {
        // ask ancestors if one of them should be used as the parent
        Ref ref = new Ref();
        NodeTraversal.visitAncestors(this, new RefVisitor(ref));
        PointerInputNode ancestor = (PointerInputNode) ref.value;

        Fallback fallback = ancestor != null ? ancestor.fallback : null;

        if (fallback == null) fallback = this.fallback;

        applyParent(fallback);
    }

    public final void refreshParent() {
        BooleanRef invalidateChildren = new BooleanRef();
        invalidateChildren.value = true;

        NodeTraversal.visitDescendants(this, new FlagVisitor(invalidateChildren));

        if (invalidateChildren.value) {
            propagateParent();
        }
    }

    @Override
    public final void onPointerEvent(PointerEvent pointerEvent, PointerEventPass pass, long bounds) {
        if (pass == PointerEventPass.Main) {
            List<PointerInputChange> changes = pointerEvent.changes;
            for (int i = 0, changesSize = changes.size(); i < changesSize; i++) {
                PointerInputChange change = (PointerInputChange) changes.get(i);
                if (shouldKeepPointer(change.changeType)) {

                    // event type 4 starts a press, 5 ends it
                    int type = pointerEvent.type;
                    if (type == 4) {
                        pressed = true;
                        refreshParent();
                    }
                    else if (type == 5) {
                        resetIfPressed();
                    }

                    return;
                }
            }
        }
    }

    public boolean shouldKeepPointer(int changeType) {
        return changeType != 3 && changeType != 4;
    }

    public final void resetIfPressed() {
        if (pressed) {
            pressed = false;
            if (isAttached) {
                // invalidate ourselves as a parent only if we are still attached.
                Ref ref = new Ref();
                NodeTraversal.visitAncestors(this, new ParentVisitor(ref, (byte) 1));

                PointerInputNode coordinator = (PointerInputNode) ref.value;
                if (coordinator != null) {
                    coordinator.propagateParent();
                } else {
                    applyParent(null);
                }

            }
        }
    }

    @Override
    public final void onInteractionEnd() {
        resetIfPressed();
    }

    @Override
    public final long getUptime() {
        long now;
        TimeSource p = timeSource;
        if (p != null) now = p.toUptime(SlotMath.requireLayoutNode(this).timestamp);
        else {
            int origin = TimeConstants.ORIGIN;
            now = Clock.now();
        }
        return now;
    }

}
