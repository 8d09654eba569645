/*
 * Draws the home screen's recent-photos area using Compose composer calls. recentSection and
 * recentRow each open a layout node holding recentTitle, followed by recentEmpty or a lazy list
 * whose item content is a remembered RecentItemsContent. After that comes a way to open history: a
 * text button in recentSection, or the openHistoryCard square beside the row in recentRow.
 * photoItem renders one history thumbnail with a gradient overlay and its feature's title. Every
 * function brackets its work in startRestartGroup and endRestartGroup, runs its body only when
 * shouldExecute allows, and stores a restart lambda that carries its own arguments and flags.
 */
package unnamed;

import belrovo.photoenhancer.R;

import java.io.File;
import java.util.List;

public abstract class HomeScreenSections {
    /**
     * Corner shape built from 16 and shared by the history card and photo thumbnails for clipping
     * and borders.
     */
    public static final Dp cardShape = DpConverter.create((float)0x10);
    /**
     * Side length that openHistoryCard gives its card through PaddingHelper.size.
     */
    public static final float thumbnailSize = 96.0f;
    /**
     * Gap used by both lazy lists in recentSection and by the row in recentRow.
     */
    public static final float itemSpacing = 10.0f;
    /**
     * Vertical gradient that stays transparent down to 0.55 of the height and reaches black at 0.7
     * alpha at the bottom; photoItem draws it over each thumbnail, behind the white label.
     */
    public static final Brush gradientBrushes = SentinelType.verticalGradient(new AnalyticsProperty[]{
        new AnalyticsProperty((Object)Float.valueOf(0.55f), (Object)new ColorHelper(ColorHelper.TRANSPARENT)),
        new AnalyticsProperty((Object)Float.valueOf(1f), (Object)new ColorHelper(ColorHelper.copyWithAlpha(0.7f, ColorHelper.BLACK)))
    }, 0f, 0f, 14);

