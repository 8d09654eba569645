/*
 * Lays out a fixed number of items as a paged grid and lets a composer call into that layout. In
 * the measuring variant, items are subcomposed, a column count is picked from the width, the rows
 * are split into pages that fit the height, and only the selected page is placed. When there is
 * more than one page, a pager is subcomposed below the rows. The page index comes from the shared
 * GridState. The composing variant passes the stored item count, modifier, limits and content to
 * ComposeUtils.gridLayout.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GridLayoutFunction implements SuspendFunction2 {
   // 0 measures the grid, 1 composes it
   public final byte variant;
   public final byte maxColumns;
   public final int itemCount;
   public final ComposableLambda2 content;
   public final float minCellWidth;
   /**
    * Holds the GridState in the measuring variant and the LayoutBounds modifier in the composing
    * variant; invoke casts it according to variant.
    */
   public final Object payload;

   /**
    * Creates the measuring variant, storing maxColumns narrowed to a byte.
    */
   public GridLayoutFunction(int maxColumns, int itemCount, ComposableLambda2 content, float minCellWidth, GridState state) {
      this.variant = 0;
      this.maxColumns = (byte) maxColumns;
      this.itemCount = itemCount;
      this.content = content;
      this.minCellWidth = minCellWidth;
      this.payload = state;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      byte variant = this.variant;
      Object payload = this.payload;
      switch (variant) {
         case 0:
            {
               GridState state = (GridState) payload;
               MeasureScope scope = (MeasureScope) o;
               Constraints constraints = (Constraints) o1;
               scope.getClass();
               int maxWidth = Constraints.getMaxWidth(constraints.value);
               long packed = constraints.value;
               int maxHeight;
               // An unbounded height becomes Integer.MAX_VALUE, so every row sum fits and no
               // paging happens.
               if (Constraints.hasBoundedHeight(packed)) {
                  maxHeight = Constraints.getMaxHeight(packed);
               } else {
                  maxHeight = Integer.MAX_VALUE;
               }
               int count = this.itemCount;
               ComposableLambda2 content = this.content;
               // All item cells are subcomposed into the Cells slot at once, even though only one
               // page of them is placed later.
               GridCellContent cellContent = new GridCellContent(count, content, (byte) 8);
               ComposableLambda2 cellsLambda = new ComposableLambda2(1916246066, cellContent, true);
               List cells = scope.subcompose(GridSlot.Cells, cellsLambda);
               // An 8 dp gap in pixels, used both when working out cell width and when offsetting
               // columns.
               int spacing = scope.roundToPx(8.0F);
               Object emptySpan = IntSpan.EMPTY;
               byte columnLimit = this.maxColumns;
               // A column limit below 1 is raised to 1, so the search below always has at least
               // one candidate.
               byte upperColumns = columnLimit < 1 ? (byte) 1 : columnLimit;
               Iterator iterator = new IntSpan(1, upperColumns, 1).iterator();
               int found = 0;
               Object best = null;
               // the largest column count whose cells are still wide enough
               while (((IntSpanIterator) iterator).hasMore) {
                  Object next;
                  Object candidate = next = ((IntIteratorBase) iterator).next();
                  int columns = ((Number) next).intValue();
                  // A single column is accepted whatever its width. Each larger count replaces
                  // best whenever its cell size is at least the minimum cell width in px, so the
                  // largest passing count wins.
                  if (columns != 1 && ComposeUtils.cellSize(maxWidth, columns, spacing) < scope.roundToPx(this.minCellWidth)) {
                     continue;
                  }
                  best = candidate;
                  found = 1;
               }
               if (found != 0) {
                  int columnCount = ((Number) best).intValue();
                  int[] rowHeights = new int[0];
                  int fits;
                  int columns;
                  // Tries column counts from 1 upward and stops at the first one whose row heights
                  // sum to at most maxHeight. For example, if 1 column sums to 900 and 2 columns
                  // sum to 450, a maxHeight of 500 gives 2 columns. If no count fits, columns ends
                  // at the widest allowed count and fits is 0.
                  if (1 <= columnCount) {
                     columns = 1;
                     while (true) {
                        rowHeights = ComposeUtils.rowHeights(columns, ComposeUtils.cellSize(maxWidth, columns, spacing), cells);
                        if (ArrayUtils.sum(rowHeights) <= maxHeight) {
                           fits = 1;
                           break;
                        }
                        if (columns == columnCount) {
                           fits = 0;
                           break;
                        }
                        columns++;
                     }
                  } else {
                     fits = 0;
                     columns = 1;
                  }
                  int cellWidth = ComposeUtils.cellSize(maxWidth, columns, spacing);
                  IntHolder pagerGap = new IntHolder();
                  List pages;
                  int probeHeight;
                  // Paging is set up only when even the widest layout overflows and there is at
                  // least one cell.
                  if (fits == 0 && !cells.isEmpty()) {
                     Iterable probes = (Iterable) scope.subcompose(GridSlot.Probe, GridLambdas.PROBE);
                     int capacity = CollectionUtils.sizeOrDefault(probes, 10);
                     ArrayList probePlaceables = new ArrayList<>(capacity);
                     for (MeasurableItem item : (Iterable<MeasurableItem>) probes) {
                        // Probe items are measured from the incoming constraints through
                        // copyDefault, and their tallest height is reserved for the pager area.
                        probePlaceables.add(item.measure(Constraints.copyDefault(constraints.value, 0, 0, 0, 0, 10)));
                     }
                     Iterator placeableIterator = probePlaceables.iterator();
                     if (!placeableIterator.hasNext()) {
                        // An empty probe slot has no height to reserve, so it throws instead of
                        // going on.
                        CollectionErrors.throwNoSuchElement();
                        return null;
                     }
                     probeHeight = ((PlaceableItem) placeableIterator.next()).height;
                     while (placeableIterator.hasNext()) {
                        int height = ((PlaceableItem) placeableIterator.next()).height;
                        if (probeHeight < height) {
                           probeHeight = height;
                        }
                     }
                     // The space left for rows is maxHeight minus the probe height and a 4 dp gap,
                     // clamped at 0. For example, 600 - 48 - 12 gives 540. The gap is also stored
                     // in pagerGap, which GridPlacement reads later.
                     int pageHeight = maxHeight - probeHeight - (pagerGap.value = scope.roundToPx(4.0F));
                     if (pageHeight < 0) {
                        pageHeight = 0;
                     }
                     ArrayList pageRanges = new ArrayList<>();
                     pages = pageRanges;
                     int nextRow;
                     // split the rows into pages that fit the remaining height
                     for (int firstRow = 0; firstRow < rowHeights.length; firstRow = nextRow) {
                        int used = rowHeights[firstRow];
                        int lastRow = firstRow;
                        while (true) {
                           nextRow = lastRow + 1;
                           if (nextRow >= rowHeights.length) {
                              break;
                           }
                           used += rowHeights[nextRow];
                           if (used > pageHeight) {
                              break;
                           }
                           lastRow = nextRow;
                        }
                        pageRanges.add(new IntSpan(firstRow, lastRow, 1));
                     }
                  } else {
                     // When the rows fit or there are no cells, one page spans every row index and
                     // no probe height is reserved.
                     pages = ListUtils.listOf(ArrayUtils.indices(rowHeights));
                     probeHeight = 0;
                  }
                  Iterator pageIterator = pages.iterator();
                  int pageIndex = 0;
                  while (true) {
                     if (!pageIterator.hasNext()) {
                        pageIndex = -1;
                        break;
                     }
                     IntProgressionBase range = (IntSpan) pageIterator.next();
                     int first = range.first;
                     int last = range.last;
                     // firstItemRow is always 0, so the loop finds the page that holds the first
                     // row. pageIndex becomes -1 only when no page contains it.
                     int firstItemRow = 0 / columns;
                     if (first <= firstItemRow && firstItemRow <= last) {
                        break;
                     }
                     pageIndex++;
                  }
                  int initialPage = pageIndex < 0 ? 0 : pageIndex;
                  // A non-negative page selected in the state takes priority over the initial
                  // page. The choice is then clamped to the valid page range, so a stale index of
                  // 9 with 3 pages shows page 2.
                  int requestedPage = state.getSelectedPage() >= 0 ? state.getSelectedPage() : initialPage;
                  int lastPage = pages.size() - 1;
                  int y = 0;
                  int page = RangeUtils.coerceIn(requestedPage, 0, lastPage);
                  IntProgressionBase pageRange = (IntSpan) pages.get(page);
                  // With several pages, the row area shrinks by the probe height and the gap, so
                  // the placed rows leave room for the pager.
                  if (pages.size() > 1) {
                     maxHeight = maxHeight - probeHeight - pagerGap.value;
                     if (maxHeight < 0) {
                        maxHeight = 0;
                     }
                  }
                  ArrayList positioned = new ArrayList<>();
                  int row = pageRange.first;
                  int lastRowOfPage = pageRange.last;
                  if (row <= lastRowOfPage) {
                     while (true) {
                        int rowHeight = rowHeights[row];
                        // Each row's height is cut to the height still free, clamped at 0, so rows
                        // past the limit are measured with height 0 rather than overflowing.
                        int remaining = maxHeight - y;
                        if (remaining < 0) {
                           remaining = 0;
                        }
                        if (rowHeight > remaining) {
                           rowHeight = remaining;
                        }
                        for (int column = 0; column < columns; column++) {
                           // Cells are laid out row-major, and the loop stops at the last cell, so
                           // the final row may be partial. With 7 cells and 3 columns, row 2
                           // places only index 6.
                           int index = row * columns + column;
                           if (index >= cells.size()) {
                              break;
                           }
                           MeasurableItem item = (MeasurableItem) cells.get(index);
                           if (((cellWidth >= 0 ? 1 : 0) & (rowHeight >= 0 ? 1 : 0)) == 0) {
                              ArgumentChecks.throwIllegalArgument("width and height must be >= 0");
                           }
                           // Each cell is measured with exact constraints, so it is exactly
                           // cellWidth wide and rowHeight tall.
                           PlaceableItem placeable = item.measure(ConstraintsFactory.of(cellWidth, cellWidth, rowHeight, rowHeight));
                           // Columns sit one cell plus one gap apart. With a cellWidth of 100 and
                           // a spacing of 8, column 2 starts at x 216. y is relative to the top of
                           // the page.
                           positioned.add(new PositionedItem((cellWidth + spacing) * column, y, placeable));
                        }
                        y += rowHeight;
                        if (row == lastRowOfPage) {
                           break;
                        }
                        row++;
                     }
                  } else {
                     y = 0;
                  }
                  List pagerPlaceables;
                  // The pager is composed only when there is more than one page. It is measured
                  // from the incoming constraints through copyDefault, with maxWidth passed for
                  // its width.
                  if (pages.size() > 1) {
                     GridPagerContent pagerContent = new GridPagerContent(page, pages, state);
                     ComposableLambda2 pagerLambda = new ComposableLambda2(2112650816, pagerContent, true);
                     Iterable pagers = (Iterable) scope.subcompose(GridSlot.Pager, pagerLambda);
                     int capacity = CollectionUtils.sizeOrDefault(pagers, 10);
                     ArrayList measuredPagers = new ArrayList<>(capacity);
                     pagerPlaceables = measuredPagers;
                     for (MeasurableItem item : (Iterable<MeasurableItem>) pagers) {
                        measuredPagers.add(item.measure(Constraints.copyDefault(constraints.value, 0, maxWidth, 0, 0, 8)));
                     }
                  } else {
                     pagerPlaceables = EmptyLists.EMPTY_LIST;
                  }
                  // The reported height is the placed rows plus, when paging, the gap and probe
                  // height, coerced into the incoming min and max height. The width is always
                  // maxWidth.
                  int height = RangeUtils.coerceIn((pages.size() > 1 ? pagerGap.value + probeHeight : 0) + y, Constraints.getMinHeight(packed), Constraints.getMaxHeight(packed));
                  // Receives the same pagerGap holder that was filled during paging, together with
                  // the placed cells and the row area height y.
                  GridPlacement placement = new GridPlacement(positioned, pagerPlaceables, maxWidth, y, pagerGap);
                  return scope.layout(maxWidth, height, EmptyMaps.EMPTY_MAP, placement);
               }
               // Reached only if no column count was accepted in the search above.
               ErrorUtils.throwNoSuchElement("Collection contains no element matching the predicate.");
               return null;
            }
         default:
            {
               // In this variant the first argument is the composer, and the second is only
               // checked as an Integer.
               LayoutBounds modifier = (LayoutBounds) payload;
               Composer composer = (Composer) o;
               ((Integer) o1).getClass();
               int flags = ChangedFlags.update(197041);
               ComposeUtils.gridLayout(this.itemCount, modifier, this.maxColumns, this.minCellWidth, this.content, composer, flags);
               return UnitValue.INSTANCE;
            }
      }
   }

   /**
    * Creates the composing variant, keeping the modifier in payload for invoke to pass on.
    */
   public GridLayoutFunction(int itemCount, LayoutBounds modifier, int maxColumns, float minCellWidth, ComposableLambda2 content, int flags) {
      this.variant = 1;
      this.itemCount = itemCount;
      this.payload = modifier;
      this.maxColumns = (byte) maxColumns;
      this.minCellWidth = minCellWidth;
      this.content = content;
   }
}
