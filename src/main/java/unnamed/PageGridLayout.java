/*
 * Lays out items as one full-width header item above a grid of the remaining items, choosing a
 * column count and heights that fit the box's maximum width and height. invoke searches column
 * counts for the best-scoring arrangement, falls back to scaled minimum sizes when none fits, or
 * else enlarges the winner to use spare height, then emits a column holding the header and one row
 * node per grid row. Click lambdas are remembered per item and callback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PageGridLayout implements ComposeLambda {
    /**
     * Item 0 is the header; the rest fill the grid in row-major order.
     */
    public final ArrayList items;
    /**
     * Lowest column count tried, clamped to at least 1; the search may go higher.
     */
    public final int maxColumns;
    /**
     * Used as the header's width-to-height ratio: natural header height is maxWidth / itemSpacing.
     */
    public final float itemSpacing;
    public final Callback1 onClick;

    public PageGridLayout(ArrayList items, int maxColumns, float itemSpacing, Callback1 onClick) {
        this.items = items;
        this.maxColumns = maxColumns;
        this.itemSpacing = itemSpacing;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p, Object p2, Object p3) {
        NodeSetter setModifierFn = DensityConstants.SET_MODIFIER;
        NodeSetter localRememberCoordinatorState = DensityConstants.SET_KEY_HASH;
        NodeSetter layoutNodeConnector = DensityConstants.SET_LOCALS;
        NodeSetter localDpEmitter = DensityConstants.SET_MEASURE_POLICY;
        ConstraintsScope boxScope = (ConstraintsScope) p;
        UiComposer composer = (UiComposer) p2;
        int i = (Integer) p3;
        boxScope.getClass();
        // If the caller left the scope's changed state open, it is compared here: 4 means changed,
        // 2 unchanged; skipping needs (i & 19) == 18.
        if ((i & 6) == 0) {
            i |= composer.changed(boxScope) ? 4 : 2;
        }
        if (composer.shouldExecute(i & 1, (i & 19) != 18)) {
            ArrayList items = this.items;
            int size = items.size();
            float maxW = boxScope.getMaxWidth();
            float maxH = boxScope.getMaxHeight();
            int minC = this.maxColumns;
            if (minC < 1) {
                minC = 1;
            }
            GridLayoutSpec bestCombo;
            // With no items, a zero-height header and no rows are used.
            if (size <= 0) {
                bestCombo = new GridLayoutSpec(0.0F, 0.0F, 14.0F, minC, 0);
            } else {
                // the first item is shown on its own, the rest fill the grid
                int extraItems = size - 1;
                // Column counts run from minC up to the grid item count, or just minC when that is
                // larger.
                int maxReasonableC = Math.max(minC, extraItems < 0 ? 0 : extraItems);
                if (minC <= maxReasonableC) {
                    // Example: maxW 400, maxH 800, five items, maxColumns 2, itemSpacing 2: c = 2
                    // gives cells 193 wide, 2 rows, height 772 left, header 200; 2 * 193 + 200 =
                    // 586 fits, score 4 * 193 * 193 + 200 * 400 = 228996. c = 3 gives cells 124
                    // wide, below 168, so the search ends with 2 columns.
                    float bestScore = -1.0F;
                    int c = minC;
                    bestCombo = null;
                    while (true) {
                        // Gaps of 14 between c columns take (c - 1) * 14 of the width; the rest is
                        // split into equal cell widths.
                        float horizontalLoss = (c - 1) * 14.0F;
                        float columnCount = c;
                        float minAvailableW = (maxW - horizontalLoss) / columnCount;
                        // Extra columns are tried only while cells stay at least 168 wide; minC
                        // itself is always tried.
                        if (c > minC && minAvailableW < 168.0F) {
                            break;
                        }
                        int remaining = size - 1;
                        if (remaining < 0) {
                            remaining = 0;
                        }
                        int rows;
                        if (remaining == 0) {
                            rows = 0;
                        } else {
                            int gridItems = size - 1;
                            if (gridItems < 0) {
                                gridItems = 0;
                            }
                            rows = (int) (float) Math.ceil((float) gridItems / c);
                        }
                        float rowCount = rows;
                        // One 14 gap per grid row, between the header and each row, comes off the
                        // height.
                        float minAvailableH = maxH - rowCount * 14.0F;
                        float requiredH = rowCount * 72.0F;
                        float aspectRatio = this.itemSpacing;
                        GridLayoutSpec candidate;
                        // A candidate is dropped if even a 96 header plus 72 per row does not fit;
                        // 0.01 absorbs float rounding.
                        if (requiredH + 96.0F > minAvailableH + 0.01F) {
                            candidate = null;
                        } else {
                            float headerH = maxW / aspectRatio;
                            float distributedW = (maxW - horizontalLoss) / columnCount / 1.0F;
                            float totalH = rowCount * distributedW + headerH;
                            if (totalH <= minAvailableH) {
                                candidate = new GridLayoutSpec(headerH, rows == 0 ? 0.0F : distributedW, 14.0F, c, rows);
                            } else {
                                // Otherwise the header shrinks in proportion to the overflow, to
                                // no less than 96, and rows share the rest; if rows would be under
                                // 72 they get exactly 72 and the header takes what remains. Row
                                // height is capped at the larger of cell width and 72.
                                float adjustedW = minAvailableH / totalH * headerH;
                                if (adjustedW < 96.0F) {
                                    adjustedW = 96.0F;
                                }
                                float adjustedH;
                                if (rows == 0) {
                                    adjustedH = 0.0F;
                                } else {
                                    adjustedH = (minAvailableH - adjustedW) / rowCount;
                                }
                                if (rows > 0 && adjustedH < 72.0F) {
                                    adjustedW = minAvailableH - requiredH;
                                    adjustedH = 72.0F;
                                }
                                if (rows == 0) {
                                    adjustedW = Math.min(headerH, minAvailableH);
                                }
                                float maxAllowedH;
                                candidate = new GridLayoutSpec(adjustedW, adjustedH > (maxAllowedH = Math.max(distributedW, 72.0F)) ? maxAllowedH : adjustedH, 14.0F, c, rows);
                            }
                        }
                        if (candidate != null) {
                            int candidateRows = candidate.rows;
                            // Cells left empty in the last row; they count against the score.
                            int emptyCells = candidateRows * c - (extraItems < 0 ? 0 : extraItems);
                            float rowHeight = candidate.rowHeight;
                            float cellW = Math.min(minAvailableW, rowHeight * 1.0F);
                            float cellArea = Math.min(rowHeight, minAvailableW / 1.0F) * cellW;
                            float headerHeight = candidate.headerHeight;
                            float headerW = Math.min(maxW, headerHeight * aspectRatio);
                            // Score is (filled minus empty cells) times the visible square cell
                            // area plus the visible header area; a later candidate must beat the
                            // best by more than 0.01.
                            float score = ((extraItems < 0 ? 0 : extraItems) - emptyCells) * cellArea + Math.min(headerHeight, maxW / aspectRatio) * headerW;
                            if (score > bestScore + 0.01F) {
                                bestCombo = candidate;
                                bestScore = score;
                            }
                            // Once all grid items fit in one row, more columns only narrow cells
                            // and add empty ones, so the search stops.
                            if (candidateRows <= 1) {
                                break;
                            }
                        }
                        if (c == maxReasonableC) {
                            break;
                        }
                        c++;
                    }
                } else {
                    bestCombo = null;
                }

                if (bestCombo == null) {
                    // Fallback when nothing fits: widen column by column while the wider count
                    // still leaves cells 168 wide, up to the grid item count, then clamp to the
                    // search range.
                    int minC2 = minC;
                    while (true) {
                        int maxAllowedC = size - 1;
                        if (maxAllowedC < 0) {
                            maxAllowedC = 0;
                        }
                        if (minC2 >= maxAllowedC) {
                            break;
                        }
                        int nextC = minC2 + 1;
                        if (!((maxW - minC2 * 14.0F) / nextC >= 168.0F)) {
                            break;
                        }
                        minC2 = nextC;
                    }
                    int targetC = Math.max(minC, Math.min(maxReasonableC, minC2));
                    int adjustedSize = size - 1;
                    int fallbackRows;
                    if ((adjustedSize < 0 ? 0 : adjustedSize) == 0) {
                        fallbackRows = 0;
                    } else {
                        int gridItems = size - 1;
                        fallbackRows = (int) (float) Math.ceil((float) (gridItems < 0 ? 0 : gridItems) / targetC);
                    }
                    float rowCount = fallbackRows;
                    float minAvailableH2 = maxH - rowCount * 14.0F;
                    // Header 96 and rows 72 shrink by one factor to fit the height; negative
                    // height left gives scale 0. Example: 2 rows in maxH 200: (200 - 28) / (144 +
                    // 96) ≈ 0.717, header ≈ 68.8, rows ≈ 51.6.
                    float scale = (!(minAvailableH2 < 0.0F) ? minAvailableH2 : 0.0F) / (rowCount * 72.0F + 96.0F);
                    bestCombo = new GridLayoutSpec(96.0F * scale, 72.0F * scale, 14.0F, targetC, fallbackRows);
                } else {
                    float headerHeight = bestCombo.headerHeight;
                    int b = bestCombo.rows;
                    float rowCount = b;
                    float rowHeight = bestCombo.rowHeight;
                    float neededH = rowCount * rowHeight + headerHeight;
                    float e = bestCombo.spacing;
                    float availableH = maxH - rowCount * e;
                    // Spare height grows header and rows by one factor capped at 2; in the search
                    // example 772 / 586 ≈ 1.317 gives header ≈ 263.5 and rows ≈ 254.3.
                    if (!(neededH <= 0.0F) && !(availableH <= neededH + 0.01F)) {
                        float scale = availableH / neededH;
                        if (scale > 2.0F) {
                            scale = 2.0F;
                        }
                        float newC = headerHeight * scale;
                        float newD = rowHeight * scale;
                        int a = bestCombo.columns;
                        bestCombo = new GridLayoutSpec(newC, newD, e, a, b);
                    }
                }
            }

            int columns = bestCombo.columns;
            float d = bestCombo.rowHeight;

            // The outer column spaces header and rows 14 apart, the same gap subtracted per row
            // above.
            ColumnPolicy topAlign = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(14.0F, new AlignmentSpec(false)), DensityConstants.TOP, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap currentRT = composer.currentLocals();
            EmptyModifier base = EmptyModifier.INSTANCE;
            LayoutBounds modifierC = ModifierMaterializer.materialize(composer, base);
            ComposeNodeFactory.INSTANCE.getClass();
            composer.startNode();
            boolean k2 = composer.inserting;
            NodeConstructor setter = LayoutNodes.CONSTRUCTOR;
            if (k2) {
                composer.createNode(setter);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(localDpEmitter, composer, topAlign);
            NodeUpdater.set(layoutNodeConnector, composer, currentRT);
            NodeUpdater.set(localRememberCoordinatorState, composer, hashCode);
            NodeUpdater.applyDefaults(composer);
            NodeUpdater.set(setModifierFn, composer, modifierC);
            int size2 = items.size();
            GridItem firstItem = (GridItem) ListUtils.firstOrNull(items);
            Callback1 onClick = this.onClick;
            EmptyMarker empty = ComposerSentinel.EMPTY;

            // Separate group keys for a missing and a present header keep their slots apart.
            if (firstItem == null) {
                composer.startReplaceGroup(1457579058);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1457579059);
                boolean flag2 = composer.changed(onClick) | composer.changedInstance(firstItem);
                Object event = composer.rememberedValue();
                if (flag2 || event == empty) {
                    event = new ItemClickLambda(onClick, firstItem, (byte) 0);
                    composer.updateRememberedValue(event);
                }
                // The header receives position 0 and the total item count.
                GridItemView.render(firstItem, 0, size2, (Callback2) event,
                        ModifierExtensions.withTestTag(SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), bestCombo.headerHeight), "one_pager_primary_cta"),
                        composer, 48);
                composer.end(false);
            }

            // Cells index the list without the header, row-major: row r, column col is item r *
            // columns + col.
            List itemsList = ListUtils.drop(items, 1);
            composer.startReplaceGroup(-230062518);
            int rows = bestCombo.rows;
            for (int r = 0; r < rows; r++) {
                LayoutBounds rowModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), d);
                RowPolicy rowH = RowPolicies.rowMeasurePolicy(new SpacedArrangement(14.0F, new AlignmentSpec(false)), DensityConstants.START, composer, 0);
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                LocalsMap t = composer.currentLocals();
                LayoutBounds row = ModifierMaterializer.materialize(composer, rowModifier);
                ComposeNodeFactory.INSTANCE.getClass();
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(setter);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(localDpEmitter, composer, rowH);
                NodeUpdater.set(layoutNodeConnector, composer, t);
                NodeUpdater.set(localRememberCoordinatorState, composer, rowHash);
                NodeUpdater.applyDefaults(composer);
                NodeUpdater.set(setModifierFn, composer, row);
                composer.startReplaceGroup(342093342);
                for (int col = 0; col < columns; col++) {
                    int index2 = r * columns + col;
                    GridItem item2 = (GridItem) ListUtils.getOrNull(index2, itemsList);
                    // Cells past the last item become weighted spacers, so filled cells in the
                    // last row keep the width of full rows.
                    if (item2 == null) {
                        composer.startReplaceGroup(2015131992);
                        Spacers.render(composer, RowWeights.weighted(base));
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(2015230293);
                        // The position passed on is shifted by one so it counts the header: grid
                        // cell 0 is item 1.
                        index2++;
                        boolean flag3 = composer.changed(onClick) | composer.changedInstance(item2);
                        Object event3 = composer.rememberedValue();
                        if (flag3 || event3 == empty) {
                            event3 = new ItemClickLambda(onClick, item2, (byte) 1);
                            composer.updateRememberedValue(event3);
                        }
                        GridItemView.render(item2, index2, size2, (Callback2) event3,
                                SizeModifiers.height(RowWeights.weighted(base), d),
                                composer, 0);
                        composer.end(false);
                    }
                }
                composer.end(false);
                // end(true) closes the row node opened by startNode; the end(true) after the loop
                // closes the column.
                composer.end(true);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
