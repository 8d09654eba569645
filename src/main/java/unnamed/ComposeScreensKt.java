package unnamed;

import belrovo.photoenhancer.R;

public abstract class ComposeScreensKt
{
    public static final RoundedShape iconSize;
    static {
        final ClipShape defaultShape = RoundedClip.SHAPE;
        iconSize = RoundedShapes.of(24.0f);
    }

    public static final void historyEmptyState(final int changed, final Composer composer) {
        composer.startRestartGroup(-1197506855);
        if (composer.Q(changed & 0x1, changed != 0)) {
            final Modifier padding = RoundedClip.clip(applyAdaptivePadding(composer, Dispatch.adaptModifier(PaddingHelper.FILL)), 24.0f);
            final LayoutPolicy boxPolicy = BoxPolicies.measurePolicy(LayoutConstants.CENTER, false);
            final int compositeKeyHash = Long.hashCode(composer.compositeKeyHashCode);
            final CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            final Modifier materializeModifier = LayoutOps.materializeModifier(composer, padding);
            composer.startReusableNode();
            final boolean inserting = composer.inserting;
            final NodeConstructor constructor = NodeFactory.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            final NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
            NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
            final NodeSetter setLocals = LayoutConstants.SET_RESOLVED_COMPOSITION_LOCALS;
            NodeUpdates.set(setLocals, composer, currentCompositionLocalMap);
            final Integer keyHash = compositeKeyHash;
            final NodeSetter setKeyHash = LayoutConstants.SET_COMPOSITE_KEY_HASH;
            NodeUpdates.set(setKeyHash, composer, keyHash);
            NodeUpdates.commit(composer);
            final NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
            NodeUpdates.set(setModifier, composer, materializeModifier);
            final ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            final Modifier columnModifier = LayoutOps.padding(PaddingHelper.widthIn(0.0f, 280.0f, 1, modifier), 24.0f);
            final HorizontalAlign centerHorizontally = LayoutConstants.CENTER_HORIZONTALLY;
            final ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(12.0f, new AlignmentLambda((byte) 15)), centerHorizontally, composer, 54);
            final int compositeKeyHash2 = Long.hashCode(composer.compositeKeyHashCode);
            final CompositionLocalMap currentCompositionLocalMap2 = composer.currentCompositionLocalMap();
            final Modifier materializeModifier2 = LayoutOps.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(setLocals, composer, currentCompositionLocalMap2);
            CompositeKeys.update(compositeKeyHash2, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, materializeModifier2);
            final VectorIcon icon = AppIcons.emptyStateIcon();
            final long iconTint = ColorHelper.withAlpha(0.7f, ColorConstants.MUTED);
            IconComposable.icon(icon, null, PaddingHelper.size(modifier, 32.0f), iconTint, composer, 432, 0);
            final String formattedString = ResourceUtils.getString(R.string.history_detail_empty, composer);
            final TextStyleSpec style = TextStyleSpec.copy(((Material3Tokens) composer.consume(ThemeLocals.TYPOGRAPHY)).bodyStyle, ColorConstants.SUBTLE_TEXT, 0L, null, null, 0L, 0, 0L, null, 16777214);
            TextComposable.text(formattedString, null, 0L, 0L, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, style, composer, 0, 0, 130046);
            composer.end(true);
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScreenRestarter((byte) 17, changed);
        }
    }

    public static final void nebulaSelectionBar(final int count, final Function0 onProcess, final Function0 onExit, final Modifier modifier, final Composer composer, final int changed) {
        composer.startRestartGroup(338380712);
        int dirty;
        if ((changed & 0x6) == 0x0) {
            dirty = (composer.changed(count) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= (composer.changedInstance(onProcess) ? 32 : 16);
        }
        if ((changed & 0x180) == 0x0) {
            dirty |= (composer.changedInstance(onExit) ? 256 : 128);
        }
        if ((changed & 0xC00) == 0x0) {
            dirty |= (composer.changed(modifier) ? 2048 : 1024);
        }
        if (composer.Q(dirty & 0x1, (dirty & 0x493) != 0x492)) {
            final Modifier padding = LayoutOps.padding(Dispatch.border(RoundedClip.clip(modifier, 28.0f), 1.0f, ColorHelper.withAlpha(0.35f, ColorConstants.MUTED), RoundedShapes.of(28.0f)), 20.0f, 4.0f, 6.0f, 4.0f);
            final VerticalAlign centerVertically = LayoutConstants.CENTER_VERTICALLY;
            final RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(8.0f, new AlignmentLambda((byte) 15)), centerVertically, composer, 54);
            final int compositeKeyHash = Long.hashCode(composer.compositeKeyHashCode);
            final CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            final Modifier materializeModifier = LayoutOps.materializeModifier(composer, padding);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactory.CONSTRUCTOR);
            }
            else {
                composer.useNode();
            }
            NodeUpdates.set(LayoutConstants.SET_MEASURE_POLICY, composer, rowPolicy);
            NodeUpdates.set(LayoutConstants.SET_RESOLVED_COMPOSITION_LOCALS, composer, currentCompositionLocalMap);
            final Integer keyHash = compositeKeyHash;
            NodeUpdates.set(LayoutConstants.SET_COMPOSITE_KEY_HASH, composer, keyHash);
            NodeUpdates.commit(composer);
            NodeUpdates.set(LayoutConstants.SET_MODIFIER, composer, materializeModifier);
            SelectorComponent.label(ResourceUtils.getFormattedString(R.string.nebula_count_selected, new Object[] { count }, composer), ((Material3Tokens) composer.consume(ThemeLocals.TYPOGRAPHY)).labelStyle,
                    PaddingHelper.widthIn(0.0f, 200.0f, 1, ModifierCompanion.INSTANCE), 0L, 0, 0L, 0, composer, 384, 120);
            SelectionActions.selectionHint(onProcess, onExit, composer, dirty >> 3 & 0x7E);
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new NebulaSelectionRecomposer(count, onProcess, onExit, modifier, changed, (byte) 2);
        }
    }

    public static final void titledSection(final String title, final Function0 onExit, final ComposeLambda content, final Transform2 onAction, final Composer composer, final int changed) {
        composer.startRestartGroup(-33009689);
        int dirty;
        if ((changed & 0x6) == 0x0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            dirty |= (composer.changedInstance(onExit) ? 32 : 16);
        }
        if ((changed & 0x180) == 0x0) {
            dirty |= (composer.changedInstance(content) ? 256 : 128);
        }
        if ((changed & 0xC00) == 0x0) {
            dirty |= (composer.changedInstance(onAction) ? 2048 : 1024);
        }
        if (composer.Q(dirty & 0x1, (dirty & 0x493) != 0x492)) {
            ScreenScaffold.scaffold(PaddingHelper.FILL, null, false, ComposeUtils2.composableLambda(1342903229, new ScreenContentLambda(title, onExit, content, onAction, (byte) 5), composer), composer, 3078, 6);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TitledSectionRecomposer(title, onExit, content, onAction, changed, (byte) 5);
        }
    }

    public static final void adaptiveListDetail(final String s, final ComposableLambda2 list, final ComposableLambda2 detail, final Composer composer, final int changed) {
        composer.startRestartGroup(-532509043);
        final int dirty = changed | (composer.changed(s) ? 4 : 2);
        RestartScope endRestartGroup;
        if (composer.Q(dirty & 0x1, (dirty & 0x93) != 0x92)) {
            final ViewportConfig viewport = (ViewportConfig) composer.consume(ViewportLocals.VIEWPORT);
            // A single pane shows either the detail for the selection or the list.
            if (Dispatch.getLayoutMode(viewport) == PaneMode.Single) {
                composer.startReplaceGroup(1632516287);
                if (s != null) {
                    composer.startReplaceGroup(-640073891);
                    detail.invoke(s, composer, Integer.valueOf((dirty & 0xE) | 0x30));
                }
                else {
                    composer.startReplaceGroup(-640073192);
                    list.invoke(Boolean.FALSE, composer, Integer.valueOf(54));
                }
                composer.end(false);
                composer.end(false);
                endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new AdaptiveListDetailRecomposer(s, list, detail, changed, (byte) 0);
                }
                return;
            }
            composer.startReplaceGroup(1632598933);
            composer.end(false);
            final FillModifier fill = PaddingHelper.FILL;
            final LayoutPolicy boxPolicy = BoxPolicies.measurePolicy(LayoutConstants.TOP_START, false);
            final int compositeKeyHash = Long.hashCode(composer.compositeKeyHashCode);
            final CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            final Modifier materializeModifier = LayoutOps.materializeModifier(composer, fill);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactory.CONSTRUCTOR);
            }
            else {
                composer.useNode();
            }
            NodeUpdates.set(LayoutConstants.SET_MEASURE_POLICY, composer, boxPolicy);
            NodeUpdates.set(LayoutConstants.SET_RESOLVED_COMPOSITION_LOCALS, composer, currentCompositionLocalMap);
            final Integer keyHash = compositeKeyHash;
            NodeUpdates.set(LayoutConstants.SET_COMPOSITE_KEY_HASH, composer, keyHash);
            NodeUpdates.commit(composer);
            NodeUpdates.set(LayoutConstants.SET_MODIFIER, composer, materializeModifier);
            PaneDefaults.surface(null, true, composer, 48, 1);
            Dispatch.slideLayout(ComposeUtils2.composableLambda(1976016902, new AdaptiveListDetailContent1(list, (byte)0), composer), ComposeUtils2.composableLambda(-828381689, new AdaptiveListDetailContent2(s, detail, (byte)0), composer),
                    s != null, null, 0.0f, null, SlideAnimations.DEFAULT_SPEC, composer, 1572918);
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new AdaptiveListDetailRecomposer(s, list, detail, changed, (byte) 1);
    }

    public static final Modifier applyAdaptivePadding(final Composer composer, final Modifier modifier) {
        final ViewportConfig viewportConfig = (ViewportConfig) composer.consume(ViewportLocals.VIEWPORT);
        // Side-by-side panes get no start padding.
        return LayoutOps.padding(modifier, Dispatch.getLayoutMode(viewportConfig) == PaneMode.SideBySide ? 0.0f : SlotMath.paddingOf(viewportConfig), SlotMath.paddingOf(viewportConfig), SlotMath.paddingOf(viewportConfig), SlotMath.paddingOf(viewportConfig));
    }
}
