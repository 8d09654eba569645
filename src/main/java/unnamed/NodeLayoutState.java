package unnamed;

/**
 * Layout bookkeeping for one node: its current phase, the lookahead pending flags and the
 * counts of descendants that read coordinates while being placed.
 */
public final class NodeLayoutState {
    public boolean measurePending;
    public boolean layoutPending;
    public boolean lookaheadMeasurePending;
    public boolean lookaheadLayoutPending;
    public boolean lookaheadLayoutPendingForAlignment;
    public int nextPlaceOrder;
    public int nextLookaheadPlaceOrder;
    public boolean trackedByModifierPlacement;
    public boolean trackedByPlacement;
    public int trackedChildrenCount;
    public boolean lookaheadTrackedByModifierPlacement;
    public boolean lookaheadTrackedByPlacement;
    public int lookaheadTrackedChildrenCount;
    public LookaheadPassState lookaheadPass;
    public final UiNode node;
    public LayoutPhase phase;
    public final MainPassState mainPass;

    public NodeLayoutState(UiNode node) {
        this.node = node;
        this.phase = LayoutPhase.Idle;
        this.mainPass = new MainPassState(this);
    }

    public final Coordinator outerCoordinator() {
        return (Coordinator) this.node.nodes.outer;
    }

    public final void onCoordinatesRead() {
        LayoutPhase phase = this.node.layoutState.phase;
        if (phase == LayoutPhase.LayingOut || phase == LayoutPhase.LookaheadLayingOut) {
            if (this.mainPass.modifierPlacing) {
                setTrackedByModifierPlacement(true);
            } else {
                setTrackedByPlacement(true);
            }
        }
        if (phase == LayoutPhase.LookaheadLayingOut) {
            LookaheadPassState lookahead = this.lookaheadPass;
            if (lookahead != null && lookahead.modifierPlacing) {
                setLookaheadTrackedByModifierPlacement(true);
                return;
            }
            setLookaheadTrackedByPlacement(true);
        }
    }

    public final void performLookaheadMeasure(long constraints) {
        LookaheadPassState lookahead = this.lookaheadPass;
        if (lookahead != null) {
            NodeLayoutState owner = lookahead.delegate;
            owner.phase = LayoutPhase.LookaheadMeasuring;
            UiNode ownerNode = owner.node;
            owner.lookaheadMeasurePending = false;
            lookahead.constraints = constraints;
            SnapshotObserverHost snapshotObserver = ((AndroidComposeOwner) NodeOwnerUtil.getOwner(ownerNode)).getSnapshotObserver();
            snapshotObserver.observer.observeReads(ownerNode, snapshotObserver.lookaheadMeasureCallback, lookahead.measureBlock);
            owner.lookaheadLayoutPending = true;
            owner.lookaheadLayoutPendingForAlignment = true;
            boolean measuredNode = IsActive.isMeasuredNode(ownerNode);
            MainPassState main = owner.mainPass;
            if (measuredNode) {
                main.lookaheadRemeasureRequested = true;
                main.lookaheadRelayoutRequested = true;
            } else {
                main.remeasureRequested = true;
            }
            owner.phase = LayoutPhase.Idle;
        }
    }

    public final void setTrackedChildrenCount(int count) {
        int previous = this.trackedChildrenCount;
        this.trackedChildrenCount = count;
        // Only a change between zero and non-zero is passed on to the parent.
        if ((previous == 0) != (count == 0)) {
            UiNode parent = this.node.getParent();
            NodeLayoutState parentState = parent != null ? parent.layoutState : null;
            if (parentState != null) {
                if (count == 0) {
                    parentState.setTrackedChildrenCount(parentState.trackedChildrenCount - 1);
                } else {
                    parentState.setTrackedChildrenCount(parentState.trackedChildrenCount + 1);
                }
            }
        }
    }

