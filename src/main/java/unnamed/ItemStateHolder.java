/*
 * Holds annotated text whose annotations are rewritten at construction, and composes one
 * interactive box per non-empty annotation so each link gets its own pointer, interaction and
 * click handling. The constructor passes every pending annotation through a range transform and
 * rebuilds the text; RenderItems then reads the annotations over the full text and, when a link
 * declares styles, tracks its interaction flags. renderWithKeys runs a disposable effect that
 * restarts whenever the block, the holder or any key changes. clipToLength trims a range to the
 * text the layout shows.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemStateHolder {
    /**
     * Rebuilt text carrying the transformed annotations; RenderItems reads it on every
     * composition.
     */
    public AnnotatedText items;
    public final MutableValueState pendingState;
    public final SnapshotStateList itemStates;

    public ItemStateHolder(AnnotatedText rawText) {
        // Each annotation is mapped through this transform, whose result is a list of ranges, so
        // one annotation can become zero, one or several.
        RangeTransform rangeTransform = new RangeTransform((byte) 3);
        rawText.getClass();
        AnnotatedTextBuilder builder = new AnnotatedTextBuilder(rawText);
        ArrayList newSpans = builder.annotations;
        ArrayList layoutResult = new ArrayList(newSpans.size());
        int m = newSpans.size();
        for (int i = 0; i < m; i++) {
            PendingAnnotation annotation = (PendingAnnotation) newSpans.get(i);
            List ranges = (List) rangeTransform.invoke(annotation.toRange(Integer.MIN_VALUE));
            ArrayList tagStyleEntries = new ArrayList(ranges.size());
            int entry = ranges.size();
            for (int position = 0; position < entry; position++) {
                AnnotationRange tagStyleEntry = (AnnotationRange) ranges.get(position);
                Object tagType = tagStyleEntry.item;
                int baseOffset = tagStyleEntry.start;
                int targetOffset = tagStyleEntry.end;
                String role = tagStyleEntry.tag;
                tagStyleEntries.add(new PendingAnnotation(baseOffset, role, targetOffset, tagType));
            }
            CollectionUtils.addAll(tagStyleEntries, layoutResult);
        }
        // Clearing and refilling the builder's own list replaces its annotations in place, so
        // build only sees the transformed ranges.
        newSpans.clear();
        newSpans.addAll(layoutResult);
        AnnotatedText plainText = builder.build();
        this.items = plainText;
        this.pendingState = androidx.compose.runtime.e.e(null);
        this.itemStates = new SnapshotStateList();
    }

    /**
     * Clamps the range's end to the end offset of the layout's last line, or returns null when the
     * range starts at or after that offset. With a last-line end of 40, a range 35..50 becomes
     * 35..40 and a range 45..50 gives null.
     */
    public static AnnotationRange clipToLength(AnnotationRange range, TextLayoutInfo layoutInfo) {
        ParagraphLayout layout = layoutInfo.layout;
        int lastLine = layout.lineCount - 1;
        int c = layout.getLineEnd(lastLine, false);
        if (range.start < c) {
            return AnnotationRange.copy(range, null, Math.min(range.end, c), 11);
        }
        return null;
    }

    /**
     * Composes handling for every annotation. Bit value 4 in i marks this holder as changed and 2
     * as unchanged; when shouldExecute allows skipping, the whole body is skipped. The restart
     * scope re-invokes this method with the same flags on recomposition.
     */
    public final void RenderItems(int flags, UiComposer composer) {
        composer.startRestartGroup(1154651354);
        int i = (composer.changedInstance(this) ? 4 : 2) | flags;
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            ItemHandler rippleRequester = (ItemHandler) composer.consume(CompositionLocals.LOCAL_ITEM_HANDLER);
            AnnotatedText tagStyles = this.items;
            List spans = tagStyles.getAnnotations(tagStyles.text.length());
            int count = spans.size();
            for (int index = 0; index < count; index++) {
                AnnotationRange itemSpan = (AnnotationRange) spans.get(index);
                int start = itemSpan.start;
                // Empty ranges still open and close a replace group with their own key, so the
                // group structure stays consistent whatever mix of empty and non-empty ranges
                // appears.
                if (start != itemSpan.end) {
                    composer.startReplaceGroup(725478935);
                    // rememberedValue returns the next slot in order, so each remember step must
                    // run in the same order every pass; adding, removing or reordering one would
                    // hand values to the wrong consumer.
                    Object cornerRadius = composer.rememberedValue();
                    EmptyMarker composeUtils3 = ComposerSentinel.EMPTY;
                    if (cornerRadius == composeUtils3) {
                        // The interaction source is created once per item group and shared by the
                        // interaction modifier, the click action and the InteractionState below.
                        cornerRadius = InteractionSources.remember(composer);
                    }
                    InteractionChannel key = (InteractionChannel) cornerRadius;
                    ItemLambda itemLambda = new ItemLambda(this, itemSpan, (byte) 23);
                    LayoutBounds positioned = ModifierExtensions.withCallback(EmptyModifier.INSTANCE, itemLambda);
                    Object obj = composer.rememberedValue();
                    if (obj == composeUtils3) {
                        obj = new RangeTransform((byte) 4);
                        composer.updateRememberedValue(obj);
                    }
                    LayoutBounds tracked = ItemModifiers.withProperties(positioned, false, (Callback1) obj);
                    ItemPointerElement detector = new ItemPointerElement(new ItemPointerHandler(this, itemSpan, (byte) 6));
                    LayoutBounds hoverable = ComposeUtils2.withInteraction(tracked.then(detector), key);
                    ShapeHolder.INSTANCE.getClass();
                    LayoutBounds highContrastBorder = MathUtil.clip(hoverable, ShapeConstants.ITEM_SHAPE);

                    boolean changed = composer.changedInstance(this);
                    boolean targetWidth = composer.changed(itemSpan);
                    boolean wrapToSpace = changed | targetWidth | composer.changedInstance(rippleRequester);
                    Object modifier = composer.rememberedValue();
                    // The click action is rebuilt whenever the holder, the range or the item
                    // handler instance changes, so it does not keep an outdated one.
                    if (wrapToSpace || modifier == composeUtils3) {
                        modifier = new ItemClickAction(this, itemSpan, rippleRequester);
                        composer.updateRememberedValue(modifier);
                    }
                    BoxLayout.render(androidx.compose.foundation.b.d(highContrastBorder, key, (Callback2) modifier), composer, 0);
                    LinkItem tagCallback = (LinkItem) itemSpan.item;
                    LinkStyles styleConfig = tagCallback.getStyles();
                    // Styling work runs only when the item has styles and at least one of the four
                    // is set; otherwise an empty group with its own key is emitted.
                    if (styleConfig != null && (styleConfig.style != null || styleConfig.focusedStyle != null || styleConfig.hoveredStyle != null || styleConfig.pressedStyle != null)) {
                        composer.startReplaceGroup(726303039);
                        Object baseStyle = composer.rememberedValue();
                        if (baseStyle == composeUtils3) {
                            baseStyle = new InteractionState(key);
                            composer.updateRememberedValue(baseStyle);
                        }
                        InteractionState injectedStyle = (InteractionState) baseStyle;
                        Object allBoolean = composer.rememberedValue();
                        if (allBoolean == composeUtils3) {
                            // The effect is created once and launched with the unit value as key,
                            // so recomposition does not restart it.
                            allBoolean = new StateLambda(injectedStyle, null, (byte) 16);
                            composer.updateRememberedValue(allBoolean);
                        }
                        ComposeUtils2.launchedEffect((SuspendFunction2) allBoolean, composer, UnitValue.INSTANCE);
                        IntStateHolder match = injectedStyle.flags;

                        // Three bits of the interaction flags are boxed separately so each is its
                        // own key; a flip of any bit changes the keys given to renderWithKeys.
                        Boolean bit2Set = (match.getIntValue() & 2) != 0;
                        Boolean bit1Set = (match.getIntValue() & 1) != 0;
                        Boolean bit4Set = (match.getIntValue() & 4) != 0;
                        LinkStyles stylesForBase = tagCallback.getStyles();
                        StyleSpec style = stylesForBase != null ? stylesForBase.style : null;
                        LinkStyles stylesForFocus = tagCallback.getStyles();
                        StyleSpec focusedStyle = stylesForFocus != null ? stylesForFocus.focusedStyle : null;
                        LinkStyles stylesForHover = tagCallback.getStyles();
                        StyleSpec hoveredStyle = stylesForHover != null ? stylesForHover.hoveredStyle : null;
                        LinkStyles stylesForPress = tagCallback.getStyles();
                        StyleSpec pressedStyle = null;
                        if (stylesForPress != null) {
                            pressedStyle = stylesForPress.pressedStyle;
                        }
                        Object[] tracker = {bit2Set, bit1Set, bit4Set, style, focusedStyle, hoveredStyle, pressedStyle};
                        boolean requestedByUser = composer.changedInstance(this) | composer.changed(itemSpan);
                        Object prevState = composer.rememberedValue();
                        if (requestedByUser || prevState == composeUtils3) {
                            prevState = new ItemLambda(this, itemSpan, injectedStyle);
                            composer.updateRememberedValue(prevState);
                        }
                        // i << 6 & 896 moves this holder's changed bits into the third parameter's
                        // slot: 4 becomes 256 (changed) and 2 becomes 128 (unchanged), which
                        // renderWithKeys reads through flags & 384.
                        renderWithKeys(tracker, (Callback1) prevState, composer, i << 6 & 896);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(728331710);
                        composer.end(false);
                    }
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(728345598);
                    composer.end(false);
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope bringToFront = composer.endRestartGroup();
        if (bringToFront != null) {
            bringToFront.updateBlock = new RecomposeLambda(this, flags, (byte) 18);
        }
    }

    /**
     * Runs block as a disposable effect keyed on block and every key, restarting it when any of
     * them changes. Changed bits are 16/32 for block, 128/256 for this holder and 2/4 for the
     * keys.
     */
    public final void renderWithKeys(Object[] keys, Callback1 block, UiComposer composer, int flags) {
        int i;
        composer.startRestartGroup(-2083052099);
        if ((flags & 48) == 0) {
            i = (composer.changedInstance(block) ? 32 : 16) | flags;
        } else {
            i = flags;
        }
        if ((flags & 384) == 0) {
            i |= composer.changedInstance(this) ? 256 : 128;
        }
        // Keys are compared inside a movable group keyed by their count, so a change in the number
        // of keys is caught by changedInt before each key instance is checked.
        composer.startMovableGroup(-358306546, keys.length);
        boolean sizeChanged = composer.changedInt(keys.length);
        int i2 = i | (sizeChanged ? 4 : 0);
        for (Object obj : keys) {
            boolean d = composer.changedInstance(obj);
            i2 |= d ? 4 : 0;
        }
        composer.end(false);
        int i3 = i2;
        // If no key reported a change, bit 2 marks the keys as unchanged.
        int selected = (i2 & 14) == 0 ? i3 | 2 : i3;
        // 147 masks the force bit plus each parameter's pair; 146 means all three are unchanged,
        // the only case that can skip.
        if (composer.shouldExecute(selected & 1, (selected & 147) != 146)) {
            ArrayList localKeys = new ArrayList(2);
            localKeys.add(block);
            if (keys.length > 0) {
                localKeys.ensureCapacity(localKeys.size() + keys.length);
                Collections.addAll(localKeys, keys);
            }
            Object[] keysArray = localKeys.toArray(new Object[localKeys.size()]);
            boolean isTracking = composer.changedInstance(this);
            // (selected & 112) == 32 means block changed, so the effect lambda is rebuilt when
            // block or this holder changed.
            boolean k = isTracking | ((selected & 112) == 32);
            Object callTracker = composer.rememberedValue();
            if (k || callTracker == ComposerSentinel.EMPTY) {
                callTracker = new KeyedEffectLambda(this, block, (byte) 1);
                composer.updateRememberedValue(callTracker);
            }
            ComposeUtils2.disposableEffect(keysArray, (Callback1) callTracker, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope bringToFront = composer.endRestartGroup();
        if (bringToFront != null) {
            bringToFront.updateBlock = new KeyedRecomposeLambda((byte) 8, flags, this, keys, block);
        }
    }
}
