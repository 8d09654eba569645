/*
 * Composable building blocks for settings panels: a padded column wrapper, a two-slot box, a
 * filter picker with an intensity slider and a scrolling list, image and icon cards, and caption
 * text. Most functions follow the same steps. They open a restart group, fold each argument's
 * change state into a dirty bit mask, and run the body only when something changed. They then
 * register a restart block that repeats the same call. Section functions wrap their content in a
 * composable lambda and hand it to PaddedContent for one slot or ContentPair for two, so the
 * spacing rules live in those two functions.
 */
package unnamed;

import belrovo.photoenhancer.R;

import java.util.Map;

public abstract class ComposeUiUtils {
    /**
     * Shared corner shape of 14 used by LabeledCard and IconWithLabel for clipping and borders, so
     * both card styles round the same way.
     */
    public static final CornerShape cornerRadius = DpConverter.of(14.0F);

    /**
     * Shows a float value inside PaddedContent. The value and callback reach the content only
     * through FloatSectionLambda; its form with changed and byte 2 is the restart block.
     */
    public static final void FloatSection(float value, UnaryFunction onValueChange, Composer composer, int changed) {
        // getClass() throws NullPointerException on null, so a null callback fails before any
        // group is opened.
        onValueChange.getClass();
        composer.startRestartGroup(-2106410580);
        // Each argument gets its own slot of the dirty mask. The first argument sets 2 or 4 and
        // the second sets 16 or 32, taking the higher value when the composer reports a change.
        int dirty = (composer.changedFloat(value) ? 4 : 2) | changed | (composer.changedInstance(onValueChange) ? 32 : 16);
        // Mask 0x13 keeps bit 0 and the low bit of each slot, and 18 is 2|16, meaning both
        // arguments are unchanged. Example: same value, same lambda and changed 0 give dirty 18,
        // so the second argument is false and the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Passing 6 marks the freshly wrapped lambda as unchanged for PaddedContent. The key
            // gives this lambda a stable identity within the group.
            PaddedContent(ComposeUtils2.composableLambda(1213354749, new FloatSectionLambda(value, onValueChange), composer), composer, 6);
        } else {
            // Nothing changed, so the output of the previous composition is kept.
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        // endRestartGroup returns null when nothing in the group can trigger a rerun. Otherwise
        // the block captures the same arguments and changed so the scope can call this function
        // again.
        if (scope != null) {
            scope.block = new FloatSectionLambda(value, onValueChange, changed, (byte) 2);
        }
    }