    /**
     * Draws a clickable square card, thumbnailSize on each side and clipped and bordered with
     * cardShape, holding the history icon above the home_open_history label; a click calls
     * historyActionCallback.
     */
    public static final void openHistoryCard(Callback2 historyActionCallback, Composer composer, int finalLevel) {
        composer.startRestartGroup(-2035406513);
        int state2;
        // When bits 6 of finalLevel are zero, the caller left the callback's change state unknown,
        // so the composer is asked and 4 (changed) or 2 (unchanged) is merged in; recentRow passes
        // these bits already set, so this query is skipped there.
        if ((finalLevel & 6) == 0) {
            state2 = (composer.changedInstance(historyActionCallback) ? 4 : 2) | finalLevel;
        } else {
            state2 = finalLevel;
        }
        // The second argument is false only when the low two bits are exactly 2, meaning the
        // callback is unchanged and bit 0 is clear, which lets the composer skip the body.
        if (composer.shouldExecute(state2 & 1, (state2 & 3) != 2)) {
            float historyPadding = HomeScreenSections.thumbnailSize;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            LayoutBounds modifier = PaddingHelper.size(modifierCompanion, historyPadding);
            Dp cornerCount = HomeScreenSections.cardShape;
            modifier = ComposeUtils2.clip(modifier, cornerCount);
            modifier = Delay2.background(modifier, Colors.surface, Delay2.RECTANGLE);
            float strokeWeight = 1f;
            modifier = Dispatch.border(modifier, strokeWeight, Colors.border, cornerCount);
            // Click handling comes after clip, background and border and before the 8 padding, so
            // the padded inner area is part of the clickable region.
            modifier = androidx.compose.foundation.b.c(modifier, false, null, new ClickRole(0), historyActionCallback, 11);
            float contentPadding = 8f;
            modifier = DividerComponent.padding(modifier, contentPadding);
            HorizontalAlignment columnConfig = DensityConstants.CENTER_HORIZONTALLY;
            ColumnPolicy measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.CENTER, columnConfig, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            LayoutBounds materialized = DividerComponent.materializeModifier(composer, modifier);
            UiNode.COMPANION.getClass();
            // On first composition inserting is true and a fresh node is made from
            // NodeConstructors.CONSTRUCTOR; on recomposition the existing node is reused.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            // Measure policy, local map and key hash are written before finishUpdate, and the
            // materialized modifier after it; recentSection, recentRow's column and photoItem
            // follow the same order.
            ByteConstants.set(DensityConstants.SET_MEASURE_POLICY, composer, measurePolicy);
            ByteConstants.set(DensityConstants.SET_LOCAL_MAP, composer, localMap);
            Integer keyHash = hashCode;
            ByteConstants.set(DensityConstants.SET_KEY_HASH, composer, keyHash);
            ByteConstants.finishUpdate(composer);
            ByteConstants.set(DensityConstants.SET_MODIFIER, composer, materialized);
            VectorIcon nativePainter = AppIcons.historyIcon();
            long iconTint = Colors.accent;
            IconView.draw(nativePainter, null, PaddingHelper.size(modifierCompanion, 22f), iconTint, composer, 432, 0);
            String drawerContent = StringResources.string(R.string.home_open_history, composer);
            AppTypography painterConfig = (AppTypography)composer.consume(TypographyLocals.LOCAL);
            // The label text uses the typography's labelStyle recolored to white.
            TextStyle primaryStyle = TextStyle.copy(painterConfig.labelStyle, ColorHelper.WHITE, 0L, null, null, 0L, 0, 0L, null, 16777214);
            LayoutBounds textShapes = DividerComponent.paddingSides(modifierCompanion, 0f, 6f, 0f, 0f, 13);
            TextLabel.show(drawerContent, primaryStyle, textShapes, 0L, 3, 0L, 2, composer, 1573248, 40);
            // Closes the node opened by startReusableNode; when the body does not run, the else
            // branch skips the whole group instead.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope toolbarConfig = composer.endRestartGroup();
        if (toolbarConfig != null) {
            // The lambda keeps historyActionCallback and the original finalLevel, so a restart
            // gets the same inputs.
            toolbarConfig.updateBlock = new SectionRestartLambda(historyActionCallback, finalLevel, (byte)0);
        }
    }

    /**
     * Lays out a padded full-size column holding the title, then the item list or an empty
     * placeholder, then a text button that calls layerSampler. currentProgress is the item list
     * and containerState is the lists' scroll state. maxHeight is the per-item function handed to
     * RecentItemsContent, and state picks a lazy row (true) or a lazy column (false).
     */
    public static final void recentSection(List currentProgress, ScrollListState containerState, Transform2 maxHeight, Callback2 layerSampler, LayoutBounds layerShader, boolean state, Composer spotColors, int selectedColor) {
        // These getClass() calls reject null arguments with a NullPointerException before any
        // composer work.
        currentProgress.getClass();
        containerState.getClass();
        maxHeight.getClass();
        layerSampler.getClass();
        spotColors.startRestartGroup(-1428889343);
        // changed-flags for each parameter
        int bounds3 = selectedColor | (spotColors.changed(currentProgress) ? 4 : 2) | (spotColors.changed(containerState) ? 32 : 16)
                | (spotColors.changedInstance(maxHeight) ? 256 : 128) | (spotColors.changedInstance(layerSampler) ? 2048 : 1024)
                | 0x6000 | (spotColors.changedFlag(state) ? 131072 : 65536);
        // Holds the modifier handed to the restart lambda: ModifierCompanion.INSTANCE after the
        // body runs, or the caller's layerShader when the body is skipped.
        LayoutBounds brushShape;
        // A changed parameter adds its higher bit, e.g. 4 for a changed currentProgress and 2 for
        // an unchanged one. The fixed 0x6000 always supplies the 0x2000 bit. 74898 is 2 + 16 + 128
        // + 1024 + 0x2000 + 65536, so the body is skipped only when every queried parameter is
        // unchanged and bit 0 is clear.
        if (spotColors.shouldExecute(bounds3 & 1, (0x12493 & bounds3) != 74898)) {
            LayoutBounds paddingModifier = DividerComponent.padding(PaddingHelper.FILL_MAX_SIZE, 16f);
            ColumnPolicy composerFactory = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(12f, new BorderColor(false)), DensityConstants.START, spotColors, 6);
            int hashCode = Long.hashCode(spotColors.compoundKeyHash);
            LocalMap scopeNode = spotColors.currentLocalMap();
            LayoutBounds materialized = DividerComponent.materializeModifier(spotColors, paddingModifier);
            UiNode.COMPANION.getClass();
            spotColors.startReusableNode();
            if (spotColors.inserting) {
                spotColors.createNode(NodeConstructors.CONSTRUCTOR);
            } else {
                spotColors.useNode();
            }
            ByteConstants.set(DensityConstants.SET_MEASURE_POLICY, spotColors, composerFactory);
            ByteConstants.set(DensityConstants.SET_LOCAL_MAP, spotColors, scopeNode);
            Integer keyHash = hashCode;
            ByteConstants.set(DensityConstants.SET_KEY_HASH, spotColors, keyHash);
            ByteConstants.finishUpdate(spotColors);
            ByteConstants.set(DensityConstants.SET_MODIFIER, spotColors, materialized);
            recentTitle(0, spotColors);
            boolean empty = currentProgress.isEmpty();
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // An empty list shows recentEmpty, weighted to fill the remaining height, in place of
            // a list.
            if (empty) {
                spotColors.startReplaceGroup(771848976);
                recentEmpty(PaddingHelper.fillMaxWidth(ColumnScopeInstance.weight(columnScope, 1.0F), 1.0F), spotColors, 0);
                spotColors.end(false);
            } else {
                SentinelType emptySentinel = ComposerConstants.EMPTY;
                float spacing = HomeScreenSections.itemSpacing;
                // Both branches build the same weighted list tagged "list:recent". They differ
                // only in lazyRow versus lazyColumn, in the RecentItemsContent tag (0 or 2) and in
                // their replace-group keys.
                if (state) {
                    spotColors.startReplaceGroup(771967148);
                    LayoutBounds listModifier = Coroutines2.testTag(PaddingHelper.fillMaxWidth(ColumnScopeInstance.weight(columnScope, 1.0F), 1.0F), "list:recent");
                    SpacedArrangement arrangement = new SpacedArrangement(spacing, new BorderColor(false));
                    // invalid is 1 when currentProgress's bits are 4 (changed) or maxHeight's bits
                    // are 256 (changed). Together with the empty sentinel on first composition, it
                    // decides whether the remembered RecentItemsContent is rebuilt or reused.
                    int invalid = ((bounds3 & 0xe) != 4 ? 0 : 1) | ((bounds3 & 0x380) == 256 ? 1 : 0);
                    Object content = spotColors.rememberedValue();
                    if (invalid != 0 || content == emptySentinel) {
                        content = new RecentItemsContent(currentProgress, maxHeight, (byte)0);
                        spotColors.updateRememberedValue(content);
                    }
                    // bounds3 & 0x70 forwards containerState's change bits in the second-parameter
                    // slot, with 0x6000 added.
                    LazyLists.lazyRow(listModifier, containerState, null, arrangement, null, null, false, null, (Transform2)content, spotColors, bounds3 & 0x70 | 0x6000, 492);
                    spotColors.end(false);
                } else {
                    spotColors.startReplaceGroup(772452236);
                    LayoutBounds listModifier = Coroutines2.testTag(PaddingHelper.fillMaxWidth(ColumnScopeInstance.weight(columnScope, 1.0F), 1.0F), "list:recent");
                    SpacedArrangement arrangement = new SpacedArrangement(spacing, new BorderColor(false));
                    int invalid = ((bounds3 & 0xe) != 4 ? 0 : 1) | ((bounds3 & 0x380) == 256 ? 1 : 0);
                    Object content = spotColors.rememberedValue();
                    if (invalid != 0 || content == emptySentinel) {
                        content = new RecentItemsContent(currentProgress, maxHeight, (byte)2);
                        spotColors.updateRememberedValue(content);
                    }
                    LazyLists.lazyColumn(listModifier, containerState, null, arrangement, null, null, false, null, (Transform2)content, spotColors, bounds3 & 0x70 | 0x6000, 492);
                    spotColors.end(false);
                }
            }
            // Shifting by 6 moves layerSampler's bits into the button's second slot: a changed
            // callback gives 2048 >> 6 = 32, and an unchanged one gives 1024 >> 6 = 16.
            ActionButtons.textButton(StringResources.string(R.string.home_open_history, spotColors), layerSampler, null, null, null, AppIcons.historyIcon(), spotColors, bounds3 >> 6 & 0x70, 28);
            // Closes the column node opened above.
            spotColors.end(true);
            brushShape = ModifierCompanion.INSTANCE;
        } else {
            spotColors.skipToGroupEnd();
            brushShape = layerShader;
        }
        RestartScope markerPaint = spotColors.endRestartGroup();
        if (markerPaint != null) {
            // The restart lambda receives brushShape rather than layerShader, so after a full run
            // later restarts get ModifierCompanion.INSTANCE.
            markerPaint.updateBlock = new RecentListRestartLambda(currentProgress, containerState, maxHeight, layerSampler, brushShape, state, selectedColor);
        }
    }

