/*
 * Builds composable product-selection UI: a grid wrapper, a bordered selectable card that
 * delegates to a tile layout or a wider row layout, an optional best-offer badge, and a labelled
 * toggle row. ProductGrid remembers a SizingStates object and provides it under placeholderShape.
 * DetailText reads that object back and hands the title, description or price state to its text
 * content under Sizing.local, so all cards in a grid share per-role sizing. Each function compares
 * its parameters into a dirty bit mask, then either emits a layout node with children or skips the
 * group. Afterwards it registers a restart lambda that re-invokes it with the same arguments.
 */
package unnamed;

import belrovo.photoenhancer.R;

import java.util.List;

public abstract class ProductCardComponents {
    /**
     * Shared rounded shape of 20 units, used to clip and border both product cards and the toggle
     * row.
     */
    public static final RoundedShape defaultCornerRadius = Shapes.rounded(20.0F);
    public static final float cardSpacing = 8f;
    /**
     * Single gradient stop handed to the badge's shadow.
     */
    public static final List gradientStops = UiUtils.listOf(new GradientStop(8f, 0f, Colors.accent));
    /**
     * Title text style; the card layouts copy it with only the colour swapped for the selection
     * state.
     */
    public static final TextStyleBuilder titleStyle = new TextStyleBuilder(0L, TextUnits.sp(16), FontWeightSpec.titleWeight, null, 0L, 0L, 0, TextUnits.em(1.2d), 16646137);
    /**
     * Body text style, used as-is for descriptions and as the base of the price style.
     */
    public static final TextStyleBuilder bodyStyle = new TextStyleBuilder(ColorHelper.content, TextUnits.sp(16), FontWeightSpec.bodyWeight, null, 0L, 0L, 0, TextUnits.em(1.2d), 16646136);
    /**
     * Composition-local key under which ProductGrid provides SizingStates and DetailText consumes
     * them.
     */
    public static final ValueProviderFactory placeholderShape = new ValueProviderFactory(new PlaceholderSpec((byte) 15), (byte) 1);
    /**
     * Extra offset for non-tile styles, used both in the badge padding and in computeTextOffset so
     * the two stay in step.
     */
    public static final float iconOffset = 4f;

