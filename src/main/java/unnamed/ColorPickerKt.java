/*
 * Builds the color-choosing parts of an editing screen as composable functions that share one
 * pattern: open a restart group under a fixed key, fold each argument's change state into a bit
 * field, skip the body when nothing checked has changed, and on exit give the composer a restarter
 * object holding the arguments. colorSection combines a swatch area, either a wrapping flow of
 * tiles or the one-row colorPager, with the spectrumSection strip below it. The static lists
 * argbColors and spectrumColors are shared by the functions that read them. colorAtFraction maps a
 * 0..1 position to a packed ARGB int by blending neighboring spectrum stops.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import belrovo.photoenhancer.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every member is static, so the only shared state is the set of fields filled once during class
 * initialization.
 */
public abstract class ColorPickerKt {
    /**
     * Edge length for each swatch in colorPager and for moreColorsButton; it is set to 32 in the
     * static block, the same value colorTile passes directly to its size call.
     */
    public static final float swatchSize;
    /**
     * Raw list of boxed Integer packed colors; colorPager finds the current color with indexOf on
     * a boxed int, so the elements must be Integer rather than Long or no lookup would match.
     */
    public static final ArrayList argbColors;
    public static final float swatchSpacing;
    /**
     * Gradient over spectrumColors in list order, built in the static block.
     */
    public static final GradientBrush spectrumBrush;
    public static final float spectrumHeight;
    /**
     * Nine stops, so colorAtFraction splits 0..1 into eight equal segments; this initializer must
     * stay above the static block, because Java runs static initializers in textual order and
     * spectrumBrush reads this list there.
     */
    public static final List spectrumColors = Dispatch.listOf(new ColorHelper[]{new ColorHelper(ColorHelper.BLACK), new ColorHelper(ColorHelper.WHITE), new ColorHelper(ColorHelper.RED), new ColorHelper(ColorHelper.YELLOW), new ColorHelper(ColorHelper.GREEN), new ColorHelper(ColorHelper.CYAN), new ColorHelper(ColorHelper.BLUE), new ColorHelper(ColorHelper.MAGENTA), new ColorHelper(ColorHelper.RED)});

    static {
        // Colors are written as unsigned 32-bit longs and narrowed with an int cast, which keeps
        // the low 32 bits: 4294967295L becomes -1 and 4278190080L becomes -16777216, so values
        // with the top bit set turn into negative ints with the same bit layout.
        Iterable iterable = (Iterable) Dispatch.listOf(new Long[]{4294967295L, 4278190080L, 4284189695L, 4281166847L, 4294901760L, 4294940672L, 4294961979L, 4283215696L, 4278238420L, 4280391411L, 4282339765L, 4288423856L, 4286141768L, 4288585374L});
        ArrayList destination = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
        Iterator it2 = iterable.iterator();
        while (it2.hasNext()) {
            destination.add(Integer.valueOf((int) ((Number) it2.next()).longValue()));
        }
        argbColors = destination;
        swatchSize = 32f;
        swatchSpacing = 8f;
        spectrumHeight = 200f;
        // Runs after the spectrumColors field initializer, so the list is already built here.
        spectrumBrush = SentinelType.horizontalGradient(spectrumColors, 0.0f, 0.0f, 14);
    }