    public final void setLookaheadTrackedChildrenCount(int count) {
        int previous = this.lookaheadTrackedChildrenCount;
        this.lookaheadTrackedChildrenCount = count;
        if ((previous == 0) != (count == 0)) {
            UiNode parent = this.node.getParent();
            NodeLayoutState parentState = parent != null ? parent.layoutState : null;
            if (parentState != null) {
                if (count == 0) {
                    parentState.setLookaheadTrackedChildrenCount(parentState.lookaheadTrackedChildrenCount - 1);
                } else {
                    parentState.setLookaheadTrackedChildrenCount(parentState.lookaheadTrackedChildrenCount + 1);
                }
            }
        }
    }

    public final void setTrackedByPlacement(boolean tracked) {
        if (this.trackedByPlacement != tracked) {
            this.trackedByPlacement = tracked;
            if (tracked && !this.trackedByModifierPlacement) {
                setTrackedChildrenCount(this.trackedChildrenCount + 1);
                return;
            }
            if (!tracked && !this.trackedByModifierPlacement) {
                setTrackedChildrenCount(this.trackedChildrenCount - 1);
            }
        }
    }

    public final void setTrackedByModifierPlacement(boolean tracked) {
        if (this.trackedByModifierPlacement != tracked) {
            this.trackedByModifierPlacement = tracked;
            if (tracked && !this.trackedByPlacement) {
                setTrackedChildrenCount(this.trackedChildrenCount + 1);
                return;
            }
            if (!tracked && !this.trackedByPlacement) {
                setTrackedChildrenCount(this.trackedChildrenCount - 1);
            }
        }
    }

    public final void setLookaheadTrackedByPlacement(boolean tracked) {
        if (this.lookaheadTrackedByPlacement != tracked) {
            this.lookaheadTrackedByPlacement = tracked;
            if (tracked && !this.lookaheadTrackedByModifierPlacement) {
                setLookaheadTrackedChildrenCount(this.lookaheadTrackedChildrenCount + 1);
                return;
            }
            if (!tracked && !this.lookaheadTrackedByModifierPlacement) {
                setLookaheadTrackedChildrenCount(this.lookaheadTrackedChildrenCount - 1);
            }
        }
    }

    public final void setLookaheadTrackedByModifierPlacement(boolean tracked) {
        if (this.lookaheadTrackedByModifierPlacement != tracked) {
            this.lookaheadTrackedByModifierPlacement = tracked;
            if (tracked && !this.lookaheadTrackedByPlacement) {
                setLookaheadTrackedChildrenCount(this.lookaheadTrackedChildrenCount + 1);
                return;
            }
            if (!tracked && !this.lookaheadTrackedByPlacement) {
                setLookaheadTrackedChildrenCount(this.lookaheadTrackedChildrenCount - 1);
            }
        }
    }

    public final void updateParentData() {
        MainPassState main = this.mainPass;
        NodeLayoutState owner = main.delegate;
        Object parentData = main.parentData;
        UiNode node = this.node;
        if ((parentData != null || owner.outerCoordinator().getParentData() != null) && main.parentDataDirty) {
            main.parentDataDirty = false;
            main.parentData = owner.outerCoordinator().getParentData();
            UiNode parent = node.getParent();
            if (parent != null) {
                UiNode.scheduleRemeasure(parent, false, 7);
            }
        }
        LookaheadPassState lookahead = this.lookaheadPass;
        if (lookahead != null) {
            NodeLayoutState lookaheadOwner = lookahead.delegate;
            if (lookahead.parentData == null) {
                LookaheadNode lookaheadNode = lookaheadOwner.outerCoordinator().getLookaheadDelegate();
                if (lookaheadNode.placeable.getParentData() == null) {
                    return;
                }
            }
            if (lookahead.parentDataDirty) {
                lookahead.parentDataDirty = false;
                LookaheadNode lookaheadNode = lookaheadOwner.outerCoordinator().getLookaheadDelegate();
                lookahead.parentData = lookaheadNode.placeable.getParentData();
                if (IsActive.isMeasuredNode(node)) {
                    UiNode parent = node.getParent();
                    if (parent != null) {
                        UiNode.scheduleRemeasure(parent, false, 7);
                        return;
                    }
                } else {
                    UiNode parent = node.getParent();
                    if (parent != null) {
                        UiNode.scheduleLookaheadRemeasure(parent, false, 7);
                    }
                }
            }
        }
    }
}
