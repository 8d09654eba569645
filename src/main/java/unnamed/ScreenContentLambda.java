/*
 * Stores four untyped captured values plus a kind byte. When invoked with a scope, a composer and
 * an Integer of change flags, it runs one of eleven UI bodies. Most bodies first check whether
 * they may skip; if so, they call skipGroup, and otherwise they emit layout nodes or delegate to
 * screen-level composables. Each body returns UnitResult, except kind 9, which builds and returns
 * a modifier, and kind 1, which can return null. Slot meanings depend entirely on the kind, so the
 * constructor and invoke must agree on which value sits in which slot.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// Three-argument composable lambda; the kind chosen at construction selects which body invoke runs.
public final class ScreenContentLambda implements ComposeLambda {
    /**
     * Selects the branch in invoke. The general constructor takes it directly, and the two typed
     * constructors fix it at 4 and 6.
     */
    public final byte kind;
    /**
     * Each branch casts these slots to the types it expects, so storing a value under the wrong
     * kind fails with ClassCastException only when invoke runs.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public ScreenContentLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, byte kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    /**
     * Builds the kind 4 variant: a title provider, a label owner, summary content and a click
     * callback, in slots one to four.
     */
    public ScreenContentLambda(SuspendFunction2 labelProvider, LabelOwner labelOwner, ComposeLambda composeLambda, Callback2 callback2) {
        this.kind = (byte) 4;
        this.firstArg = labelProvider;
        this.secondArg = labelOwner;
        this.thirdArg = composeLambda;
        this.fourthArg = callback2;
    }

    /**
     * Builds the kind 6 variant. The viewport goes into thirdArg and the actions into fourthArg,
     * which is not the parameter order, because case 6 reads them from those slots.
     */
    public ScreenContentLambda(List list, ScrollListState listState, HomeActions actions, ViewportConfig viewportConfig) {
        this.kind = (byte) 6;
        this.firstArg = list;
        this.secondArg = listState;
        this.fourthArg = actions;
        this.thirdArg = viewportConfig;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte kind = this.kind;

        // In every branch p2 is the composer and p3 an Integer of change flags. p1 is the branch's
        // scope, or the incoming modifier for kind 9.
        switch (kind) {
            case 0:
            {
                final ContentState recorderState = (ContentState) this.firstArg;
                final ContentHost contentHost = (ContentHost) this.secondArg;
                final ViewportConfig viewportConfig = (ViewportConfig) this.thirdArg;
                final PaddingSpec paddingValues = (PaddingSpec) this.fourthArg;
                ComposerScope animatedVisibility = (ComposerScope) p1;
                UiComposer composer = (UiComposer) p2;
                int intValue = (Integer) p3;
                animatedVisibility.getClass();
                // Bit 0 of the flags is passed on. Skipping is allowed only when the bits under
                // mask 17 equal 16; for example, flags 16 give false and flags 0 give true.
                if (composer.shouldRun(intValue & 1, (intValue & 17) != 16)) {
                    // While playback is active, the player view is shown; otherwise a padded box
                    // containing the preview is emitted.
                    if (recorderState.playback.active) {
                        composer.startGroup(1899285980);
                        int i = ContentState.DEFAULT_STATE;
                        ContentViews.player(recorderState, contentHost, viewportConfig, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1899373648);
                        // Padding on every side is half the viewport spacing.
                        UiModifier paddedModifier = ModifierOps.padding(PaddingHelper.FILL_MAX_SIZE, SlotMath.spacing(viewportConfig) / 2.0F);
                        BoxPolicy boxPolicy = VerticalArrangement.boxPolicy(DensityConstants.DEFAULT_ALIGNMENT, false);
                        // Emits a layout node. First it reads the key hash, the current locals and
                        // the materialized modifier. Then startNode creates a node when inserting,
                        // or reuses the existing one, and NodeUpdater writes the policy, locals,
                        // key hash and modifier onto it. Kinds 1, 7 and the default branch repeat
                        // this exact sequence.
                        int hashCode = Long.hashCode(composer.keyHash);
                        LocalValues locals = composer.currentLocals();
                        UiModifier materialized = ModifierOps.materialize(composer, paddedModifier);
                        LayoutNodeSupport.COMPANION.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(NodeFactories.LAYOUT_NODE);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(DensityConstants.SPEC_SIXTEEN, composer, boxPolicy);
                        NodeUpdater.set(DensityConstants.SPEC_FIFTEEN, composer, locals);
                        Integer keyHash = hashCode;
                        NodeUpdater.set(DensityConstants.SPEC_SEVENTEEN, composer, keyHash);
                        NodeUpdater.markUpdated(composer);
                        NodeUpdater.set(DensityConstants.SPEC_FOURTEEN, composer, materialized);
                        String str = recorderState.source;
                        int width = recorderState.width;
                        int height = recorderState.height;
                        // Falls back to a ratio of 1 when either dimension is zero or negative; a
                        // 1920 by 1080 source gives about 1.78.
                        float f = width > 0 && height > 0 ? (float) width / height : 1.0f;
                        String featureName = recorderState.feature.getName();
                        featureName.getClass();
                        // Tags the preview with "feature-" plus the feature name, so each feature
                        // gets its own key.
                        Delay2.showPreview(str, f, paddingValues, TaggedModifiers.keyed(EmptyModifier.INSTANCE, "feature-" + featureName, 18.0F, composer), composer, 0, 0);
                        // The first endGroup(true) closes the node and the second closes this
                        // branch's group; the closing order must mirror the opening order.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipGroup();
                }
                return UnitResult.INSTANCE;
            }
            case 1:
            {
                Callback2 onPrimaryClick = (Callback2) this.firstArg;
                ComposableLambda2 primaryContent = (ComposableLambda2) this.secondArg;
                ComposableLambda2 secondaryContent = (ComposableLambda2) this.thirdArg;
                ComposableLambda2 contentSlot = (ComposableLambda2) this.fourthArg;
                ViewportConfig viewportConfig = (ViewportConfig) p1;
                UiComposer composer = (UiComposer) p2;
                int intValue = (Integer) p3;
                viewportConfig.getClass();
                // When the caller left the parameter's change bits (mask 6) unset, they are filled
                // in: 4 if the viewport changed, 2 if not.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(viewportConfig) ? 4 : 2;
                }
                // Under mask 19, skipping needs exactly 18, meaning bit 4 set and the parameter
                // unchanged; for example, caller flags 16 with an unchanged viewport become 18.
                if (composer.shouldRun(intValue & 1, (intValue & 19) != 18)) {
                    UiModifier insetModifier = InsetModifiers.decorate(PaddingHelper.FILL_MAX_SIZE);
                    ColumnPolicy columnPolicy = ColumnPolicies.create(Extensions.TOP_ARRANGEMENT, DensityConstants.TOP, composer, 0);
                    int hashCode = Long.hashCode(composer.keyHash);
                    LocalValues locals = composer.currentLocals();
                    UiModifier materialized = ModifierOps.materialize(composer, insetModifier);
                    LayoutNodeSupport.COMPANION.getClass();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.LAYOUT_NODE);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(DensityConstants.SPEC_SIXTEEN, composer, columnPolicy);
                    NodeUpdater.set(DensityConstants.SPEC_FIFTEEN, composer, locals);
                    Integer keyHash = hashCode;
                    NodeUpdater.set(DensityConstants.SPEC_SEVENTEEN, composer, keyHash);
                    NodeUpdater.markUpdated(composer);
                    NodeUpdater.set(DensityConstants.SPEC_FOURTEEN, composer, materialized);
                    int wide = 1;
                    // Size classes with ordinal 0 or 1 take the wide layout; ordinals 2 and 3 take
                    // the narrow one.
                    int ordinal = AdaptiveLayouts.sizeClass(viewportConfig).ordinal();
                    switch (ordinal) {
                        case 0:
                        case 1:
                            break;
                        case 2:
                        case 3:
                            wide = 0;
                            break;
                        default:
                            // Any other ordinal calls this helper and leaves invoke with null
                            // instead of UnitResult.
                            com.inmobi.media.kp.c();
                            return null;
                    }
                    // The test tag for the primary button is applied only in the narrow layout.
                    CtaButtons.button("", wide == 0 ? Coroutines2.tagged(EmptyModifier.INSTANCE, "one_pager_primary_cta") : EmptyModifier.INSTANCE, onPrimaryClick, TopBarStyle.SMALL, null, composer, 6, 16);
                    ColumnContent scopeProvider = ColumnContent.INSTANCE;
                    if (wide != 0) {
                        composer.startGroup(-1461288988);
                        UiModifier liveModifier = ModifierOps.paddingWithDefaults(ColumnContent.weighted(scopeProvider, 1.0f), SlotMath.margin(viewportConfig), 0.0f, SlotMath.margin(viewportConfig), SlotMath.margin(viewportConfig), 2);
                        // Moves the flag bits 1 to 3 up to bits 19 to 21 (mask 3670016), so
                        // splitPane receives the viewport's change state in its own slot.
                        AdaptiveLayouts.splitPane(primaryContent, Composables.lambda(1784882267, new SlotLambda((byte) 6, contentSlot, onPrimaryClick), composer), liveModifier, 0.0f, 0.0f, false, viewportConfig, null, composer, ((intValue << 18) & 3670016) | 48, 184);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1460909951);
                        // Here the same bits 1 to 3 move to bits 4 to 6 (mask 112), combined with
                        // 6 for the scope argument.
                        secondaryContent.invoke(scopeProvider, viewportConfig, composer, Integer.valueOf(6 | ((intValue << 3) & 112)));
                        composer.endGroup(false);
                    }
                    // Closes the column node opened above, on both the wide and narrow paths.
                    composer.endGroup(true);
                } else {
                    composer.skipGroup();
                }
                return UnitResult.INSTANCE;
            }
            case 2:
            {
                BentoPlacements placements = (BentoPlacements) firstArg;
                List list = (List) secondArg;
                ScrollListState listState = (ScrollListState) thirdArg;
                HomeActions actions = (HomeActions) fourthArg;
                ConstraintsScope contentInsets = (ConstraintsScope) p1;
                UiComposer composer = (UiComposer) p2;
                int intValue = (Integer) p3;
                contentInsets.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(contentInsets) ? 4 : 2;
                }
                if (composer.shouldRun(intValue & 1, (intValue & 19) != 18)) {
                    // Column count is (maxWidth + 14) / 234, truncated and at least 1; a width of
                    // 700 gives 3 and a width of 200 gives 0, clamped to 1.
                    int d = (int) ((contentInsets.maxWidth() + 14) / 234);
                    if (d < 1) {
                        d = 1;
                    }
                    ArrayList itemPlacements = placements.items;
                    // The grid content lambda receives the list, scroll state, actions, placement
                    // items, the column count and the placements themselves.
                    LayoutBlocks.container(PaddingHelper.FILL_MAX_SIZE, null, null, "HomeBento", Composables.lambda(1468781675, new BentoGridContent(list, listState, actions, itemPlacements, d, placements), composer), composer, 27654, 6);
                } else {
                    composer.skipGroup();
                }
                return UnitResult.INSTANCE;
            }
            case 3:
            {
                PhotoItem photoItem = (PhotoItem) firstArg;
                PhotoStyle season = (PhotoStyle) secondArg;
                ViewportConfig marker = (ViewportConfig) thirdArg;
                UiModifier contentPaddingModifier = (UiModifier) fourthArg;
                ComposerScope boxScope = (ComposerScope) p1;
                UiComposer composer = (UiComposer) p2;
                int intValue = (Integer) p3;
                boxScope.getClass();
                if (composer.shouldRun(intValue & 1, (intValue & 17) != 16)) {
                    DrawState state = photoItem.getState();
                    // A null state still opens and closes a group, but under a different key than
                    // the render path, so the two branches stay distinct groups.
                    if (state == null) {
                        composer.startGroup(-1202015505);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1202015504);
                        PhotoViews.render(state, season, marker, PaddingHelper.FILL_MAX_SIZE, contentPaddingModifier, composer, 3080);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipGroup();
                }
                return UnitResult.INSTANCE;
            }
            case 4:
            {
                SuspendFunction2 title = (SuspendFunction2) this.firstArg;
                LabelOwner content = (LabelOwner) this.secondArg;
                ComposeLambda summary = (ComposeLambda) this.thirdArg;
                Callback2 content2 = (Callback2) this.fourthArg;
                LabelScope wrapper = (LabelScope) p1;
                UiComposer composer = (UiComposer) p2;
                int intValue = (Integer) p3;
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(wrapper) ? 4 : 2;
                }
                if (composer.shouldRun(intValue & 1, (intValue & 19) != 18)) {
                    // The title is computed in composition; a blank result is reported through
                    // Checks.fail before the label is drawn.
                    String str = (String) title.invoke(composer, 0);
                    if (StringUtils.isBlank(str)) {
                        Checks.fail("Label must not be blank");
                    }
                    content.getClass();
                    // Moves the flag bits 1 to 3 to bits 10 to 12 (mask 7168) for the labeled
                    // call.
                    PickerTheme.DEFAULT.labeled(str, Boolean.TRUE, wrapper, summary, content2, composer, intValue << 9 & 7168);
                } else {
                    composer.skipGroup();
                }
                return UnitResult.INSTANCE;
            }
            case 5:
            {
                final String primaryAction = (String) this.firstArg;
                final Callback2 onPrimaryAction = (Callback2) this.secondArg;
                final ComposeLambda iconContent = (ComposeLambda) this.thirdArg;
                final Transform2 messageContent = (Transform2) this.fourthArg;
                ConstraintsScope contentInsets = (ConstraintsScope) p1;
                UiComposer composer = (UiComposer) p2;
                int intValue = (Integer) p3;
                contentInsets.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(contentInsets) ? 4 : 2;
                }
                if (composer.shouldRun(intValue & 1, (intValue & 19) != 18)) {
                    // Derives a viewport from the available maximum width and height. That
                    // viewport is then provided to the action content beneath it.
                    ViewportConfig adaptiveMode = Viewports.forSize(contentInsets.maxWidth(), contentInsets.maxHeight(), SizePolicy.DEFAULT);
                    ViewportProvider.provide(48, 0, Composables.lambda(-1670646096, new ActionContent(primaryAction, onPrimaryAction, iconContent, messageContent, (byte) 0), composer), composer, adaptiveMode);
                } else {
                    composer.skipGroup();
                }
                return UnitResult.INSTANCE;
            }
            case 6:
            {
                List items = (List) this.firstArg;
                ScrollListState holder = (ScrollListState) this.secondArg;
                ViewportConfig context = (ViewportConfig) this.thirdArg;
                HomeActions specContent = (HomeActions) this.fourthArg;
                ComposerScope layoutScope = (ComposerScope) p1;
                UiComposer composer = (UiComposer) p2;
                int intValue = (Integer) p3;
                layoutScope.getClass();
                if (composer.shouldRun(intValue & 1, (intValue & 17) != 16)) {
                    // Passes both handlers from the actions, plus the viewport's content padding,
                    // to the recent-photo list.
                    HomeScreenSections.RecentPhotoList(items, holder, specContent.primaryHandler, specContent.secondaryHandler, null, context.contentPadding(), composer, 0);
                } else {
                    composer.skipGroup();
                }
                return UnitResult.INSTANCE;
            }
            case 7:
            {
                final String summaryText = (String) this.firstArg;
                final String subtitle = (String) this.secondArg;
                final String primaryAction = (String) this.thirdArg;
                final TextLabel primaryLabel = (TextLabel) this.fourthArg;
                OverlayScope scope = (OverlayScope) p1;
                UiComposer composer = (UiComposer) p2;
                int intValue = (Integer) p3;
                scope.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldRun(intValue & 1, (intValue & 19) != 18)) {
                    ColumnPolicy columnPolicy = ColumnPolicies.create(Extensions.TOP_ARRANGEMENT, DensityConstants.TOP, composer, 0);
                    int hashCode = Long.hashCode(composer.keyHash);
                    LocalValues locals = composer.currentLocals();
                    UiModifier materialized = ModifierOps.materialize(composer, EmptyModifier.INSTANCE);
                    LayoutNodeSupport.COMPANION.getClass();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.LAYOUT_NODE);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(DensityConstants.SPEC_SIXTEEN, composer, columnPolicy);
                    NodeUpdater.set(DensityConstants.SPEC_FIFTEEN, composer, locals);
                    Integer keyHash = hashCode;
                    NodeUpdater.set(DensityConstants.SPEC_SEVENTEEN, composer, keyHash);
                    NodeUpdater.markUpdated(composer);
                    NodeUpdater.set(DensityConstants.SPEC_FOURTEEN, composer, materialized);
                    StatusViews.title(primaryAction, primaryLabel, TextStyles.EMPHASIS, composer, 384);
                    // Closes the title column node before the gap, indicator and details are
                    // emitted directly into the overlay scope.
                    composer.endGroup(true);
                    // The low flag bits (mask 14) are passed through, combined with 432, so the
                    // gap sees the scope's change state.
                    LayoutBlocks.gap(scope, 24.0f, 8.0f, composer, (intValue & 14) | 432, 0);
                    UiModifier paddedModifier = scope.align(EmptyModifier.INSTANCE, 0);
                    ProgressViews.indicator(ProcessingPhase.PREPARING, paddedModifier, composer, 6);
                    LayoutBlocks.gap(scope, 12.0f, 6.0f, composer, (intValue & 14) | 432, 0);
                    StatusViews.details(summaryText, subtitle, OverlayScope.padded(scope, EmptyModifier.INSTANCE, 0.0f, 40.0f, 0.0f, 5), true, composer, 3072);
                } else {
                    composer.skipGroup();
                }
                return UnitResult.INSTANCE;
            }
            case 8:
            {
                ScrollListState items = (ScrollListState) this.firstArg;
                SelectionStore extraArg = (SelectionStore) this.secondArg;
                final String primaryAction = (String) this.thirdArg;
                final Transform2 invoke = (Transform2) this.fourthArg;
                OverlayScope layoutScope = (OverlayScope) p1;
                UiComposer composer = (UiComposer) p2;
                int intValue = (Integer) p3;
                layoutScope.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(layoutScope) ? 4 : 2;
                }
                if (composer.shouldRun(intValue & 1, (intValue & 19) != 18)) {
                    UiModifier baseModifier = OverlayScope.padded(layoutScope, PaddingHelper.fillWidth(EmptyModifier.INSTANCE, 1.0f), 0.0f, 96.0f, 0.0f, 5);
                    UiModifier componentModifier = Coroutines2.tagged(ComposeUtils.applyClipping(baseModifier), "list:languages");
                    // The non-short-circuit | makes every changed check run on each pass, even
                    // once an earlier one is true.
                    boolean changed = composer.changedInstance(extraArg) | composer.changed(primaryAction) | composer.changed(invoke);
                    Object inputs = composer.rememberedValue();
                    // The click lambda is rebuilt only when an input changed or nothing has been
                    // remembered yet; otherwise the stored instance is reused.
                    if (changed || inputs == RememberSentinel.EMPTY) {
                        inputs = new ClickLambda(extraArg, primaryAction, invoke, (byte) 19);
                        composer.updateRememberedValue(inputs);
                    }
                    ButtonComponent.render(componentModifier, items, null, null, null, null, false, null, (Transform2) inputs, composer, 0, 508);
                } else {
                    composer.skipGroup();
                }
                return UnitResult.INSTANCE;
            }
            case 9:
            {
                final ColorValue colorFilter = (ColorValue) this.firstArg;
                final PlayerState painter = (PlayerState) this.secondArg;
                final SelectionValue rect = (SelectionValue) this.thirdArg;
                FocusTarget size = (FocusTarget) this.fourthArg;
                // In this kind, p1 is the modifier being decorated, and the flags are read but
                // never used.
                final UiModifier aspectRatio = (UiModifier) p1;
                UiComposer composer = (UiComposer) p2;
                ((Integer) p3).getClass();
                composer.startGroup(-84507373);
                // The flag holder is remembered and recreated only when the consumed flag value
                // changes.
                boolean flag = (Boolean) composer.consume(Locals.FLAG_LOCAL);
                boolean flagChanged = composer.changedFlag(flag);
                Object remembered = composer.rememberedValue();
                if (flagChanged || remembered == RememberSentinel.EMPTY) {
                    remembered = new FlagHolder(flag);
                    composer.updateRememberedValue(remembered);
                }
                FlagHolder flagHolder = (FlagHolder) remembered;
                // A color value equal to 16 counts as having no color.
                int hasColor = colorFilter.value == 16L ? 0 : 1;
                UiModifier result = EmptyModifier.INSTANCE;
                // The handler is attached only if all four hold: the input service is active, the
                // painter is enabled, the selection range is collapsed and a color is set.
                if (((InputService) composer.consume(Locals.SERVICE_LOCAL)).isActive() && painter.isEnabled() && RangeValue.collapsed(rect.range) && hasColor != 0) {
                    composer.startGroup(-707487962);
                    TextContent text = rect.text;
                    long range = rect.range;
                    RangeValue rangeValue = new RangeValue(range);
                    boolean holderChanged = composer.changedInstance(flagHolder);
                    Object effect = composer.rememberedValue();
                    if (holderChanged || effect == RememberSentinel.EMPTY) {
                        effect = new EffectLambda(flagHolder, null, (byte) 22);
                        composer.updateRememberedValue(effect);
                    }
                    // The effect is keyed on the text and the range, so changing either restarts
                    // it.
                    Composables.launchEffect(text, rangeValue, (SuspendFunction2) effect, composer);
                    boolean changed = composer.changedInstance(flagHolder) | composer.changedInstance(size) | composer.changed(rect) | composer.changedInstance(painter) | composer.changed(colorFilter);
                    Object handler = composer.rememberedValue();
                    if (changed || handler == RememberSentinel.EMPTY) {
                        InputModifierLambda inputHandler = new InputModifierLambda(flagHolder, size, rect, painter, colorFilter);
                        composer.updateRememberedValue(inputHandler);
                        handler = inputHandler;
                    }
                    // Wraps the incoming modifier with the remembered input handler, which is
                    // rebuilt when any of its five inputs change.
                    result = Extensions.withHandler(aspectRatio, (Transform2) handler);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-705473241);
                    composer.endGroup(false);
                }
                // The outer group closes on both paths; when the conditions fail, the result stays
                // EmptyModifier and the incoming modifier is not returned.
                composer.endGroup(false);
                return result;
            }
            default:
            {
                // Runs for any kind other than 0 through 9.
                final ProcessingState layoutState = (ProcessingState) this.firstArg;
                final EditedPhoto grid = (EditedPhoto) this.secondArg;
                final File photoFile = (File) this.thirdArg;
                final Transform2 isOwnPhoto = (Transform2) this.fourthArg;
                ConstraintsScope contentInsets = (ConstraintsScope) p1;
                UiComposer composer = (UiComposer) p2;
                int intValue = (Integer) p3;
                contentInsets.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(contentInsets) ? 4 : 2;
                }
                if (composer.shouldRun(intValue & 1, (intValue & 19) != 18)) {
                    ProcessingState threeColumns = ProcessingState.THREE;
                    // In the three-column state, each item gets a third of the width minus 16; for
                    // example, a width of 376 gives 120. Any other state uses a fixed 88.
                    float itemWidth = layoutState == threeColumns ? (contentInsets.maxWidth() - 16.0f) / 3.0f : 88.0f;
                    DpValue itemWidthDp = new DpValue(itemWidth);
                    float remainingHeight = contentInsets.maxHeight() - VersionListKt.measureVersionLabelWidth(layoutState, itemWidth, composer, 0);
                    // The first size estimate is min(itemWidth, maxHeight minus the label height
                    // at itemWidth), floored at 40. It is used only to measure the label again.
                    Comparable firstBound = ResourceUtils.atMost(itemWidthDp, new DpValue(remainingHeight));
                    float firstSize = ((DpValue) MathUtil.atLeast(firstBound, new DpValue(40.0f))).value;
                    float labelHeight = VersionListKt.measureVersionLabelWidth(layoutState, firstSize, composer, 0);
                    // The label fits only when at least 56 of height remains below it; for
                    // example, a height of 200 with a 20 label leaves 180, so the label fits.
                    boolean evaluacao = DpValue.compare(contentInsets.maxHeight() - labelHeight, 56.0f) >= 0;
                    Comparable bounded;
                    if (evaluacao) {
                        // When the label fits, items are capped by the height left after it;
                        // otherwise they are capped by the full height. Either way the result is
                        // floored at 40, which in the example gives min(120, 180) = 120.
                        bounded = ResourceUtils.atMost(new DpValue(itemWidth), new DpValue(contentInsets.maxHeight() - labelHeight));
                    } else {
                        bounded = ResourceUtils.atMost(new DpValue(itemWidth), new DpValue(contentInsets.maxHeight()));
                    }
                    float boundedSize = ((DpValue) bounded).value;
                    float itemSize = ((DpValue) MathUtil.atLeast(new DpValue(boundedSize), new DpValue(40.0f))).value;
                    if (layoutState == threeColumns) {
                        composer.startGroup(54440649);
                        UiModifier baseModifier = PaddingHelper.fillWidth(EmptyModifier.INSTANCE, 1.0f);
                        RowPolicy rowPolicy = RowPolicies.create(new SpacedArrangement(8.0f, new AlignmentLambda((byte) 16)), DensityConstants.START, composer, 6);
                        int hashCode = Long.hashCode(composer.keyHash);
                        LocalValues locals = composer.currentLocals();
                        UiModifier materialized = ModifierOps.materialize(composer, baseModifier);
                        LayoutNodeSupport.COMPANION.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(NodeFactories.LAYOUT_NODE);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(DensityConstants.SPEC_SIXTEEN, composer, rowPolicy);
                        NodeUpdater.set(DensityConstants.SPEC_FIFTEEN, composer, locals);
                        Integer keyHash = hashCode;
                        NodeUpdater.set(DensityConstants.SPEC_SEVENTEEN, composer, keyHash);
                        NodeUpdater.markUpdated(composer);
                        NodeUpdater.set(DensityConstants.SPEC_FOURTEEN, composer, materialized);
                        composer.startGroup(1059281485);
                        int figureCount = 1;
                        // Emits three version items, numbered 1 to 3, side by side, all at the
                        // computed square size.
                        while (figureCount < 4) {
                            VersionListKt.VersionItem(layoutState, figureCount, grid, photoFile, evaluacao, isOwnPhoto, PaddingHelper.sized(EmptyModifier.INSTANCE, itemSize), composer, 0);
                            figureCount++;
                        }
                        // Closes the item loop group, then the row node, then this branch's group,
                        // in the reverse of the order they were opened.
                        composer.endGroup(false);
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(54705792);
                        // Any other state delegates to a list of versions, passing the same size
                        // and label-fit result.
                        VersionListKt.VersionList(grid, photoFile, evaluacao, itemSize, isOwnPhoto, composer, 0);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipGroup();
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
