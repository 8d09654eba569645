/*
 * Groups layout nodes into connected runs and sizes widgets through a pluggable measurer.
 * buildRunGroups rebuilds runNodes from the children of sourceRoot, resets and applies the nodes,
 * then calls collectRoots on layoutRoot's two nodes. collectRoots calls collectRunGroup, which
 * flood-fills connected nodes into RunGroup objects. computeRunSize scans those groups for the
 * largest span along one orientation. resolveWidgets runs before solving and
 * resolveMatchConstraints after it; both call measureWidget, which passes a behavior and size pair
 * to measurer through the shared measureResult, and both mark a widget done once its dimensions
 * are fixed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class ConstraintSolver {
  /**
   * Container whose children buildRunGroups turns into run nodes.
   */
  public LayoutContainer sourceRoot;
  /**
   * Container whose two nodes seed collectRoots and are never put into a group by collectRunGroup;
   * resolveMatchConstraints walks its children.
   */
  public LayoutContainer layoutRoot;
  /**
   * Called once per measureWidget call, reading and filling measureResult.
   */
  public LayoutMeasurer measurer;

  /**
   * Cleared at the end of buildRunGroups.
   */
  public boolean dirty;
  public boolean changed;

  /**
   * Rebuilt by buildRunGroups: the root's two nodes first, then guideline, dimension, helper and
   * link nodes from the children.
   */
  public ArrayList runNodes;
  /**
   * Filled by collectRunGroup, cleared on each rebuild and read by computeRunSize.
   */
  public ArrayList runGroups;

  /**
   * One reusable request and response object; each measureWidget call overwrites it, so its values
   * hold only until the next call.
   */
  public MeasureResult2 measureResult;

  /**
   * Depth-first flood fill that puts the anchor's owner node into runGroup, creating and
   * registering a new group when runGroup is null. It then recurses through the anchors linked
   * from, and depending on, the node's start and end, plus the baseline anchor of a LayoutBarrier
   * when orientation is 1. A node that already has a group returns at once, which ends cycles and
   * keeps each node in at most one group.
   */
  public final void collectRunGroup(LayoutAnchor anchor, int orientation, ArrayList runGroups, RunGroup runGroup) {
    LayoutNode node = anchor.owner;
    if (node.runGroup != null) {
      return;
    }
    LayoutAnchor start = node.start;
    LayoutAnchor end = node.end;

    // The root's nodes join no group, so children that connect only through the root stay in
    // separate groups.
    if (node == layoutRoot.horizontalNode || node == layoutRoot.verticalNode) {
      return;
    }

    // The first node reached in a fresh search becomes firstNode, which computeRunSize later
    // measures from.
    if (runGroup == null) {
      runGroup = new RunGroup();
      runGroup.firstNode = null;
      runGroup.nodes = new ArrayList();
      runGroup.firstNode = node;
      runGroups.add(runGroup);
    }
    node.runGroup = runGroup;
    runGroup.nodes.add(node);

    // Only LayoutAnchor items are followed; any other item type is skipped here.
    ArrayList items = start.items;
    for (int i = 0, size = items.size(); i < size; i++) {
      LayoutItem item = (LayoutItem) items.get(i);
      if (item instanceof LayoutAnchor) {
        collectRunGroup((LayoutAnchor) item, orientation, runGroups, runGroup);
      }
    }

    items = end.items;
    for (int i = 0, size = items.size(); i < size; i++) {
      LayoutItem item2 = (LayoutItem) items.get(i);
      if (item2 instanceof LayoutAnchor) {
        collectRunGroup((LayoutAnchor) item2, orientation, runGroups, runGroup);
      }
    }

    // Vertical passes also follow the baseline anchor of LayoutBarrier nodes.
    if (orientation == 1 && node instanceof LayoutBarrier) {
      items = ((LayoutBarrier) node).anchor.items;
      for (int i = 0, size = items.size(); i < size; i++) {
        LayoutItem baselineItem = (LayoutItem) items.get(i);
        if (baselineItem instanceof LayoutAnchor) {
          collectRunGroup((LayoutAnchor) baselineItem, orientation, runGroups, runGroup);
        }
      }
    }

    // Dependents are anchors placed relative to this one, so the walk follows links in both
    // directions.
    items = start.dependents;
    for (int i = 0, size = items.size(); i < size; i++) {
      LayoutAnchor depAnchor = (LayoutAnchor) items.get(i);
      collectRunGroup(depAnchor, orientation, runGroups, runGroup);
    }

    items = end.dependents;
    for (int i = 0, size = items.size(); i < size; i++) {
      LayoutAnchor depAnchor2 = (LayoutAnchor) items.get(i);
      collectRunGroup(depAnchor2, orientation, runGroups, runGroup);
    }

    if (orientation == 1 && node instanceof LayoutBarrier) {
      items = ((LayoutBarrier) node).anchor.dependents;
      for (int i = 0, size = items.size(); i < size; i++) {
        LayoutAnchor baselineDependent = (LayoutAnchor) items.get(i);
        collectRunGroup(baselineDependent, orientation, runGroups, runGroup);
      }
    }
  }

  /**
   * First measuring pass over the container's children, run before solving. For each visible
   * widget it sets the match mode in horizontalMatch and verticalMatch and copies the type and
   * mode into the widget's nodes. It measures at once whenever a side does not wait on
   * constraints: neither side is type 3, a ratio is tied to a known other side, a mode-2 fraction
   * applies to a container of known size, or a type-3 side lacks a target on one end. Fully
   * measured widgets set both node dimensions and are marked done. Mode-1 measurements store only
   * wrapValue and leave the widget for resolveMatchConstraints.
   */
  public final void resolveWidgets(LayoutContainer container) {
    ArrayList children = container.children;
    int[] containerTypes = container.dimensionTypes;
    for (LayoutWidget widget : (ArrayList<LayoutWidget>) children) {
      int[] optimization = widget.dimensionTypes;
      WidgetAnchor[] anchors = widget.anchors;
      WidgetAnchor bottom = widget.bottomAnchor;
      WidgetAnchor top = widget.topAnchor;
      WidgetAnchor right = widget.rightAnchor;
      WidgetAnchor left = widget.leftAnchor;
      LayoutNode verticalNode = widget.verticalNode;
      LayoutNode horizontalNode = widget.horizontalNode;
      int horizontalType = optimization[0];
      int verticalType = optimization[1];
      // Visibility 8 widgets are marked done without being measured, so later passes skip them.
      if (widget.visibility == 8) {
        widget.done = true;
        continue;
      }

      float horizontalBias = widget.horizontalBias;
      // A bias under 1 on a type-3 side sets mode 2, which later sizes that side as a fraction of
      // the container.
      if (horizontalBias < 1.0f && horizontalType == 3) {
        widget.horizontalMatch = 2;
      }

      float verticalBias = widget.verticalBias;
      if (verticalBias < 1.0f && verticalType == 3) {
        widget.verticalMatch = 2;
      }

      // With a positive ratio, mode 3 goes to the type-3 side when the other side is type 1 or 2,
      // so it can be derived from that side; when both sides are type 3, only modes still at 0
      // become 3.
      if (widget.dimensionRatio > 0.0f) {
        if (horizontalType == 3 && (verticalType == 2 || verticalType == 1)) {
          widget.horizontalMatch = 3;

        } else if (verticalType == 3 && (horizontalType == 2 || horizontalType == 1)) {
          widget.verticalMatch = 3;

        } else if (horizontalType == 3 && verticalType == 3) {
          if (widget.horizontalMatch == 0) {
            widget.horizontalMatch = 3;
          }
          if (widget.verticalMatch == 0) {
            widget.verticalMatch = 3;
          }
        }
      }

      // Mode 1 needs targets on both ends; with either missing, the side is treated as type 2 from
      // here on, including in the node.
      if (horizontalType == 3 && widget.horizontalMatch == 1 && (left.target == null || right.target == null)) {
        horizontalType = 2;
      }
      if (verticalType == 3 && widget.verticalMatch == 1 && (top.target == null || bottom.target == null)) {
        verticalType = 2;
      }

      // The node stores the adjusted type and, in its size field, the match mode.
      horizontalNode.matchType = horizontalType;
      LayoutDimension horizontalDimension = horizontalNode.dimension;
      int horizontalMatch = widget.horizontalMatch;
      horizontalNode.size = horizontalMatch;

      verticalNode.matchType = verticalType;
      LayoutDimension verticalDimension = verticalNode.dimension;
      int verticalMatch = widget.verticalMatch;
      verticalNode.size = verticalMatch;

      // Neither side is type 3, so the size is known now. Type 4 becomes the container size minus
      // both margins and is passed as type 1; for example, a width of 400 with margins 16 and 8
      // gives 376.
      if ((horizontalType == 4 || horizontalType == 1 || horizontalType == 2) && (verticalType == 4 || verticalType == 1 || verticalType == 2)) {
        int width = widget.getWidth();
        if (horizontalType == 4) {
          width = container.getWidth() - left.margin - right.margin;
          horizontalType = 1;
        }

        int height = widget.getHeight();
        if (verticalType == 4) {
          height = container.getHeight() - top.margin - bottom.margin;
          verticalType = 1;
        }

        measureWidget(horizontalType, width, verticalType, height, widget);
        horizontalDimension.set(widget.getWidth());
        verticalDimension.set(widget.getHeight());
        widget.done = true;
        continue;
      }

      if (horizontalType == 3 && (verticalType == 2 || verticalType == 1)) {
        // The width comes from the height. A type-2 height is measured first, then width = height
        // * ratio, rounded; for example, 120 * 1.5 gives 180. Both sides are then measured as type
        // 1.
        if (horizontalMatch == 3) {
          if (verticalType == 2) {
            measureWidget(2, 0, 2, 0, widget);
          }

          int height2 = widget.getHeight();
          int measuredWidth2 = (int) ((height2 * widget.dimensionRatio) + 0.5f);
          measureWidget(1, measuredWidth2, 1, height2, widget);
          horizontalDimension.set(widget.getWidth());
          verticalDimension.set(widget.getHeight());
          widget.done = true;
          continue;
        }
        // Mode 1 only records the measured width as wrapValue and leaves the widget not done, so
        // resolveMatchConstraints measures it once the width is solved.
        if (horizontalMatch == 1) {
          measureWidget(2, 0, verticalType, 0, widget);
          horizontalDimension.wrapValue = widget.getWidth();
          continue;
        }
        // Mode 2 resolves only when the container's horizontal type is 1 or 4; for example, a bias
        // of 0.25 of 400 gives 100.5, truncated to 100.
        if (horizontalMatch == 2) {
          int containerHorizontalType = containerTypes[0];
          if (containerHorizontalType == 1 || containerHorizontalType == 4) {
            int measuredWidth = (int) ((horizontalBias * container.getWidth()) + 0.5f);
            measureWidget(1, measuredWidth, verticalType, widget.getHeight(), widget);
            horizontalDimension.set(widget.getWidth());
            verticalDimension.set(widget.getHeight());
            widget.done = true;
            continue;
          }
        } else if (anchors[0].target == null || anchors[1].target == null) {
          measureWidget(2, 0, verticalType, 0, widget);
          horizontalDimension.set(widget.getWidth());
          verticalDimension.set(widget.getHeight());
          widget.done = true;
          continue;
        }
      }

      // Mirrors the block above for a type-3 height.
      if (verticalType == 3 && (horizontalType == 2 || horizontalType == 1)) {
        if (verticalMatch == 3) {
          if (horizontalType == 2) {
            measureWidget(2, 0, 2, 0, widget);
          }

          int width2 = widget.getWidth();
          float defaultRatio = widget.dimensionRatio;
          // A dimensionRatioSide of -1 inverts the ratio; for example, width 200 with ratio 2
          // gives a height of 200 * 0.5 = 100.
          if (widget.dimensionRatioSide == -1) {
            defaultRatio = 1.0f / defaultRatio;
          }

          int measuredHeight2 = (int) ((width2 * defaultRatio) + 0.5f);
          measureWidget(1, width2, 1, measuredHeight2, widget);
          horizontalDimension.set(widget.getWidth());
          verticalDimension.set(widget.getHeight());
          widget.done = true;
          continue;
        }
        if (verticalMatch == 1) {
          measureWidget(horizontalType, 0, 2, 0, widget);
          verticalDimension.wrapValue = widget.getHeight();
          continue;
        }
        if (verticalMatch == 2) {
          int containerVerticalType = containerTypes[1];
          if (containerVerticalType == 1 || containerVerticalType == 4) {
            int measuredHeight = (int) ((verticalBias * container.getHeight()) + 0.5f);
            measureWidget(horizontalType, widget.getWidth(), 1, measuredHeight, widget);
            horizontalDimension.set(widget.getWidth());
            verticalDimension.set(widget.getHeight());
            widget.done = true;
            continue;
          }
        } else if (anchors[2].target == null || anchors[3].target == null) {
          measureWidget(horizontalType, 0, 2, 0, widget);
          horizontalDimension.set(widget.getWidth());
          verticalDimension.set(widget.getHeight());
          widget.done = true;
          continue;
        }
      }

      // When both sides are type 3 and either mode is 1, the widget is measured with type 2 on
      // both sides and only wrap values are stored. When both modes are 2, the widget is measured
      // only if the container type is 1 on both axes; other combinations stay unmeasured here.
      if (horizontalType == 3 && verticalType == 3) {
        if (horizontalMatch != 1 && verticalMatch != 1) {
          if (verticalMatch == 2 && horizontalMatch == 2) {
            int containerHorizontalType = containerTypes[0];
            if (containerHorizontalType == 1 || containerHorizontalType == 1) {
              int containerVerticalType = containerTypes[1];
              if (containerVerticalType == 1 || containerVerticalType == 1) {
                measureWidget(1, (int) ((horizontalBias * container.getWidth()) + 0.5f), 1, (int) ((verticalBias * container.getHeight()) + 0.5f), widget);
                horizontalDimension.set(widget.getWidth());
                verticalDimension.set(widget.getHeight());
                widget.done = true;
              }
            }
          }

        } else {
          measureWidget(2, 0, 2, 0, widget);
          horizontalDimension.wrapValue = widget.getWidth();
          verticalDimension.wrapValue = widget.getHeight();
        }
      }
    }
  }

  /**
   * Rebuilds runNodes and runGroups from sourceRoot. Each guideline child gets a GuidelineNode
   * offset by its guide position. A child with a link on an axis contributes its LayoutLink for
   * that axis instead of the plain node; the links go into a HashSet, so duplicates are dropped
   * before they are appended. Barrier children also add a HelperNode. Every node is reset in one
   * loop before the next loop applies any node, then groups are collected from layoutRoot and
   * dirty is cleared.
   */
  public final void buildRunGroups() {
    LayoutWidget widget;

    widget = layoutRoot;
    ArrayList runGroups = this.runGroups;
    ArrayList runNodes = this.runNodes;
    // The root's two nodes are reset and listed first.
    runNodes.clear();

    LayoutContainer root = this.sourceRoot;
    root.horizontalNode.reset();
    LayoutBarrier bn = root.verticalNode;
    bn.reset();
    runNodes.add(root.horizontalNode);
    runNodes.add(bn);

    HashSet chainNodes = null;

    for (LayoutWidget lw : (ArrayList<LayoutWidget>) root.children) {
      if (lw instanceof GuidelineWidget) {
        LayoutNode node = new GuidelineNode(lw);
        lw.horizontalNode.reset();
        lw.verticalNode.reset();
        node.offset = ((GuidelineWidget) lw).guidePosition;
        runNodes.add(node);
        continue;
      }

      // Each widget has at most one LayoutLink per axis; it is created once and reused on later
      // rebuilds.
      if (lw.hasHorizontalLink()) {
        if (lw.horizontalLink == null) {
          lw.horizontalLink = new LayoutLink(lw, 0);
        }
        if (chainNodes == null) {
          chainNodes = new HashSet();
        }
        chainNodes.add(lw.horizontalLink);

      } else {
        runNodes.add(lw.horizontalNode);
      }

      if (lw.hasVerticalLink()) {
        if (lw.verticalLink == null) {
          lw.verticalLink = new LayoutLink(lw, 1);
        }
        if (chainNodes == null) {
          chainNodes = new HashSet();
        }
        chainNodes.add(lw.verticalLink);

      } else {
        runNodes.add(lw.verticalNode);
      }

      if (lw instanceof BarrierWidget) {
        runNodes.add(new HelperNode(lw));
      }
    }

    // Link nodes come after the plain nodes; HashSet iteration does not follow insertion order.
    if (chainNodes != null) {
      runNodes.addAll(chainNodes);
    }
    for (LayoutNode node : (ArrayList<LayoutNode>) runNodes) {
      node.reset();
    }
    for (LayoutNode node : (ArrayList<LayoutNode>) runNodes) {
      // Nodes whose container is sourceRoot are reset but not applied.
      if (node.container == root) {

      } else {
        node.apply();
      }
    }

    runGroups.clear();

    // Horizontal groups are collected first, then vertical groups with orientation 1.
    collectRoots(widget.horizontalNode, 0, runGroups);
    collectRoots(widget.verticalNode, 1, runGroups);

    dirty = false;
  }

  /**
   * Returns the largest extent needed to fit each matching group's firstNode between the
   * container's start and end anchors. A group counts when its firstNode is a LayoutLink of this
   * orientation, or otherwise a ChainNode for 0 or a LayoutBarrier for 1; any other group
   * contributes 0. Four cases depend on whether the container's start is among the node start's
   * dependents and whether the container's end is among the node end's dependents.
   */
  public final int computeRunSize(LayoutContainer container, int orientation) {
    long max = 0L;
    ArrayList runGroups = this.runGroups;

    for (int i = 0, size = runGroups.size(); i < size; i++) {
      RunGroup runGroup = (RunGroup) runGroups.get(i);
      LayoutNode node = runGroup.firstNode;

      long lengthValue;
      boolean sameOrientation;

      if (node instanceof LayoutLink) {
        sameOrientation = ((LayoutLink) node).orientation == orientation;

      } else {
        if (orientation == 0) {
          sameOrientation = node instanceof ChainNode;
        } else {
          sameOrientation = node instanceof LayoutBarrier;
        }
      }

      if (!sameOrientation) {
        lengthValue = 0L;

      } else {
        LayoutAnchor containerStart = (orientation == 0 ? container.horizontalNode : container.verticalNode).start;
        LayoutAnchor containerEnd = (orientation == 0 ? container.horizontalNode : container.verticalNode).end;
        LayoutAnchor nodeStart = node.start;
        LayoutAnchor nodeEnd = node.end;
        boolean dependsStart = nodeStart.dependents.contains(containerStart);
        boolean dependsEnd = nodeEnd.dependents.contains(containerEnd);
        long nodeSize = node.getSize();

        // Both ends are tied to the container, so the run is spread by the widget's chain bias.
        if (dependsStart && dependsEnd) {
          long runStart = RunGroup.forwardPosition(nodeStart, 0L);
          long runEnd = RunGroup.backwardPosition(nodeEnd, 0L);
          long startSpan = runStart - nodeSize;
          if (startSpan >= -nodeEnd.margin) {
            startSpan += (long) nodeEnd.margin;
          }

          long startMargin = nodeStart.margin;
          long endSpan = (-runEnd) - nodeSize - startMargin;
          if (endSpan >= startMargin) {
            endSpan -= startMargin;
          }

          float bias;
          LayoutWidget widget = node.container;
          if (orientation == 0) {
            bias = widget.horizontalChainBias;
          } else if (orientation == 1) {
            bias = widget.verticalChainBias;
          } else {
            bias = -1.0f;
          }
          // A positive bias turns the two spans into a total distance, startSpan/(1-bias) +
          // endSpan/bias; for example, 30 and 10 with bias 0.5 give 80, and chainSpan is 40. A
          // bias of 0 or less, including the -1 used for other orientations, gives 0.
          float runDistance = bias > 0.0f ? (long) ((startSpan / (1.0f - bias)) + (endSpan / bias)) : 0L;
          long chainSpan = (long) ((runDistance * bias) + 0.5f);
          long totalLength = chainSpan + nodeSize + (long) IntMath.interpolate(1.0f, bias, runDistance, 0.5f);
          lengthValue = nodeStart.margin + totalLength - nodeEnd.margin;

        } else if (dependsStart) {
          // Takes the larger of the forward position and margin plus size; for example, 150
          // against 10 + 100 gives 150.
          lengthValue = Math.max(RunGroup.forwardPosition(nodeStart, nodeStart.margin), nodeStart.margin + nodeSize);

        } else if (dependsEnd) {
          lengthValue = Math.max(-RunGroup.backwardPosition(nodeEnd, nodeEnd.margin), -nodeEnd.margin + nodeSize);

        } else {
          // Neither end is tied, so the extent is size plus start margin minus end margin; for
          // example, 100 + 8 - (-8) gives 116.
          long startOffset = nodeStart.margin;
          lengthValue = node.getSize() + startOffset - nodeEnd.margin;
        }
      }
      max = Math.max(max, lengthValue);
    }
    // An empty groups list returns 0.
    return (int) max;
  }

  /**
   * Starts a fresh group, with a null runGroup, for each item on the root node's start and end
   * anchors. Anchors are walked directly, and nodes are walked through their start or end anchor.
   * With orientation 1 the node is cast to LayoutBarrier to walk its baseline items, so the
   * vertical root node must be one. Items already grouped are skipped by collectRunGroup, so a
   * widget linked to both root edges joins a single group.
   */
  public final void collectRoots(LayoutNode node, int orientation, ArrayList groups) {
    LayoutAnchor start = node.start;
    LayoutAnchor end = node.end;

    ArrayList items = start.items;
    for (int i = 0, size = items.size(); i < size; i++) {
      LayoutItem item = (LayoutItem) items.get(i);
      if (item instanceof LayoutAnchor) {
        collectRunGroup((LayoutAnchor) item, orientation, groups, null);
      }
      else if (item instanceof LayoutNode) {
        LayoutNode alignedNode = (LayoutNode) item;
        collectRunGroup(alignedNode.start, orientation, groups, null);
      }
    }

    items = end.items;
    for (int i = 0, size = items.size(); i < size; i++) {
      LayoutItem item2 = (LayoutItem) items.get(i);
      if (item2 instanceof LayoutAnchor) {
        collectRunGroup((LayoutAnchor) item2, orientation, groups, null);
      }
      else if (item2 instanceof LayoutNode) {
        LayoutNode alignedNode2 = (LayoutNode) item2;
        collectRunGroup(alignedNode2.end, orientation, groups, null);
      }
    }

    if (orientation == 1) {
      items = ((LayoutBarrier) node).anchor.items;
      for (int i = 0, size = items.size(); i < size; i++) {
        LayoutItem baselineItem = (LayoutItem) items.get(i);
        if (baselineItem instanceof LayoutAnchor) {
          collectRunGroup((LayoutAnchor) baselineItem, orientation, groups, null);
        }
      }
    }
  }

  /**
   * Loads the shared measureResult with behaviors and sizes, lets measurer fill it in, then copies
   * its position and baseline values onto the widget. Callers read the widget's width and height
   * right after this call.
   */
  public final void measureWidget(int horizontalBehavior, int width, int verticalBehavior, int height, LayoutWidget widget) {
    MeasureResult2 mr = this.measureResult;
    mr.horizontalBehavior = horizontalBehavior;
    mr.verticalBehavior = verticalBehavior;
    mr.width = width;
    mr.height = height;
    measurer.measure(widget, mr);

    widget.setX(mr.x);
    widget.setY(mr.y);
    widget.wrapped = mr.wrapped;
    // resolveMatchConstraints copies this value into the baseline dimension once the widget is
    // done.
    widget.measuredBaseline = mr.baseline;
    widget.wrapped = mr.baseline > 0;
  }

  /**
   * Second pass after solving, covering only widgets that resolveWidgets left not done. If both
   * dimensions are resolved, the widget is measured at those positions as type 1 and marked done.
   * If one is resolved and the other is in wrap mode, the other side is measured with type 2. A
   * type-3 wrap side then only stores wrapValue and stays pending, while a type-2 side fixes its
   * dimension and marks the widget done.
   */
  public final void resolveMatchConstraints() {
    for (LayoutWidget widget : (ArrayList<LayoutWidget>) layoutRoot.children) {
      if (!widget.done) {
        LayoutNode horizontalNode = widget.horizontalNode;
        LayoutBarrier verticalNode = widget.verticalNode;
        int[] originalDimensions = widget.dimensionTypes;
        int originalHorizontal = originalDimensions[0];
        int originalVertical = originalDimensions[1];
        // Wrap mode means type 2, or type 3 with mode 1, which is the case resolveWidgets left
        // pending.
        boolean horizontalWrap = (originalHorizontal == 2) || (originalHorizontal == 3 && widget.horizontalMatch == 1);
        boolean verticalWrap = (originalVertical == 2) || (originalVertical == 3 && widget.verticalMatch == 1);
        LayoutAnchor horizontalDimension = horizontalNode.dimension;
        boolean horizontalResolved = horizontalDimension.resolved;
        LayoutAnchor verticalDimension = verticalNode.dimension;
        boolean verticalResolved = verticalDimension.resolved;
        if (horizontalResolved && verticalResolved) {
          measureWidget(1, horizontalDimension.position, 1, verticalDimension.position, widget);
          widget.done = true;
        } else if (horizontalResolved && verticalWrap) {
          measureWidget(1, horizontalDimension.position, 2, verticalDimension.position, widget);
          if (originalVertical == 3) {
            verticalNode.dimension.wrapValue = widget.getHeight();
          } else {
            verticalNode.dimension.set(widget.getHeight());
            widget.done = true;
          }
        } else if (verticalResolved && horizontalWrap) {
          measureWidget(2, horizontalDimension.position, 1, verticalDimension.position, widget);
          if (originalHorizontal == 3) {
            horizontalNode.dimension.wrapValue = widget.getWidth();
          } else {
            horizontalNode.dimension.set(widget.getWidth());
            widget.done = true;
          }
        }
        // A done widget pushes its measured baseline into the vertical node's baseline dimension
        // when one exists.
        if (widget.done) {
          LayoutDimension baseline = verticalNode.baseline;
          if (baseline != null) {
            baseline.set(widget.measuredBaseline);
          }
        }
      }
    }
  }
}
