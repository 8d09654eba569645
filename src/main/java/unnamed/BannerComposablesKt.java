/*
 * Builds a promotional banner for a UI composition framework. BannerCard is the entry point: it
 * picks between a column layout and a box-plus-column layout from expanded, then calls the three
 * smaller pieces (FloatingBannerContent, SaveBadge, ProAccessLabel). Each method follows the same
 * order: open a restart group, decide from change flags whether to emit, create or reuse a node
 * and set its measure policy, applier, key hash and modifier, add children, close the node, then
 * register a restart block that captures the arguments. The static fields are the brush, colours
 * and shadow lists the pieces share.
 */
package unnamed;

import belrovo.photoenhancer.R;

import java.util.List;

public abstract class BannerComposablesKt {
    /**
     * BannerCard uses this as the shape for both clipping and the border of the card, not for any
     * arrow drawing.
     */
    public static final Dp arrowSize = DpHelper.toDp(24.0F);
    public static final GradientBrush bannerBrush;
    /**
     * Used only by BannerCard for the card's outer shadow.
     */
    public static final List shadowShapesLarge;
    /**
     * Tints the small shadow and draws the border in SaveBadge.
     */
    public static final long accentColor;
    /**
     * Used only by SaveBadge.
     */
    public static final List shadowShapesSmall;
    /**
     * Used only by ProAccessLabel.
     */
    public static final List shadowShapesMedium;
    /**
     * Width given to ProAccessLabel in the expanded BannerCard layout.
     */
    public static final float bannerWidth;

    // Gradient colours and shadow layers shared by the banner parts.
    static {
        // Two stops: the primary tone at 16% alpha and the tertiary tone at 20% alpha, in that
        // order.
        ColorHelper[] colors = new ColorHelper[2];
        long primary = ColorTokens.primaryTone;
        long primaryFaded = ColorHelper.withAlpha(0.16F, primary);
        colors[0] = new ColorHelper(primaryFaded);
        long tertiaryFaded = ColorHelper.withAlpha(0.2F, ColorTokens.tertiaryTone);
        colors[1] = new ColorHelper(tertiaryFaded);
        List colorList = Dispatch.listOf(colors);
        bannerBrush = new GradientBrush(colorList, null, 0L, 9187343241974906880L);
        shadowShapesLarge = Dispatch.singleton(new ShadowSpec(28.0F, 10.0F, ColorHelper.withAlpha(0.25F, primary)));
        // Must stay before the next line, which reads accentColor to tint the small shadow.
        accentColor = Coroutines.fromArgb(4294959104L);
        shadowShapesSmall = Dispatch.singleton(new ShadowSpec(12.0F, 4.0F, ColorHelper.withAlpha(0.45F, accentColor)));
        shadowShapesMedium = Dispatch.singleton(new ShadowSpec(20.0F, 6.0F, ColorHelper.withAlpha(0.45F, primary)));
        bannerWidth = 260.0F;
    }

    /**
     * Emits a box that holds a title text, a 6-unit spacer and a body text, all styled from the
     * EffectItem read from the composition.
     */
    public static final void FloatingBannerContent(ArrowSpec arrowSpec, Composer composer, int changed) {
        composer.startRestartGroup(337292285);
        // Sets bit 4 when arrowSpec changed, else bit 2. With changed = 0 and no change, flags =
        // 2, so (2 & 3) != 2 is false. After a change, flags = 4, so it is true.
        int flags = changed | (composer.changed(arrowSpec) ? 4 : 2);
        if (composer.shouldSkip(flags & 1, (flags & 3) != 2)) {
            // The EffectItem supplies the title, body and label styles used below.
            EffectItem effectItem = (EffectItem) composer.consume(EffectConfig.localEffectItem);
            MeasurePolicy boxMeasurePolicy = BoxLayout.boxMeasurePolicy(Extensions.topStartAlignment, DensityConstants.TOP, composer, 0);
            // Long.hashCode folds the 64-bit composite key into the int the node setter stores.
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            Applier applier = composer.applier();
            // arrowSpec itself is turned into the node's modifier here.
            LayoutBounds materialize = PaddingValues.materialize(composer, arrowSpec);
            // On first insertion a new node is created. On later passes the existing node at this
            // slot is reused.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(UnitProvider.UNIT);
            } else {
                composer.useNode();
            }
            // Measure policy, applier and key hash are set and committed before the modifier is
            // applied.
            NodeSetter.set(DensityConstants.SPEC_SIXTEEN, composer, boxMeasurePolicy);
            NodeSetter.set(DensityConstants.SPEC_FIFTEEN, composer, applier);
            Integer keyHashValue = keyHash;
            NodeSetter.set(DensityConstants.SPEC_SEVENTEEN, composer, keyHashValue);
            NodeSetter.commit(composer);
            NodeSetter.set(DensityConstants.SPEC_FOURTEEN, composer, materialize);
            // Title: the title style with letter spacing scaled from -0.6.
            TextComponent.Text(StringHelper.stringResource(R.string.floating_Banner_title, composer), null, 0L, 0L, null, 0L, null, null, 0L, 2, false, 2, 0,
                    TextStyleBuilder.build(effectItem.titleStyle, 0L, 0L, null, null, DoubleHelper.scaled(-0.6), 0, 0L, null, 16777087), composer, 0, 24960, 110590);
            SpacerComponent.Spacer(composer, PaddingHelper.height(ModifierCompanion.INSTANCE, 6.0F));
            // Body: the body style at 12 with medium weight, in white at 70% alpha.
            TextComponent.Text(StringHelper.stringResource(R.string.floating_Banner_text, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyleBuilder.build(IsActive.fontStyle(effectItem.bodyStyle, 12.0F, FontWeights.MEDIUM), ColorHelper.withAlpha(0.7F, ColorHelper.WHITE), 0L, null, null, 0L, 0, 0L, null, 16777214), composer,
                    0, 0, 131070);
            // Closes the node opened by startNode above.
            composer.endGroup(true);
        } else {
            // When nothing is to be emitted, the group's previous output is kept as it is.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is no scope to restart. Otherwise the block
        // stores arrowSpec and changed so the group can be run again on its own.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new FloatingBannerContentUpdate(arrowSpec, changed, (byte) 15);
        }
    }