    /**
     * Fills targetWidth with a centered column tagged "RecentEmpty", whose content is an
     * EmptyStateContent built from the current typography.
     */
    public static final void recentEmpty(LayoutBounds targetWidth, Composer spotRenderer, int finalLevel) {
        spotRenderer.startRestartGroup(109024208);
        // Unlike openHistoryCard, this always asks whether targetWidth changed and ORs the result
        // into finalLevel without first checking finalLevel's own bits.
        int state2 = (spotRenderer.changed(targetWidth) ? 4 : 2) | finalLevel;
        if (spotRenderer.shouldExecute(state2 & 1, (state2 & 3) != 2)) {
            AppTypography typography = (AppTypography)spotRenderer.consume(TypographyLocals.LOCAL);
            // state2 & 0xe passes the modifier's change bits through as the column's
            // first-parameter bits.
            Layouts.column(targetWidth, DensityConstants.CENTER, DensityConstants.CENTER_HORIZONTALLY, "RecentEmpty",
                    ComposeUtils2.composableLambda(2145933843, new EmptyStateContent(typography, (byte)1), spotRenderer), spotRenderer, state2 & 0xe | 0x6db0, 0);
        } else {
            spotRenderer.skipToGroupEnd();
        }
        RestartScope mapping = spotRenderer.endRestartGroup();
        if (mapping != null) {
            mapping.updateBlock = new ModifierRestartLambda(targetWidth, finalLevel, (byte)2);
        }
    }

