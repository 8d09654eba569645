package unnamed;

import java.io.File;
import java.util.List;

public final class FeatureItemContent implements ComposeLambda {

    public final byte kind;

    public final int index;

    public final int count;

    public final String text;

    public final Object primary;

    public final Object secondary;

    public final Object tertiary;

    public FeatureItemContent(int index, int count, Callback2 onClose, ComposeLambda overlay, EditorController controller, String text) {
        this.kind = 1;
        this.index = index;
        this.count = count;
        this.text = text;
        this.primary = controller;
        this.secondary = overlay;
        this.tertiary = onClose;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObject, Object changedObject) {
        byte kind = this.kind;
        VoidResult result = VoidResult.VALUE;
        DefaultProviders defaultProviders = LayoutNodes.CONSTRUCTOR;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        int changedFlag = 4;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        int count = this.count;
        switch (kind) {
            case 0:
                {
                    HomeFeature feature = (HomeFeature) primary;
                    EffectItem styles = (EffectItem) secondary;
                    String subtitle = (String) tertiary;
                    ConstraintsScope scope = (ConstraintsScope) receiver;
                    UiComposer composer = (UiComposer) composerObject;
                    int flags = (Integer) changedObject;
                    if ((flags & 6) == 0) {
                        flags |= !composer.changed(scope) ? 2 : changedFlag;
                    }
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        int showCounter = DpValue.compare(scope.maxWidth(), FeatureCardDefaults.COUNTER_MIN_WIDTH) >= 0
                                && DpValue.compare(scope.maxHeight(), FeatureCardDefaults.COUNTER_MIN_HEIGHT) >= 0 ? 1 : 0;
                        int showSubtitle = DpValue.compare(scope.maxWidth(), FeatureCardDefaults.SUBTITLE_MIN_WIDTH) >= 0 ? 1 : 0;
                        FractionNode fill = PaddingHelper.FILL;
                        String key = feature.category.key();
                        LayoutBounds shared = SharedElements.sharedBounds(fill, "feature-".concat(key), 24.0F, composer);
                        BoxAlignment topStart = DensityConstants.TOP_START;
                        LayoutPolicy boxPolicy = DividerComponent.measurePolicy(topStart, false);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        LayoutBounds boxModifier = ModifierHelpers.materialize(composer, shared);
                        NodeDefaults.COMPANION.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(defaultProviders);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = DensityConstants.SPEC_SIXTEEN;
                        ComposeSupport.set(setPolicy, composer, boxPolicy);
                        NodeSetter setLocals = DensityConstants.SPEC_FIFTEEN;
                        ComposeSupport.set(setLocals, composer, locals);
                        Integer boxedHash = hashCode;
                        NodeSetter setHash = DensityConstants.SPEC_SEVENTEEN;
                        ComposeSupport.set(setHash, composer, boxedHash);
                        ComposeSupport.reconcile(composer);
                        NodeSetter setModifier = DensityConstants.SPEC_FOURTEEN;
                        ComposeSupport.set(setModifier, composer, boxModifier);
                        ImageComposables.image(DrawHelpers.painter(feature.imageRes, 0, composer), null, fill, feature.alignment,
                                ContentScales.CROP, 0.0F, composer, 25016, 96);
                        composer.endGroup(true);
                        DividerComponent.box(DrawHelpers.background(fill, FeatureCardDefaults.SCRIM, null, 6), composer, 6);
                        if (showCounter != 0) {
                            composer.startReplaceGroup(-1109141516);
                            List items = FeatureCatalog.featureItems;
                            String counter = StringParts.join(TextPadding.padZeros(2, String.valueOf(this.index + 1)), " / ",
                                    TextPadding.padZeros(2, String.valueOf(count)));
                            TextStyleBuilder counterStyle = TextStyleBuilder.copy(TypeFaces.derive(styles.counterStyle, 11.0F, Weights.BOLD),
                                    ColorHelper.withAlpha(0.85F, FeatureCardDefaults.TEXT_COLOR), 0L, null, null, 0L, 0, 0L, null, 16777214);
                            TextComposables.text(counter, ModifierHelpers.padding(scope.align(modifierCompanion, topStart), 14.0F, 12.0F, 0.0F, 0.0F, 12),
                                    0L, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, counterStyle, composer, 0, 24576, 114684);
                            Decorations.ornament(34.0F, Palette.ACCENT_START, Palette.ACCENT_END,
                                    ModifierHelpers.padding(scope.align(modifierCompanion, DensityConstants.TOP_END), 0.0F, 12.0F, 12.0F, 0.0F, 9),
                                    ShapeSet.ROUNDED, composer, 24582, 0);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1108403468);
                            composer.endGroup(false);
                        }
                        LayoutBounds columnModifier = ModifierHelpers.padding(
                                PaddingHelper.fillWidth(scope.align(modifierCompanion, DensityConstants.BOTTOM_START), 1.0F),
                                14.0F, 0.0F, 14.0F, showCounter != 0 ? 12.0F : 8.0F, 2);
                        ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.TOP, DensityConstants.TOP, composer, 0);
                        int columnHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap columnLocals = composer.currentLocals();
                        LayoutBounds columnContent = ModifierHelpers.materialize(composer, columnModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(defaultProviders);
                        } else {
                            composer.useNode();
                        }
                        ComposeSupport.set(setPolicy, composer, columnPolicy);
                        ComposeSupport.set(setLocals, composer, columnLocals);
                        KeyHashes.apply(columnHash, composer, setHash, composer);
                        ComposeSupport.set(setModifier, composer, columnContent);
                        TextStyleBuilder titleStyle = TextStyleBuilder.copy(styles.titleStyle, 0L, 0L, null, null,
                                DoubleHelper.fromDouble(-0.6), 0, 0L, null, 16777087);
                        long minFontSize = DoubleHelper.pack(TextUnits.valueOf(styles.titleStyle.span.fontSize) * 0.6F, 4294967296L);
                        SelectorComponent.label(text, titleStyle, null, 0L, 0, minFontSize, 0, composer, 0, 92);
                        if (showSubtitle != 0) {
                            composer.startReplaceGroup(-836473322);
                            Decorations.verticalGap(3.0F, composer, 6);
                            SelectorComponent.label(subtitle,
                                    TextStyleBuilder.copy(TypeFaces.derive(styles.subtitleStyle, 11.5F, Weights.MEDIUM),
                                            ColorHelper.withAlpha(0.78F, FeatureCardDefaults.TEXT_COLOR), 0L, null, null, 0L, 0, 0L,
                                            null, 16777214), null, 0L, 0, 0L, 0, composer, 0, 124);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-836146582);
                            composer.endGroup(false);
                        }
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
            default:
                {
                    EditorController controller = (EditorController) primary;
                    ComposeLambda overlay = (ComposeLambda) secondary;
                    Callback2 onClose = (Callback2) tertiary;
                    ConstraintsScope scope = (ConstraintsScope) receiver;
                    UiComposer composer = (UiComposer) composerObject;
                    int flags = (Integer) changedObject;
                    if ((flags & 6) == 0) {
                        flags |= composer.changed(scope) ? 4 : 2;
                    }
                    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                        int width = this.index;
                        if (width > 0 && count > 0) {
                            composer.startReplaceGroup(1326404834);
                            float ratio = (float) width / count;
                            float maxHeight = scope.maxHeight();
                            DpValue maxWidthValue = new DpValue(scope.maxWidth());
                            float scaledWidth = maxHeight * ratio;
                            float side = ((DpValue) Comparisons.minOf(maxWidthValue, new DpValue(scaledWidth))).value;
                            LayoutBounds sized = PaddingHelper.size(modifierCompanion, side, side / ratio);
                            LayoutPolicy boxPolicy = DividerComponent.measurePolicy(DensityConstants.TOP_START, false);
                            int hashCode = Long.hashCode(composer.compoundKeyHash);
                            LocalsMap locals = composer.currentLocals();
                            LayoutBounds boxModifier = ModifierHelpers.materialize(composer, sized);
                            NodeDefaults.COMPANION.getClass();
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(defaultProviders);
                            } else {
                                composer.useNode();
                            }
                            ComposeSupport.set(DensityConstants.SPEC_SIXTEEN, composer, boxPolicy);
                            ComposeSupport.set(DensityConstants.SPEC_FIFTEEN, composer, locals);
                            Integer boxedHash = hashCode;
                            ComposeSupport.set(DensityConstants.SPEC_SEVENTEEN, composer, boxedHash);
                            ComposeSupport.reconcile(composer);
                            ComposeSupport.set(DensityConstants.SPEC_FOURTEEN, composer, boxModifier);
                            FileImages.image(new File(text), null, PaddingHelper.FILL, ContentScales.FIT, null, composer, 1573296, 1976);
                            MaskEditorComposables.MaskCanvasView(width, controller, overlay, onClose, composer, 0);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(1326303340);
                            ProgressIndicators.circular(null, Palette.PLACEHOLDER, 0.0F, 0L, 0, 0.0F, composer, 0, 61);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return result;
                }
        }
    }

    public FeatureItemContent(HomeFeature feature, int index, int count, EffectItem styles, String text, String subtitle) {
        this.kind = 0;
        this.primary = feature;
        this.index = index;
        this.count = count;
        this.secondary = styles;
        this.text = text;
        this.tertiary = subtitle;
    }
}