    /**
     * Column with an optional intensity slider above a scrollable filter list. The list position
     * comes from a remembered list state that a ListScrollEffect works on together with
     * filterState.
     */
    public static final void FilterSection(FilterState filterState, Map filters, UnaryFunction onSelect, UnaryFunction onIntensityChange, Composer composer, int changed) {
        onSelect.getClass();
        onIntensityChange.getClass();
        composer.startRestartGroup(-248677262);
        // Slots: filterState uses 2/4, filters 16/32, onSelect 128/256 and onIntensityChange
        // 1024/2048.
        int dirty = changed | (composer.changed(filterState) ? 4 : 2) | (composer.changed(filters) ? 32 : 16) | (composer.changedInstance(onSelect) ? 256 : 128) | (composer.changedInstance(onIntensityChange) ? 2048 : 1024);
        // 0x493 against 1170 (2+16+128+1024) lets the body be skipped only when all four arguments
        // report unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            LazyListState lazyListState = LazyStateKt.rememberListState(0, 3, composer);
            // Isolates filterState's slot; 4 there means it changed.
            int stateBits = dirty & 0xe;
            // The non-short-circuit | makes composer.changed(lazyListState) run on every pass. The
            // composer records compared values in call order, so skipping the call would misalign
            // later reads.
            boolean invalid = stateBits == 4 | composer.changed(lazyListState);
            Object effect = composer.rememberedValue();
            EmptyMarker empty = RememberDefaults.EMPTY;
            // The effect is rebuilt on first composition (the EMPTY marker) or when filterState or
            // the list state changed, so it captures the current pair.
            if (invalid || effect == empty) {
                effect = new ListScrollEffect(lazyListState, filterState, null, (byte) 1);
                composer.updateRememberedValue(effect);
            }
            ComposeUtils2.sideEffect((SuspendAction) effect, composer, UnitValue.INSTANCE);
            LayoutBounds layoutBounds = PaddingHelper.EMPTY;
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Extensions.CENTER_START, DensityConstants.TOP, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionRef compositionRef = composer.currentCompositionLocalMap();
            Modifier nodeModifier = Paddings.materialize(composer, layoutBounds);
            NodeAnchors.ROOT.getClass();
            composer.startReusableNode();
            // inserting is true when this position is composed for the first time, so a new layout
            // node is created; otherwise the existing node is reused.
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            // The measure policy, composition locals and key hash are written before the modifier.
            // The column stays open until the end(true) below, so everything emitted in between
            // becomes its child.
            ComposerSetters.set(DensityConstants.SPEC_SIXTEEN, composer, columnPolicy);
            ComposerSetters.set(DensityConstants.SPEC_FIFTEEN, composer, compositionRef);
            Integer keyHashValue = keyHash;
            ComposerSetters.set(DensityConstants.SPEC_SEVENTEEN, composer, keyHashValue);
            ComposerSetters.endNode(composer);
            ComposerSetters.set(DensityConstants.SPEC_FOURTEEN, composer, nodeModifier);
            // Only the exact, case-sensitive name "none" hides the slider.
            boolean noFilter = filterState.name.equals("none");
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            if (!noFilter) {
                // The two branches use distinct group keys so the composer can tell which one ran
                // last. The else branch opens an empty group to keep the structure balanced.
                composer.startReplaceGroup(1684069775);
                float intensity = filterState.intensity;
                ValueRange range = new ValueRange(0.0F, 1.0F);
                String label = StringResources.stringResource(R.string.ie_filter_intensity, composer);
                // Example: intensity 0.5 becomes 50.0, goes through roundToInt and is shown as
                // "50%".
                String percent = CommonUtils.concat(ComposeUtils2.roundToInt(filterState.intensity * 100.0F), "%");
                // dirty >> 6 & 0x70 moves onIntensityChange's slot (1024/2048) into the slider's
                // second-argument slot (16/32), e.g. 2048 >> 6 = 32. The slider therefore learns
                // whether its callback changed.
                SliderComponents.labeledSlider(intensity, onIntensityChange, range, Paddings.paddingEdges(modifier, 16.0F, 16.0F, 16.0F, 0.0F, 8), label, percent, 0, null, composer, dirty >> 6 & 0x70, 192);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1684440070);
                composer.end(false);
            }
            // Full width, TextSizing(1, true) and clipping, tagged "list:filters".
            Modifier listModifier = Coroutines2.testTag(ComposeUtils.applyClipping(PaddingHelper.fillFraction(modifier, 1.0F).then(new TextSizing(1.0F, true))), "list:filters");
            PaddingSpec contentPadding = new PaddingSpec(16.0F, 16.0F, 16.0F, 16.0F);
            SpacedArrangement spacing = new SpacedArrangement(10.0F, new BorderColor(false));
            // The content depends only on filters, filterState and onSelect. It is invalid when
            // filterState's slot is 4, the filters slot (0x70) is 32 or the onSelect slot (0x380)
            // is 256; a new onIntensityChange never rebuilds it.
            int invalidContent = (stateBits == 4 ? 1 : 0) | ((dirty & 0x70) != 32 ? 0 : 1) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object content = composer.rememberedValue();
            if (invalidContent != 0 || content == empty) {
                content = new FilterListContent(filters, filterState, onSelect, (byte) 1);
                composer.updateRememberedValue(content);
            }
            // Receives the remembered list state, 16 padding on every side, spacing of 10 and the
            // remembered content.
            ButtonComponent.Button(listModifier, lazyListState, contentPadding, spacing, null, null, false, null, (UnaryFunction) content, composer, 24960, 488);
            // Closes the column node opened above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new FilterSectionBlock(filterState, filters, onSelect, onIntensityChange, changed, (byte) 1);
        }
    }

    /**
     * Full-width column padded 16 with 12 between children, rendering the lambda through
     * IndentUtils.surfaceContent. It takes its change state straight from the caller without
     * comparing the lambda.
     */
    public static final void PaddedContent(ComposableLambda2 composableLambda, Composer composer, int changed) {
        composer.startRestartGroup(629028466);
        // Callers pass 6, so changed & 3 is 2, the second argument is false and the body may be
        // skipped. Any other low bits make it true.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Modifier paddedModifier = Paddings.padding(PaddingHelper.fillFraction(ModifierCompanion.INSTANCE, 1.0F), 16.0F);
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(new SpacedArrangement(12.0F, new BorderColor(false)), DensityConstants.TOP, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionRef compositionRef = composer.currentCompositionLocalMap();
            Modifier nodeModifier = Paddings.materialize(composer, paddedModifier);
            NodeAnchors.ROOT.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(DensityConstants.SPEC_SIXTEEN, composer, columnPolicy);
            ComposerSetters.set(DensityConstants.SPEC_FIFTEEN, composer, compositionRef);
            Integer keyHashValue = keyHash;
            ComposerSetters.set(DensityConstants.SPEC_SEVENTEEN, composer, keyHashValue);
            ComposerSetters.endNode(composer);
            ComposerSetters.set(DensityConstants.SPEC_FOURTEEN, composer, nodeModifier);
            IndentUtils.surfaceContent(6, composableLambda, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PaddedContentBlock(composableLambda, changed, (byte) 3);
        }
    }

    /**
     * Fills ContentPair's two slots with SlotLambda variants 1 and 2, both built from the same
     * five arguments.
     */
    public static final void TwoSlotLayout(CropState2 cropState, Callback2 primaryAction, Callback2 secondaryAction, UnaryFunction onChange, Callback2 tertiaryAction, Composer composer, int changed) {
        cropState.getClass();
        primaryAction.getClass();
        secondaryAction.getClass();
        onChange.getClass();
        tertiaryAction.getClass();
        composer.startRestartGroup(772275262);
        // The fifth argument uses slot 8192/16384. 0x2493 against 9362 (2+16+128+1024+8192) allows
        // a skip only when all five report unchanged.
        int dirty = changed | (composer.changed(cropState) ? 4 : 2) | (composer.changedInstance(primaryAction) ? 32 : 16) | (composer.changedInstance(secondaryAction) ? 256 : 128) | (composer.changedInstance(onChange) ? 2048 : 1024)
                | (composer.changedInstance(tertiaryAction) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // 54 is 6 | 48, which marks both new lambdas as unchanged, one slot each.
            ContentPair(ComposeUtils2.composableLambda(1390813570, new SlotLambda(cropState, primaryAction, secondaryAction, onChange, tertiaryAction, (byte) 1), composer),
                    ComposeUtils2.composableLambda(1693700961, new SlotLambda(cropState, primaryAction, secondaryAction, onChange, tertiaryAction, (byte) 2), composer), composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SlotLambda(cropState, primaryAction, secondaryAction, onChange, tertiaryAction, changed, (byte) 3);
        }
    }

    /**
     * Same inputs as TwoSlotLayout, but a single SlotLambda (built with the three callbacks before
     * cropState) goes to PaddedContent. Its restart block uses byte 5.
     */
    public static final void SingleSlotLayout(CropState2 cropState, Callback2 primaryAction, Callback2 secondaryAction, UnaryFunction onChange, Callback2 tertiaryAction, Composer composer, int changed) {
        composer.startRestartGroup(-1535016019);
        int dirty = changed | (composer.changed(cropState) ? 4 : 2) | (composer.changedInstance(primaryAction) ? 32 : 16) | (composer.changedInstance(secondaryAction) ? 256 : 128) | (composer.changedInstance(onChange) ? 2048 : 1024)
                | (composer.changedInstance(tertiaryAction) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            PaddedContent(ComposeUtils2.composableLambda(942970942, new SlotLambda(primaryAction, secondaryAction, tertiaryAction, cropState, onChange), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SlotLambda(cropState, primaryAction, secondaryAction, onChange, tertiaryAction, changed, (byte) 5);
        }
    }

    /**
     * Rounded, clickable full-width cell holding a 64-size bordered image frame, a 12 spacer and
     * the title, with colors driven by selected.
     */
    public static final void LabeledCard(String title, PreviewImage image, boolean selected, Callback2 onClick, Composer composer, int changed) {
        SurfaceShape rectangle = Delay2.LINEAR;
        composer.startRestartGroup(-2093443220);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(image) ? 32 : 16) | (composer.changedBoolean(selected) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier fullWidth = PaddingHelper.fillFraction(modifier, 1.0F);
            CornerShape shape = ComposeUiUtils.cornerRadius;
            // Clip to cornerRadius, add a SURFACE background only when selected, make it clickable
            // with selected and onClick, then pad by 6. Each then() wraps the chain before it, so
            // the padding lies inside the clickable area.
            Modifier cardModifier = Paddings.padding(Coroutines.clickable(ComposeUtils2.withPadding(fullWidth, shape).then(selected ? Delay2.animateColor(modifier, ColorTokens.SURFACE, rectangle) : modifier), selected, new IndexLambda(3), onClick), 6.0F);
            RowAlignment alignment = DensityConstants.CENTER_HORIZONTALLY;
            RowPolicy rowPolicy = BoxDefaults.boxPolicy(Extensions.CENTER, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionRef compositionRef = composer.currentCompositionLocalMap();
            Modifier rowModifier = Paddings.materialize(composer, cardModifier);
            NodeAnchors.ROOT.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            // The factory and setters are kept in locals because the nested image box reuses them.
            NodeFactory factory = LayoutNodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = DensityConstants.SPEC_SIXTEEN;
            ComposerSetters.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setCompositionRef = DensityConstants.SPEC_FIFTEEN;
            ComposerSetters.set(setCompositionRef, composer, compositionRef);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = DensityConstants.SPEC_SEVENTEEN;
            ComposerSetters.set(setKeyHash, composer, keyHashValue);
            ComposerSetters.endNode(composer);
            NodeSetter setModifier = DensityConstants.SPEC_FOURTEEN;
            ComposerSetters.set(setModifier, composer, rowModifier);
            Modifier imageFrame = Delay2.animateColor(ComposeUtils2.withPadding(PaddingHelper.sized(modifier, 64.0F), shape), ColorTokens.SECONDARY, rectangle);
            // Selected cards get a 2-wide PRIMARY border; others get a 1-wide OUTLINE border.
            float borderWidth = selected ? 2.0F : 1.0F;
            Modifier borderedFrame = Dispatch.withBorder(imageFrame, borderWidth, selected ? ColorTokens.PRIMARY : ColorTokens.OUTLINE, shape);
            BoxPolicy boxPolicy = DividerComponent.alignedPolicy(DensityConstants.TOP_START, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionRef boxCompositionRef = composer.currentCompositionLocalMap();
            Modifier boxModifier = Paddings.materialize(composer, borderedFrame);
            // Box nested in the outer node. The first end(true) below closes it, and only then are
            // the spacer and title added to the outer node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(setMeasurePolicy, composer, boxPolicy);
            ComposerSetters.set(setCompositionRef, composer, boxCompositionRef);
            // The inner box's key hash goes through CommonUtils.updateCompositeKeyHash instead of
            // a direct set.
            CommonUtils.updateCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer);
            ComposerSetters.set(setModifier, composer, boxModifier);
            // A null image leaves the frame empty. The empty replace group keeps both branches'
            // group structure alike.
            if (image != null) {
                composer.startReplaceGroup(313187011);
                // dirty >> 3 & 0xe shifts the image slot (16/32) into the first-argument slot
                // (2/4), e.g. 32 >> 3 = 4. 0x61b0 fills the remaining slots.
                Coroutines2.painterIcon(image, ComposeUtils2.withPadding(PaddingHelper.sized(modifier, 64.0F), shape), composer, dirty >> 3 & 0xe | 0x61b0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(313321024);
                composer.end(false);
            }
            composer.end(true);
            SpacerComponent.spacer(composer, PaddingHelper.heightOf(modifier, 12.0F));
            // The title is PRIMARY when selected and ON_SURFACE otherwise, matching the border
            // choice.
            SelectorComponent.Text(IsActive.toAnnotated(title, composer),
                    TextStyleBuilder.create(((EffectItem) composer.consume(Locals.LocalTypography)).typography, selected ? ColorTokens.PRIMARY : ColorTokens.ON_SURFACE, 0L, null, null, 0L, 0, 0L, null, 16777214),
                    new TextSizing(1.0F, true), 0L, 0, 0L, 0, composer, 0, 120);
            // Closes the outer row after its three children.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LabeledCardLambda(title, image, selected, onClick, changed, (byte) 1);
        }
    }

    /**
     * Both lambdas go into one composable lambda shown inside a Box with the empty modifier.
     * ContentPairLambda takes the second slot before the first, so keep that argument order.
     */
    public static final void ContentPair(ComposableLambda2 composableLambda, ComposableLambda2 composableLambda2, Composer composer, int changed) {
        composer.startRestartGroup(2113409602);
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            // 438 is 6 | 48 | 384, which marks all three Box arguments as unchanged.
            BoxComponent.Box(PaddingHelper.EMPTY, ComposeUtils2.composableLambda(-468109717, new ContentPairLambda(composableLambda2, composableLambda, (byte) 0), composer), composer, 438);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentPairBlock(composableLambda, composableLambda2, changed, (byte) 1);
        }
    }

    /**
     * ContentPair filled with ToggleBlock variants 2 and 3 over the same state and callback.
     * Variant 4 is the restart block.
     */
    public static final void ToggleRow(ToggleState toggleState, UnaryFunction onToggle, Composer composer, int changed) {
        onToggle.getClass();
        composer.startRestartGroup(-1717696692);
        int dirty = (composer.changed(toggleState) ? 4 : 2) | changed | (composer.changedInstance(onToggle) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ContentPair(ComposeUtils2.composableLambda(1368661384, new ToggleBlock(toggleState, onToggle, (byte) 2), composer), ComposeUtils2.composableLambda(2091951817, new ToggleBlock(toggleState, onToggle, (byte) 3), composer), composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ToggleBlock(toggleState, onToggle, changed, (byte) 4);
        }
    }

    /**
     * One-slot form: ToggleBlock variant 0 inside PaddedContent, with variant 1 for restarts.
     */
    public static final void SingleRow(ToggleState toggleState, UnaryFunction onToggle, Composer composer, int changed) {
        composer.startRestartGroup(-1320004997);
        int dirty = (composer.changed(toggleState) ? 4 : 2) | changed | (composer.changedInstance(onToggle) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            PaddedContent(ComposeUtils2.composableLambda(-1300224822, new ToggleBlock(toggleState, onToggle, (byte) 0), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ToggleBlock(toggleState, onToggle, changed, (byte) 1);
        }
    }

    /**
     * Clickable row with a 22-size icon, a 12 spacer and the label, tinted PRIMARY when selected.
     * role is replaced by 3 when bit 0x10 of defaults is set.
     */
    public static final void IconWithLabel(IconSource icon, String label, boolean selected, Callback2 onClick, int role, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1982929574);
        int dirty = (composer.changed(icon) ? 4 : 2) | changed | (composer.changed(label) ? 32 : 16);
        // selected is compared only when the caller left its slot (0x180) empty; otherwise the
        // caller's bits are kept.
        int dirty2 = ((changed & 0x180) == 0 ? dirty | (composer.changedBoolean(selected) ? 256 : 128) : dirty) | (composer.changedInstance(onClick) ? 2048 : 1024);
        int roleBits;
        // A defaulted role counts as unchanged (8192) without comparing, because it is replaced by
        // the fixed value 3 below.
        if ((defaults & 0x10) == 0 && composer.changedInt(role)) {
            roleBits = 16384;
        } else {
            roleBits = 8192;
        }
        int dirty3 = dirty2 | roleBits;
        if (composer.shouldExecute(dirty3 & 1, (dirty3 & 0x2493) != 9362)) {
            // On a forced restart (changed & 1) with valid defaults, the previous defaults are
            // kept. Otherwise an omitted role becomes 3 and its slot bits 0xe000 are cleared.
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    dirty3 &= ~0xe000;
                }
            } else if ((defaults & 0x10) != 0) {
                dirty3 &= ~0xe000;
                role = 3;
            }
            composer.endDefaults();
            long tint = selected ? ColorTokens.PRIMARY : ColorTokens.ON_SURFACE;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            Modifier minHeight = PaddingHelper.offset(48.0F, 0.0F, 2, PaddingHelper.fillFraction(modifier, 1.0F));
            CornerShape shape = ComposeUiUtils.cornerRadius;
            // Selected rows get a SURFACE background and a 1-wide TERTIARY border in the shared
            // shape; unselected rows are only clipped.
            Modifier framed = ComposeUtils2.withPadding(minHeight, shape).then(selected ? Dispatch.withBorder(Delay2.animateColor(modifier, ColorTokens.SURFACE, Delay2.LINEAR), 1.0F, ColorTokens.TERTIARY, shape) : modifier);
            Modifier clickModifier;
            // Role 0 builds its click handling with androidx.compose.foundation.b.c, and every
            // other role uses Coroutines.clickable with selected. Both pass IndexLambda(role) and
            // onClick.
            if (role == 0) {
                clickModifier = androidx.compose.foundation.b.c(modifier, false, null, new IndexLambda(role), onClick, 11);
            } else {
                clickModifier = Coroutines.clickable(modifier, selected, new IndexLambda(role), onClick);
            }
            // The click modifier is placed after the frame, followed by padding of 12 and 8.
            Modifier paddedModifier = Paddings.paddingXY(framed.then(clickModifier), 12.0F, 8.0F);
            RowAlignment alignment = DensityConstants.CENTER_HORIZONTALLY;
            RowPolicy rowPolicy = BoxDefaults.boxPolicy(Extensions.CENTER, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionRef compositionRef = composer.currentCompositionLocalMap();
            Modifier nodeModifier = Paddings.materialize(composer, paddedModifier);
            NodeAnchors.ROOT.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(DensityConstants.SPEC_SIXTEEN, composer, rowPolicy);
            ComposerSetters.set(DensityConstants.SPEC_FIFTEEN, composer, compositionRef);
            Integer keyHashValue = keyHash;
            ComposerSetters.set(DensityConstants.SPEC_SEVENTEEN, composer, keyHashValue);
            ComposerSetters.endNode(composer);
            ComposerSetters.set(DensityConstants.SPEC_FOURTEEN, composer, nodeModifier);
            // dirty3 & 0xe forwards the icon's change slot, and 0x1b0 (48 | 384) marks the next
            // two arguments as unchanged.
            IconComponent.Icon(icon, null, PaddingHelper.sized(modifier, 22.0F), tint, composer, dirty3 & 0xe | 0x1b0, 0);
            SpacerComponent.spacer(composer, PaddingHelper.heightOf(modifier, 12.0F));
            SelectorComponent.Text(IsActive.toAnnotated(label, composer), TextStyleBuilder.create(((EffectItem) composer.consume(Locals.LocalTypography)).typography, tint, 0L, null, null, 0L, 0, 0L, null, 16777214),
                    new TextSizing(1.0F, true), 0L, 0, 0L, 0, composer, 0, 120);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores role as resolved above, together with the unchanged defaults mask.
            scope.block = new IconBlock(icon, label, selected, onClick, role, changed, defaults);
        }
    }

    /**
     * Theme-typography text inside a full-width box with edge paddings 0, 4, 0, 0.
     */
    public static final void CaptionText(String text, Composer composer, int changed) {
        composer.startRestartGroup(2050658783);
        int dirty = (composer.changed(text) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Modifier paddedModifier = Paddings.paddingEdges(PaddingHelper.fillFraction(ModifierCompanion.INSTANCE, 1.0F), 0.0F, 4.0F, 0.0F, 0.0F, 13);
            BoxPolicy boxPolicy = DividerComponent.alignedPolicy(DensityConstants.TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionRef compositionRef = composer.currentCompositionLocalMap();
            Modifier nodeModifier = Paddings.materialize(composer, paddedModifier);
            NodeAnchors.ROOT.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            ComposerSetters.set(DensityConstants.SPEC_SIXTEEN, composer, boxPolicy);
            ComposerSetters.set(DensityConstants.SPEC_FIFTEEN, composer, compositionRef);
            Integer keyHashValue = keyHash;
            ComposerSetters.set(DensityConstants.SPEC_SEVENTEEN, composer, keyHashValue);
            ComposerSetters.endNode(composer);
            ComposerSetters.set(DensityConstants.SPEC_FOURTEEN, composer, nodeModifier);
            SelectorComponent.Text(IsActive.toAnnotated(text, composer), ((EffectItem) composer.consume(Locals.LocalTypography)).typography, null, 0L, 0, 0L, 0, composer, 0, 124);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CaptionBlock(text, changed, (byte) 8);
        }
    }

    /**
     * ContentPair filled with SelectableOptionLambda variants 4 and 5. Variant 1 restarts.
     */
    public static final void SelectableOption(SelectableItem selectableItem, SelectionState selectionState, UnaryFunction onSelect, SuspendAction onAction, Composer composer, int changed) {
        selectionState.getClass();
        onSelect.getClass();
        onAction.getClass();
        composer.startRestartGroup(1461350406);
        // selectionState is compared by ordinal() through changedInt, so it must not be null.
        int dirty = (composer.changed(selectableItem) ? 4 : 2) | changed | (composer.changedInt(selectionState.ordinal()) ? 32 : 16) | (composer.changedInstance(onSelect) ? 256 : 128)
                | (composer.changedInstance(onAction) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ContentPair(ComposeUtils2.composableLambda(1514526538, new SelectableOptionLambda(selectableItem, selectionState, onSelect, onAction, (byte) 4), composer),
                    ComposeUtils2.composableLambda(830296233, new SelectableOptionLambda(selectableItem, selectionState, onSelect, onAction, (byte) 5), composer), composer, 54);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SelectableOptionLambda(selectableItem, selectionState, onSelect, onAction, changed, (byte) 1);
        }
    }

    /**
     * One-slot form inside PaddedContent. Its content constructor takes onAction before onSelect,
     * and variant 3 restarts.
     */
    public static final void SelectableOptionItem(SelectableItem selectableItem, SelectionState selectionState, UnaryFunction onSelect, SuspendAction onAction, Composer composer, int changed) {
        composer.startRestartGroup(-1566698763);
        int dirty = (composer.changed(selectableItem) ? 4 : 2) | changed | (composer.changedInt(selectionState.ordinal()) ? 32 : 16) | (composer.changedInstance(onSelect) ? 256 : 128)
                | (composer.changedInstance(onAction) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            PaddedContent(ComposeUtils2.composableLambda(1173100550, new SelectableOptionLambda(selectableItem, selectionState, onAction, onSelect), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SelectableOptionLambda(selectableItem, selectionState, onSelect, onAction, changed, (byte) 3);
        }
    }
}
