package unnamed;

public final class CursorDragObserver implements DragGestureObserver {

    public final FieldSelectionController state;

    public CursorDragObserver(FieldSelectionController state) {
        this.state = state;
    }

    @Override
    public final void onDown() {
    }

    @Override
    public final void onDragStart(long point, DragStartInfo info) {
        FieldSelectionController manager = this.state;
        long position = OffsetMath.resolve(manager.handlePosition(true));
        FieldState fieldState = manager.fieldState;
        if (fieldState != null) {
            LayoutResultProxy layout = fieldState.layoutResult();
            if (layout != null) {
                long start = manager.dragBeginPosition = layout.toDecorationPosition(position);
                manager.setCurrentDragPosition(new OffsetBox(start));
                manager.dragTotalDistance = 0L;
                manager.setDraggingHandle(HandleKind.Cursor);
                manager.updateToolbar(false);
            }
        }
    }

    @Override
    public final void onDragEnd() {
        FieldSelectionController manager = this.state;
        manager.setDraggingHandle(null);
        manager.setCurrentDragPosition(null);
    }

    @Override
    public final void onDrag(long delta) {
        FieldSelectionController manager = this.state;
        manager.dragTotalDistance = OffsetBox.plus(manager.dragTotalDistance, delta);
        FieldState fieldState = manager.fieldState;
        if (fieldState != null) {
            LayoutResultProxy layout = fieldState.layoutResult();
            if (layout != null) {
                long position = OffsetBox.plus(manager.dragBeginPosition, manager.dragTotalDistance);
                manager.setCurrentDragPosition(new OffsetBox(position));
                PositionMapping mapping = manager.positionMapping;
                OffsetBox current = manager.currentDragPosition();
                int offset = mapping.transformedToOriginal(layout.offsetForPosition(current.packedValue, true));
                long selection = TextRanges.of(offset, offset);
                if (!TextRangeBox.areEqual(selection, manager.value().selection)) {
                    FieldState currentState = manager.fieldState;
                    if (currentState == null || (Boolean) ((ValueState) currentState.touchModeState).getValue()) {
                        Haptics haptics = manager.haptics;
                        if (haptics != null) {
                            ((PlatformHaptics) haptics).perform(9);
                        }
                    }
                    manager.onValueChange.invoke(FieldSelectionController.copyWithSelection(manager.value().text, selection));
                    manager.previousSelection = new TextRangeBox(selection);
                }
            }
        }
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onStop() {
        FieldSelectionController manager = this.state;
        manager.setDraggingHandle(null);
        manager.setCurrentDragPosition(null);
    }
}