    /**
     * Generic form of colorPager: lays out list in SwatchLayouts.overflowRow with spacing 8, item
     * size f and selected index i, passing one content block for items and one for the overflow
     * element. i2 carries the caller's change state in 3-bit slots, one per argument in order; i3
     * flags omitted trailing arguments, with 0x20 turning list2 into null and 0x40 turning list3
     * into null.
     */
    public static final void selectableRow(List list, int i, UnaryFunction unaryFunction, float f, LayoutBounds layoutBounds, List list2, List list3, UiComposer composer, int i2, int i3) {
        List list4 = list2;
        List list5 = list3;
        // The getClass calls throw NullPointerException for a null list or unaryFunction before
        // any composer group is opened.
        list.getClass();
        unaryFunction.getClass();
        composer.startRestartGroup(-683149439);
        int i4;
        // When the caller left a slot as zero, the composer is asked and the slot gets 4 (changed)
        // or 2 (unchanged) shifted into place; bit 8 of i2 switches the first slot's check from
        // changed to changedInstance.
        if ((i2 & 6) == 0) {
            i4 = (((i2 & 8) == 0 ? composer.changed(list) : composer.changedInstance(list)) ? 4 : 2) | i2;
        } else {
            i4 = i2;
        }
        if ((i2 & 0x30) == 0) {
            i4 |= composer.changedInt(i) ? 32 : 16;
        }
        if ((i2 & 0x180) == 0) {
            i4 |= composer.changedInstance(unaryFunction) ? 256 : 128;
        }
        if ((i2 & 0xc00) == 0) {
            i4 |= composer.changedFloat(f) ? 2048 : 1024;
        }
        if ((i2 & 0x6000) == 0) {
            i4 |= composer.changed(layoutBounds) ? 16384 : 8192;
        }
        // An omitted list2 sets both bits of its slot (196608) so it is never compared, and the
        // body later swaps in null.
        int i5 = i3 & 0x20;
        int i6 = 196608;
        if (i5 == 0) {
            if ((0x30000 & i2) == 0) {
                i6 = ((0x40000 & i2) == 0 ? composer.changed(list2) : composer.changedInstance(list2)) ? 131072 : 65536;
                i4 |= i6;
            }
        } else {
            i4 |= i6;
        }
        int i7 = i3 & 0x40;
        int i8 = 1572864;
        if (i7 == 0) {
            if ((0x180000 & i2) == 0) {
                i8 = ((0x200000 & i2) == 0 ? composer.changed(list3) : composer.changedInstance(list3)) ? 1048576 : 524288;
                i4 |= i8;
            }
        } else {
            i4 |= i8;
        }
        List list6;
        // The mask 0x92493 tests bit 0 plus the unchanged bit of slots 0 to 6; the body is skipped
        // only when the masked value equals 599186 (0x92492), meaning bit 0 is clear and all seven
        // slots report unchanged.
        if (composer.shouldExecute(i4 & 1, (0x92493 & i4) != 599186)) {
            if (i5 != 0) {
                list4 = null;
            }
            list6 = i7 == 0 ? list5 : null;
            // Flag packing lines up with overflowRow's parameters: i4 & 0x1c00 keeps f's slot 3
            // for the size argument, 0xe000 keeps layoutBounds in slot 4, and i4 << 12 & 0x70000
            // moves i from slot 1 to slot 5, the selected index.
            SwatchLayouts.overflowRow(list.size(), false, 8.0f, f, layoutBounds, i, false,
                    ComposeUtils2.composableBlock(-802114329, new SelectableRowContent(list, i, unaryFunction, list6, list4), composer),
                    ComposeUtils2.composableBlock(-558924477, new SelectableRowContent(list4, unaryFunction, list6, list, i), composer), composer,
                    i4 & 0x1c00 | 0x6c001b0 | 0xe000 & i4 | i4 << 12 & 0x70000, 64);
        } else {
            // On a skip the passed list3 is kept so the restarter below still holds the caller's
            // value.
            composer.skipToGroupEnd();
            list6 = list5;
        }
        // A returned scope gets a restarter holding the arguments, with omitted ones already
        // resolved to null, and the original i2 and i3 flag words.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SelectableRowRestarter(list, i, unaryFunction, f, layoutBounds, list4, list6, i2, i3);
        }
    }

    /**
     * Shows a bottom sheet whose content block receives f, unaryFunction2, unaryFunction3, str,
     * unaryFunction and i, with callback2 as the sheet's first argument. Change bits are computed
     * for str, f, unaryFunction3 and unaryFunction2 (slot 5) and ORed straight into i2.
     */
    public static final void colorPreviewBox(String str, float f, UnaryFunction3 unaryFunction3, int i, UnaryFunction unaryFunction, UnaryFunction unaryFunction2, Callback2 callback2, UiComposer composer, int i2) {
        str.getClass();
        unaryFunction.getClass();
        unaryFunction2.getClass();
        callback2.getClass();
        composer.startRestartGroup(-1752873527);
        int i3 = i2 | (composer.changed(str) ? 4 : 2) | (composer.changedFloat(f) ? 32 : 16) | (composer.changed(unaryFunction3) ? 256 : 128) | (composer.changedInstance(unaryFunction2) ? 131072 : 65536);
        if (composer.shouldExecute(i3 & 1, (0x92493 & i3) != 599186)) {
            // The scrim behind the sheet is black at 30% alpha, and the sheet background comes
            // from AppColors.SHEET_BACKGROUND.
            BottomSheets.sheet(callback2, null, BottomSheets.rememberState(6, 2, composer), 0.0f, false, null, AppColors.SHEET_BACKGROUND, 0L, ColorHelper.withAlpha(0.3f, ColorHelper.BLACK), null, null, null, ComposeUtils2.composableBlock(176575403, new PreviewBoxContent(f, unaryFunction2, unaryFunction3, str, unaryFunction, i), composer), composer, 805306374, 3072, 7610);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PreviewBoxRestarter(str, f, unaryFunction3, i, unaryFunction, unaryFunction2, callback2, i2);
        }
    }

    /**
     * Draws one round swatch filled with packed color i and calls callback2 on click. Selection z
     * changes the ring: 3 wide in the highlight color with 5 inner padding, otherwise 1 wide in
     * 35% white with 3 padding.
     */
    public static final void colorTile(int i, boolean z, String str, Callback2 callback2, UiComposer composer, int i2) {
        composer.startRestartGroup(-163504408);
        int i3 = i2 | (composer.changedInt(i) ? 4 : 2) | (composer.changedBoolean(z) ? 32 : 16) | (composer.changed(str) ? 256 : 128) | (composer.changedInstance(callback2) ? 2048 : 1024);
        int i4 = 1;
        if (composer.shouldExecute(i3 & 1, (i3 & 0x493) != 1170)) {
            long borderColor = z ? AppColors.HIGHLIGHT : ColorHelper.withAlpha(0.35f, ColorHelper.WHITE);
            LayoutBounds sized = PaddingHelper.size(ModifierCompanion.INSTANCE, 32f);
            CornerShape shape = DpConverter.ROUND;
            // Order matters: the ring is drawn before padding, and the padded area is clipped
            // again before the fill, so the color sits inside the ring as a smaller circle.
            LayoutBounds clickable = androidx.compose.foundation.b.c(Delay2.background(ComposeUtils2.clip(ModifierUtils.padding(Dispatch.border(ComposeUtils2.clip(sized, shape), z ? 3.0f : 1.0f, borderColor, shape), z ? 5.0f : 3.0f), shape), ColorConversions.fromArgb(i), Delay2.RECTANGLE), false, null, new ClickRole(3), callback2, 11);
            // Semantics are rebuilt when z's slot reads changed (32), str's slot reads changed
            // (256), or on first composition when the remembered slot still holds
            // EmptyMarker.EMPTY; otherwise the stored object is reused.
            int i5 = ((i3 & 0x70) == 32 ? 1 : 0) | ((i3 & 0x380) != 256 ? 0 : i4);
            Object semantics = composer.rememberedValue();
            if (i5 != 0 || semantics == EmptyMarker.EMPTY) {
                semantics = new SelectedSemantics((byte) 0, str, z);
                composer.updateRememberedValue(semantics);
            }
            // The box gets only the modifier chain and no children, so the swatch is drawn
            // entirely by the modifiers.
            DividerComponent.box(ToggleSelector.withSemantics(clickable, false, (UnaryFunction) semantics), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ColorTileRestarter(i, z, str, callback2, i2);
        }
    }

    /**
     * Clamps f, scales it by the eight segments and blends the two stops around it by the
     * fractional part. For f = 0.3, size is 2.4, index 2 and blend 0.4 between stops 2 and 3. For
     * f = 1, size is 8 and min caps index at 7 with blend 1.0, so index + 1 stays at 8 instead of
     * running past the list.
     */
    public static final int colorAtFraction(float f) {
        float clamped = MathUtil.clamp(f, 0.0f, 1.0f);
        float size = clamped * (spectrumColors.size() - 1);
        int index = Math.min((int) size, spectrumColors.size() - 2);
        return ColorBlend.interpolateColors(size - index, ColorConversions.toArgb(((ColorHelper) spectrumColors.get(index)).value), ColorConversions.toArgb(((ColorHelper) spectrumColors.get(index + 1)).value));
    }

    /**
     * Shows the preset argbColors in a single overflowRow using swatchSpacing and swatchSize, with
     * the selected index taken from where i sits in the list.
     */
    public static final void colorPager(int i, UnaryFunction unaryFunction, String str, LayoutBounds layoutBounds, UiComposer composer, int i2) {
        composer.startRestartGroup(-593113828);
        int i3;
        if ((i2 & 6) == 0) {
            i3 = (composer.changedInt(i) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 0x30) == 0) {
            i3 |= composer.changedInstance(unaryFunction) ? 32 : 16;
        }
        if ((i2 & 0x180) == 0) {
            i3 |= composer.changed(str) ? 256 : 128;
        }
        if ((i2 & 0xc00) == 0) {
            i3 |= composer.changed(layoutBounds) ? 2048 : 1024;
        }
        if (composer.shouldExecute(i3 & 1, (i3 & 0x493) != 1170)) {
            ArrayList colors = argbColors;
            int size = colors.size();
            // indexOf boxes i to an Integer that can equal a stored element; a color outside the
            // presets gives -1, which is passed on as the selected index.
            int indexOf = colors.indexOf(i);
            ComposableBlock itemBlock = ComposeUtils2.composableBlock(-1749203722, new ColorPagerContent(i, str, unaryFunction, (byte) 0), composer);
            ComposableBlock overflowBlock = ComposeUtils2.composableBlock(-573151974, new ColorPagerContent(i, str, unaryFunction, (byte) 1), composer);
            // i3 << 3 & 0xe000 moves layoutBounds' change bits from slot 3 to slot 4, where
            // overflowRow takes its modifier; the constant fills in the other slots.
            SwatchLayouts.overflowRow(size, false, swatchSpacing, swatchSize, layoutBounds, indexOf, false, itemBlock, overflowBlock, composer, i3 << 3 & 0xe000 | 0x6d80db0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ColorPagerRestarter(i, unaryFunction, str, layoutBounds, i2, (byte) 0);
        }
    }

    /**
     * Selectable chip with label str: the fill is 35% primary when z is set and surface otherwise,
     * the 1-wide border is highlight or outline, and callback2 runs on click. i2 bit 0x10 turns
     * str2 into null and 0x20 does the same for fontFamilies; the layoutBounds slot is always
     * marked 0xc00, so it is never compared.
     */
    public static final void labelChip(String str, boolean z, Callback2 callback2, LayoutBounds layoutBounds, String str2, FontFamilies fontFamilies, UiComposer composer, int i, int i2) {
        str.getClass();
        callback2.getClass();
        composer.startRestartGroup(-258052751);
        int i3;
        if ((i & 6) == 0) {
            i3 = (composer.changed(str) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 0x30) == 0) {
            i3 |= composer.changedBoolean(z) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i3 |= composer.changedInstance(callback2) ? 256 : 128;
        }
        int i4 = i3 | 0xc00;
        int i5 = i2 & 0x10;
        String str3;
        if (i5 != 0) {
            i4 = i3 | 0x6c00;
            str3 = str2;
        } else if ((i & 0x6000) == 0) {
            str3 = str2;
            i4 |= composer.changed(str2) ? 16384 : 8192;
        } else {
            str3 = str2;
        }
        int i6 = i2 & 0x20;
        FontFamilies fontFamilies2;
        if (i6 != 0) {
            i4 |= 0x30000;
            fontFamilies2 = fontFamilies;
        } else if ((0x30000 & i) == 0) {
            fontFamilies2 = fontFamilies;
            i4 |= composer.changed(fontFamilies) ? 131072 : 65536;
        } else {
            fontFamilies2 = fontFamilies;
        }
        LayoutBounds layoutBounds2;
        // The mask 0x12493 checks bit 0 and the unchanged bits of slots 0 to 5 against 74898
        // (0x12492).
        if (composer.shouldExecute(i4 & 1, (0x12493 & i4) != 74898)) {
            if (i5 != 0) {
                str3 = null;
            }
            if (i6 != 0) {
                fontFamilies2 = null;
            }
            CornerShape shape = DpConverter.rounded(999.0f);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            LayoutBounds clickable = androidx.compose.foundation.b.c(Dispatch.border(Delay2.background(ComposeUtils2.clip(modifierCompanion, shape), z ? ColorHelper.withAlpha(0.35f, AppColors.PRIMARY) : AppColors.SURFACE, Delay2.RECTANGLE),
                    1.0f, z ? AppColors.HIGHLIGHT : AppColors.OUTLINE, shape), false, null, new ClickRole(3), callback2, 11);
            // Semantics are rebuilt when z (slot 1) or str2 (slot 4, value 16384) changed; they
            // use str3, so an omitted str2 gives a null description.
            int i7 = ((i4 & 0x70) == 32 ? 1 : 0) | ((0xe000 & i4) == 16384 ? 1 : 0);
            Object semantics = composer.rememberedValue();
            if (i7 != 0 || semantics == EmptyMarker.EMPTY) {
                semantics = new SelectedSemantics((byte) 1, str3, z);
                composer.updateRememberedValue(semantics);
            }
            LayoutBounds padded = ModifierUtils.paddingOf(ToggleSelector.withSemantics(clickable, false, (UnaryFunction) semantics), 14.0f, 8.0f);
            BoxPolicy boxPolicy = DividerComponent.boxPolicy(Layouts.BOX_ALIGNMENT, false);
            // Key hash, locals and the materialized modifier are collected before the node opens.
            // Then a node is created when inserting or reused otherwise, and its measure policy,
            // locals and key hash are set before NodeUpdater.finish and the modifier.
            // composer.end(true) closes the node after its text child.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues localValues = composer.currentLocals();
            LayoutBounds materialized = ModifierUtils.materialize(composer, padded);
            UiNodes.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.FACTORY);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(Layouts.SET_MEASURE_POLICY, composer, boxPolicy);
            NodeUpdater.set(Layouts.SET_LOCALS, composer, localValues);
            Integer integer = hashCode;
            NodeUpdater.set(Layouts.SET_KEY_HASH, composer, integer);
            NodeUpdater.finish(composer);
            NodeUpdater.set(Layouts.SET_MODIFIER, composer, materialized);
            StyleSpec style = ((TextStyles) composer.consume(AppTypography.LOCAL)).chip;
            // Uses the theme's chip style recolored to ON_SURFACE, taking fontFamilies2 when given
            // and the style's own font family otherwise; i4 & 0xe passes str's change bits to the
            // text call.
            TextViews.text(str, StyleSpec.copy(style, AppColors.ON_SURFACE, 0L, null, fontFamilies2 == null ? style.spanStyle.fontFamily : fontFamilies2, 0L, 0, 0L, null, 16777182), null, 0L, 0, 0L,
                    0, composer, i4 & 0xe, 124);
            composer.end(true);
            layoutBounds2 = modifierCompanion;
        } else {
            composer.skipToGroupEnd();
            layoutBounds2 = layoutBounds;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LabelChipRestarter(str, z, callback2, layoutBounds2, str3, fontFamilies2, i, i2);
        }
    }

    /**
     * Round button the size of a swatch with surface fill and a thin 35% white border, labeled
     * with the count, so i = 5 shows "+5"; callback2 runs on click.
     */
    public static final void moreColorsButton(int i, Callback2 callback2, UiComposer composer, int i2) {
        composer.startRestartGroup(648119346);
        int i3;
        if ((i2 & 6) == 0) {
            i3 = (composer.changedInt(i) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 0x30) == 0) {
            i3 |= composer.changedInstance(callback2) ? 32 : 16;
        }
        // Two slots: mask 0x13 tests bit 0 and each slot's unchanged bit, and the body is skipped
        // only on 18 (0x12).
        if (composer.shouldExecute(i3 & 1, (i3 & 0x13) != 18)) {
            String description = PermissionUtilsKt.getString(R.string.ie_more_colors, composer);
            LayoutBounds sized = PaddingHelper.size(ModifierCompanion.INSTANCE, swatchSize);
            CornerShape shape = DpConverter.ROUND;
            LayoutBounds clickable = androidx.compose.foundation.b.c(Delay2.background(Dispatch.border(ComposeUtils2.clip(sized, shape), 1.0f, ColorHelper.withAlpha(0.35f, ColorHelper.WHITE), shape), AppColors.SURFACE,
                    Delay2.RECTANGLE), false, null, new ClickRole(0), callback2, 11);
            boolean descriptionChanged = composer.changed(description);
            Object semantics = composer.rememberedValue();
            // The description comes from a string resource, so the semantics object is rebuilt
            // whenever the resolved text differs from the last composition.
            if (descriptionChanged || semantics == EmptyMarker.EMPTY) {
                semantics = new ContentDescriptionSemantics(description, (byte) 5);
                composer.updateRememberedValue(semantics);
            }
            LayoutBounds modifier = ToggleSelector.withSemantics(clickable, false, (UnaryFunction) semantics);
            BoxPolicy boxPolicy = DividerComponent.boxPolicy(Layouts.BOX_ALIGNMENT, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues localValues = composer.currentLocals();
            LayoutBounds materialized = ModifierUtils.materialize(composer, modifier);
            UiNodes.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.FACTORY);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(Layouts.SET_MEASURE_POLICY, composer, boxPolicy);
            NodeUpdater.set(Layouts.SET_LOCALS, composer, localValues);
            Integer integer = hashCode;
            NodeUpdater.set(Layouts.SET_KEY_HASH, composer, integer);
            NodeUpdater.finish(composer);
            NodeUpdater.set(Layouts.SET_MODIFIER, composer, materialized);
            TextViews.text("+" + i, StyleSpec.copy(((TextStyles) composer.consume(AppTypography.LOCAL)).primary, AppColors.ON_SURFACE, 0L, null, null, 0L, 0, 0L, null, 16777214), null, 0L, 0, 0L, 0, composer, 0, 124);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MoreColorsRestarter(i, callback2, i2);
        }
    }

    /**
     * Column holding an optional header row (label str with weight 1, then str2) above a
     * full-width slider showing f. i3 flags omitted arguments: 8 gives the default modifier, 0x40
     * gives i = 0 and 0x80 gives a null callback2.
     */
    public static final void labeledTextField(float f, UnaryFunction unaryFunction, UnaryFunction3 unaryFunction3, LayoutBounds layoutBounds, String str, String str2, int i, Callback2 callback2, UiComposer composer, int i2, int i3) {
        unaryFunction.getClass();
        composer.startRestartGroup(-593957184);
        int i4;
        if ((i2 & 6) == 0) {
            i4 = (composer.changedFloat(f) ? 4 : 2) | i2;
        } else {
            i4 = i2;
        }
        if ((i2 & 0x30) == 0) {
            i4 |= composer.changedInstance(unaryFunction) ? 32 : 16;
        }
        if ((i2 & 0x180) == 0) {
            i4 |= composer.changed(unaryFunction3) ? 256 : 128;
        }
        int i5 = i3 & 8;
        LayoutBounds layoutBounds2;
        if (i5 != 0) {
            i4 |= 0xc00;
            layoutBounds2 = layoutBounds;
        } else if ((i2 & 0xc00) == 0) {
            layoutBounds2 = layoutBounds;
            i4 |= composer.changed(layoutBounds) ? 2048 : 1024;
        } else {
            layoutBounds2 = layoutBounds;
        }
        if ((i2 & 0x6000) == 0) {
            i4 |= composer.changed(str) ? 16384 : 8192;
        }
        if ((0x30000 & i2) == 0) {
            i4 |= composer.changed(str2) ? 131072 : 65536;
        }
        int i6 = i3 & 0x40;
        if (i6 != 0) {
            i4 |= 0x180000;
        } else if ((0x180000 & i2) == 0) {
            i4 |= composer.changedInt(i) ? 1048576 : 524288;
        }
        int i7 = i3 & 0x80;
        Callback2 callback22;
        if (i7 != 0) {
            i4 |= 0xc00000;
            callback22 = callback2;
        } else {
            callback22 = callback2;
            if ((i2 & 0xc00000) == 0) {
                i4 |= composer.changedInstance(callback2) ? 8388608 : 4194304;
            }
        }
        // Mask 0x492493 checks bit 0 and slots 0 to 7; the body is skipped only on 4793490
        // (0x492492).
        if (composer.shouldExecute(i4 & 1, (i4 & 0x492493) != 4793490)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            if (i5 != 0) {
                layoutBounds2 = modifierCompanion;
            }
            i = i6 != 0 ? 0 : i;
            if (i7 != 0) {
                callback22 = null;
            }
            LayoutBounds columnModifier = PaddingHelper.fillWidth(layoutBounds2, 1.0f);
            ColumnPolicy columnPolicy = Columns.policy(Arrangements.COLUMN_DEFAULT, Layouts.COLUMN_ALIGNMENT, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues localValues = composer.currentLocals();
            LayoutBounds materialized = ModifierUtils.materialize(composer, columnModifier);
            UiNodes.COMPANION.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = LayoutNodes.FACTORY;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = Layouts.SET_MEASURE_POLICY;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = Layouts.SET_LOCALS;
            NodeUpdater.set(setLocals, composer, localValues);
            Integer integer = hashCode;
            NodeSetter setKeyHash = Layouts.SET_KEY_HASH;
            NodeUpdater.set(setKeyHash, composer, integer);
            NodeUpdater.finish(composer);
            NodeSetter setModifier = Layouts.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, materialized);
            // When both texts are null an empty replace group is still opened and closed, so the
            // group structure stays consistent; each branch has its own key so the composer tells
            // them apart.
            if (str == null && str2 == null) {
                composer.startReplaceGroup(754039436);
                composer.end(false);
            } else {
                composer.startReplaceGroup(753670412);
                LayoutBounds rowModifier = ModifierUtils.symmetricPadding(4.0f, 0.0f, 2, PaddingHelper.fillWidth(modifierCompanion, 1.0f));
                VerticalAlign rowAlignment = Layouts.ROW_ALIGNMENT;
                RowPolicy rowPolicy = Rows.policy(Arrangements.ROW_DEFAULT, rowAlignment, composer, 48);
                int rowHashCode = Long.hashCode(composer.compoundKeyHash);
                LocalValues rowLocalValues = composer.currentLocals();
                LayoutBounds rowMaterialized = ModifierUtils.materialize(composer, rowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdater.set(setLocals, composer, rowLocalValues);
                NodeHelpers.setKeyHash(rowHashCode, composer, setKeyHash, composer);
                NodeUpdater.set(setModifier, composer, rowMaterialized);
                TextStyles textStyles = (TextStyles) composer.consume(AppTypography.LOCAL);
                String label;
                if (str == null) {
                    composer.startReplaceGroup(-648913309);
                    composer.end(false);
                    label = null;
                } else {
                    composer.startReplaceGroup(1503087966);
                    label = Strings.resolve(str, composer);
                    composer.end(false);
                }
                // The weighted label takes the remaining width, pushing str2 to the row's end; a
                // null label is shown as an empty string and still claims that space.
                TextViews.text(label == null ? "" : label, textStyles.primary, new WeightModifier(1.0f, true), 0L, 0, 0L, 0, composer, 0, 120);
                if (str2 != null) {
                    composer.startReplaceGroup(1503091518);
                    // i4 >> 15 & 0xe moves str2's change bits from slot 5 down to slot 0, where
                    // the text call takes its string.
                    Texts.text(str2, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyles.secondary, composer, i4 >> 15 & 0xe, 0,
                            131070);
                } else {
                    composer.startReplaceGroup(-648763795);
                }
                // The three ends close the inner branch group, the row node and the outer header
                // group, in the reverse of their opening order.
                composer.end(false);
                composer.end(true);
                composer.end(false);
            }
            // f is passed through MathUtil.coerceInRange with the same unaryFunction3 that the
            // slider receives before it is shown.
            float floatValue = ((Number) MathUtil.coerceInRange(f, unaryFunction3)).floatValue();
            SliderStyle sliderStyle = SliderStyle.INSTANCE;
            long highlight = AppColors.HIGHLIGHT;
            long primary = AppColors.PRIMARY;
            long trackInactive = AppColors.TRACK_INACTIVE;
            long transparent = ColorHelper.TRANSPARENT;
            long unspecified = ColorHelper.UNSPECIFIED;
            SliderPalette defaults = SliderStyle.defaultColors((AppColorScheme) composer.consume(ColorSchemeLocal.LOCAL));
            // 16L marks an unspecified color, which falls back to the default palette
            long thumb = highlight == 16L ? defaults.thumb : highlight;
            long activeTrack = primary == 16L ? defaults.activeTrack : primary;
            // Ticks use TRANSPARENT; the test is written as != here but picks the defaults on
            // exactly the same 16L value as the lines around it.
            long activeTick = transparent != 16L ? transparent : defaults.activeTick;
            long inactiveTrack = trackInactive == 16L ? defaults.inactiveTrack : trackInactive;
            long inactiveTick = transparent != 16L ? transparent : defaults.inactiveTick;
            long disabledThumb = unspecified != 16L ? unspecified : defaults.disabledThumb;
            long disabledActiveTrack = unspecified != 16L ? unspecified : defaults.disabledActiveTrack;
            long disabledActiveTick = unspecified != 16L ? unspecified : defaults.disabledActiveTick;
            long disabledInactiveTrack = unspecified != 16L ? unspecified : defaults.disabledInactiveTrack;
            long disabledInactiveTick = unspecified != 16L ? unspecified : defaults.disabledInactiveTick;
            SliderPalette sliderColors = new SliderPalette(thumb, activeTrack, activeTick, inactiveTrack, inactiveTick, disabledThumb, disabledActiveTrack, disabledActiveTick, disabledInactiveTrack, disabledInactiveTick);
            LayoutBounds sliderModifier = PaddingHelper.fillWidth(modifierCompanion, 1.0f);
            // Semantics are rebuilt when str's slot (value 16384) changed; str may be null, and
            // the object is built from it either way.
            int i8 = (i4 & 0xe000) == 16384 ? 1 : 0;
            Object semantics = composer.rememberedValue();
            if (i8 != 0 || semantics == EmptyMarker.EMPTY) {
                semantics = new ContentDescriptionSemantics(str, (byte) 4);
                composer.updateRememberedValue(semantics);
            }
            LayoutBounds sliderSemantics = ToggleSelector.withSemantics(sliderModifier, false, (UnaryFunction) semantics);
            int i9 = i4 >> 3;
            // Flags move each argument to the slider's slot: unaryFunction stays in slot 1,
            // unaryFunction3 moves from slot 2 to 4 via << 6, and i9 = i4 >> 3 moves i from 6 to 5
            // and callback2 from 7 to 6.
            Sliders.slider(floatValue, unaryFunction, sliderSemantics, false, unaryFunction3, i, callback22, sliderColors, null, composer,
                    i4 & 0x70 | i4 << 6 & 0xe000 | 0x70000 & i9 | i9 & 0x380000);
            // Closes the outer column node opened before the header.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LabeledFieldRestarter(f, unaryFunction, unaryFunction3, layoutBounds2, str, str2, i, callback22, i2, i3);
        }
    }

    /**
     * Draws a full-width strip 28 high and handles touch on it. The flags word comes first and
     * covers unaryFunction in slot 0 and layoutBounds in slot 1. One remembered float state,
     * created once with -1.0, is shared by two SpectrumPointerHandler variants (0 and 1) and the
     * SpectrumDrawer.
     */
    public static final void spectrumSection(int i, UnaryFunction unaryFunction, UiComposer composer, LayoutBounds layoutBounds) {
        composer.startRestartGroup(-1955861840);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(unaryFunction) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composer.changed(layoutBounds) ? 32 : 16;
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 0x13) != 18)) {
            Object stateValue = composer.rememberedValue();
            SentinelType sentinelType = EmptyMarker.EMPTY;
            if (stateValue == sentinelType) {
                stateValue = androidx.compose.runtime.e.a(-1.0f);
                composer.updateRememberedValue(stateValue);
            }
            FloatHolder floatHolder = (FloatHolder) stateValue;
            // The handlers get currentCallback rather than unaryFunction, and they are rebuilt
            // only when currentCallback reports a change.
            MutableFlag currentCallback = androidx.compose.runtime.e.f(unaryFunction, composer);
            String description = PermissionUtilsKt.getString(R.string.ie_color_spectrum, composer);
            LayoutBounds sized = PaddingHelper.height(PaddingHelper.fillWidth(layoutBounds, 1.0f), 28.0f);
            boolean descriptionChanged = composer.changed(description);
            Object semantics = composer.rememberedValue();
            if (descriptionChanged || semantics == sentinelType) {
                semantics = new ContentDescriptionSemantics(description, (byte) 3);
                composer.updateRememberedValue(semantics);
            }
            LayoutBounds modifier = ToggleSelector.withSemantics(sized, false, (UnaryFunction) semantics);
            boolean callbackChanged = composer.changed(currentCallback);
            Object firstHandler = composer.rememberedValue();
            if (callbackChanged || firstHandler == sentinelType) {
                firstHandler = new SpectrumPointerHandler(floatHolder, currentCallback, (byte) 0);
                composer.updateRememberedValue(firstHandler);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) firstHandler;
            UnitKey unitKey = UnitKey.INSTANCE;
            // Both pointer inputs use UnitKey.INSTANCE as their key; what differs between
            // compositions is the handler object passed with it.
            LayoutBounds modifier2 = PointerInputs.withPointerInput(modifier, unitKey, handler);
            boolean callbackChanged2 = composer.changed(currentCallback);
            Object secondHandler = composer.rememberedValue();
            if (callbackChanged2 || secondHandler == sentinelType) {
                secondHandler = new SpectrumPointerHandler(floatHolder, currentCallback, (byte) 1);
                composer.updateRememberedValue(secondHandler);
            }
            LayoutBounds modifier3 = PointerInputs.withPointerInput(modifier2, unitKey, (PointerInputEventHandler) secondHandler);
            // The drawer is created only on first composition and keeps reading the same
            // floatHolder, so it needs no rebuild when the callback changes.
            Object drawer = composer.rememberedValue();
            if (drawer == sentinelType) {
                drawer = new SpectrumDrawer(floatHolder, (byte) 1);
                composer.updateRememberedValue(drawer);
            }
            Dispatch.canvas(48, (UnaryFunction) drawer, composer, modifier3);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SectionRestarter(unaryFunction, layoutBounds, i, (byte) 1);
        }
    }

    /**
     * Entry point: a column spaced 10 apart holding either a wrapping flow of color tiles (z true)
     * or the single-row colorPager, with spectrumSection below both. i3 bit 4 gives the default
     * modifier and bit 8 makes z false; i and unaryFunction are always checked against the
     * composer.
     */
    public static final void colorSection(int i, UnaryFunction unaryFunction, LayoutBounds layoutBounds, boolean z, UiComposer composer, int i2, int i3) {
        unaryFunction.getClass();
        composer.startRestartGroup(-1082040196);
        int i4 = (composer.changedInt(i) ? 4 : 2) | i2 | (composer.changedInstance(unaryFunction) ? 32 : 16);
        int i5 = i3 & 4;
        int i6;
        LayoutBounds layoutBounds2;
        if (i5 != 0) {
            i6 = i4 | 0x180;
            layoutBounds2 = layoutBounds;
        } else {
            layoutBounds2 = layoutBounds;
            i6 = i4 | (composer.changed(layoutBounds) ? 256 : 128);
        }
        int i7 = i3 & 8;
        if (i7 != 0) {
            i6 |= 0xc00;
        } else if ((i2 & 0xc00) == 0) {
            i6 |= composer.changedBoolean(z) ? 2048 : 1024;
        }
        if (composer.shouldExecute(i6 & 1, (i6 & 0x493) != 1170)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            if (i5 != 0) {
                layoutBounds2 = modifierCompanion;
            }
            if (i7 != 0) {
                z = false;
            }
            LayoutBounds columnModifier = PaddingHelper.fillWidth(layoutBounds2, 1.0f);
            ColumnPolicy columnPolicy = Columns.policy(new SpacedArrangement(10.0f, new SpacingAlignment(false)), Layouts.COLUMN_ALIGNMENT, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues localValues = composer.currentLocals();
            LayoutBounds materialized = ModifierUtils.materialize(composer, columnModifier);
            UiNodes.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.FACTORY);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(Layouts.SET_MEASURE_POLICY, composer, columnPolicy);
            NodeUpdater.set(Layouts.SET_LOCALS, composer, localValues);
            Integer integer = hashCode;
            NodeUpdater.set(Layouts.SET_KEY_HASH, composer, integer);
            NodeUpdater.finish(composer);
            NodeUpdater.set(Layouts.SET_MODIFIER, composer, materialized);
            String label = PermissionUtilsKt.getString(R.string.ie_color, composer);
            // The grid block is built on every run but only the flow branch uses it, wrapped in a
            // ContentWrapper; the pager builds its own item blocks.
            ComposableBlock gridBlock = ComposeUtils2.composableBlock(2080427478, new ColorGridContent(i, label, unaryFunction), composer);
            if (z) {
                composer.startReplaceGroup(-360312504);
                FlowLayouts.flowRow(ModifierUtils.symmetricPadding(12.0f, 0.0f, 2, PaddingHelper.fillWidth(modifierCompanion, 1.0f)), new SpacedArrangement(8.0f, new SpacingAlignment(false)), new SpacedArrangement(8.0f, new SpacingAlignment(false)),
                        null, 0, 0, ComposeUtils2.composableBlock(-885518350, new ContentWrapper(gridBlock, (byte) 2), composer), composer, 1573302);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-360049128);
                // Passes i and unaryFunction's change bits in the same slots and marks slot 3 with
                // 0xc00 so the fresh padding modifier is never compared; label's slot is left at
                // zero, so colorPager checks it itself.
                colorPager(i, unaryFunction, label, ModifierUtils.symmetricPadding(12.0f, 0.0f, 2, PaddingHelper.fillWidth(modifierCompanion, 1.0f)), composer, i6 & 0xe | 0xc00 | i6 & 0x70);
                composer.end(false);
            }
            // i6 >> 3 & 0xe moves unaryFunction's bits from slot 1 to slot 0 to fit
            // spectrumSection's parameter order, and 0x30 marks the modifier slot so it is not
            // compared.
            spectrumSection(i6 >> 3 & 0xe | 0x30, unaryFunction, composer, ModifierUtils.symmetricPadding(16.0f, 0.0f, 2, modifierCompanion));
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter keeps the resolved modifier and z with the original flag words.
            scope.block = new ColorSectionRestarter(i, unaryFunction, layoutBounds2, z, i2, i3, (byte) 0);
        }
    }
}
