/*
 * Packs two unrelated callbacks into one Transform2, chosen by the mode byte that each constructor
 * fixes: 0 for a graphics-layer appearance block, 1 for a press handler on editable text. Both
 * constructors store their arguments into the same untyped fields, and invoke casts them back
 * according to mode, so each field's meaning depends on which constructor ran. In mode 0, scale
 * and alpha come either from a boolean flag or from two animated number states. In mode 1, a press
 * becomes a collapsed caret or goes to a selection handler.
 */
package unnamed;

public final class DeferredStyleAction implements Transform2 {
    public final byte mode;
    public final Object source;
    public final Object settings;
    public final boolean enabled;
    public final Object config;
    public final Object extra;

    /**
     * Mode 0: mutableFlag is later read as the transform-origin state, scaleState and alphaState
     * as Number states, and stateHolder supplies the visibility flag.
     */
    public DeferredStyleAction(boolean enabled, StateHolder stateHolder, MutableFlag mutableFlag, ValueHolder2 scaleState, ValueHolder2 alphaState) {
        this.mode = 0;
        this.enabled = enabled;
        this.source = stateHolder;
        this.settings = mutableFlag;
        this.config = scaleState;
        this.extra = alphaState;
    }

    public DeferredStyleAction(PlayerState playerState, SettingsStore settingsStore, boolean enabled, SelectionHandler selectionHandler, TextMeasurer textMeasurer) {
        this.mode = 1;
        this.source = playerState;
        this.settings = settingsStore;
        this.enabled = enabled;
        this.config = selectionHandler;
        this.extra = textMeasurer;
    }

    /**
     * Mode 0 example: when enabled and the flag is true, scale is 1 and alpha is 1; when enabled
     * and the flag is false, scale is 0.8 on both axes and alpha is 0. When not enabled, the flag
     * is ignored, scaleState feeds both axes and alphaState feeds alpha.
     */
    @Override // unnamed.Transform2
    public final Object invoke(Object value) {
        float scaleX;
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object config = this.config;
        boolean enabled = this.enabled;
        Object settings = this.settings;
        Object source = this.source;
        switch (b) {
            case 0:
                MutableFlag mutableFlag = ((StateHolder) source).flag;
                ValueHolder3 originState = (MutableFlag) settings;
                ValueHolder3 scaleState = (ValueHolder3) config;
                ValueHolder3 alphaState = (ValueHolder3) extra;
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) value;
                float scaleY = 0.8f;
                float alpha = 1.0f;
                if (!enabled) {
                    scaleX = ((Number) scaleState.getValue()).floatValue();
                } else {
                    scaleX = ((Boolean) ((MutableBooleanStateImpl) mutableFlag).getValue()).booleanValue() ? 1.0f : 0.8f;
                }
                graphicsLayerScope.setScaleX(scaleX);
                if (!enabled) {
                    scaleY = ((Number) scaleState.getValue()).floatValue();
                } else if (((Boolean) ((MutableBooleanStateImpl) mutableFlag).getValue()).booleanValue()) {
                    scaleY = 1.0f;
                }
                graphicsLayerScope.setScaleY(scaleY);
                if (!enabled) {
                    alpha = ((Number) alphaState.getValue()).floatValue();
                } else if (!((Boolean) ((MutableBooleanStateImpl) mutableFlag).getValue()).booleanValue()) {
                    alpha = 0.0f;
                }
                graphicsLayerScope.setAlpha(alpha);
                // The origin is always taken from the settings field, whichever enabled branch
                // ran.
                graphicsLayerScope.setTransformOrigin(((TransformOrigin) originState.getValue()).packedValue);
                return unit;
            default:
                PlayerState playerState = (PlayerState) source;
                SettingsStore settingsStore = (SettingsStore) settings;
                SelectionHandler selectionHandler = (SelectionHandler) config;
                TextMeasurer textMeasurer = (TextMeasurer) extra;
                TimeParams params = (TimeParams) value;
                // Before any press handling, a disabled player clears the settings store, while an
                // enabled one disposes the handle in playerState.config if one is set.
                if (!playerState.isEnabled()) {
                    SettingsStore.clear(settingsStore);
                } else {
                    DisposableHandle disposableHandle = playerState.config;
                    if (disposableHandle != null) {
                        ((DisposableImpl) disposableHandle).dispose();
                    }
                }
                // Both the player and this action must be enabled; otherwise the press returns
                // Unit with no caret or selection change.
                if (playerState.isEnabled() && enabled) {
                    if (playerState.getMode() != Mode.Selection) {
                        Selectable selectable = playerState.getCurrentValue();
                        if (selectable != null) {
                            long point = params.packedValue;
                            Recorder recorder = playerState.interactionState;
                            ValueCallback valueCallback = playerState.onDragStart;
                            // The packed press position is hit-tested against the current
                            // selectable, then mapped through textMeasurer to an offset in the
                            // field's text.
                            int offset = textMeasurer.toOffset(selectable.offsetForPosition(point, true));
                            // Sends a copy of the recorder's current value whose selection is the
                            // empty range offset..offset, a caret at the pressed spot.
                            valueCallback.invoke(TextFieldValue.copy$default((TextFieldValue) recorder.value, null, TextRange.of(offset, offset), 5));
                            // Cursor mode is entered only when the owner's text is non-empty; an
                            // empty field keeps its mode.
                            if (playerState.owner.value.text.length() > 0) {
                                ((MutableBooleanStateImpl) playerState.modeState).setValue(Mode.Cursor);
                            }
                        }
                    } else {
                        // In Selection mode the raw press params go to the selection handler
                        // instead of moving the caret.
                        selectionHandler.onSelect(params);
                        return unit;
                    }
                }
                return unit;
        }
    }
}
