package unnamed;

import java.util.Collection;

public final class EditorUiState {
   public final EditorPhase phase;
   public final HistoryStack history;
   public final SessionState session;
   public final String selectedLayerId;
   public final boolean showEmojiPicker;
   public final boolean showCloseConfirm;
   public final boolean isExporting;
   public final String menuLayerId;
   public final PaintSettings paintSettings;

   public EditorUiState(EditorPhase phase, HistoryStack history, SessionState session, String selectedLayerId, boolean showEmojiPicker, boolean showCloseConfirm, boolean isExporting, String menuLayerId, PaintSettings paintSettings) {
      phase.getClass();
      this.phase = phase;
      this.history = history;
      this.session = session;
      this.selectedLayerId = selectedLayerId;
      this.showEmojiPicker = showEmojiPicker;
      this.showCloseConfirm = showCloseConfirm;
      this.isExporting = isExporting;
      this.menuLayerId = menuLayerId;
      this.paintSettings = paintSettings;
   }

   public static EditorUiState copy(EditorUiState state, EditorPhase phase, HistoryStack history, SessionState session, String selectedLayerId, boolean showEmojiPicker, boolean showCloseConfirm, boolean isExporting, String menuLayerId, PaintSettings paintSettings, int mask) {
      EditorPhase newPhase = (mask & 1) != 0 ? state.phase : phase;
      HistoryStack newHistory = (mask & 2) != 0 ? state.history : history;
      SessionState newSession = (mask & 4) != 0 ? state.session : session;
      String newSelectedLayerId = (mask & 8) != 0 ? state.selectedLayerId : selectedLayerId;
      boolean newShowEmojiPicker = (mask & 0x10) != 0 ? state.showEmojiPicker : showEmojiPicker;
      boolean newShowCloseConfirm = (mask & 0x20) != 0 ? state.showCloseConfirm : showCloseConfirm;
      boolean newIsExporting = (mask & 0x40) != 0 ? state.isExporting : isExporting;
      String newMenuLayerId = (mask & 0x80) != 0 ? state.menuLayerId : menuLayerId;
      PaintSettings newPaintSettings;
      if ((mask & 0x100) != 0) {
         newPaintSettings = state.paintSettings;
      } else {
         newPaintSettings = paintSettings;
      }
      state.getClass();
      newPhase.getClass();
      newPaintSettings.getClass();
      return new EditorUiState(newPhase, newHistory, newSession, newSelectedLayerId, newShowEmojiPicker, newShowCloseConfirm, newIsExporting, newMenuLayerId, newPaintSettings);
   }

   public final boolean canUndo() {
      SessionState session = this.session;
      if (session == null) {
         return this.history.canUndo();
      } else if (session instanceof MultiSession) {
         return ((MultiSession) session).history.canUndo();
      } else if (session instanceof CropState) {
         return ((CropState) session).history.canUndo();
      } else {
         return session instanceof ShapeSession ? ((ShapeSession) session).history.canUndo() : false;
      }
   }

   public final boolean canRedo() {
      SessionState session = this.session;
      if (session == null) {
         return this.history.canRedo();
      } else if (session instanceof MultiSession) {
         return ((MultiSession) session).history.canRedo();
      } else if (session instanceof CropState) {
         return ((CropState) session).history.canRedo();
      } else {
         return session instanceof ShapeSession ? ((ShapeSession) session).history.canRedo() : false;
      }
   }

   public final ShareRequest buildTextStyle() {
      ShareRequest base = (ShareRequest) this.history.current;
      SessionState session = this.session;
      if (session instanceof MultiSession) {
         Collection baseItems = (Collection) base.items;
         return ShareRequest.copy(base, ListUtils.combine((Iterable) ((MultiSession) session).history.current, baseItems), null, null, null, 0.0F, 30);
      } else if (session instanceof CropState) {
         return ShareRequest.copy(base, null, ((CropState) session).overlay, null, null, 0.0F, 29);
      } else if (session instanceof ShapeSession) {
         return ShareRequest.copy(base, null, null, ((ShapeSession) session).style, null, 0.0F, 27);
      } else if (session instanceof TextLayerSession) {
         return ShareRequest.copy(base, null, null, null, ((TextLayerSession) session).style, 0.0F, 23);
      } else if (session instanceof PaintSession) {
         return ShareRequest.copy(base, null, null, null, null, ((PaintSession) session).strokeWidthFraction, 15);
      } else if (!(session instanceof NoSession) && session != null) {
         com.inmobi.media.kp.c();
         return null;
      } else {
         return base;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof EditorUiState) {
            EditorUiState that = (EditorUiState) other;
            if (this.phase == that.phase && this.history.equals(that.history) && Extensions.areEqual(this.session, that.session) && Extensions.areEqual(this.selectedLayerId, that.selectedLayerId) && this.showEmojiPicker == that.showEmojiPicker && this.showCloseConfirm == that.showCloseConfirm && this.isExporting == that.isExporting && Extensions.areEqual(this.menuLayerId, that.menuLayerId) && this.paintSettings.equals(that.paintSettings)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      int result = this.phase.hashCode() * 31;
      result = (this.history.hashCode() + result) * 31;
      SessionState session = this.session;
      result = (result + (session == null ? 0 : session.hashCode())) * 31;
      String selectedLayerId = this.selectedLayerId;
      result = HashHelper.mix(HashHelper.mix(HashHelper.mix((result + (selectedLayerId == null ? 0 : selectedLayerId.hashCode())) * 31, 31, this.showEmojiPicker), 31, this.showCloseConfirm), 31, this.isExporting);
      String menuLayerId = this.menuLayerId;
      result = (result + (menuLayerId != null ? menuLayerId.hashCode() : 0)) * 31;
      return this.paintSettings.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "EditorUiState(phase=" + this.phase + ", history=" + this.history + ", session=" + this.session + ", selectedLayerId=" + this.selectedLayerId
              + ", showEmojiPicker=" + this.showEmojiPicker + ", showCloseConfirm=" + this.showCloseConfirm + ", isExporting=" + this.isExporting + ", menuLayerId=" + this.menuLayerId
              + ", paintSettings=" + this.paintSettings + ")";
   }
}
