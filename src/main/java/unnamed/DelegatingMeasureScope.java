/*
 * Serves as the measure scope during subcomposition. Every density, unit-conversion and
 * layout-result call goes to the DensityHolder taken from the SubcomposeState. subcompose works on
 * that state's node maps and approach slot list. It reuses a node already active in the main pass
 * if there is one. Otherwise it records the key at the approach cursor, then reuses, moves or
 * composes an approach node for the key, and returns that node's lookahead child measurables.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class DelegatingMeasureScope implements MeasureScopeApi, Resolver {
   public final SubcomposeState scope;
   public final DensityHolder density;

   public DelegatingMeasureScope(SubcomposeState state) {
      super();
      this.scope = state;
      // The holder is read once, here, so a later reassignment of state.measureScope is not seen
      // by this scope.
      this.density = state.measureScope;
   }

   @Override
   public final boolean isLookaheadEnabled() {
      return this.density.isLookaheadEnabled();
   }

   @Override
   public int roundToPx(float value) {
      return this.density.roundToPx(value);
   }

   @Override
   public float convertSpToDp(long value) {
      return this.density.convertSpToDp(value);
   }

   @Override
   public final List subcompose(Object key, SuspendFunction2 content) {
      LayoutTreeNode _this = this.scope.root;
      KeyedMap nodeToNode = this.scope.nodesBySlot;
      LayoutTreeNode nodeTest = (LayoutTreeNode) nodeToNode.get(key);
      // A keyed node counts as active only if its position among the root's children is below
      // activeCount. A node at or past that point takes the approach path below.
      if (nodeTest != null && ((NodeListView) _this.children()).vector.indexOf(nodeTest) < this.scope.activeCount) {
         return nodeTest.childMeasurables();
      }
         KeyedMap lookaheadMap = this.scope.approachHandles;
         KeyedMap lookaheapNodes = this.scope.approachNodes;
         ObjectList slots = this.scope.approachComposedSlotIds;
         // currentApproachIndex is a write cursor into approachComposedSlotIds. It may equal the
         // list size, which appends, but a larger value is reported as an error.
         if (slots.size < this.scope.currentApproachIndex) {
            ErrorReporter.report("Error: currentApproachIndex cannot be greater than the size of theapproachComposedSlotIds list.");
         }

         LayoutTreeNode node = (LayoutTreeNode) nodeToNode.get(key);
         // Example: with slots [a, b] and cursor 1, key c overwrites b, giving [a, c]. With cursor
         // 2, c is appended, giving [a, b, c]. In both cases the cursor then advances by one.
         if (slots.size == this.scope.currentApproachIndex) {
            slots.add(key);
         } else {
            Object[] objarr = slots.content;
            int index = this.scope.currentApproachIndex;
            Object object = objarr[index];
            objarr[index] = key;
         }

         ++this.scope.currentApproachIndex;
         boolean known = lookaheapNodes.containsKey(key);
         // There are three cases. A key already in approachNodes is reused. A key whose node is
         // only in nodesBySlot is moved over. A key in neither map is composed fresh.
         if (known || node != null) {
            if (!known && node != null) {
               // The node is moved from its current child index to the children count, that is,
               // past the last child. Ownership then passes from nodesBySlot to approachNodes with
               // a new handle, approachCount grows by one, and nodes are synced only while the
               // root is attached.
               this.scope.moveNode(((NodeListView) _this.children()).vector.indexOf(node), ((NodeListView) _this.children()).vector.size);
               ++this.scope.approachCount;
               nodeToNode.remove(key);
               lookaheapNodes.set(key, node);
               lookaheadMap.set(key, this.scope.approachHandleFor(key));
               if (_this.isAttached()) {
                  this.scope.syncNodes();
               }
            }

            LayoutTreeNode lookaheadNode = (LayoutTreeNode) lookaheapNodes.get(key);
            SlotState lookaheadLookup = null;
            if (lookaheadNode != null) {
                lookaheadLookup = (SlotState) this.scope.nodeStates.get(lookaheadNode);
            }

            // If the node's state has forceRecompose set, the node is recomposed with the new
            // content before use. If the state then holds a composition, it is applied with true.
            boolean dirt = lookaheadLookup != null && lookaheadLookup.forceRecompose;
            if (lookaheadLookup != null && dirt) {
               this.scope.recompose(lookaheadNode, key, false, content);
            }

            if ((lookaheadLookup != null ? lookaheadLookup.composition : null) != null) {
               this.scope.applyState(lookaheadLookup, true);
            }
         } else {
            // A key seen by neither map is composed directly as an approach slot, and then it is
            // given a handle.
            this.scope.subcomposeApproach(key, content, false);
            lookaheadMap.set(key, this.scope.approachHandleFor(key));
         }

         LayoutTreeNode lookaheadNode = (LayoutTreeNode) lookaheapNodes.get(key);
         if (lookaheadNode != null) {
            // Each lookahead child measurable gets passState.requested set to true before the list
            // is returned. A key left with no approach node yields the shared empty list instead.
            List mLookaheadResult = lookaheadNode.layoutDelegate.lookaheadDelegate.childDelegates();
            int size = mLookaheadResult.size();
            for(int index = 0; index < size; ++index) {
               ((MeasurableItem) ((NodeListView) mLookaheadResult).get(index)).passState.requested = true;
            }

            return mLookaheadResult;
         } else {
            return EmptyItems.LIST;
         }
      }
   

   @Override
   public float getDensity() {
      return this.density.densityScale;
   }

   @Override
   public float convertIntPxToDp(int value) {
      return this.density.convertIntPxToDp(value);
   }

   @Override
   public float getFontScale() {
      return this.density.fontScale;
   }

   @Override
   public Direction getLayoutDirection() {
      return this.density.layoutDirection;
   }

   /**
    * Computed here from getDensity() rather than forwarded: at density 2.0, 10 px gives 5 dp.
    */
   @Override
   public float convertPxToDp(float value) {
      return value / this.density.getDensity();
   }

   @Override
   public long convertDpToSp(float value) {
      return this.density.convertDpToSp(value);
   }

   @Override
   public final long convertPxSizeToDp(long size) {
      return this.density.convertPxSizeToDp(size);
   }

   @Override
   public float convertSizeToDp(long size) {
      return this.density.convertSizeToDp(size);
   }

   @Override
   public float convertDpToPx(float value) {
      // The inverse of convertPxToDp: at density 2.0, 5 dp gives 10 px.
      return this.density.getDensity() * value;
   }

   @Override
   public final LayoutResult resolve(int width, int height, Map alignmentLines, Transform2 placement) {
      // The short form passes null for rulers to the holder's resolveFull.
      return this.density.resolveFull(width, height, alignmentLines, null, placement);
   }

   @Override
   public long convertDpToSpSize(float value) {
      return this.density.convertDpToSpSize(value);
   }

   @Override
   public LayoutResult resolveFull(int width, int height, Map alignmentLines, Transform2 rulers, Transform2 placement) {
      return this.density.resolveFull(width, height, alignmentLines, rulers, placement);
   }

   @Override
   public long convertDpSizeToPx(long sizeDp) {
      return this.density.convertDpSizeToPx(sizeDp);
   }
}
