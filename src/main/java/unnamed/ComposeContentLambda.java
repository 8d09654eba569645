package unnamed;

import belrovo.photoenhancer.R;

import java.io.File;
import java.util.List;

public final class ComposeContentLambda implements ComposeLambda {

    public final byte kind;
    public final Object data;
    public final Object items;
    public final boolean enabled;
    public final Object callback;

    public ComposeContentLambda(byte b, Object data, Object items, Object callback, boolean z) {
        kind = b;
        this.data = data;
        this.items = items;
        enabled = z;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                ComposerScope composerScope = (ComposerScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                composerScope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    ContentState contentState = (ContentState) this.data;
                    ContentHost contentHost = (ContentHost) this.items;
                    boolean z = this.enabled;
                    ViewportConfig viewportConfig = (ViewportConfig) this.callback;
                    if (contentState.uiState.expanded) {
                        composer.startReplaceGroup(306070596);
                        int i = ContentState.$stable;
                        ContentLayouts.ExpandedContent(contentState, contentHost, z, composer, 0);
                        composer.end(false);
                    } else if (LayoutModeResolver.resolve(viewportConfig) == LayoutMode.Stacked) {
                        composer.startReplaceGroup(306074255);
                        int i1 = ContentState.$stable;
                        ContentLayouts.StackedContent(contentState, contentHost, viewportConfig, z, composer, 0);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(306076742);
                        int i2 = ContentState.$stable;
                        ContentLayouts.DefaultContent(contentState, contentHost, z, composer, 0);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                SectionScope sectionScope = (SectionScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                sectionScope.getClass();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(sectionScope) ? 4 : 2;
                }
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 19) != 18)) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    BoundsHolder handleSize = PaddingHelper.size(modifierCompanion, 42.0f, 5.0f);
                    long j = ColorHelper.BASE_COLOR;
                    DividerComponent.show(sectionScope.align(Backgrounds.background(handleSize, ColorHelper.withAlpha(0.28f, j), Shapes.rounded(3.0f)), 0), composer2, 0);
                    int spacerFlags = intValue2 & 14 | 48;
                    Spacers.space(sectionScope, 12.0f, 0.0f, composer2, spacerFlags, 2);
                    EffectsRow.Header((Callback2) this.data, composer2, 0);
                    Spacers.space(sectionScope, 12.0f, 0.0f, composer2, spacerFlags, 2);
                    DividerComponent.show(sectionScope.align(Backgrounds.background(PaddingHelper.height(PaddingHelper.fillMaxWidth(modifierCompanion, 1.0f), 1.0f), ColorHelper.withAlpha(0.08f, j), Backgrounds.RECTANGLE), 0), composer2, 0);
                    Spacers.space(sectionScope, 12.0f, 0.0f, composer2, spacerFlags, 2);
                    float f = EffectsRow.HEADER_HEIGHT;
                    BoundsHolder bounds = SectionScope.constrain(sectionScope, modifierCompanion, 0.0f, f, 0.0f, 13);
                    EffectsRow.EffectGrid((List) this.items, this.enabled, (Transform2) this.callback, bounds, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                SectionScope sectionScope2 = (SectionScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                sectionScope2.getClass();
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer3.changed(sectionScope2) ? 4 : 2;
                }
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 19) != 18)) {
                    EffectItem effectItem = (EffectItem) this.data;
                    String continueLabel = StringResources.stringResource(R.string.nebula_continue_with_label, composer3);
                    TextStyleBuilder labelStyle = TextStyleBuilder.copy(effectItem.labelStyle, ColorHelper.withAlpha(0.5f, ColorHelper.BASE_COLOR), 0L, null, null, 0L, 0, 0L, null, 16777214);
                    ModifierCompanion modifierCompanion2 = ModifierCompanion.INSTANCE;
                    TextComponent.text(continueLabel, sectionScope2.align(modifierCompanion2, 0), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer3, 0, 0, 131068);
                    int spacerFlags2 = intValue3 & 14 | 432;
                    Spacers.space(sectionScope2, 2.0f, 0.0f, composer3, spacerFlags2, 0);
                    String anotherEffectLabel = StringResources.stringResource(R.string.nebula_another_effect, composer3);
                    TextStyleBuilder linkStyle = TextStyleBuilder.copy(effectItem.titleStyle, 0L, 0L, null, null, DoubleHelper.sp(-1.0d), 0, 0L, null, 16777087);
                    Object remembered = composer3.rememberedValue();
                    Object obj4 = remembered;
                    if (remembered == EmptyMarker.EMPTY) {
                        TypedSwitchFunction typedSwitchFunction = new TypedSwitchFunction((byte) 29);
                        composer3.updateRememberedValue(typedSwitchFunction);
                        obj4 = typedSwitchFunction;
                    }
                    SelectorComponent.render(anotherEffectLabel, linkStyle, sectionScope2.align(ToggleSelector.clickable(modifierCompanion2, false, (Transform2) obj4), 1), 0L, 0, 0L, 0, composer3, 0, 120);
                    Spacers.space(sectionScope2, 12.0f, 0.0f, composer3, spacerFlags2, 0);
                    BoundsHolder listBounds = SectionScope.constrain(sectionScope2, TestTags.tag(PaddingHelper.fillMaxWidth(modifierCompanion2, 1.0f), "list:effects"), 0.0f, 64.0f, 0.0f, 5);
                    SpacedArrangement arrangement = new SpacedArrangement(8.0f, new ArrangementAlignment(false));
                    boolean changed = composer3.changedInstance((List) this.items) | composer3.changed(this.enabled) | composer3.changed((Transform2) this.callback);
                    Object rememberedCallback = composer3.rememberedValue();
                    if (changed || rememberedCallback == EmptyMarker.EMPTY) {
                        rememberedCallback = new EffectsCallback((List) this.items, this.enabled, (Transform2) this.callback);
                        composer3.updateRememberedValue(rememberedCallback);
                    }
                    ListComponent.show(listBounds, null, null, arrangement, null, null, false, null, (Transform2) rememberedCallback, composer3, 24576, 494);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                SectionScope sectionScope3 = (SectionScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                sectionScope3.getClass();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer4.changed(sectionScope3) ? 4 : 2;
                }
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 19) != 18)) {
                    PhotoItem photoItem = (PhotoItem) this.data;
                    PhotoModel photoModel = (PhotoModel) this.items;
                    SecondaryAction secondaryAction = (SecondaryAction) this.callback;
                    int spacerFlags3 = intValue4 & 14 | 48;
                    Spacers.space(sectionScope3, 16.0f, 0.0f, composer4, spacerFlags3, 2);
                    ProcessingState state = photoItem.getState();
                    if (state != ProcessingState.NONE) {
                        composer4.startReplaceGroup(-1325747350);
                        ValuePair itemSize = VersionListKt.versionItemSize(state, ((ViewportConfig) composer4.consume(LocalDensity.KEY)).width - 40.0f, composer4, 0);
                        float f2 = ((DpValue) itemSize.first).value;
                        float f3 = ((DpValue) itemSize.second).value;
                        EditedPhoto editedPhoto = new EditedPhoto(photoItem.id, photoItem.source, photoItem.result, photoItem.settings, photoItem.inProgress);
                        HistoryItem historyItem = photoItem.getHistoryItem();
                        VersionListKt.VersionSelection(state, editedPhoto, historyItem != null ? new File(historyItem.getPath()) : null, (Transform2) photoModel.onVersionSelected, SectionScope.constrain(sectionScope3, Paddings.symmetric(20.0f, 0.0f, 2, ModifierCompanion.INSTANCE), 0.0f, f2, f3, 1), composer4, 64);
                        Spacers.space(sectionScope3, 16.0f, 0.0f, composer4, spacerFlags3, 2);
                        composer4.end(false);
                    } else {
                        composer4.startReplaceGroup(-1324911280);
                        composer4.end(false);
                    }
                    EditorControls.ToggleControl(384, (Callback2) photoModel.onToggleClick, composer4, Paddings.symmetric(20.0f, 0.0f, 2, ModifierCompanion.INSTANCE), photoItem.inProgress);
                    Spacers.space(sectionScope3, 16.0f, 0.0f, composer4, spacerFlags3, 2);
                    HistoryItem latestHistory = photoItem.getHistoryItem();
                    boolean z2 = (latestHistory != null ? latestHistory.getMode() : null) != UpscaleMode.UPSCALE;
                    boolean z3 = photoItem.inProgress;
                    boolean z4 = this.enabled && secondaryAction != null;
                    EditorControls.ActionButtons(z2, z3, z4, (Callback2) photoModel.onPrimaryClick, (Callback2) photoModel.onSecondaryClick, (Callback2) photoModel.onTertiaryClick, Paddings.symmetric(20.0f, 0.0f, 2, ModifierCompanion.INSTANCE), composer4, 1572864);
                    Spacers.space(sectionScope3, 16.0f, 0.0f, composer4, spacerFlags3, 2);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