    /**
     * Draws the home_recent_title string, passed through Layouts.formatLabel, in labelStyle with
     * white at 0.55 alpha; temperatureOffset serves only as the flags word, and both callers pass
     * 0.
     */
    public static final void recentTitle(int temperatureOffset, Composer conditionBuffer) {
        conditionBuffer.startRestartGroup(-1436482428);
        // With the 0 that both callers pass, the arguments are 0 and false, which leaves the
        // decision to shouldExecute.
        if (conditionBuffer.shouldExecute(temperatureOffset & 1, temperatureOffset != 0)) {
            String message = StringResources.string(R.string.home_recent_title, conditionBuffer);
            message = Layouts.formatLabel(message, conditionBuffer);
            AppTypography kelvinRange = (AppTypography)conditionBuffer.consume(TypographyLocals.LOCAL);
            TextStyle titleStyle = TextStyle.copy(kelvinRange.labelStyle, ColorHelper.copyWithAlpha(0.55f, ColorHelper.WHITE), 0L, null, null, 0L, 0, 0L, null, 16777214);
            TextLabel.show(message, titleStyle, null, 0L, 0, 0L, 0, conditionBuffer, 0, 124);
        } else {
            conditionBuffer.skipToGroupEnd();
        }
        RestartScope settings = conditionBuffer.endRestartGroup();
        if (settings != null) {
            settings.updateBlock = new IndexedRestartLambda((byte)19, temperatureOffset);
        }
    }

