/*
 * Routes one-argument callbacks to view models, editor dispatchers, sessions, reducers and
 * resolvers. Each instance holds a receiver and a kind byte, and invoke switches on that byte to
 * cast its single argument and call or update the receiver. Reducer cases take an EditorUiState
 * and return a new one built by copy. Several other cases change shared state by reading the
 * current value and calling j until it returns true. Cases that produce nothing return nk7.a.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ActionDispatcher extends nz2 implements my2 {
  /**
   * Chooses the branch that invoke runs. It is fixed at construction: 0 for the painter
   * constructor, 1 for the disclaimer constructor, any value through the general one.
   */
  public final byte kind;

  /**
   * Kind 0 binds to the painter's paint method with arity 1, so invoke's single argument is the
   * canvas.
   */
  public ActionDispatcher(CanvasPainter handler) {
    super(1, handler, CanvasPainter.class, "paint", "paint(Landroidx/compose/ui/graphics/Canvas;)V", 0);
    this.kind = (byte) 0;
  }

  @Override
  public final Object invoke(Object canvas) {
    // Scratch locals shared by the branches. result starts as null, and cases 17 and 20 treat a
    // non-null result as proof that the matching tool was found.
    ItemsToolState itemsMatch = null;
    b92 noneValue = b92.b;
    CropState cropState = null;
    Object result = null;
    nk7 unit = nk7.a;
    switch (this.kind) {
      case 0: {
        ((CanvasPainter) this.receiver).paint((yk0) canvas);
        return unit;
      }
      case 1: {
        ConfigureViewModel receiver = (ConfigureViewModel) this.receiver;
        boolean premium = ((Boolean) canvas).booleanValue();
        av6 state = receiver.state;
        // Retry loop: each attempt reads the latest value and offers j a copy carrying the new
        // premium flag. It repeats until j returns true.
        while (true) {
          Object value = state.getValue();
          if (state.j(value, ContentState.copy((ContentState) value, 0, 0, false, null, false, null, false, premium, 2047))) {
            break;
          }
        }
        // Only a true flag launches the follow-up task; false just records the flag in state.
        if (premium) {
          fb1.Q(zb4.L(receiver), null, new SuspendTask2(receiver, null, (byte) 3), 3);
        }
        return unit;
      }
      case 2: {
        ConfigureViewModel dispatcher = (ConfigureViewModel) this.receiver;
        my2 fn = (my2) canvas;
        // getClass on an argument or receiver throws NullPointerException on null, so a null value
        // fails before any state is touched.
        fn.getClass();
        dispatcher.getClass();
        av6 state = dispatcher.state;
        while (true) {
          Object value = state.getValue();
          ContentState content = (ContentState) value;
          // fn gets the current options and its result replaces them. If j rejects the copy, fn
          // runs again on the newer options.
          if (state.j(value, ContentState.copy(content, 0, 0, false, (ContentOptions) fn.invoke(content.options), false, null, false, false, 8159))) {
            break;
          }
        }
        return unit;
      }
      case 3: {
        my2 durationMs = (my2) canvas;
        durationMs.getClass();
        ConfigureViewModel dispatcher2 = (ConfigureViewModel) this.receiver;
        dispatcher2.getClass();
        // Without pro the transform is not applied. Instead the pro features stage event is sent
        // at most once per 1000 clock units. For example, with last 5000 and now 5600 the gap is
        // 600 and nothing is sent; with now 6200 the event is sent and 6200 is stored.
        if (!((ContentState) ((av6) dispatcher2.uiState.b).getValue()).proEnabled) {
          long nowMs = ((Number) dispatcher2.clock.invoke()).longValue();
          if (nowMs - dispatcher2.lastElapsedMs >= 1000) {
            dispatcher2.lastElapsedMs = nowMs;
            dispatcher2.sendEvent(new StageEvent(OnboardingStage.PRO_FEATURES));
          }
        } else {
          // With pro enabled the transform is applied the same way as in case 2.
          av6 state = dispatcher2.state;
          while (true) {
            Object value = state.getValue();
            ContentState content = (ContentState) value;
            if (state.j(value, ContentState.copy(content, 0, 0, false, (ContentOptions) durationMs.invoke(content.options), false, null, false, false, 8159))) {
              break;
            }
          }
        }
        return unit;
      }
      case 4: {
        EditorFilter filter = (EditorFilter) canvas;
        filter.getClass();
        EditorDispatcher handler = (EditorDispatcher) this.receiver;
        handler.getClass();
        handler.session.selectFilter(filter);
        return unit;
      }
      case 5: {
        float format = ((Number) canvas).floatValue();
        ((EditorDispatcher) this.receiver).setAmount(format);
        return unit;
      }
      case 6: {
        float t = ((Number) canvas).floatValue();
        ((EditorDispatcher) this.receiver).session.dispatch(new ConfigTransform(t, (byte) 2));
        return unit;
      }
      case 7: {
        my2 candidate = (my2) canvas;
        candidate.getClass();
        ((EditorDispatcher) this.receiver).update(candidate);
        return unit;
      }
      case 8: {
        int width = ((Number) canvas).intValue();
        ImageEditorSession session = ((EditorDispatcher) this.receiver).session;
        // A resize keeps the height of the current export request and takes the new width. When no
        // request exists, nothing is dispatched.
        ExportRequest request = (ExportRequest) ((av6) session.exportState.b).getValue();
        if (request != null) {
          long height = request.height;
          session.dispatch(new ResizeAction(width, height));
        }
        return unit;
      }
      case 9: {
        EditorOption t2 = (EditorOption) canvas;
        t2.getClass();
        ((EditorDispatcher) this.receiver).selectOption(t2);
        return unit;
      }
      case 10: {
        String id = (String) canvas;
        id.getClass();
        ((EditorDispatcher) this.receiver).setText(id);
        return unit;
      }
      case 11: {
        my2 outState = (my2) canvas;
        outState.getClass();
        ((EditorDispatcher) this.receiver).update(outState);
        return unit;
      }
      case 12: {
        // Same behaviour as case 8.
        int width = ((Number) canvas).intValue();
        ImageEditorSession session = ((EditorDispatcher) this.receiver).session;
        ExportRequest request = (ExportRequest) ((av6) session.exportState.b).getValue();
        if (request != null) {
          long height = request.height;
          session.dispatch(new ResizeAction(width, height));
        }
        return unit;
      }
      case 13: {
        EditorOption t2 = (EditorOption) canvas;
        t2.getClass();
        ((EditorDispatcher) this.receiver).selectOption(t2);
        return unit;
      }
      case 14: {
        String id = (String) canvas;
        id.getClass();
        ((EditorDispatcher) this.receiver).setText(id);
        return unit;
      }
      case 15: {
        float format = ((Number) canvas).floatValue();
        ((EditorDispatcher) this.receiver).setAmount(format);
        return unit;
      }
      case 16: {
        float t = ((Number) canvas).floatValue();
        ((EditorDispatcher) this.receiver).session.dispatch(new ConfigTransform(t, (byte) 2));
        return unit;
      }
      case 17: {
        EditorUiState out = (EditorUiState) canvas;
        out.getClass();
        ((EditorReducer) this.receiver).getClass();
        // Commits the active tool's work. With no tool the state is returned unchanged. Otherwise
        // the tool's value is written into a copy of the current ShareRequest, and that copy is
        // pushed onto the global history.
        ToolState clear = out.tool;
        if (clear == null) {
          result = out;
        } else {
          History successState = out.history;
          ShareRequest error = (ShareRequest) successState.current;
          // The items tool passes its current items and the existing items to ms0.N0 and stores
          // the result. The crop, adjust, style and value tools each replace one field of the
          // request.
          boolean isItems = clear instanceof ItemsToolState;
          if (isItems) {
            Collection oldValue = (Collection) error.items;
            error = ShareRequest.copy(error, ms0.N0((Iterable) ((ItemsToolState) clear).history.current, oldValue), null, null, null, 0.0F, 30);
          } else if (clear instanceof CropState) {
            error = ShareRequest.copy(error, null, ((CropState) clear).crop, null, null, 0.0F, 29);
          } else if (clear instanceof AdjustToolState) {
            error = ShareRequest.copy(error, null, null, ((AdjustToolState) clear).settings, null, 0.0F, 27);
          } else if (clear instanceof StyleToolState) {
            error = ShareRequest.copy(error, null, null, null, ((StyleToolState) clear).value, 0.0F, 23);
          } else if (clear instanceof ValueToolState) {
            error = ShareRequest.copy(error, null, null, null, null, ((ValueToolState) clear).value, 15);
          } else if (!(clear instanceof IdleToolState)) {
            com.inmobi.media.kp.c();
            return result;
          }
          if (isItems) {
            itemsMatch = (ItemsToolState) clear;
            result = itemsMatch;
          }
          // result is non-null only for an items tool, so that tool's selection is used. Otherwise
          // the state keeps its own selection.
          SelectionInfo c = result != null ? itemsMatch.selection : out.selection;
          result = EditorUiState.copy(out, null, successState.push(error), null, null, false, false, false, null, c, 249);
        }
        return result;
      }
      case 18: {
        EditorUiState s = (EditorUiState) canvas;
        s.getClass();
        ((EditorReducer) this.receiver).getClass();
        EditorUiState historyEffect = EditorUiState.copy(s, null, null, null, null, false, false, false, null, null, 507);
        return historyEffect;
      }
      case 19: {
        EditorUiState committed = (EditorUiState) canvas;
        committed.getClass();
        ((EditorReducer) this.receiver).getClass();
        // Undo goes to whichever history is active. With no tool open it goes to the global
        // history, followed by EditorReducer.sync; otherwise it goes to the open tool's own
        // history. Tool types not listed return the state unchanged.
        ToolState historyEffect2 = committed.tool;
        if (historyEffect2 == null) {
          committed = EditorReducer.sync(EditorUiState.copy(committed, null, committed.history.undo(), null, null, false, false, false, null, null, 509));
        } else if (historyEffect2 instanceof ItemsToolState) {
          ItemsToolState activeTab = (ItemsToolState) historyEffect2;
          // Besides undoing the items history, the copy sets another field of the tool to b92.b.
          committed = EditorUiState.copy(committed, null, null, ItemsToolState.copy(activeTab, null, activeTab.history.undo(), noneValue, 1), null, false, false, false, null, null, 507);
        } else if (historyEffect2 instanceof CropState) {
          History pending = ((CropState) historyEffect2).history;
          History f = pending.undo();
          // The crop tool is rebuilt from the undone history, and its current entry becomes the
          // active crop.
          committed = EditorUiState.copy(committed, null, null, CropState.create(f, (CropState2) f.current), null, false, false, false, null, null, 507);
        } else if (historyEffect2 instanceof AdjustToolState) {
          AdjustToolState crop2 = (AdjustToolState) historyEffect2;
          History pending2 = crop2.history;
          History f2 = pending2.undo();
          committed = EditorUiState.copy(committed, null, null, AdjustToolState.copy(crop2, f2, (AdjustSettings) f2.current, null, 4), null, false, false, false, null, null, 507);
        }
        return committed;
      }
      case 20: {
        EditorUiState clearError = (EditorUiState) canvas;
        clearError.getClass();
        ((EditorReducer) this.receiver).getClass();
        ToolState tool = clearError.tool;
        // Only an open crop tool is reset; for any other tool, or none, the state is returned
        // unchanged.
        if (tool instanceof CropState) {
          cropState = (CropState) tool;
          result = cropState;
        }
        if (result != null) {
          cropState.crop.getClass();
          // The reset crop is pushed as a new history entry rather than replacing the current one,
          // so undo can restore the previous crop.
          CropState2 reset = new CropState2(new CropBounds(), 27);
          EditorUiState x2 = EditorUiState.copy(clearError, null, null, CropState.create(cropState.history.push(reset), reset), null, false, false, false, null, null, 507);
          clearError = x2;
        }
        return clearError;
      }
      case 21: {
        EditorUiState committed2 = (EditorUiState) canvas;
        committed2.getClass();
        ((EditorReducer) this.receiver).getClass();
        // Mirror of case 19, using redo instead of undo.
        ToolState historyEffect3 = committed2.tool;
        if (historyEffect3 == null) {
          committed2 = EditorReducer.sync(EditorUiState.copy(committed2, null, committed2.history.redo(), null, null, false, false, false, null, null, 509));
        } else if (historyEffect3 instanceof ItemsToolState) {
          ItemsToolState activeTab2 = (ItemsToolState) historyEffect3;
          committed2 = EditorUiState.copy(committed2, null, null, ItemsToolState.copy(activeTab2, null, activeTab2.history.redo(), noneValue, 1), null, false, false, false, null, null, 507);
        } else if (historyEffect3 instanceof CropState) {
          History stateHolder = ((CropState) historyEffect3).history;
          History f3 = stateHolder.redo();
          committed2 = EditorUiState.copy(committed2, null, null, CropState.create(f3, (CropState2) f3.current), null, false, false, false, null, null, 507);
        } else if (historyEffect3 instanceof AdjustToolState) {
          AdjustToolState crop3 = (AdjustToolState) historyEffect3;
          History stateHolder2 = crop3.history;
          History f4 = stateHolder2.redo();
          committed2 = EditorUiState.copy(committed2, null, null, AdjustToolState.copy(crop3, f4, (AdjustSettings) f4.current, null, 4), null, false, false, false, null, null, 507);
        }
        return committed2;
      }
      case 22: {
        String message = (String) canvas;
        ImageEditorSession decodeError = (ImageEditorSession) this.receiver;
        // Writes the message into the session state with the same retry loop on j, and returns
        // once j accepts the copy.
        while (true) {
          Object value = decodeError.state.getValue();
          EditorUiState editorUiState = (EditorUiState) value;
          if (decodeError.state.j(value, EditorUiState.copy(editorUiState, null, null, null, message, false, false, false, null, null, 503))) {
            return unit;
          }
        }
      }
      case 23: {
        String str = (String) canvas;
        str.getClass();
        ((ImageEditorSession) this.receiver).applyText(str);
        return unit;
      }
      case 24: {
        String text = (String) canvas;
        text.getClass();
        ImageEditorSession session2 = (ImageEditorSession) this.receiver;
        session2.getClass();
        session2.dispatch(new TextCommand(text, (byte) 8));
        return unit;
      }
      case 25: {
        Configurable it = (Configurable) canvas;
        it.getClass();
        return ((ItemResolver) this.receiver).resolve(it);
      }
      case 26: {
        Configurable e = (Configurable) canvas;
        e.getClass();
        ((ImageEditorSession) this.receiver).selectItem(e);
        return unit;
      }
      case 27: {
        Set removeIds = (Set) canvas;
        removeIds.getClass();
        ImageEditorSession targetId = (ImageEditorSession) this.receiver;
        targetId.getClass();
        while (true) {
          Object value = targetId.state.getValue();
          EditorUiState lambda = (EditorUiState) value;
          ToolState absoluteY = lambda.tool;
          ItemsToolState start = absoluteY instanceof ItemsToolState ? (ItemsToolState) absoluteY : null;
          // With no items tool or an empty set, the unchanged value is offered back to j.
          // Otherwise items whose id is in removeIds are dropped and the remaining list is pushed
          // as a new history entry. For example, ids {b} on [a, b, c] pushes [a, c].
          if (start != null && !removeIds.isEmpty()) {
            History absoluteX = start.history;
            Iterable items = (Iterable) absoluteX.current;
            List left = new ArrayList();
            Iterator it2 = items.iterator();
            while (true) {
              if (!it2.hasNext()) {
                break;
              }
              Object element = it2.next();
              Configurable s2 = (Configurable) element;
              if (!removeIds.contains(s2.getId())) {
                left.add(element);
              }
            }
            lambda = EditorUiState.copy(lambda, null, null, ItemsToolState.copy(start, null, absoluteX.push(left), null, 5), null, false, false, false, null, null, 507);
          }
          if (targetId.state.j(value, lambda)) {
            return unit;
          }
        }
      }
      case 28: {
        List configurables = (List) canvas;
        configurables.getClass();
        ImageEditorSession session3 = (ImageEditorSession) this.receiver;
        session3.getClass();
        while (true) {
          Object value = session3.state.getValue();
          EditorUiState updated = (EditorUiState) value;
          ToolState y2 = updated.tool;
          ItemsToolState absoluteY2 = y2 instanceof ItemsToolState ? (ItemsToolState) y2 : null;
          if (absoluteY2 != null) {
            // The list is stored in the items tool without changing its history.
            updated = EditorUiState.copy(updated, null, null, ItemsToolState.copy(absoluteY2, null, null, configurables, 3), null, false, false, false, null, null, 507);
          }
          if (session3.state.j(value, updated)) {
            return unit;
          }
        }
      }
      // Any kind without a case of its own resolves the item the same way as case 25.
      default: {
        Configurable item = (Configurable) canvas;
        item.getClass();
        return ((ItemResolver) this.receiver).resolve(item);
      }
    }
  }

  /**
   * General form used for the kinds other than 0 and 1; the first six arguments go to the
   * superclass unchanged.
   */
  public ActionDispatcher(int arity, Object target, Class owner, String name, String signature, int flags, byte kind) {
    super(arity, target, owner, name, signature, flags);
    this.kind = kind;
  }

  /**
   * Kind 1 binds to onDisclaimerResult, whose boolean argument is handled by case 1.
   */
  public ActionDispatcher(ConfigureViewModel viewModel) {
    super(1, viewModel, ConfigureViewModel.class, "onDisclaimerResult", "onDisclaimerResult(Z)V", 0);
    this.kind = (byte) 1;
  }
}
