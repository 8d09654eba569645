/*
 * Draws an editing panel inside a box scope. It has a toolbar row with back, text-align,
 * background-mode, font-scale and done buttons, then a box holding a picker list, then a font
 * family picker and a colour section. Changes from the align, background, picker, font and colour
 * controls all reach the single onSelect transform, each through a remembered wrapper object with
 * its own byte tag. The alignment, layers and size icons are built as vector paths on first use
 * and kept in static fields for later compositions. The body runs only when the composer asks for
 * it; otherwise the whole group is skipped.
 */
package unnamed;

import belrovo.photoenhancer.R;

/**
 * Holds everything the panel reads, so the composer can call invoke with only the scope, composer
 * and flags; every field is final and set once by the constructor.
 */
public final class SettingsScreenContent implements ComposeLambda {
    /**
     * Read for three values: alignment picks the toolbar icon, fontFamily feeds the font picker
     * and color feeds the colour section.
     */
    public final TextStyleState alignState;
    /**
     * Single sink for style edits; five remembered wrappers hold it, and each is rebuilt when
     * composer.changed reports a new instance.
     */
    public final Transform2 onSelect;
    /**
     * Handed straight to the back button with no remembered wrapper, so a new instance reaches the
     * button as is.
     */
    public final Callback2 onBack;
    public final Callback2 onDone;
    /**
     * Toggled by the font-size button through a FlagToggle that is remembered once and never
     * rebuilt, so it keeps the flag seen on first composition.
     */
    public final MutableFlag fontScale;
    /**
     * Appended after the full-width modifier of the picker list by SpacingValues.apply.
     */
    public final LayoutSpec modifier;
    /**
     * Together with scaleValue this keys the ScaleCallback: a new ScaleState instance or a
     * different scaleValue rebuilds it.
     */
    public final ScaleState scaleState;
    public final long scaleValue;
    /**
     * Given both to PickerList.render and to the PageContent lambda, so both work on the same page
     * state.
     */
    public final PageState pageState;
    /**
     * Its current value is the list selection; it is also captured by SelectionCallback and
     * PageContent.
     */
    public final MutableFlag colorsState;
    /**
     * Shared by the ScaleCallback and the FlagCallback handed to the picker list.
     */
    public final MutableFlag preferences;

    /**
     * Stores the arguments as given with no null checks, so a null alignState, for example, first
     * fails when invoke reads its alignment.
     */
    public SettingsScreenContent(TextStyleState alignState, Transform2 onSelect, Callback2 onBack, Callback2 onDone, MutableFlag fontScale, LayoutSpec modifier, ScaleState scaleState, long scaleValue, PageState pageState, MutableFlag colorsState, MutableFlag preferences) {
        this.alignState = alignState;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onDone = onDone;
        this.fontScale = fontScale;
        this.modifier = modifier;
        this.scaleState = scaleState;
        this.scaleValue = scaleValue;
        this.pageState = pageState;
        this.colorsState = colorsState;
        this.preferences = preferences;
    }