    /**
     * Draws the best-offer pill: shadow, accent background and badge text inside a box. The
     * modifier occupies dirty bits 1–3 and isTile bits 4–6; a change writes 4 or 32, no change
     * writes 2 or 16.
     */
    public static final void BestOfferBadge(int flags, Composer composer, LayoutBounds modifier, boolean isTile) {
        composer.startRestartGroup(559120180);
        int dirty = (composer.changed(modifier) ? 4 : 2) | flags | (composer.changedBoolean(isTile) ? 32 : 16);
        // Both unchanged gives dirty & 0x13 = 2 | 16 = 18, which lets the body be skipped; any
        // change writes 4 or 32 instead and breaks the match.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            RoundedShape shape = Shapes.rounded(10.0F);
            // Tile badges use 0 and 8 for the two explicit padding values; other styles use
            // iconOffset (4) and 20.
            LayoutBounds padded = ModifierOps.paddingEdges(modifier, 0.0F, isTile ? 0.0F : iconOffset, isTile ? 8.0F : 20.0F, 0.0F, 9);
            ShadowBlurMode blurMode = ShadowBlurMode.BLUR_MASK;
            // The modifiers chain outward from padded: shadow, clip to the 10-unit shape, accent
            // background, then 8 units of axis padding around the text.
            LayoutBounds badgeModifier = ModifierOps.paddingAxesMasked(8.0F, 0.0F, 2,
                    Backgrounds.background(ComposeKit.clip(Shadows.shadow(padded, ProductCardComponents.gradientStops, 10.0F, blurMode, 8), shape), Colors.accent, Backgrounds.rectangle));
            BoxPolicy boxPolicy = BoxLayout.boxPolicy(UiConstants.boxAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            LayoutBounds materialized = ModifierOps.materialize(composer, badgeModifier);
            // The node is created on first composition (inserting) and reused afterwards; the
            // setters below write the measure policy, locals, key hash and modifier into it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.layoutNode);
            } else {
                composer.useNode();
            }
            Updater.set(UiConstants.setMeasurePolicy, composer, boxPolicy);
            Updater.set(UiConstants.setLocalMap, composer, localMap);
            Updater.set(UiConstants.setCompositeKeyHash, composer, keyHash);
            Updater.update(composer);
            Updater.set(UiConstants.setModifier, composer, materialized);
            float fontScale = ((ScreenDensity) composer.consume(CompositionLocals.density)).getFontScale();
            // keeps the badge text at a fixed visual size, capped at a font scale of 1.3
            float textSize = (!(fontScale > 1.3F) ? fontScale : 1.3F) * 12.0F / (fontScale < 0.1F ? 0.1F : fontScale);
            // At font scale 1.0 the size is 12; at 2.0 it is 1.3 × 12 / 2 = 7.8. Scales below 0.1
            // are divided as 0.1, so the size never grows without bound.
            Texts.basicText(StringResources.get(R.string.best_offer, composer),
                    new TextStyleBuilder(ColorHelper.content, TextUnits.pack(textSize, 4294967296L), FontWeightSpec.badgeWeight, null, 0L, 0L, 0, 0L, 16777208), null, 0L, 0, 0L, 0, composer,
                    0, 124);
            // Closes the box node opened by startReusableNode.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own; BadgeUpdate re-calls the
        // function with the same flags, modifier and isTile.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BadgeUpdate(flags, modifier, isTile);
        }
    }

    /**
     * Renders one card text with a role-specific sizing state. The slots are text (bits 1–3),
     * style (4–6), maxLines (7–9), role (10–12) and modifier (13–15). maxLines and role are never
     * compared here, so callers must fill those slots in flags; the 3456 and 3504 passed by every
     * caller mark them unchanged.
     */
    public static final void DetailText(String text, TextStyleBuilder style, int maxLines, TextRole role, LayoutBounds modifier, Composer composer, int flags, int defaults) {
        composer.startRestartGroup(1594479340);
        int dirty = flags | (composer.changed(text) ? 4 : 2);
        // A caller that already knows the style state sets slot 0x30 itself. 3504 does this for
        // the constant bodyStyle, which skips the comparison.
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(style) ? 32 : 16;
        }
        // Bit 0x10 of defaults selects the default modifier. The slot is then forced to 0x6000,
        // whose masked part 0x2000 reads as unchanged, and the empty modifier replaces the
        // argument. ProductCardSmall relies on this by passing null with defaults 16.
        int modifierDefault = defaults & 0x10;
        int dirtyWithModifier;
        if (modifierDefault != 0) {
            dirtyWithModifier = dirty | 0x6000;
        } else {
            dirtyWithModifier = dirty | (composer.changed(modifier) ? 16384 : 8192);
        }
        LayoutBounds resolvedModifier;
        // The body is skippable only when all five slots read unchanged, i.e. dirty & 0x2493
        // equals 0x2492 (9362).
        if (composer.shouldExecute(dirtyWithModifier & 1, (dirtyWithModifier & 0x2493) != 9362)) {
            if (modifierDefault != 0) {
                resolvedModifier = ModifierCompanion.empty;
            } else {
                resolvedModifier = modifier;
            }
            float fontScale = ((ScreenDensity) composer.consume(CompositionLocals.density)).getFontScale();
            // Divides 9 by the font scale clamped to at least 1, so larger scales get a smaller
            // unit value: scale 1.5 gives 6, while scale 0.8 still gives 9.
            long fontSize = TextUnits.pack(9.0F / (fontScale < 1.0F ? 1.0F : fontScale), 4294967296L);
            ValueProviderFactory sizingLocal = Sizing.local;
            // Null when nothing above provides SizingStates, in which case the text receives a
            // null sizing state.
            SizingStates states = (SizingStates) composer.consume(placeholderShape);
            SizingState state;
            if (states != null) {
                // Ordinal 0 takes the title state, 1 the description state and 2 the price state.
                int ordinal = role.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            com.inmobi.media.kp.c();
                            return;
                        }
                        state = states.price;
                    } else {
                        state = states.description;
                    }
                } else {
                    state = states.title;
                }
            } else {
                state = null;
            }
            // The chosen state is provided under Sizing.local only to the TitleContent lambda.
            // That lambda receives the text, style, computed size, line limit and resolved
            // modifier.
            ComposeSupport.provide(sizingLocal.provides(state),
                    ComposeKit.composableLambda(-122574932, new TitleContent(text, style, fontSize, maxLines, resolvedModifier), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
            // On a skip the caller's modifier is kept, so the restart lambda re-passes it along
            // with the original flags and defaults.
            resolvedModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DetailTextUpdate(text, style, maxLines, role, resolvedModifier, flags, defaults);
        }
    }

    /**
     * Lays out a row holding a weighted column (title, optional description) followed by the
     * price. The slots are product (bits 1–3), selected (4–6), modifier (7–9) and titleShift
     * (10–12).
     */
    public static final void ProductCardLarge(ProductInfo product, boolean selected, LayoutBounds modifier, float titleShift, Composer composer, int flags) {
        SubtitleText description = product.description;
        composer.startRestartGroup(-1341467751);
        int dirty;
        if ((flags & 6) == 0) {
            // Flag bit 8 switches the product comparison to changedInstance; ProductCard always
            // sets it.
            dirty = (((flags & 8) == 0 ? composer.changed(product) : composer.changedInstance(product)) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changedBoolean(selected) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composer.changedFloat(titleShift) ? 2048 : 1024;
        }
        // Mask 0x493 covers the four slots; 1170 (0x492) means every one is unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            LayoutBounds padded = ModifierOps.paddingEdges(modifier, 16.0F, 0.0F, 0.0F, 0.0F, 14);
            VerticalAlignment rowAlignment = UiConstants.rowAlignment;
            RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.rowStart, rowAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            LayoutBounds rowModifier = ModifierOps.materialize(composer, padded);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeConstructors.layoutNode;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiConstants.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = UiConstants.setLocalMap;
            Updater.set(setLocalMap, composer, localMap);
            NodeSetter setKeyHash = UiConstants.setCompositeKeyHash;
            Updater.set(setKeyHash, composer, keyHash);
            Updater.update(composer);
            NodeSetter setModifier = UiConstants.setModifier;
            Updater.set(setModifier, composer, rowModifier);
            int largeFont;
            // Font scale is read only when a description exists; above 1.15 the layout enters
            // large-font mode. The distinct replace-group keys keep slot positions stable whether
            // or not a description is present.
            if (description != null) {
                composer.startReplaceGroup(545504244);
                largeFont = ((ScreenDensity) composer.consume(CompositionLocals.density)).getFontScale() > 1.15F ? 1 : 0;
                composer.end(false);
            } else {
                composer.startReplaceGroup(-269236383);
                composer.end(false);
                largeFont = 0;
            }
            LayoutBounds weighted = new WeightModifier(1.0F, true);
            LayoutBounds empty = ModifierCompanion.empty;
            // In large-font mode the column also fills the row height, so its weighted children
            // can split that height.
            LayoutBounds columnModifier = weighted.then(largeFont != 0 ? Sizes.fillHeight(empty, 1.0F) : empty);
            VerticalArrangement columnArrangement = Arrangements.columnTop;
            HorizontalAlignment columnAlignment = UiConstants.columnAlignment;
            int defaultPriceAlign = 6;
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(columnArrangement, columnAlignment, composer, 6);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocalMap = composer.currentLocalMap();
            LayoutBounds columnMaterialized = ModifierOps.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Updater.set(setLocalMap, composer, columnLocalMap);
            ComposeHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, columnMaterialized);
            String title = ComposeSupport.format(ProductTexts.resolveTitle(product.title, composer), composer);
            // Selected cards colour the title with the accent; other cards use the content colour.
            long titleColor = selected ? Colors.accent : ColorHelper.content;
            TextStyleBuilder titleTextStyle = TextStyleBuilder.copy(ProductCardComponents.titleStyle, titleColor, 0L, null, null, 0L, 0, 0L, null, 16777214);
            ColumnScopeImpl columnScope = ColumnScopeImpl.instance;
            // Large-font mode implies a description exists, so title and description each take
            // weight 1 and split the column height equally, each wrapping its own height.
            LayoutBounds titleModifier = largeFont != 0 ? Sizes.wrapHeight(ColumnScopeImpl.weight(columnScope, 1.0F), UiConstants.titleAlignment, 2) : empty;
            // The title is one line. Flags 3456 mark maxLines and role unchanged but leave the
            // style to be compared, since its colour varies with selection.
            DetailText(title, titleTextStyle, 1, TextRole.Title, titleModifier, composer, 3456, 0);
            if (description == null) {
                composer.startReplaceGroup(-202252599);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-202252598);
                String descriptionText = ProductTexts.resolveDescription(description, composer);
                LayoutBounds descriptionModifier = largeFont != 0 ? Sizes.wrapHeight(ColumnScopeImpl.weight(columnScope, 1.0F), UiConstants.descriptionAlignment, 2) : empty;
                // 3504 also marks the style slot, because bodyStyle is a constant.
                DetailText(descriptionText, bodyStyle, 1, TextRole.Description, descriptionModifier, composer, 3504, 0);
                composer.end(false);
            }
            // Closes the column node, so the price becomes the row's second child.
            composer.end(true);
            String price = ProductTexts.resolvePrice(product.price, composer);
            // alignPrice selects alignment value 6; otherwise 5 is used, and the value is written
            // into the copied body style.
            int priceAlign = !product.alignPrice ? 5 : defaultPriceAlign;
            TextStyleBuilder priceStyle = TextStyleBuilder.copy(bodyStyle, 0L, 0L, null, null, 0L, priceAlign, 0L, null, 16744447);
            // Width is limited to 0–150 with padding of 8 and 16 on two edges. When titleShift is
            // positive, the price first fills the row height with titleShift padding and wraps its
            // height, so it moves by that shift.
            LayoutBounds priceModifier = Sizes.widthRange(0.0F, 150.0F, 1,
                    ModifierOps.paddingEdges(DpValue.compare(titleShift, 0.0F) > 0 ? Sizes.wrapHeight(ModifierOps.paddingEdges(Sizes.fillHeight(empty, 1.0F), 0.0F, titleShift, 0.0F, 0.0F, 13), null, 3) : empty, 8.0F,
                    0.0F, 16.0F, 0.0F, 10));
            // Unlike title and description, the price may take two lines.
            DetailText(price, priceStyle, 2, TextRole.Price, priceModifier, composer, 3456, 0);
            // Closes the row node.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ProductCardLargeUpdate(product, selected, modifier, titleShift, flags);
        }
    }

    /**
     * Stacks title, optional description and price in a padded column, one line each. This is the
     * layout used for tile cards. Mask 0x93 covers the product, selected and modifier slots; 146
     * means all are unchanged.
     */
    public static final void ProductCardSmall(ProductInfo product, boolean selected, LayoutBounds modifier, Composer composer, int flags) {
        composer.startRestartGroup(-302761463);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (((flags & 8) == 0 ? composer.changed(product) : composer.changedInstance(product)) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changedBoolean(selected) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            LayoutBounds paddedModifier = ModifierOps.paddingAxes(modifier, 12f, 4f);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.columnTop, UiConstants.columnAlignment, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            LayoutBounds materialized = ModifierOps.materialize(composer, paddedModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.layoutNode);
            } else {
                composer.useNode();
            }
            Updater.set(UiConstants.setMeasurePolicy, composer, columnPolicy);
            Updater.set(UiConstants.setLocalMap, composer, localMap);
            Updater.set(UiConstants.setCompositeKeyHash, composer, keyHash);
            Updater.update(composer);
            Updater.set(UiConstants.setModifier, composer, materialized);
            String title = ComposeSupport.format(ProductTexts.resolveTitle(product.title, composer), composer);
            long titleColor = selected ? Colors.accent : ColorHelper.content;
            // A null modifier with defaults 16 makes DetailText substitute the empty modifier.
            DetailText(title, TextStyleBuilder.copy(titleStyle, titleColor, 0L, null, null, 0L, 0, 0L, null, 16777214), 1, TextRole.Title, null, composer, 3456, 16);
            SubtitleText description = product.description;
            if (description == null) {
                composer.startReplaceGroup(834195478);
                composer.end(false);
            } else {
                composer.startReplaceGroup(834195479);
                DetailText(ProductTexts.resolveDescription(description, composer), bodyStyle, 1, TextRole.Description, null, composer, 3504, 16);
                composer.end(false);
            }
            DetailText(ProductTexts.resolvePrice(product.price, composer), bodyStyle, 1, TextRole.Price, null, composer, 3504, 16);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers recomposition with the original product, selection, modifier and flags.
            scope.block = new RestartLambda(product, selected, modifier, flags, (byte) 3);
        }
    }

    /**
     * Wraps a clickable bordered card and an optional badge in a full-width box. Product, selected
     * and onClick are always compared. The modifier slot (bits 10–12) is forced to 0xc00 when
     * defaults bit 8 is set, and style is compared by ordinal in bits 13–15.
     */
    public static final void ProductCard(ProductInfo product, boolean selected, NullaryFunction onClick, LayoutBounds modifier, CardStyle style, Composer composer, int flags, int defaults) {
        boolean bestOffer = product.bestOffer;
        composer.startRestartGroup(757937292);
        int dirty = flags | (composer.changedInstance(product) ? 4 : 2) | (composer.changedBoolean(selected) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        int modifierDefault = defaults & 8;
        int dirtyWithModifier;
        LayoutBounds resolvedModifier;
        if (modifierDefault != 0) {
            dirtyWithModifier = dirty | 0xc00;
            // resolvedModifier keeps the caller's value until execution swaps in empty, so a
            // skipped pass hands the original to the restart lambda.
            resolvedModifier = modifier;
        } else {
            resolvedModifier = modifier;
            dirtyWithModifier = dirty | (composer.changed(modifier) ? 2048 : 1024);
        }
        int dirtyAll = dirtyWithModifier | (composer.changedInt(style.ordinal()) ? 16384 : 8192);
        // 9362 (0x2492) means all five slots are unchanged.
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            ModifierCompanion empty = ModifierCompanion.empty;
            if (modifierDefault != 0) {
                resolvedModifier = empty;
            }
            LayoutBounds fillWidth = Sizes.fillWidth(resolvedModifier, 1.0F);
            BoxPolicy boxPolicy = BoxLayout.boxPolicy(UiConstants.boxAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            LayoutBounds materialized = ModifierOps.materialize(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.layoutNode);
            } else {
                composer.useNode();
            }
            Updater.set(UiConstants.setMeasurePolicy, composer, boxPolicy);
            Updater.set(UiConstants.setLocalMap, composer, localMap);
            Updater.set(UiConstants.setCompositeKeyHash, composer, keyHash);
            Updater.update(composer);
            Updater.set(UiConstants.setModifier, composer, materialized);
            float topPadding;
            // Mapped case 1 gets 10 units of top padding and others 6; computeTextOffset uses the
            // same mapping for its inset, keeping the two aligned.
            switch (CardStyleMappings.$SwitchMap$unnamed$CardStyle[style.ordinal()]) {
                case 1:
                    topPadding = 10.0F;
                    break;
                default:
                    topPadding = 6.0F;
                    break;
            }
            LayoutBounds cardBase = Sizes.fillWidth(ModifierOps.paddingEdges(empty, 0.0F, topPadding, 0.0F, 0.0F, 13), 1.0F);
            int ordinal = style.ordinal();
            float cardHeight;
            // Card height by style ordinal: 0 gives 58, 1 gives 48, 2 gives 66.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        com.inmobi.media.kp.c();
                        return;
                    }
                    cardHeight = 66.0F;
                } else {
                    cardHeight = 48.0F;
                }
            } else {
                cardHeight = 58.0F;
            }
            LayoutBounds sized = Sizes.height(cardBase, cardHeight);
            RoundedShape shape = ProductCardComponents.defaultCornerRadius;
            // Selected cards get the selected background and an accent 1-unit border; others get
            // the surface and border colours. Clipping comes before the background, so the fill
            // follows the rounded shape.
            LayoutBounds bordered = UiUtils.border(Backgrounds.background(ComposeKit.clip(sized, shape), selected ? Colors.selectedBackground : ColorHelper.surface, Backgrounds.rectangle), 1.0F, selected ? Colors.accent : Colors.border, shape);
            Object remembered = composer.rememberedValue();
            // The interaction source lives in the remembered slot; rememberNewSource is called
            // only while that slot is still empty.
            LayoutBounds clickable = Clickables.selectable(bordered, selected, (InteractionSource) (remembered == RememberSlots.empty ? ComposeHelpers.rememberNewSource(composer) : remembered), new SemanticRole(3), onClick);
            // This group is closed inside both branches below, after contentTop has been decided.
            composer.startReplaceGroup(272500810);
            int fitsBesideBadge;
            if (!bestOffer) {
                composer.startReplaceGroup(583519102);
                composer.end(false);
                fitsBesideBadge = 1;
            } else {
                composer.startReplaceGroup(-119723774);
                // With a badge, the content counts as fitting beside it only at font scale 1.15 or
                // less.
                fitsBesideBadge = ((ScreenDensity) composer.consume(CompositionLocals.density)).getFontScale() <= 1.15F ? 1 : 0;
                composer.end(false);
            }
            float titleShift = 0.0F;
            float contentTop;
            if (fitsBesideBadge != 0) {
                composer.end(false);
                contentTop = 0.0F;
            } else {
                // Badge plus large font: the whole content moves down by the badge text offset.
                contentTop = computeTextOffset(style, composer);
                composer.end(false);
            }
            CardStyle tile = CardStyle.Tile;
            if (style == tile) {
                composer.startReplaceGroup(1578268133);
                // Passing dirtyAll's product (0xe) and selected (0x70) slots lets the child reuse
                // these comparisons, and bit 8 marks product for changedInstance.
                ProductCardSmall(product, selected, ModifierOps.paddingEdges(clickable, 0.0F, contentTop, 0.0F, 0.0F, 13), composer, dirtyAll & 0x70 | (8 | dirtyAll & 0xe));
                composer.end(false);
            } else {
                composer.startReplaceGroup(1578367116);
                // When the content was not pushed down but a badge exists, non-tile cards shift
                // only the price by the offset; tile cards never receive a titleShift.
                if (DpValue.compare(contentTop, 0.0F) <= 0 && bestOffer) {
                    composer.startReplaceGroup(1990583325);
                    titleShift = computeTextOffset(style, composer);
                } else {
                    composer.startReplaceGroup(1990583048);
                }
                composer.end(false);
                ProductCardLarge(product, selected, ModifierOps.paddingEdges(clickable, 0.0F, contentTop, 0.0F, 0.0F, 13), titleShift, composer, dirtyAll & 0x70 | (8 | dirtyAll & 0xe));
                composer.end(false);
            }
            // The badge is the box's last child, aligned with badgeAlignment; its tile flag
            // follows style == Tile.
            if (bestOffer) {
                composer.startReplaceGroup(1990588319);
                BoxAlignment badgeAlignment = UiConstants.badgeAlignment;
                BestOfferBadge(0, composer, BoxScopeImpl.instance.align(empty, badgeAlignment), style == tile);
            } else {
                composer.startReplaceGroup(1578781276);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Records the caller's modifier, or empty once defaulting has replaced it.
            scope.block = new ProductCardUpdate(product, selected, onClick, resolvedModifier, style, flags, defaults);
        }
    }

    /**
     * Supplies shared text-sizing state to a grid of products. The slots are products (bits 1–3),
     * selectedId (4–6), onSelect (7–9) and style (10–12).
     */
    public static final void ProductGrid(List products, String selectedId, UnaryFunction onSelect, CardStyle style, LayoutBounds modifier, Composer composer, int flags) {
        composer.startRestartGroup(503970899);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (((flags & 8) == 0 ? composer.changed(products) : composer.changedInstance(products)) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(selectedId) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 256 : 128;
        }
        // The modifier slot is always forced to 0x6000, so modifier changes never count toward
        // recomposition.
        int dirtyAll = ((flags & 0xc00) == 0 ? dirty | (composer.changedInt(style.ordinal()) ? 2048 : 1024) : dirty) | 0x6000;
        boolean fallback = false;
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            ScreenMetrics metrics = (ScreenMetrics) composer.consume(ScreenLocals.metrics);
            float fontScale = ((ScreenDensity) composer.consume(CompositionLocals.density)).getFontScale();
            float width = metrics.width;
            float height = metrics.height;
            boolean widthChanged = composer.changedFloat(width);
            // Style counts as changed when its slot reads exactly 2048; fallback stays false, so
            // it adds nothing.
            boolean invalid = composer.changedFloat(height) | widthChanged | composer.changedFloat(fontScale) | ((dirtyAll & 0x1c00) == 2048 ? true : fallback);
            Object remembered = composer.rememberedValue();
            // text sizing state is reset whenever the screen size, font scale or card style changes
            if (invalid || remembered == RememberSlots.empty) {
                remembered = new SizingStates();
                composer.updateRememberedValue(remembered);
            }
            SizingStates states = (SizingStates) remembered;
            // The states are provided for everything composed in the ProductGridContent lambda,
            // where DetailText reads them per role.
            ComposeSupport.provide(placeholderShape.provides(states), ComposeKit.composableLambda(447090579, new ProductGridContent(style, products, selectedId, onSelect), composer), composer, 56);
            // After an executed pass the restart lambda receives empty; after a skip it receives
            // the original modifier.
            modifier = ModifierCompanion.empty;
        } else {
            composer.skipToGroupEnd();
        }
        LayoutBounds resolvedModifier = modifier;
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new GridRestartLambda(products, selectedId, onSelect, style, resolvedModifier, flags, (byte) 3);
        }
    }

    /**
     * Renders a bordered, toggleable row with a weighted label, a 12-unit spacer and a switch. The
     * modifier slot is forced to 0xc00, so only label, checked, onCheckedChange and style are
     * compared.
     */
    public static final void ActionButton(String labelText, boolean checked, UnaryFunction onCheckedChange, LayoutBounds modifier, CardStyle style, Composer composer, int flags) {
        composer.startRestartGroup(574004572);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composer.changed(labelText) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composer.changedBoolean(checked) ? 32 : 16;
        }
        int dirtyWithModifier = ((flags & 0x180) == 0 ? dirty | (composer.changedInstance(onCheckedChange) ? 256 : 128) : dirty) | 0xc00;
        int dirtyAll = (flags & 0x6000) == 0 ? dirtyWithModifier | (composer.changedInt(style.ordinal()) ? 16384 : 8192) : dirtyWithModifier;
        LayoutBounds resolvedModifier;
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            ModifierCompanion empty = ModifierCompanion.empty;
            LayoutBounds fillWidth = Sizes.fillWidth(empty, 1.0F);
            float rowHeight;
            // Mapped case 1 makes the row 60 units high; other styles make it 48.
            switch (CardStyleMappings.$SwitchMap$unnamed$CardStyle[style.ordinal()]) {
                case 1:
                    rowHeight = 60.0F;
                    break;
                default:
                    rowHeight = 48.0F;
                    break;
            }
            LayoutBounds sized = Sizes.height(fillWidth, rowHeight);
            RoundedShape shape = ProductCardComponents.defaultCornerRadius;
            LayoutBounds bordered = UiUtils.border(ComposeKit.clip(sized, shape), 1.0F, Colors.border, shape);
            Object remembered = composer.rememberedValue();
            // The whole row toggles with SemanticRole(2) and onCheckedChange. Regular style uses
            // 16 on the second padding axis; other styles use 8.
            LayoutBounds rowModifier = ModifierOps.paddingAxes(Toggles.toggleable(bordered, checked, (InteractionSource) (remembered == RememberSlots.empty ? ComposeHelpers.rememberNewSource(composer) : remembered), true, new SemanticRole(2), onCheckedChange), 16.0F,
                    style == CardStyle.Regular ? 16.0F : 8.0F);
            VerticalAlignment rowAlignment = UiConstants.rowAlignment;
            RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.rowSpaceBetween, rowAlignment, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            LayoutBounds materialized = ModifierOps.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.layoutNode);
            } else {
                composer.useNode();
            }
            Updater.set(UiConstants.setMeasurePolicy, composer, rowPolicy);
            Updater.set(UiConstants.setLocalMap, composer, localMap);
            Updater.set(UiConstants.setCompositeKeyHash, composer, keyHash);
            Updater.update(composer);
            Updater.set(UiConstants.setModifier, composer, materialized);
            // The label takes the ambient text style with content colour and size 16, weighted 1
            // to fill the remaining width. Flags dirtyAll & 0xe forward the label slot.
            Texts.basicText(labelText, TextStyleBuilder.copy((TextStyleBuilder) composer.consume(TextStyles.local), ColorHelper.content, TextUnits.sp(16), null, null, 0L, 0, 0L, null, 16777212),
                    new WeightModifier(1.0F, false), 0L, 0, 0L, 0, composer, dirtyAll & 0xe, 120);
            BoxLayout.spacer(Sizes.width(empty, 12.0F), composer, 6);
            // dirtyAll >> 3 & 0xe moves the checked slot (bits 4–6) into the first slot, so a
            // changed checked value (32) arrives as 4.
            Switches.toggle(checked, SwitchStyle.CUPERTINO, null, composer, dirtyAll >> 3 & 0xe | 0x30);
            composer.end(true);
            // After an executed pass, empty is recorded for the restart lambda.
            resolvedModifier = empty;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ToggleRowUpdate(labelText, checked, onCheckedChange, resolvedModifier, style, flags);
        }
    }

    /**
     * Measures how far the badge's text box reaches past the card's top padding, never below zero.
     * It takes the badge text size from BestOfferBadge's formula times 1.3, converted to dp, adds
     * iconOffset (4) for non-tile styles, and subtracts the card's inset of 10 or 6. At font scale
     * 1, where one sp is one dp, a non-tile style with inset 6 gets 4 + 15.6 − 6 = 13.6.
     */
    public static final float computeTextOffset(CardStyle style, Composer composer) {
        ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.density);
        float scale = density.getFontScale();
        float scaledTextSize = density.textUnitToDp(TextUnits.pack((scale > 1.3F ? 1.3F : scale) * 12.0F / (scale < 0.1F ? 0.1F : scale)
                * 1.3F, 4294967296L));
        float anchor = (style == CardStyle.Tile ? 0.0F : iconOffset) + scaledTextSize;
        float inset;
        switch (CardStyleMappings.$SwitchMap$unnamed$CardStyle[style.ordinal()]) {
            case 1:
                inset = 10.0F;
                break;
            default:
                inset = 6.0F;
                break;
        }
        // max against a zero DpValue clamps negative results to 0, so callers treat the result as
        // "no shift needed".
        return ((DpValue) Comparisons.max(new DpValue(anchor - inset), new DpValue(0.0F))).value;
    }
}
