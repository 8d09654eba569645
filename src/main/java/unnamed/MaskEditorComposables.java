/*
 * Compose building blocks for a mask editor: a centered screen box, a two-pane toolbar, a row of
 * undo, redo, start-over and clear buttons, a brush tool button and a canvas overlaid with a
 * tiled, rotated AI text brush. Every function follows one protocol: open a restart group, pack
 * each argument's change state into a 3-bit slot of an int mask, either emit children or skip to
 * the group end, then give the restart scope a block holding the same arguments so it can rerun
 * alone. MaskEditorScreen and MaskEditorToolbar pass the state and callbacks into content lambdas;
 * EditActionsRow feeds EditActionButton.
 */
package unnamed;

import android.graphics.BitmapShader;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import belrovo.photoenhancer.R;

public abstract class MaskEditorComposables {

    public static final long maskOverlayColor = ColorValues.fromArgb(4289471743L);
    public static final int defaultOffset = 0;

    /**
     * Draws one icon button whose content lambda renders vectorImage with string resource id i. i2
     * is the caller's change mask: slot 0 (bits 1-3) for vectorImage, slot 1 (bits 4-6) for i,
     * slot 2 (bits 7-9) for callback2.
     */
    public static final void EditActionButton(VectorImage vectorImage, int i, Callback2 callback2, Composer composer, int i2) {
        composer.startRestartGroup(1749989600);
        int bits;
        // A slot is computed from the composer only when the caller left it empty; 4 means changed
        // and 2 means unchanged for slot 0, with the same values shifted 3 bits per later slot
        // (32/16, 256/128).
        if ((i2 & 6) == 0) {
            bits = (composer.changed(vectorImage) ? 4 : 2) | i2;
        } else {
            bits = i2;
        }
        if ((i2 & 0x30) == 0) {
            bits |= composer.changed(i) ? 32 : 16;
        }
        if ((i2 & 0x180) == 0) {
            bits |= composer.changedInstance(callback2) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low bit of each slot's unchanged value; it equals 146 (bits 1,
        // 4 and 7) only when all three arguments reported unchanged, so any change or a set bit 0
        // makes the second argument true.
        if (composer.shouldExecute(bits & 1, (bits & 0x93) != 146)) {
            // bits >> 6 & 0xe moves callback2's slot from bits 7-9 down to bits 1-3, the slot of
            // IconButton's first argument, which is callback2.
            IconButtons.IconButton(callback2, null, false, null, null, ComposeHelpers.composableLambda(-788254722, new ActionIconContent(i, vectorImage), composer), composer, bits >> 6 & 0xe | 0x180000, 62);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means there is nothing to attach the rerun block to.
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new EditActionButtonLambda(vectorImage, i, callback2, i2);
        }
    }

    /**
     * Shows the mask-brush tool button labelled from R.string.mask_brush. i3 is a defaults mask:
     * bit value 4 means layoutBounds was not supplied and ModifierCompanion.Default is used
     * instead.
     */
    public static final void MaskBrushItem(int i, Transform2 transform2, LayoutBounds layoutBounds, boolean z, Composer composer, int i2, int i3) {
        transform2.getClass();
        composer.startRestartGroup(-1716024557);
        int bits = (composer.changed(i) ? 4 : 2) | i2 | (composer.changedInstance(transform2) ? 32 : 16);
        int modifierDefault = i3 & 4;
        if (modifierDefault != 0) {
            // An omitted modifier gets slot value 3 (0x180) directly, without asking the composer
            // whether it changed.
            bits |= 0x180;
        } else if ((i2 & 0x180) == 0) {
            bits |= composer.changed(layoutBounds) ? 256 : 128;
        }
        // z is always checked against the composer, even when the caller's mask already filled its
        // slot.
        int bits2 = bits | (composer.changed(z) ? 2048 : 1024);
        LayoutBounds modifier;
        // 0x493 covers bit 0 and four slots; 1170 is all four reporting unchanged (bits 1, 4, 7
        // and 10).
        if (composer.shouldExecute(bits2 & 1, (bits2 & 0x493) != 1170)) {
            if (modifierDefault != 0) {
                modifier = ModifierCompanion.Default;
            } else {
                modifier = layoutBounds;
            }
            String stringResource = StringResources.stringResource(R.string.mask_brush, composer);
            // Shifting by 9 moves slots 0-3 to slots 3-6, matching ToolButton's arguments i,
            // transform2, modifier and z; 0x1b0 gives slots 1 and 2, the literals 5 and 30, the
            // value 3. Example: a changed i sets bit 2, which becomes bit 11 inside 0x1c00.
            int shifted = bits2 << 9;
            ToolButtons.ToolButton(stringResource, 5, 30, i, transform2, modifier, z, composer, shifted & 0x1c00 | 0x1b0 | 0xe000 & shifted | 0x70000 & shifted | shifted & 0x380000, 0);
        } else {
            composer.skipToGroupEnd();
            // When skipped, the raw argument is kept so the rerun block gets layoutBounds and i3
            // as passed and resolves the default again.
            modifier = layoutBounds;
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new SwitchableLambda(i, transform2, modifier, z, i2, i3, (byte) 1);
        }
    }

    /**
     * Draws the mask canvas for index i: remembers a text layout, a tiled text brush, an
     * OffsetState, a semantics description and a pointer handler, then passes a MaskEditorContent
     * drawer to CanvasLayout.Canvas. Remembered values are read back in call order, so the order
     * of these blocks must stay fixed.
     */
    public static final void MaskCanvasView(int i, MaskEditorState maskEditorState, ComposeLambda composeLambda, Callback2 callback2, Composer composer, int i2) {
        composer.startRestartGroup(276514320);
        // Slots: i, maskEditorState, composeLambda and callback2, each always checked against the
        // composer.
        int bits = i2 | (composer.changed(i) ? 4 : 2) | (composer.changed(maskEditorState) ? 32 : 16) | (composer.changedInstance(composeLambda) ? 256 : 128) | (composer.changedInstance(callback2) ? 2048 : 1024);
        if (composer.shouldExecute(bits & 1, (bits & 0x493) != 1170)) {
            TextMeasurer rememberTextMeasurer = TextMeasureUtils.rememberTextMeasurer(0, composer, 0, 1);
            Density density = (Density) composer.consume(CompositionLocals.LocalDensity);
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocals.LocalLayoutDirection);
            boolean changed = composer.changed(rememberTextMeasurer);
            Object rememberedValue = composer.rememberedValue();
            // EmptyMarker.Empty marks a slot that has never been written, which forces the first
            // computation.
            EmptySentinel obj = EmptyMarker.Empty;
            boolean flag;
            // The text layout is measured once per text measurer: AI followed by four spaces, at
            // 24 sp and normal weight.
            if (!changed && rememberedValue != obj) {
                flag = true;
            } else {
                TextStyleSpec style = new TextStyleSpec(0L, TextUnits.sp(24), FontWeight.Normal, null, 0L, 0L, 0, 0L, 16777209);
                flag = true;
                rememberedValue = TextMeasurer.measure(rememberTextMeasurer, "AI    ", style, 0L, 1020);
                composer.updateRememberedValue(rememberedValue);
            }
            TextLayoutResult layout = (TextLayoutResult) rememberedValue;
            // The brush depends on the measured layout, the density and the layout direction,
            // compared by ordinal.
            boolean changedInstance = composer.changed(layout) | composer.changed(density) | composer.changed(layoutDirection.ordinal());
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance || rememberedValue2 == obj) {
                // layout.size packs the width in the high 32 bits and the height in the low 32
                // bits as ints. The tile is the text width by twice its height, each at least 1
                // and rounded up; text measuring 100 by 30 gives a 100 by 60 bitmap.
                long size = layout.size;
                float f = (int) (size >> 32);
                float f2 = (int) (size & 4294967295L) * 2.0f;
                float f3 = !(f2 < 1.0f) ? f2 : 1.0f;
                int ceil = (int) (float) Math.ceil(f < 1.0f ? 1.0f : f);
                int ceil2 = (int) (float) Math.ceil(f3);
                rememberedValue2 = null;
                // Tiles the text rotated by -45 degrees into a shader brush; stays null if the bitmap can't be created
                tiling: {
                    BitmapHandle createBitmap;
                    try {
                        createBitmap = ImageBitmaps.createBitmap(ceil, ceil2, 0, 28);
                    } catch (OutOfMemoryError | IllegalArgumentException e) {
                        break tiling;
                    }
                    DrawingScope drawScope = new DrawingScope();
                    PlatformCanvas canvas = CanvasFactory.create(createBitmap);
                    float tileWidth = ceil;
                    float tileHeight = ceil2;
                    int widthBits = Float.floatToRawIntBits(tileWidth);
                    int heightBits = Float.floatToRawIntBits(tileHeight);
                    // The draw scope's density, layout direction, canvas and size are swapped to
                    // target the bitmap for the loops and put back afterwards, so the scope keeps
                    // no reference to the bitmap.
                    DrawParams drawParams = drawScope.drawParams;
                    Density drawParams$density = drawParams.density;
                    LayoutDirection drawParams$layoutDirection = drawParams.layoutDirection;
                    GraphicsCanvas drawParams$canvas = drawParams.canvas;
                    long size2 = drawParams.size;
                    drawParams.density = density;
                    drawParams.layoutDirection = layoutDirection;
                    drawParams.canvas = canvas;
                    // Unlike layout.size, this size packs raw float bits: width high, height low.
                    drawParams.size = heightBits & 0xffffffffL | (long) widthBits << 32;
                    canvas.save();
                    // Draws the text at a 5 by 5 grid of tile-sized offsets from -2 to 2 on each
                    // axis, each copy rotated -45 degrees around its own offset, in DefaultColor
                    // at 0.4 alpha.
                    for (int i3 = -2; i3 < 3; i3++) {
                        for (int i4 = -2; i4 < 3; i4++) {
                            long j2 = (long) Float.floatToRawIntBits(i3 * tileWidth) << 32
                                    | Float.floatToRawIntBits(i4 * tileHeight) & 0xffffffffL;
                            TransformContext context = drawScope.drawContext;
                            long savedSize = context.getSize();
                            // Saving before the rotation lets restore undo it, so each copy starts
                            // from an unrotated canvas; on failure the saved size is restored
                            // before the error is rethrown.
                            context.getCanvas().save();
                            try {
                                ((TransformImpl) context.transform).rotate(-45.0f, j2);
                                DrawingUtils.drawText(drawScope, layout, ColorHelper.withAlpha(0.4f, ColorHelper.DefaultColor), j2, 248);
                            } catch (Throwable e) {
                                TransformRestorer.restoreSize(context, savedSize);
                                throw e;
                            }
                            context.getCanvas().restore();
                            context.setSize(savedSize);
                        }
                    }
                    canvas.restore();
                    drawParams.density = drawParams$density;
                    drawParams.layoutDirection = drawParams$layoutDirection;
                    drawParams.canvas = drawParams$canvas;
                    drawParams.size = size2;
                    // The bitmap is wrapped in a BitmapShader with the same tile mode on both axes
                    // and held as a BitmapShaderBrush.
                    BitmapShader bitmapShader = new BitmapShader(BitmapConverter.asAndroidBitmap(createBitmap), TileModes.toAndroidTileMode(1), TileModes.toAndroidTileMode(1));
                    rememberedValue2 = new BitmapShaderBrush(bitmapShader);
                }
                // A null brush is remembered too, so a failed bitmap is not retried until one of
                // the keys changes.
                composer.updateRememberedValue(rememberedValue2);
            }
            BrushHolder brush = (BrushHolder) rememberedValue2;
            // OffsetState has no keys, so it is created once and never replaced here.
            Object obj2 = composer.rememberedValue();
            if (obj2 == obj) {
                obj2 = new OffsetState();
                composer.updateRememberedValue(obj2);
            }
            OffsetState offsetState = (OffsetState) obj2;
            ValueState rememberUpdatedState = androidx.compose.runtime.e.f(maskEditorState, composer);
            ValueState rememberUpdatedState2 = androidx.compose.runtime.e.f(composeLambda, composer);
            ValueState rememberUpdatedState3 = androidx.compose.runtime.e.f(callback2, composer);
            String stringResource = StringResources.stringResource(R.string.configure_cd_mask_canvas, composer);
            // Fill-size modifier carrying the content description from
            // R.string.configure_cd_mask_canvas, rebuilt only when that string changes.
            LayoutBounds fillModifier = ComposeHelpers.modifierOf(SizeModifiers.FillMaxSize);
            boolean descriptionChanged = composer.changed(stringResource);
            Object obj3 = composer.rememberedValue();
            if (descriptionChanged || obj3 == obj) {
                obj3 = new ContentDescriptionLambda(stringResource, (byte) 10);
                composer.updateRememberedValue(obj3);
            }
            LayoutBounds semanticsModifier = SemanticsModifiers.semantics(fillModifier, false, (Transform2) obj3);
            Integer key = i;
            int indexBits = bits & 0xe;
            // indexBits == 4 means slot 0 reported i changed; the handler is rebuilt then, or when
            // any of the three wrapped values changes.
            boolean handlerChanged = indexBits == 4 | composer.changed(rememberUpdatedState) | composer.changed(rememberUpdatedState2) | composer.changed(rememberUpdatedState3);
            Object obj4 = composer.rememberedValue();
            if (handlerChanged || obj4 == obj) {
                obj4 = new MaskEditorPointerHandler(i, rememberUpdatedState, rememberUpdatedState2, rememberUpdatedState3);
                composer.updateRememberedValue(obj4);
            }
            // pointerInput is keyed by i, so a new index restarts pointer handling with the new
            // handler.
            LayoutBounds pointerModifier = PointerInputs.pointerInput(semanticsModifier, key, (PointerInputEventHandler) obj4);
            // (bits & 0x70) == 32 is slot 1 reporting maskEditorState changed; flag is true on
            // both remember paths, so that term reduces to the comparison.
            boolean contentChanged = indexBits == 4 | ((bits & 0x70) != 32 ? false : flag) | composer.changed(brush) | composer.changedInstance(offsetState);
            Object obj5 = composer.rememberedValue();
            if (contentChanged || obj5 == obj) {
                obj5 = new MaskEditorContent(i, maskEditorState, brush, offsetState);
                composer.updateRememberedValue(obj5);
            }
            CanvasLayout.Canvas(0, (Transform2) obj5, composer, pointerModifier);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new MaskCanvasLambda(i, maskEditorState, composeLambda, callback2, i2);
        }
    }

    /**
     * Centers the editor content in a Box over layoutBounds; str, composeLambda and callback2 are
     * null-checked first.
     */
    public static final void MaskEditorScreen(String str, int i, int i2, MaskEditorState maskEditorState, ComposeLambda composeLambda, Callback2 callback2, LayoutBounds layoutBounds, Composer composer, int i3) {
        str.getClass();
        composeLambda.getClass();
        callback2.getClass();
        composer.startRestartGroup(1204771406);
        // Seven slots follow in argument order, slot 6 (bits 19-21) being layoutBounds, which is
        // computed only if the caller left bits 19-20 clear.
        int bits = i3 | (composer.changed(str) ? 4 : 2) | (composer.changed(i) ? 32 : 16) | (composer.changed(i2) ? 256 : 128) | (composer.changed(maskEditorState) ? 2048 : 1024) | (composer.changedInstance(composeLambda) ? 16384 : 8192) | (composer.changedInstance(callback2) ? 131072 : 65536);
        if ((i3 & 0x180000) == 0) {
            bits |= composer.changed(layoutBounds) ? 1048576 : 524288;
        }
        // 0x92493 is bit 0 plus the low bit of all seven slots; 599186 is all seven unchanged.
        if (composer.shouldExecute(bits & 1, (0x92493 & bits) != 599186)) {
            // bits >> 18 & 0xe moves layoutBounds' slot down to Box's first slot; the content
            // lambda captures i, i2, callback2, composeLambda, the state and str.
            BoxLayout.Box(layoutBounds, Alignments.Center, false, ComposeHelpers.composableLambda(-1842015068, new MaskScreenContent(i, i2, callback2, composeLambda, maskEditorState, str), composer), composer, bits >> 18 & 0xe | 0xc30, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new MaskEditorScreenLambda(str, i, i2, maskEditorState, composeLambda, callback2, layoutBounds, i3);
        }
    }

    /**
     * Lays out a TwoPane filling layoutBounds, whose first pane is the header lambda (i, i2,
     * callback2, composeLambda, state, str) and whose second is the actions lambda (state,
     * transform2, z and callbacks 22 to 25); eight reference arguments are null-checked first.
     */
    public static final void MaskEditorToolbar(String str, int i, int i2, MaskEditorState maskEditorState, ComposeLambda composeLambda, Callback2 callback2, Callback2 callback22, Callback2 callback23, Callback2 callback24, Transform2 transform2, Callback2 callback25, LayoutBounds layoutBounds, boolean z, Composer composer, int i3) {
        str.getClass();
        composeLambda.getClass();
        callback2.getClass();
        callback22.getClass();
        callback23.getClass();
        callback24.getClass();
        transform2.getClass();
        callback25.getClass();
        composer.startRestartGroup(24549063);
        // Thirteen arguments need 39 bits, so the slots of the first ten fill bits 1-30 here,
        // together with i3.
        int bits = i3 | (composer.changed(str) ? 4 : 2) | (composer.changed(i) ? 32 : 16) | (composer.changed(i2) ? 256 : 128) | (composer.changed(maskEditorState) ? 2048 : 1024) | (composer.changedInstance(composeLambda) ? 16384 : 8192) | (composer.changedInstance(callback2) ? 131072 : 65536) | (composer.changedInstance(callback22) ? 1048576 : 524288) | (composer.changedInstance(callback23) ? 8388608 : 4194304) | (composer.changedInstance(callback24) ? 67108864 : 33554432) | (composer.changedInstance(transform2) ? 536870912 : 268435456);
        // callback25, layoutBounds and z take slots 0-2 of a second mask; no caller mask feeds it,
        // so they are always compared.
        int bits2 = (composer.changedInstance(callback25) ? 4 : 2) | (composer.changed(layoutBounds) ? 32 : 16) | (composer.changed(z) ? 256 : 128);
        // The group is skipped only if bit 0 is clear and both masks report every argument
        // unchanged: 0x12492493 against 306783378 for the first ten, 0x93 against 146 for the
        // rest.
        if (composer.shouldExecute(bits & 1, (0x12492493 & bits) != 306783378 || (bits2 & 0x93) != 146)) {
            PaneLayouts.TwoPane(ComposeHelpers.composableLambda(-1679483129, new MaskToolbarHeader(i, i2, callback2, composeLambda, maskEditorState, str), composer),
                    ComposeHelpers.composableLambda(136004360, new MaskToolbarActions(maskEditorState, transform2, z, callback25, callback22, callback23, callback24), composer), layoutBounds.then(SizeModifiers.FillMaxSize), composer, 432);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new MaskEditorToolbarLambda(str, i, i2, maskEditorState, composeLambda, callback2, callback22, callback23, callback24, transform2, callback25, layoutBounds, z, i3);
        }
    }

    /**
     * Shows undo, redo, start-over and clear buttons in that order, building each icon's 24 by 24
     * vector path on first use and caching it in a static field so later calls reuse it.
     */
    public static final void EditActionsRow(Callback2 callback2, Callback2 callback22, Callback2 callback23, Composer composer, int i) {
        callback2.getClass();
        callback22.getClass();
        callback23.getClass();
        composer.startRestartGroup(2120945446);
        // Slots: callback2 for undo, callback22 for redo, callback23 for start-over and clear.
        int bits = i | (composer.changedInstance(callback2) ? 4 : 2) | (composer.changedInstance(callback22) ? 32 : 16) | (composer.changedInstance(callback23) ? 256 : 128);
        if (composer.shouldExecute(bits & 1, (bits & 0x93) != 146)) {
            VectorImage undoIcon = DrawingUtils.cachedUndoIcon;
            if (undoIcon == null) {
                VectorBuilder vb = new VectorBuilder("AutoMirrored.Filled.Undo", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                int fillType = VectorDefaults.DefaultFillType;
                SolidColor solidColor = new SolidColor(ColorHelper.Black);
                PathBuilder pathBuilder = CommonHelpers.moveTo(12.5f, 8.0f);
                pathBuilder.curveToRelative(-2.65f, 0.0f, -5.05f, 0.99f, -6.9f, 2.6f);
                pathBuilder.lineTo(2.0f, 7.0f);
                pathBuilder.verticalLineToRelative(9.0f);
                pathBuilder.horizontalLineToRelative(9.0f);
                pathBuilder.lineToRelative(-3.62f, -3.62f);
                pathBuilder.curveToRelative(1.39f, -1.16f, 3.16f, -1.88f, 5.12f, -1.88f);
                pathBuilder.curveToRelative(3.54f, 0.0f, 6.55f, 2.31f, 7.6f, 5.5f);
                pathBuilder.lineToRelative(2.37f, -0.78f);
                pathBuilder.curveTo(21.08f, 11.03f, 17.15f, 8.0f, 12.5f, 8.0f);
                pathBuilder.close();
                VectorBuilder.addPath(vb, pathBuilder.nodes, 0, solidColor);
                undoIcon = vb.build();
                DrawingUtils.cachedUndoIcon = undoIcon;
            }
            // bits << 6 & 0x380 moves callback2's slot from bits 1-3 to bits 7-9,
            // EditActionButton's callback slot; its other slots stay zero, so EditActionButton
            // checks them itself.
            EditActionButton(undoIcon, R.string.configure_cd_undo, callback2, composer, bits << 6 & 0x380);
            VectorImage redoIcon = RedoIcon.cached;
            if (redoIcon == null) {
                VectorBuilder vb = new VectorBuilder("AutoMirrored.Filled.Redo", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                int fillType = VectorDefaults.DefaultFillType;
                SolidColor solidColor = new SolidColor(ColorHelper.Black);
                PathBuilder pathBuilder = CommonHelpers.moveTo(18.4f, 10.6f);
                pathBuilder.curveTo(16.55f, 8.99f, 14.15f, 8.0f, 11.5f, 8.0f);
                pathBuilder.curveToRelative(-4.65f, 0.0f, -8.58f, 3.03f, -9.96f, 7.22f);
                pathBuilder.lineTo(3.9f, 16.0f);
                pathBuilder.curveToRelative(1.05f, -3.19f, 4.05f, -5.5f, 7.6f, -5.5f);
                pathBuilder.curveToRelative(1.95f, 0.0f, 3.73f, 0.72f, 5.12f, 1.88f);
                pathBuilder.lineTo(13.0f, 16.0f);
                pathBuilder.horizontalLineToRelative(9.0f);
                pathBuilder.verticalLineTo(7.0f);
                pathBuilder.lineToRelative(-3.6f, 3.6f);
                pathBuilder.close();
                VectorBuilder.addPath(vb, pathBuilder.nodes, 0, solidColor);
                redoIcon = vb.build();
                RedoIcon.cached = redoIcon;
            }
            // bits << 3 & 0x380 moves callback22 from bits 4-6 into the same callback slot.
            EditActionButton(redoIcon, R.string.configure_cd_redo, callback22, composer, bits << 3 & 0x380);
            VectorImage vectorPath = TextMeasureUtils.cachedRefreshIcon;
            if (vectorPath == null) {
                VectorBuilder vb = new VectorBuilder("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = VectorDefaults.DefaultFillType;
                SolidColor solidColor = new SolidColor(ColorHelper.Black);
                PathBuilder pathBuilder = CommonHelpers.moveTo(17.65f, 6.35f);
                pathBuilder.curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f);
                pathBuilder.curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f);
                pathBuilder.reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f);
                pathBuilder.curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
                pathBuilder.horizontalLineToRelative(-2.08f);
                pathBuilder.curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f);
                pathBuilder.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
                pathBuilder.reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f);
                pathBuilder.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
                pathBuilder.lineTo(13.0f, 11.0f);
                pathBuilder.horizontalLineToRelative(7.0f);
                pathBuilder.verticalLineTo(4.0f);
                pathBuilder.lineToRelative(-2.35f, 2.35f);
                pathBuilder.close();
                VectorBuilder.addPath(vb, pathBuilder.nodes, 0, solidColor);
                vectorPath = vb.build();
                TextMeasureUtils.cachedRefreshIcon = vectorPath;
            }
            // callback23 already sits in bits 7-9, so masking alone is enough.
            int i2 = bits & 0x380;
            EditActionButton(vectorPath, R.string.configure_cd_start_over, callback23, composer, i2);
            VectorImage vectorPath3 = ClearIcon.cached;
            if (vectorPath3 == null) {
                VectorBuilder vectorBuilder2 = new VectorBuilder("Filled.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = VectorDefaults.DefaultFillType;
                SolidColor solidColor3 = new SolidColor(ColorHelper.Black);
                PathBuilder pathBuilder2 = new PathBuilder((byte) 0);
                pathBuilder2.moveTo(19.0f, 6.41f);
                pathBuilder2.lineTo(17.59f, 5.0f);
                pathBuilder2.lineTo(12.0f, 10.59f);
                pathBuilder2.lineTo(6.41f, 5.0f);
                pathBuilder2.lineTo(5.0f, 6.41f);
                pathBuilder2.lineTo(10.59f, 12.0f);
                pathBuilder2.lineTo(5.0f, 17.59f);
                pathBuilder2.lineTo(6.41f, 19.0f);
                pathBuilder2.lineTo(12.0f, 13.41f);
                pathBuilder2.lineTo(17.59f, 19.0f);
                pathBuilder2.lineTo(19.0f, 17.59f);
                pathBuilder2.lineTo(13.41f, 12.0f);
                pathBuilder2.close();
                VectorBuilder.addPath(vectorBuilder2, pathBuilder2.nodes, 0, solidColor3);
                vectorPath3 = vectorBuilder2.build();
                ClearIcon.cached = vectorPath3;
            }
            // The clear button reuses callback23 and its flags, so it fires the same callback as
            // start-over.
            EditActionButton(vectorPath3, R.string.configure_cd_clear, callback23, composer, i2);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new EditActionsRowLambda(callback2, callback22, callback23, i, (byte) 0);
        }
    }
}