    /**
     * Centered white label on a shadowed, clipped, filled background. The caller's layoutBounds is
     * the start of the modifier chain.
     */
    public static final void ProAccessLabel(LayoutBounds layoutBounds, Composer composer, int changed) {
        composer.startRestartGroup(-1621204252);
        if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
            LayoutBounds sized = PaddingHelper.sized(44.0F, 0.0F, 2, layoutBounds);
            BlurMode blurMode = BlurMode.BLUR_MASK;
            // Modifier chain, innermost first: the medium shadow with 18 blur, clip with 18, the
            // default background brush, then padding of 12 and 8.
            LayoutBounds paddingHV = PaddingValues.paddingHV(ShapeDefaults.background(ClipHelper.clip(ResultUtils.shadow(sized, shadowShapesMedium, 18.0F, blurMode, 8), DpHelper.toDp(18.0F)), BrushDefaults.DEFAULT, null, 6), 12.0F, 8.0F);
            BoxMeasurePolicy box = DividerComponent.box(DensityConstants.CENTER, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            Applier applier = composer.applier();
            LayoutBounds materialize = PaddingValues.materialize(composer, paddingHV);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(UnitProvider.UNIT);
            } else {
                composer.useNode();
            }
            NodeSetter.set(DensityConstants.SPEC_SIXTEEN, composer, box);
            NodeSetter.set(DensityConstants.SPEC_FIFTEEN, composer, applier);
            Integer keyHashValue = keyHash;
            NodeSetter.set(DensityConstants.SPEC_SEVENTEEN, composer, keyHashValue);
            NodeSetter.commit(composer);
            NodeSetter.set(DensityConstants.SPEC_FOURTEEN, composer, materialize);
            // Reads the localized form of the pro access string.
            String label = IsActive.localizedString(StringHelper.stringResource(R.string.get_pro_access, composer), composer);
            TextStyleBuilder labelStyle = IsActive.fontStyle(((EffectItem) composer.consume(EffectConfig.localEffectItem)).labelStyle, 12.0F, FontWeights.BOLD);
            FontFamilyOption weight = FontFamilyOption.SEMI_BOLD;
            // Uses the EffectItem label style at 12 bold, then overrides it to white and
            // semi-bold.
            SelectorComponent.Label(label, TextStyleBuilder.build(labelStyle, ColorHelper.WHITE, 0L, weight, null, 0L, 0, 0L, null, 16777210), null, 0L, 0, 0L, 0, composer, 0, 124);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ProLabelUpdate(layoutBounds, changed, (byte) 2);
        }
    }

    /**
     * Takes no inputs besides changed, so emission depends only on changed and on the composer.
     */
    public static final void SaveBadge(int changed, Composer composer) {
        composer.startRestartGroup(-1323233251);
        // Callers pass 0, so both the bit test and changed != 0 are false.
        if (composer.shouldSkip(changed & 1, changed != 0)) {
            Dp dp = DpHelper.toDp(6.0F);
            LayoutBounds padded = Padding.padding(ModifierCompanion.INSTANCE, 5.0F);
            BlurMode blurMode = BlurMode.BLUR_MASK;
            // Chain: 5 padding, the small shadow with 6 blur, clip with 6, a border in accentColor
            // with the rect shape, then 10 and 5 padding.
            LayoutBounds paddingHV = PaddingValues.paddingHV(ShapeDefaults.border(ClipHelper.clip(ResultUtils.shadow(padded, shadowShapesSmall, 6.0F, blurMode, 8), dp), accentColor, ShapeDefaults.RECT_SHAPE), 10.0F, 5.0F);
            BoxMeasurePolicy box = DividerComponent.box(DensityConstants.CENTER_START, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            Applier applier = composer.applier();
            LayoutBounds materialize = PaddingValues.materialize(composer, paddingHV);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(UnitProvider.UNIT);
            } else {
                composer.useNode();
            }
            NodeSetter.set(DensityConstants.SPEC_SIXTEEN, composer, box);
            NodeSetter.set(DensityConstants.SPEC_FIFTEEN, composer, applier);
            Integer keyHashValue = keyHash;
            NodeSetter.set(DensityConstants.SPEC_SEVENTEEN, composer, keyHashValue);
            NodeSetter.commit(composer);
            NodeSetter.set(DensityConstants.SPEC_FOURTEEN, composer, materialize);
            String text = StringHelper.stringResource(R.string.save_50, composer);
            TextStyleBuilder labelStyle = IsActive.fontStyle(((EffectItem) composer.consume(EffectConfig.localEffectItem)).labelStyle, 12.0F, FontWeights.BOLD);
            long letterSpacing = DoubleHelper.scaled(0.6);
            FontFamilyOption weight = FontFamilyOption.BOLD;
            // Black bold text with letter spacing scaled from 0.6.
            SelectorComponent.Label(text, TextStyleBuilder.build(labelStyle, ColorHelper.BLACK, 0L, weight, null, letterSpacing, 0, 0L, null, 16777082), null, 0L, 0, 0L, 0, composer, 0, 124);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SaveFiftyUpdate(changed);
        }
    }

    /**
     * The defaults bit 4 marks expanded as not supplied. In that case it is treated as false.
     */
    public static final void BannerCard(ClickCallback callback, LayoutBounds layoutBounds, boolean expanded, Composer composer, int changed, int defaults) {
        // Local aliases for the four node property keys, reused by every node both branches emit.
        NodeProperty setModifier = DensityConstants.SPEC_FOURTEEN;
        NodeProperty setKeyHash = DensityConstants.SPEC_SEVENTEEN;
        NodeProperty setApplier = DensityConstants.SPEC_FIFTEEN;
        NodeProperty setMeasurePolicy = DensityConstants.SPEC_SIXTEEN;
        Alignment center = Extensions.centerAlignment;
        composer.startRestartGroup(-366064964);
        // Bits 4 or 2 mark the callback, 32 or 16 mark layoutBounds, and the caller's changed bits
        // are merged in.
        int dirty = (composer.changedInstance(callback) ? 4 : 2) | changed | (composer.changed(layoutBounds) ? 32 : 16);
        int expandedDefault = defaults & 4;
        if (expandedDefault != 0) {
            // A defaulted expanded sets both 0x180 bits. Its change is then not queried, and it
            // cannot force emission.
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedBool(expanded) ? 256 : 128;
        }
        ScopeUpdate endRestartGroup;
        ArgsInvoker invoker;
        // 0x93 = 128 + 16 + 2 + 1 and 146 = 128 + 16 + 2. The test is false only when all three
        // arguments report unchanged and bit 0 is clear. Example: dirty = 2 | 16 | 128 = 146 gives
        // false, while a changed callback gives 4 | 16 | 128, masked to 144, so true.
        if (composer.shouldSkip(dirty & 1, (dirty & 0x93) != 146)) {
            if (expandedDefault != 0) {
                expanded = false;
            }
            // The card takes weight 1 from layoutBounds before the large shadow.
            LayoutBounds weighted = PaddingHelper.weight(layoutBounds, 1.0F);
            BlurMode blurMode = BlurMode.BLUR_MASK;
            LayoutBounds shadowed = ResultUtils.shadow(weighted, BannerComposablesKt.shadowShapesLarge, 24.0F, blurMode, 8);
            Dp shape = BannerComposablesKt.arrowSize;
            // The card is clipped to arrowSize, filled with bannerBrush, and bordered 1 wide in
            // the secondary tone at 45%. The callback goes into the final call, and its result is
            // the modifier both branches pad.
            LayoutBounds clickable = androidx.compose.foundation.b.c(Dispatch.border(ShapeDefaults.background(ClipHelper.clip(shadowed, shape), bannerBrush, null, 6), 1.0F,
                    ColorHelper.withAlpha(0.45F, ColorTokens.secondaryTone), shape), false, null, new ClickAction(0), callback, 11);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            NodeFactory nodeFactory = UnitProvider.UNIT;
            // The two branches open movable groups with different keys, so switching expanded
            // replaces the group instead of reusing it.
            if (expanded) {
                composer.startMovableGroup(-518945497);
                // Expanded: a single column padded 24 and 20, holding content, a 16-wide spacer,
                // the badge, a 24-wide spacer, and the label at bannerWidth (260).
                LayoutBounds paddingHV = PaddingValues.paddingHV(clickable, 24.0F, 20.0F);
                ColumnMeasurePolicy columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(center, DensityConstants.CENTER_HORIZONTALLY, composer, 48);
                int keyHash = Long.hashCode(composer.compositeKeyHash);
                Applier applier = composer.applier();
                LayoutBounds materialize = PaddingValues.materialize(composer, paddingHV);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeSetter.set(setMeasurePolicy, composer, columnMeasurePolicy);
                NodeSetter.set(setApplier, composer, applier);
                KeyHashSetter.set(keyHash, composer, setKeyHash, composer);
                NodeSetter.set(setModifier, composer, materialize);
                FloatingBannerContent(new ArrowSpec(1.0F, true), composer, 0);
                SpacerComponent.Spacer(composer, PaddingHelper.width(companion, 16.0F));
                SaveBadge(0, composer);
                SpacerComponent.Spacer(composer, PaddingHelper.width(companion, 24.0F));
                // Passing 6 gives (6 & 3) == 2 and 6 & 1 == 0 inside ProAccessLabel, so both
                // change arguments there are false.
                ProAccessLabel(PaddingHelper.width(companion, bannerWidth), composer, 6);
                // The first call closes the column node and the second closes the movable group
                // opened at the start of this branch.
                composer.endGroup(true);
                composer.endGroup(false);
                endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    // This branch returns early, so it registers its own restart block. The
                    // captured expanded is the value after the default was applied.
                    invoker = new ArgsInvoker(callback, layoutBounds, expanded, changed, defaults, (byte) 1);
                    endRestartGroup.block = invoker;
                    return;
                }
                return;
            }
            // Collapsed: an empty movable group keeps this branch's group keyed apart from the
            // expanded one.
            composer.startMovableGroup(-518608186);
            composer.endGroup(false);
            // Padding is 16 on three sides and 14 on the last, around a top-start box.
            LayoutBounds paddingLTRB = PaddingValues.paddingLTRB(clickable, 16.0F, 16.0F, 16.0F, 14.0F);
            MeasurePolicy boxMeasurePolicy = BoxLayout.boxMeasurePolicy(Extensions.topStartAlignment, DensityConstants.TOP, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            Applier applier = composer.applier();
            LayoutBounds materialize = PaddingValues.materialize(composer, paddingLTRB);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter.set(setMeasurePolicy, composer, boxMeasurePolicy);
            NodeSetter.set(setApplier, composer, applier);
            KeyHashSetter.set(keyHash, composer, setKeyHash, composer);
            NodeSetter.set(setModifier, composer, materialize);
            // An inner column, centered vertically, holds the content, a 12-wide spacer and the
            // badge. It is closed at the end, before the spacer below.
            ColumnMeasurePolicy columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(center, DensityConstants.CENTER_VERTICALLY, composer, 48);
            int innerKeyHash = Long.hashCode(composer.compositeKeyHash);
            Applier innerApplier = composer.applier();
            LayoutBounds innerMaterialize = PaddingValues.materialize(composer, companion);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter.set(setMeasurePolicy, composer, columnMeasurePolicy);
            NodeSetter.set(setApplier, composer, innerApplier);
            KeyHashSetter.set(innerKeyHash, composer, setKeyHash, composer);
            NodeSetter.set(setModifier, composer, innerMaterialize);
            FloatingBannerContent(new ArrowSpec(1.0F, true), composer, 0);
            SpacerComponent.Spacer(composer, PaddingHelper.width(companion, 12.0F));
            SaveBadge(0, composer);
            composer.endGroup(true);
            // The spacer and label are added to the outer box after the inner column has closed.
            SpacerComponent.Spacer(composer, PaddingHelper.height(companion, 14.0F));
            ProAccessLabel(PaddingHelper.weight(companion, 1.0F), composer, 6);
            // Closes the outer box node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // Reached after the collapsed branch and when emission was skipped. In both cases the same
        // five arguments are captured for restart.
        endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        invoker = new ArgsInvoker(callback, layoutBounds, expanded, changed, defaults, (byte) 2);
        endRestartGroup.block = invoker;
    }
}