    /**
     * Variant layout: a full-width column holds the title above a row. The row contains a weighted
     * lazy row of items with openHistoryCard at its end. shaderBuffer is the modifier the column
     * starts from.
     */
    public static final void recentRow(List items, ScrollListState listState, Transform2 onItemClick, Callback2 onOpenHistory, LayoutBounds shaderBuffer, Composer bufferRenderer, int finalLevel) {
        items.getClass();
        listState.getClass();
        onItemClick.getClass();
        onOpenHistory.getClass();
        bufferRenderer.startRestartGroup(1153537015);
        // The five parameters contribute 4/2, 32/16, 256/128, 2048/1024 and 16384/8192 for
        // changed/unchanged. 9362 is 2 + 16 + 128 + 1024 + 8192, so within the 0x2493 mask it
        // means all five are unchanged and bit 0 is clear.
        int interpolator = finalLevel | (bufferRenderer.changed(items) ? 4 : 2) | (bufferRenderer.changed(listState) ? 32 : 16)
                | (bufferRenderer.changedInstance(onItemClick) ? 256 : 128) | (bufferRenderer.changedInstance(onOpenHistory) ? 2048 : 1024)
                | (bufferRenderer.changed(shaderBuffer) ? 16384 : 8192);
        RestartScope restartScope;
        RecentRowRestartLambda restart;
        if (bufferRenderer.shouldExecute(interpolator & 1, (interpolator & 0x2493) != 9362)) {
            // An empty list draws nothing: the method ends the restart group itself and returns,
            // storing a restart lambda tagged 0 instead of the 1 used at the end.
            if (items.isEmpty()) {
                restartScope = bufferRenderer.endRestartGroup();
                if (restartScope != null) {
                    restart = new RecentRowRestartLambda(items, listState, onItemClick, onOpenHistory, shaderBuffer, finalLevel, (byte)0);
                    restartScope.updateBlock = restart;
                    return;
                }
                return;
            }
            // The column fills the width of shaderBuffer and spaces its children 10 apart.
            LayoutBounds presetList = PaddingHelper.fillMaxWidth(shaderBuffer, 1.0F);
            BorderColor maskColor = new BorderColor(false);
            ColumnPolicy maskBounds = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(10f, maskColor), DensityConstants.START, bufferRenderer, 6);
            int hashCode = Long.hashCode(bufferRenderer.compoundKeyHash);
            LocalMap localMap = bufferRenderer.currentLocalMap();
            LayoutBounds materialized = DividerComponent.materializeModifier(bufferRenderer, presetList);
            UiNode.COMPANION.getClass();
            bufferRenderer.startReusableNode();
            boolean inserting = bufferRenderer.inserting;
            NodeFactory nodeFactory = NodeConstructors.CONSTRUCTOR;
            if (inserting) {
                bufferRenderer.createNode(nodeFactory);
            } else {
                bufferRenderer.useNode();
            }
            NodeSetter setMeasurePolicy = DensityConstants.SET_MEASURE_POLICY;
            ByteConstants.set(setMeasurePolicy, bufferRenderer, maskBounds);
            NodeSetter setLocalMap = DensityConstants.SET_LOCAL_MAP;
            ByteConstants.set(setLocalMap, bufferRenderer, localMap);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = DensityConstants.SET_KEY_HASH;
            ByteConstants.set(setKeyHash, bufferRenderer, keyHash);
            ByteConstants.finishUpdate(bufferRenderer);
            NodeSetter setModifier = DensityConstants.SET_MODIFIER;
            ByteConstants.set(setModifier, bufferRenderer, materialized);
            recentTitle(0, bufferRenderer);
            LayoutBounds rowModifier = PaddingHelper.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
            BorderColor rowColor = new BorderColor(false);
            float spacing = HomeScreenSections.itemSpacing;
            RowPolicy rowPolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(spacing, rowColor), DensityConstants.TOP, bufferRenderer, 6);
            int rowHashCode = Long.hashCode(bufferRenderer.compoundKeyHash);
            LocalMap rowLocalMap = bufferRenderer.currentLocalMap();
            LayoutBounds rowMaterialized = DividerComponent.materializeModifier(bufferRenderer, rowModifier);
            bufferRenderer.startReusableNode();
            if (bufferRenderer.inserting) {
                bufferRenderer.createNode(nodeFactory);
            } else {
                bufferRenderer.useNode();
            }
            ByteConstants.set(setMeasurePolicy, bufferRenderer, rowPolicy);
            ByteConstants.set(setLocalMap, bufferRenderer, rowLocalMap);
            // The row's key hash is set through NodeUpdates.applyKeyHash instead of the
            // set-then-finishUpdate pair used for the column.
            NodeUpdates.applyKeyHash(rowHashCode, bufferRenderer, setKeyHash, bufferRenderer);
            ByteConstants.set(setModifier, bufferRenderer, rowMaterialized);
            LayoutBounds listModifier = Coroutines2.testTag(new WeightModifier(1.0F, true), "list:recent");
            BorderColor listColor = new BorderColor(false);
            SpacedArrangement arrangement = new SpacedArrangement(spacing, listColor);
            // Rebuilds the remembered RecentItemsContent (tag 1) when the items' bits are 4 or
            // onItemClick's bits are 256, or on first composition.
            int invalid = ((interpolator & 0xe) != 4 ? 0 : 1) | ((interpolator & 0x380) == 256 ? 1 : 0);
            Object content = bufferRenderer.rememberedValue();
            if (invalid != 0 || content == ComposerConstants.EMPTY) {
                content = new RecentItemsContent(items, onItemClick, (byte)1);
                bufferRenderer.updateRememberedValue(content);
            }
            LazyLists.lazyRow(listModifier, listState, null, arrangement, null, null, false, null, (Transform2)content, bufferRenderer, interpolator & 0x70 | 0x6000, 492);
            // interpolator >> 9 & 0xe moves onOpenHistory's bits into openHistoryCard's first
            // slot; e.g. a changed callback gives 2048 >> 9 = 4, so that call sees its bits set
            // and does not ask the composer again.
            openHistoryCard(onOpenHistory, bufferRenderer, interpolator >> 9 & 0xe);
            // These two end(true) calls close the row node and then the column node, in the
            // reverse of the order they were opened.
            bufferRenderer.end(true);
            bufferRenderer.end(true);
        } else {
            bufferRenderer.skipToGroupEnd();
        }
        restartScope = bufferRenderer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restart = new RecentRowRestartLambda(items, listState, onItemClick, onOpenHistory, shaderBuffer, finalLevel, (byte)1);
        restartScope.updateBlock = restart;
    }

    /**
     * Renders one history item as a clipped, bordered, clickable thumbnail loaded from the item's
     * file. It adds the gradient overlay and, at the bottom start, the title of the feature whose
     * id matches getFeatureId. maxWeight is the history item and shaderCache is the base modifier.
     */
    public static final void photoItem(HistoryItem maxWeight, Callback2 onClick, LayoutBounds shaderCache, Composer bubbleRenderer, int finalLevel) {
        bubbleRenderer.startRestartGroup(-1702329536);
        int checkerHandle2;
        // When the caller has not set the item's bits, bit 8 of finalLevel chooses between changed
        // and changedInstance for the comparison.
        if ((finalLevel & 6) == 0) {
            checkerHandle2 = (((finalLevel & 8) == 0 ? bubbleRenderer.changed(maxWeight) : bubbleRenderer.changedInstance(maxWeight)) ? 4 : 2) | finalLevel;
        } else {
            checkerHandle2 = finalLevel;
        }
        if ((finalLevel & 0x30) == 0) {
            checkerHandle2 |= bubbleRenderer.changedInstance(onClick) ? 32 : 16;
        }
        if ((finalLevel & 0x180) == 0) {
            checkerHandle2 |= bubbleRenderer.changed(shaderCache) ? 256 : 128;
        }
        // 0x93 covers bit 0 plus the unchanged bits 2, 16 and 128 of the three parameters, so the
        // body is skipped only when the masked value equals 146, i.e. all three are unchanged and
        // bit 0 is clear.
        if (bubbleRenderer.shouldExecute(checkerHandle2 & 1, (checkerHandle2 & 0x93) != 146)) {
            String description = StringResources.string(R.string.flow_cd_photo, bubbleRenderer);
            String itemId = maxWeight.getId();
            itemId.getClass();
            // The shared-bounds key is "photo-" plus the item id, e.g. id "42" gives "photo-42";
            // the getClass() check above throws first if the id is null.
            LayoutBounds sharedModifier = SharedTransitions.sharedBounds(shaderCache, "photo-".concat(itemId), 16.0F, bubbleRenderer);
            Dp cursorRotation2 = HomeScreenSections.cardShape;
            LayoutBounds clickable = androidx.compose.foundation.b.c(Dispatch.border(ComposeUtils2.clip(sharedModifier, cursorRotation2), 1.0F, Colors.photoBorder, cursorRotation2),
                    false, null, new ClickRole(5), onClick, 11);
            // The semantics block carrying the flow_cd_photo description is remembered and rebuilt
            // only on first composition or when the description string changes.
            boolean descriptionChanged = bubbleRenderer.changed(description);
            Object semanticsBlock = bubbleRenderer.rememberedValue();
            if (descriptionChanged || semanticsBlock == ComposerConstants.EMPTY) {
                semanticsBlock = new DescriptionSemantics(description, (byte)9);
                bubbleRenderer.updateRememberedValue(semanticsBlock);
            }
            LayoutBounds withSemantics = Semantics.semantics(clickable, false, (Transform2)semanticsBlock);
            BoxPolicy boxPolicy = BoxLayout.boxMeasurePolicy(DensityConstants.TOP_START, false);
            int hashCode = Long.hashCode(bubbleRenderer.compoundKeyHash);
            LocalMap localMap = bubbleRenderer.currentLocalMap();
            LayoutBounds materialized = DividerComponent.materializeModifier(bubbleRenderer, withSemantics);
            UiNode.COMPANION.getClass();
            bubbleRenderer.startReusableNode();
            if (bubbleRenderer.inserting) {
                bubbleRenderer.createNode(NodeConstructors.CONSTRUCTOR);
            } else {
                bubbleRenderer.useNode();
            }
            ByteConstants.set(DensityConstants.SET_MEASURE_POLICY, bubbleRenderer, boxPolicy);
            ByteConstants.set(DensityConstants.SET_LOCAL_MAP, bubbleRenderer, localMap);
            Integer keyHash = hashCode;
            ByteConstants.set(DensityConstants.SET_KEY_HASH, bubbleRenderer, keyHash);
            ByteConstants.finishUpdate(bubbleRenderer);
            ByteConstants.set(DensityConstants.SET_MODIFIER, bubbleRenderer, materialized);
            // Fills the box with the thumbnail of the file at getPath, scaled with
            // ContentScales.CROP.
            ImageViews.image(ThumbnailLoader.rememberThumbnail(480, 48, bubbleRenderer, new File(maxWeight.getPath())), PaddingHelper.FILL_MAX_SIZE, ContentScales.CROP, bubbleRenderer);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            LayoutBounds overlay = boxScope.matchParentSize();
            Brush gradient = HomeScreenSections.gradientBrushes;
            Object maxWeight2 = null;
            // The gradient box uses matchParentSize, so the overlay covers the whole thumbnail.
            BoxLayout.box(Delay2.backgroundBrush(overlay, gradient, null, 6), bubbleRenderer, 0);
            // look up the feature this history item was produced with
            for (Object candidate : FeatureCatalog.ENTRIES) {
                // The linear search takes the first entry with a matching id; with no match,
                // maxWeight2 stays null and the label falls back to R.string.object_remover.
                if (((Transform)candidate).id == maxWeight.getFeatureId()) {
                    maxWeight2 = candidate;
                    break;
                }
            }
            Transform feature = (Transform)maxWeight2;
            String cropPosition2 = Layouts.formatLabel(StringResources.string(feature != null ? feature.titleRes : R.string.object_remover, bubbleRenderer), bubbleRenderer);
            TextStyle labelStyle = TextStyle.copy(((AppTypography)bubbleRenderer.consume(TypographyLocals.LOCAL)).labelStyle, ColorHelper.WHITE, 0L, null, null, 0L, 0, 0L, null, 16777214);
            // The feature title is drawn in white labelStyle, aligned to the box's bottom start.
            StyledText.draw(cropPosition2, DividerComponent.paddingXY(boxScope.align(ModifierCompanion.INSTANCE, DensityConstants.BOTTOM_START), 10.0F, 8.0F), 0L, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, labelStyle, bubbleRenderer, 0,
                    24576, 114684);
            bubbleRenderer.end(true);
        } else {
            bubbleRenderer.skipToGroupEnd();
        }
        RestartScope restartScope = bubbleRenderer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new PhotoItemRestartLambda(maxWeight, onClick, shaderCache, finalLevel, (byte)7);
        }
    }
}
