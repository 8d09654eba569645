package unnamed;

public final class SelectionDragHandler implements SelectionGestureListener {
   public final SelectionState state;
   public final boolean isStartHandle;

   public SelectionDragHandler(SelectionState state, boolean isStartHandle) {
      this.state = state;
      this.isStartHandle = isStartHandle;
   }

   @Override
   public final void onStart() {
      boolean isStartHandle = this.isStartHandle;
      SelectionHandle handle = isStartHandle ? SelectionHandle.SelectionStart : SelectionHandle.SelectionEnd;
      SelectionState state = this.state;
      state.setHandle(handle);
      long position = OffsetUtils.adjust(state.handleOffset(isStartHandle));
      PlayerState player = state.player;
      if (player != null) {
         TextLayout layout = player.getCurrentValue();
         if (layout != null) {
            long start = state.startOffset = layout.positionOf(position);
            state.emit(new TimeParams(start));
            state.dragOffset = 0L;
            state.lastIndex = -1;
            PlayerState currentPlayer = state.player;
            if (currentPlayer != null) {
               MutableFlag visible = currentPlayer.visibleState;
               Boolean shown = Boolean.TRUE;
               ((MutableBooleanStateImpl) visible).setValue(shown);
            }

            state.setDragging(false);
         }
      }
   }

   @Override
   public final void onDown(long position, TextTransform transform) {
   }

   @Override
   public final void onEnd() {
      SelectionState state = this.state;
      state.setHandle(null);
      state.emit(null);
      state.setDragging(true);
   }

   @Override
   public final void onDrag(long delta) {
      SelectionState state = this.state;
      long dragOffset = state.dragOffset = TimeParams.add(state.dragOffset, delta);
      long current = TimeParams.add(state.startOffset, dragOffset);
      state.emit(new TimeParams(current));
      TextFieldValue text = state.text();
      TimeParams selection = state.selectionOffset();
      selection.getClass();
      long selectionValue = selection.value;
      TextTransform transform = Transforms.DEFAULT;
      ReplacementHandler handler = new ReplacementHandler(9);
      state.applyDrag(text, selectionValue, false, this.isStartHandle, transform, true, handler);
      state.setDragging(false);
   }

   @Override
   public final void onCancel() {
   }

   @Override
   public final void onStop() {
      SelectionState state = this.state;
      state.setHandle(null);
      state.emit(null);
      state.setDragging(true);
   }
}