    /**
     * Takes a BoxScope, the Composer and an Integer of change flags; returns Unit.INSTANCE after
     * composing or skipping, and null for an alignment ordinal other than 0, 1 or 2.
     */
    @Override // unnamed.ComposeLambda
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        BoxScope boxScope = (BoxScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) flagsArg).intValue();
        // getClass throws NullPointerException on a null scope before anything is composed.
        boxScope.getClass();
        // Bits 4 and 2 (mask 6) record whether the scope changed; when the caller left both clear,
        // the composer is asked, giving 4 for changed and 2 for unchanged. For example flags 0
        // with an unchanged scope become 2.
        if ((flags & 6) == 0) {
            flags |= composer.changed(boxScope) ? 4 : 2;
        }
        // The second argument is false only when flags & 19 equals 18: flags 18 (bits 16 and 2,
        // bit 1 clear) give 18, so false, while flags 2 give 2, so true. When shouldExecute
        // returns false, the else branch skips the group.
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Row modifier: full width, then padding of 8 and 6.
            LayoutBounds rowModifier = PaddingValues.padding(PaddingHelper.fillWidth(modifierCompanion, 1.0f), 8.0f, 6.0f);
            Density density = DensityConstants.CENTER_HORIZONTALLY;
            RowPolicy rowPolicy = RowPolicies.create(Extensions.DEFAULT_ARRANGEMENT, density, composer, 48);
            // Key hash, locals and the materialized modifier are captured before startNode and
            // applied to the node by the setters that follow it.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues localValues = composer.currentLocalMap();
            LayoutBounds materialized = PaddingValues.materialize(composer, rowModifier);
            Reporter.COMPANION.getClass();
            // Toolbar row node: create it on first composition, reuse it afterwards
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = NodeFactories.DEFAULT;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The same four setters (policy, locals, key hash, modifier) are reused for the box
            // node below, in the same order.
            NodeSetter setPolicy = DensityConstants.SPEC_SIXTEEN;
            NodeUpdates.set(setPolicy, composer, rowPolicy);
            NodeSetter setLocals = DensityConstants.SPEC_FIFTEEN;
            NodeUpdates.set(setLocals, composer, localValues);
            NodeSetter setKeyHash = DensityConstants.SPEC_SEVENTEEN;
            Integer keyHashValue = Integer.valueOf(keyHash);
            NodeUpdates.set(setKeyHash, composer, keyHashValue);
            // reconcile runs between the key-hash and modifier setters; the box node below uses
            // KeyHashUpdater.update in place of both the set and this call.
            NodeUpdates.reconcile(composer);
            NodeSetter setModifier = DensityConstants.SPEC_FOURTEEN;
            NodeUpdates.set(setModifier, composer, materialized);
            // Back button: label from R.string.ie_back, click goes directly to onBack, flags 0 and
            // 120.
            EmojiHelper.IconButton(BackIcons.arrowBack(), PermissionUtilsKt.getStringRes(R.string.ie_back, composer), this.onBack, null, false, 0L, 0.0f, composer, 0, 120);
            // Weight 1.0 with fill true; the spacer sits between the back button and the remaining
            // toolbar buttons.
            Spacers.weightedSpacer(composer, new LayoutWeight(1.0f, true));
            // Ordinals 0, 1 and 2 pick the icons named FormatAlignLeft, FormatAlignCenter and
            // FormatAlignRight; any other ordinal calls kp.c() and returns null at once.
            int alignOrdinal = this.alignState.alignment.ordinal();
            // The icon for the current text alignment is built once and cached
            VectorIcon alignIcon;
            if (alignOrdinal == 0) {
                alignIcon = LeftAlignIconCache.icon;
                if (alignIcon == null) {
                    // 24 by 24 size and viewport; the true flag goes with the AutoMirrored names,
                    // while the Rounded icons below pass false.
                    IconBuilder builder = new IconBuilder("AutoMirrored.Rounded.FormatAlignLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                    int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                    SolidBrush brush = new SolidBrush(ColorHelper.DEFAULT_COLOR);
                    PathBuilder path = new PathBuilder((byte) 0);
                    // Five rounded bars, each 2 units high: short ones from x 3 to 15 at y 15–17
                    // and 7–9, full ones from x 3 to 21 at y 11–13, 19–21 and 3–5, so the short
                    // bars share the left edge.
                    path.moveTo(14.0f, 15.0f);
                    path.lineTo(4.0f, 15.0f);
                    path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                    path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                    path.horizontalLineToRelative(10.0f);
                    path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                    path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                    path.close();
                    path.moveTo(14.0f, 7.0f);
                    path.lineTo(4.0f, 7.0f);
                    path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                    path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                    path.horizontalLineToRelative(10.0f);
                    path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                    path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                    path.close();
                    path.moveTo(4.0f, 13.0f);
                    path.horizontalLineToRelative(16.0f);
                    path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                    path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                    path.lineTo(4.0f, 11.0f);
                    path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                    path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                    path.close();
                    path.moveTo(4.0f, 21.0f);
                    path.horizontalLineToRelative(16.0f);
                    path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                    path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                    path.lineTo(4.0f, 19.0f);
                    path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                    path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                    path.close();
                    path.moveTo(3.0f, 4.0f);
                    path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                    path.horizontalLineToRelative(16.0f);
                    path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                    path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                    path.lineTo(4.0f, 3.0f);
                    path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                    path.close();
                    // All subpaths go in as one path with the solid default-colour brush, and
                    // build() produces the icon that is then cached.
                    IconBuilder.addPath(builder, path.nodes, 0, brush);
                    alignIcon = builder.build();
                    LeftAlignIconCache.icon = alignIcon;
                }
            } else {
                if (alignOrdinal != 1) {
                    if (alignOrdinal == 2) {
                        // Cached in EmojiHelper.undoIcon; in this method that field is read and
                        // written only under ordinal 2.
                        alignIcon = EmojiHelper.undoIcon;
                        if (alignIcon == null) {
                            IconBuilder builder = new IconBuilder("AutoMirrored.Rounded.FormatAlignRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                            int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                            SolidBrush brush = new SolidBrush(ColorHelper.DEFAULT_COLOR);
                            PathBuilder path = new PathBuilder((byte) 0);
                            // Same bar layout as the left icon, but the short bars run from x 9 to
                            // 21 at y 15–17 and 7–9, so they share the right edge.
                            path.moveTo(4.0f, 21.0f);
                            path.horizontalLineToRelative(16.0f);
                            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                            path.lineTo(4.0f, 19.0f);
                            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                            path.close();
                            path.moveTo(10.0f, 17.0f);
                            path.horizontalLineToRelative(10.0f);
                            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                            path.lineTo(10.0f, 15.0f);
                            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                            path.close();
                            path.moveTo(4.0f, 13.0f);
                            path.horizontalLineToRelative(16.0f);
                            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                            path.lineTo(4.0f, 11.0f);
                            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                            path.close();
                            path.moveTo(10.0f, 9.0f);
                            path.horizontalLineToRelative(10.0f);
                            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                            path.lineTo(10.0f, 7.0f);
                            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                            path.close();
                            path.moveTo(3.0f, 4.0f);
                            path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                            path.horizontalLineToRelative(16.0f);
                            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                            path.lineTo(4.0f, 3.0f);
                            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path.close();
                            IconBuilder.addPath(builder, path.nodes, 0, brush);
                            alignIcon = builder.build();
                            EmojiHelper.undoIcon = alignIcon;
                        }
                    } else {
                        com.inmobi.media.kp.c();
                        return null;
                    }
                } else {
                    alignIcon = CenterAlignIconCache.icon;
                    if (alignIcon == null) {
                        IconBuilder builder = new IconBuilder("Rounded.FormatAlignCenter", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                        SolidBrush brush = new SolidBrush(ColorHelper.DEFAULT_COLOR);
                        // startPath opens the first subpath at (7, 16); the short bars here run
                        // from x 7 to 17, centred on x 12 like the full bars from 3 to 21.
                        PathBuilder path = HashUtils.startPath(7.0f, 16.0f);
                        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.horizontalLineToRelative(8.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                        path.lineTo(8.0f, 15.0f);
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.close();
                        path.moveTo(4.0f, 21.0f);
                        path.horizontalLineToRelative(16.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                        path.lineTo(4.0f, 19.0f);
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                        path.close();
                        path.moveTo(4.0f, 13.0f);
                        path.horizontalLineToRelative(16.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                        path.lineTo(4.0f, 11.0f);
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                        path.close();
                        path.moveTo(7.0f, 8.0f);
                        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.horizontalLineToRelative(8.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                        path.lineTo(8.0f, 7.0f);
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.close();
                        path.moveTo(3.0f, 4.0f);
                        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.horizontalLineToRelative(16.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                        path.lineTo(4.0f, 3.0f);
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.close();
                        IconBuilder.addPath(builder, path.nodes, 0, brush);
                        alignIcon = builder.build();
                        CenterAlignIconCache.icon = alignIcon;
                    }
                }
            }
            // Text-align button: label from R.string.ie_text_align, action wraps onSelect.
            String alignLabel = PermissionUtilsKt.getStringRes(R.string.ie_text_align, composer);
            Transform2 select = this.onSelect;
            // The wrapper is rebuilt when onSelect is a different instance, or on first
            // composition when the slot still holds the EMPTY marker.
            boolean alignChanged = composer.changed(select);
            // rememberedValue reads the composer's next slot, so the remember blocks in this
            // method have to run in the same order on every composition.
            Object alignAction = composer.rememberedValue();
            Marker empty = EmptyMarker.EMPTY;
            if (alignChanged || alignAction == empty) {
                // Tag 10 sets this wrapper apart from the tag-11 one made for the background
                // button; both wrap the same onSelect.
                alignAction = new ToolbarAction(select, (byte) 10);
                composer.updateRememberedValue(alignAction);
            }
            EmojiHelper.IconButton(alignIcon, alignLabel, (Callback2) alignAction, null, false, 0L, 0.0f, composer, 0, 120);
            // Layers icon for the background-mode button, built on first use and kept in
            // EmojiHelper.tertiaryIcon.
            VectorIcon layersIcon = EmojiHelper.tertiaryIcon;
            if (layersIcon == null) {
                IconBuilder builder = new IconBuilder("Rounded.Layers", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                SolidBrush brush = new SolidBrush(ColorHelper.DEFAULT_COLOR);
                // Two subpaths: a lower outline starting at (12.6, 18.06) and an upper one
                // starting at (13.23, 15.04).
                PathBuilder path = HashUtils.startPath(12.6f, 18.06f);
                path.curveToRelative(-0.36f, 0.28f, -0.87f, 0.28f, -1.23f, 0.0f);
                path.lineToRelative(-6.15f, -4.78f);
                path.curveToRelative(-0.36f, -0.28f, -0.86f, -0.28f, -1.22f, 0.0f);
                path.curveToRelative(-0.51f, 0.4f, -0.51f, 1.17f, 0.0f, 1.57f);
                path.lineToRelative(6.76f, 5.26f);
                path.curveToRelative(0.72f, 0.56f, 1.73f, 0.56f, 2.46f, 0.0f);
                path.lineToRelative(6.76f, -5.26f);
                path.curveToRelative(0.51f, -0.4f, 0.51f, -1.17f, 0.0f, -1.57f);
                path.lineToRelative(-0.01f, -0.01f);
                path.curveToRelative(-0.36f, -0.28f, -0.86f, -0.28f, -1.22f, 0.0f);
                path.lineToRelative(-6.15f, 4.79f);
                path.close();
                path.moveTo(13.23f, 15.04f);
                path.lineToRelative(6.76f, -5.26f);
                path.curveToRelative(0.51f, -0.4f, 0.51f, -1.18f, 0.0f, -1.58f);
                path.lineToRelative(-6.76f, -5.26f);
                path.curveToRelative(-0.72f, -0.56f, -1.73f, -0.56f, -2.46f, 0.0f);
                path.lineTo(4.01f, 8.21f);
                path.curveToRelative(-0.51f, 0.4f, -0.51f, 1.18f, 0.0f, 1.58f);
                path.lineToRelative(6.76f, 5.26f);
                path.curveToRelative(0.72f, 0.56f, 1.74f, 0.56f, 2.46f, -0.01f);
                path.close();
                IconBuilder.addPath(builder, path.nodes, 0, brush);
                layersIcon = builder.build();
                EmojiHelper.tertiaryIcon = layersIcon;
            }
            String backgroundLabel = PermissionUtilsKt.getStringRes(R.string.ie_background_mode, composer);
            boolean backgroundChanged = composer.changed(select);
            Object backgroundAction = composer.rememberedValue();
            // Same rebuild rule as the align action: a new onSelect instance or an EMPTY slot.
            if (backgroundChanged || backgroundAction == empty) {
                backgroundAction = new ToolbarAction(select, (byte) 11);
                composer.updateRememberedValue(backgroundAction);
            }
            EmojiHelper.IconButton(layersIcon, backgroundLabel, (Callback2) backgroundAction, null, false, 0L, 0.0f, composer, 0, 120);
            // Font-size icon, kept in ErrorMessages.formatSizeIcon after its first build: two T
            // shapes, the larger with its bar from x 9 and the smaller from x 3.
            VectorIcon sizeIcon = ErrorMessages.formatSizeIcon;
            if (sizeIcon == null) {
                IconBuilder builder = new IconBuilder("Rounded.FormatSize", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                SolidBrush brush = new SolidBrush(ColorHelper.DEFAULT_COLOR);
                PathBuilder path = HashUtils.startPath(9.0f, 5.5f);
                path.curveToRelative(0.0f, 0.83f, 0.67f, 1.5f, 1.5f, 1.5f);
                path.horizontalLineTo(14.0f);
                path.verticalLineToRelative(10.5f);
                path.curveToRelative(0.0f, 0.83f, 0.67f, 1.5f, 1.5f, 1.5f);
                path.reflectiveCurveToRelative(1.5f, -0.67f, 1.5f, -1.5f);
                path.verticalLineTo(7.0f);
                path.horizontalLineToRelative(3.5f);
                path.curveToRelative(0.83f, 0.0f, 1.5f, -0.67f, 1.5f, -1.5f);
                path.reflectiveCurveTo(21.33f, 4.0f, 20.5f, 4.0f);
                path.horizontalLineToRelative(-10.0f);
                path.curveTo(9.67f, 4.0f, 9.0f, 4.67f, 9.0f, 5.5f);
                path.close();
                path.moveTo(4.5f, 12.0f);
                path.horizontalLineTo(6.0f);
                path.verticalLineToRelative(5.5f);
                path.curveToRelative(0.0f, 0.83f, 0.67f, 1.5f, 1.5f, 1.5f);
                path.reflectiveCurveTo(9.0f, 18.33f, 9.0f, 17.5f);
                path.verticalLineTo(12.0f);
                path.horizontalLineToRelative(1.5f);
                path.curveToRelative(0.83f, 0.0f, 1.5f, -0.67f, 1.5f, -1.5f);
                path.reflectiveCurveTo(11.33f, 9.0f, 10.5f, 9.0f);
                path.horizontalLineToRelative(-6.0f);
                path.curveTo(3.67f, 9.0f, 3.0f, 9.67f, 3.0f, 10.5f);
                path.reflectiveCurveTo(3.67f, 12.0f, 4.5f, 12.0f);
                path.close();
                IconBuilder.addPath(builder, path.nodes, 0, brush);
                sizeIcon = builder.build();
                ErrorMessages.formatSizeIcon = sizeIcon;
            }
            String fontScaleLabel = PermissionUtilsKt.getStringRes(R.string.ie_font_scale, composer);
            // No changed check here: the FlagToggle over fontScale is made on the first
            // composition and reused while the slot lives.
            Object fontScaleAction = composer.rememberedValue();
            if (fontScaleAction == empty) {
                fontScaleAction = new FlagToggle(this.fontScale, (byte) 1);
                composer.updateRememberedValue(fontScaleAction);
            }
            EmojiHelper.IconButton(sizeIcon, fontScaleLabel, (Callback2) fontScaleAction, null, false, 0L, 0.0f, composer, 384, 120);
            VectorIcon doneIcon = CheckIcons.done();
            String doneLabel = PermissionUtilsKt.getStringRes(R.string.ie_done, composer);
            // The done button alone gets a tagged modifier ("one_pager_primary_cta") and the
            // ACCENT colour, and it passes flags 3072 and 80 where the other buttons pass 0 or 384
            // and 120.
            LayoutBounds doneModifier = Coroutines2.tagged(modifierCompanion, "one_pager_primary_cta");
            // ACCENT is reused for accentBrush in the picker list, so the done button and the list
            // share one colour.
            long accent = ColorPalette.ACCENT;
            EmojiHelper.IconButton(doneIcon, doneLabel, this.onDone, doneModifier, false, accent, 0.0f, composer, 3072, 80);
            // Closes the row node opened by startNode; everything after this is emitted beside the
            // row, not inside it.
            composer.endNode(true);
            // Box modifier: box-scope padding with FontPickers.TOP_PADDING as one of its values,
            // then full width, then 24 through paddingWithDefaults.
            LayoutBounds boxModifier = PaddingValues.paddingWithDefaults(24.0f, 0.0f, 2, PaddingHelper.fillWidth(BoxScope.padding(boxScope, modifierCompanion, 0.0f, FontPickers.TOP_PADDING, 0.0f, 13), 1.0f));
            BoxPolicy boxPolicy = DividerComponent.boxPolicy(DensityConstants.CENTER, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValues boxLocals = composer.currentLocalMap();
            LayoutBounds boxMaterialized = PaddingValues.materialize(composer, boxModifier);
            composer.startNode();
            // Same create-or-reuse step as for the row node.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, boxPolicy);
            NodeUpdates.set(setLocals, composer, boxLocals);
            // Here the key hash goes through KeyHashUpdater.update with the composer passed twice,
            // and no reconcile call follows.
            KeyHashUpdater.update(boxKeyHash, composer, setKeyHash, composer);
            NodeUpdates.set(setModifier, composer, boxMaterialized);
            ValueHolder colors = this.colorsState;
            // The selection is read once per composition from colorsState.
            SelectionValue selection = (SelectionValue) colors.getValue();
            SolidBrush accentBrush = new SolidBrush(accent);
            GridConfig gridConfig = new GridConfig(126);
            LayoutBounds listModifier = SpacingValues.apply(PaddingHelper.fillWidth(modifierCompanion, 1.0f), this.modifier);
            ScaleState scaleState = this.scaleState;
            // changedInstance compares scaleState by instance and changedLong compares scaleValue;
            // | rather than || makes both checks run every time, so each takes its slot even when
            // the first already reports a change.
            boolean scaleStateChanged = composer.changedInstance(scaleState);
            long scaleValue = this.scaleValue;
            boolean scaleChanged = scaleStateChanged | composer.changedLong(scaleValue);
            Object scaleCallback = composer.rememberedValue();
            MutableFlag preferences = this.preferences;
            if (scaleChanged || scaleCallback == empty) {
                // ScaleCallback also captures preferences, but preferences is not part of the key,
                // so a new preferences instance alone does not rebuild it.
                scaleCallback = new ScaleCallback(preferences, scaleState, scaleValue);
                composer.updateRememberedValue(scaleCallback);
            }
            // The scale callback is attached to the list modifier through withLayoutCallback.
            LayoutBounds positionedModifier = Extensions.withLayoutCallback(listModifier, (Transform2) scaleCallback);
            boolean selectionChanged = composer.changed(select);
            Object selectionCallback = composer.rememberedValue();
            if (selectionChanged || selectionCallback == empty) {
                // Wraps onSelect and colorsState with tag 15; rebuilt when onSelect changes, not
                // when colorsState does.
                selectionCallback = new SelectionCallback(select, colors, (byte) 15);
                composer.updateRememberedValue(selectionCallback);
            }
            Transform2 onSelectionChange = (Transform2) selectionCallback;
            Object flagCallback = composer.rememberedValue();
            if (flagCallback == empty) {
                // FlagCallback over preferences with tag 9, created once like the font-scale
                // toggle.
                flagCallback = new FlagCallback(preferences, (byte) 9);
                composer.updateRememberedValue(flagCallback);
            }
            // Renders the picker list with the current selection, the selection and flag
            // callbacks, the positioned modifier, pageState, the accent brush and a PageContent
            // lambda; nulls and zeros fill the remaining arguments.
            PickerList.render(selection, onSelectionChange, positionedModifier, false, this.pageState, gridConfig, null, 0, 0, null, (Transform2) flagCallback, accentBrush, ComposeUtils2.composableLambda(-574383088, new PageContent(this.pageState, colors, (byte) 14), composer), composer, 1572864);
            // Closes the box node; the font picker and colour section below follow it in the outer
            // scope.
            composer.endNode(true);
            FontFamily fontFamily = this.alignState.fontFamily;
            boolean fontChanged = composer.changed(select);
            Object fontCallback = composer.rememberedValue();
            if (fontChanged || fontCallback == empty) {
                // Tag 15 wraps onSelect for font family changes and tag 16 for colour below; both
                // are rebuilt when onSelect changes.
                fontCallback = new StyleCallback(select, (byte) 15);
                composer.updateRememberedValue(fontCallback);
            }
            FontPickers.FontFamilyPicker(fontFamily, (Transform2) fontCallback, composer, 0);
            // (flags & 14) | 48 passes the scope's change bits on and adds 48; for example flags 2
            // give 50.
            IsActive.VerticalSpacer(boxScope, 8.0f, 0.0f, composer, (flags & 14) | 48, 2);
            int color = this.alignState.color;
            boolean colorChanged = composer.changed(select);
            Object colorCallback = composer.rememberedValue();
            if (colorChanged || colorCallback == empty) {
                colorCallback = new StyleCallback(select, (byte) 16);
                composer.updateRememberedValue(colorCallback);
            }
            // colorSection gets the current colour int and the tag-16 wrapper, with 0 and 12 as
            // its trailing flags.
            ColorPickerKt.colorSection(color, (Transform2) colorCallback, null, false, composer, 0, 12);
            // Trailing spacer after the colour section, with the same arguments as the one above
            // it.
            IsActive.VerticalSpacer(boxScope, 8.0f, 0.0f, composer, (flags & 14) | 48, 2);
        } else {
            // Skipped composition: the composer jumps to the group end, so none of the remembered
            // slots above are read or replaced.
            composer.skipToGroupEnd();
        }
        // Unit.INSTANCE is returned on both the composed and the skipped path.
        return Unit.INSTANCE;
    }
}
