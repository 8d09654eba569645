/*
 * Packs many unrelated two-argument callbacks into one class: a byte kind chosen at construction
 * selects a branch in invoke, and three Object slots hold the values that branch captured. Most
 * branches treat the first argument as a Composer and either forward the slots to a UI function or
 * build content inline, skipping the group when the composer reports nothing needs to run. Other
 * branches map a pointer position to a color, turn transfer counts into upload progress updates,
 * or dispatch a scroll toward a target offset. Constructors differ in which kind they fix and in
 * which parameter fills which slot, so slot types must match the branch the kind selects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class DispatchLambda implements SuspendAction {
    /**
     * Selects the branch in invoke: 0 through 19 each have their own case, and every other value,
     * including the 20 set by one constructor, runs the default branch.
     */
    public final byte kind;
    /**
     * Each branch casts these slots to its own types, so a slot holding the wrong type fails with
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Fixes kind 19, whose branch passes arg3, arg1, arg2 to showContainer in that order; the
     * first parameter lands in arg3.
     */
    public DispatchLambda(ComposableLambda2 arg3, ComposableLambda2 arg1, ComposableLambda2 arg2, int flags) {
        this.kind = (byte) 19;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Generic form whose second and third parameters fill arg1 and arg3 and whose fourth fills
     * arg2; this order differs from the other generic constructors, so callers must pass values to
     * match.
     */
    public DispatchLambda(byte kind, Object arg1, Object arg3, Object arg2, boolean marker) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg2 = arg2;
    }

    /**
     * Generic form storing arg1, arg2, arg3 in parameter order with a caller-chosen kind.
     */
    public DispatchLambda(byte kind, int flags, Object arg1, Object arg2, Object arg3) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Fixes kind 20, which has no case of its own and so reaches the default branch, where arg3,
     * arg2 and arg1 go to StoryDivider.
     */
    public DispatchLambda(ComposableLambda2 arg3, ComposableLambda2 arg2, LayoutBounds arg1, int flags) {
        this.kind = (byte) 20;
        this.arg3 = arg3;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }

    /**
     * Fixes kind 1, whose branch reads the bounds from arg1 and the two functions from arg2 and
     * arg3.
     */
    public DispatchLambda(UnaryFunction arg2, LayoutBounds arg1, UnaryFunction arg3, int flags) {
        this.kind = (byte) 1;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
    }

    /**
     * Fixes kind 13, which renders the item container only when the composer's shouldRun check
     * passes.
     */
    public DispatchLambda(ItemState arg2, LayoutBounds arg1, ComposableLambda2 arg3) {
        this.kind = (byte) 13;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
    }

    /**
     * Takes kind last and always puts the layout bounds in arg1, matching the branches that cast
     * arg1 to LayoutBounds.
     */
    public DispatchLambda(Object arg2, Object arg3, LayoutBounds arg1, int flags, byte kind) {
        this.kind = kind;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg1 = arg1;
    }

    /**
     * Generic form in slot order with kind as the final parameter.
     */
    public DispatchLambda(Object arg1, Object arg2, Object arg3, byte kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Both parameters are raw objects whose meaning depends on kind: composable branches read obj
     * as the Composer and some read obj2 as a boxed int of change bits, while kinds 6, 12 and 17
     * take a pointer change, two longs, or a float target. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                LayoutBounds layoutBounds = (LayoutBounds) this.arg1;
                MutableStateHolder stateHolder = (MutableStateHolder) this.arg2;
                ComposableLambda2 composableLambda2 = (ComposableLambda2) this.arg3;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // When shouldRun rejects the call, the else branch skips the whole group so the
                // node below is left as it was.
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    // The callback is remembered in the composer's slot: on the first run the slot
                    // holds EMPTY, so a StateFunction over the state holder is made and stored,
                    // and later runs reuse that same instance instead of allocating a new one.
                    Object callback = composer.nextSlotValue();
                    if (callback == EmptyMarker.EMPTY) {
                        callback = new StateFunction(stateHolder, (byte) 0);
                        composer.updateSlotValue(callback);
                    }
                    LayoutBounds boundsWithCallback = SlotMath.attachCallback(layoutBounds, (UnaryFunction) callback);
                    MeasurePolicy measurePolicy = DividerComponent.measurePolicy(DensityConstants.TOP_START, true);
                    // The compound key hash is folded from long to int and stored on the node
                    // further down.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    LayoutBounds materializedBounds = PaddingValues.materialize(composer, boundsWithCallback);
                    NodeFactory.COMPANION.getClass();
                    // Node setup order: start the node, create it when inserting or reuse the
                    // existing one, set measure policy, local map and hash, update the hash, then
                    // the materialized bounds, and only then emit the content into it.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(NodeConstructor.DEFAULT);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(DensityConstants.SPEC_SIXTEEN, composer, measurePolicy);
                    NodeUpdater.set(DensityConstants.SPEC_FIFTEEN, composer, localMap);
                    Integer hash = hashCode;
                    NodeUpdater.set(DensityConstants.SPEC_SEVENTEEN, composer, hash);
                    NodeUpdater.updateHash(composer);
                    NodeUpdater.set(DensityConstants.SPEC_FOURTEEN, composer, materializedBounds);
                    IndentUtils.invokeContent(0, composableLambda2, composer, true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 1:
                // Like most delegating branches, this forwards the slots, the composer and a value
                // from ChangedFlags.update, and ignores obj2.
                ScreenComponents.actionPanel((UnaryFunction) this.arg2, (LayoutBounds) this.arg1, (UnaryFunction) this.arg3, (Composer) obj, ChangedFlags.update(1));
                return unit;
            case 2:
                CancelSubscriptionComponents.CancelStepsList((ArrayList) this.arg2, (TextStyleBuilder) this.arg3, (LayoutBounds) this.arg1, (Composer) obj, ChangedFlags.update(1));
                return unit;
            case 3:
                ContentScreens.contentView((ContentState) this.arg1, (ContentHost) this.arg2, (ViewportConfig) this.arg3, (Composer) obj, ChangedFlags.update(1));
                return unit;
            case 4:
                EmojiHelper.emojiContent((LayoutBounds) this.arg1, (EmojiOptions) this.arg2, (ComposableLambda2) this.arg3, (Composer) obj, ChangedFlags.update(385));
                return unit;
            case 5:
                ScreenComponents.labeledContent((String) this.arg1, (LabelStyle) this.arg2, (ComposableLambda2) this.arg3, (Composer) obj, ChangedFlags.update(1));
                return unit;
            case 6: {
                MeasuredItem item = (MeasuredItem) this.arg1;
                MutableFloat hue = (MutableFloat) this.arg3;
                ValueHolder3 onColorChange = (MutableStateHolder) this.arg2;
                PointerChange change = (PointerChange) obj;
                // Horizontal pointer position as a fraction of the item's width
                float fraction = MathUtil.clamp(Float.intBitsToFloat((int) (change.position >> 32)) / (int) (((MeasuredItemImpl) item).packedSize >> 32), 0.0f, 1.0f);
                ArrayList argbColors = ColorPickerKt.argbColors;
                // The hue is stored before the callback runs, and the callback is read from the
                // state holder on each event, so whichever one is current receives colorAt of the
                // new hue.
                hue.setFloat(fraction);
                ((UnaryFunction) onColorChange.getValue()).invoke(ColorPickerKt.colorAt(hue.getFloat()));
                return unit;
            }
            case 7:
                OptionRows.optionRow((UnaryFunction) this.arg2, (Callback2) this.arg3, (LayoutBounds) this.arg1, (Composer) obj, ChangedFlags.update(1));
                return unit;
            case 8:
                PanelViews.panel((PanelModel) this.arg2, (UnaryFunction) this.arg3, (LayoutBounds) this.arg1, (Composer) obj, ChangedFlags.update(1));
                return unit;
            case 9: {
                ItemBatch batch = (ItemBatch) this.arg1;
                ComposableLambda2 trailingContent = (ComposableLambda2) this.arg3;
                ComposableLambda2 itemContent = (ComposableLambda2) this.arg2;
                Composer composer2 = (Composer) obj;
                int changed = (Integer) obj2;
                Integer zero = 0;
                if (composer2.shouldRun(changed & 1, (changed & 3) != 2)) {
                    // Items are emitted inside a keyed group and the trailing content is invoked
                    // once after the group ends, so with an empty item list only the trailing
                    // content appears.
                    composer2.startGroup(-183254469);
                    Iterable items = batch.items;
                    boolean enabled = batch.enabled;
                    for (Number number : (Iterable<Number>) items) {
                        // Each item's int value and the batch's enabled flag go to itemContent
                        // with a zero change mask.
                        itemContent.invoke(Integer.valueOf(number.intValue()), Boolean.valueOf(enabled), composer2, zero);
                    }
                    composer2.endGroup(false);
                    trailingContent.invoke(batch.trailing, Boolean.valueOf(enabled), composer2, zero);
                } else {
                    composer2.skipGroup();
                }
                return unit;
            }
            case 10: {
                DisplayModel displayModel = (DisplayModel) this.arg1;
                DisplayOptions displayOptions = (DisplayOptions) this.arg2;
                ValueHolder3 valueHolder3 = (ValueHolder3) this.arg3;
                Composer composer3 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer3.shouldRun(changed & 1, (changed & 3) != 2)) {
                    // The map is read from the value holder each time this runs, so the display
                    // receives its current value.
                    DisplayViews.display(displayModel, (Map) valueHolder3.getValue(), displayOptions, composer3, 512);
                } else {
                    composer3.skipGroup();
                }
                return unit;
            }
            case 11:
                HistoryViews.historyEntry((String) this.arg1, (HistoryFileLookup) this.arg2, (Callback2) this.arg3, (Composer) obj, ChangedFlags.update(65));
                return unit;
            case 12: {
                ProgressRange range = (Version) this.arg1;
                Accumulator accumulator = (Accumulator) this.arg2;
                Job job = (Job) this.arg3;
                long transferred = (Long) obj;
                long total = (Long) obj2;
                // Scale the transferred fraction into the progress range; publish only changed values
                double d = total > 0L ? (double) transferred / total : 0.0d;
                int start = range.start;
                int percent = start + (int) ((range.end - start) * d);
                // The accumulator keeps the last published percent, so repeated callbacks that
                // round to the same percent send nothing.
                if (percent != accumulator.value) {
                    StatusUpdate statusUpdate = new StatusUpdate(JobStatus.UPLOADING, percent);
                    // The accumulator advances only when trySend does not return a SendFailure, so
                    // a dropped update is tried again on the next callback.
                    if (!(((JobExecutor) job).progressChannel.trySend(statusUpdate) instanceof SendFailure)) {
                        accumulator.value = percent;
                    }
                }
                return unit;
            }
            case 13: {
                ItemState itemState = (ItemState) this.arg2;
                LayoutBounds layoutBounds3 = (LayoutBounds) this.arg1;
                ComposableLambda2 composableLambda23 = (ComposableLambda2) this.arg3;
                Composer composer4 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer4.shouldRun(changed & 1, (changed & 3) != 2)) {
                    ItemContainer.container(itemState, layoutBounds3, true, composableLambda23, composer4, 384);
                } else {
                    composer4.skipGroup();
                }
                return unit;
            }
            case 14:
                ScreenComponents.textRow((String) this.arg2, (Callback2) this.arg3, (LayoutBounds) this.arg1, (Composer) obj, ChangedFlags.update(1));
                return unit;
            case 15:
                BufferUtils.textDialog((String) this.arg1, (Callback2) this.arg2, (Callback2) this.arg3, (Composer) obj, ChangedFlags.update(1));
                return unit;
            case 16:
                BufferUtils.eventHost((EventFlow) this.arg1, (EventOptions) this.arg2, (SuspendAction) this.arg3, (Composer) obj, ChangedFlags.update(1));
                return unit;
            case 17: {
                ScrollOffset scrollOffset = (ScrollOffset) this.arg1;
                Region region = (Region) this.arg2;
                ScrollScope scrollScope = (ScrollScope) this.arg3;
                float target = (Float) obj;
                // Dispatch the remaining distance and accumulate what was consumed
                long offset = region.toOffset(region.applyDirection(target - scrollOffset.value));
                Region scopeRegion = scrollScope.region;
                // The dispatch result is converted back to a float and given the same direction
                // adjustment, so it is in the same units as scrollOffset.value.
                float consumed = region.applyDirection(region.toFloat(scopeRegion.dispatch(scopeRegion.source, offset, 1)));
                // Adding only what was consumed means that if the scroll scope takes less than
                // asked, the next call's remaining distance still covers the rest.
                scrollOffset.value += consumed;
                return unit;
            }
            case 18:
                PreconditionUtils.itemList((String) this.arg2, (ArrayList) this.arg3, (LayoutBounds) this.arg1, (Composer) obj, ChangedFlags.update(1));
                return unit;
            case 19:
                PaywallScreens.showContainer((ComposableLambda2) this.arg3, (ComposableLambda2) this.arg1, (ComposableLambda2) this.arg2, (Composer) obj, ChangedFlags.update(391));
                return unit;
            default:
                // Reached by kind 20 and by any kind not listed above.
                StoryComposablesKt.StoryDivider((ComposableLambda2) this.arg3, (ComposableLambda2) this.arg2, (LayoutBounds) this.arg1, (Composer) obj, ChangedFlags.update(55));
                return unit;
        }
    }
}
