package unnamed;

public final class DrawScopeDelegate implements DrawScope
{
  public DrawModifierNode node;
  public final CanvasDrawScope delegate;

  public DrawScopeDelegate()
  {
    CanvasDrawScope canvasDrawScope = new CanvasDrawScope();
    this.delegate = canvasDrawScope;
  }

  @Override
  public final void drawLayer(long l, float f, float f2, long l2, long l3, DrawStyle drawStyle) {
    this.delegate.drawLayer(l, f, f2, l2, l3, drawStyle);
  }

  @Override
  public final int roundToPx(float f) {
    return this.delegate.roundToPx(f);
  }

  @Override
  public final void drawImage(ImageBitmap imageBitmap, long j, long j2, long j3, float f, ColorFilter colorFilter, int i) {
    this.delegate.drawImage(imageBitmap, j, j2, j3, f, colorFilter, i);
  }

  @Override
  public final void drawCircle(long l, long j, long j2, float f, Brush brush) {
    this.delegate.drawCircle(l, j, j2, f, brush);
  }

  @Override
  public final float toDpFromSp(long l)
  {
    return this.delegate.toDpFromSp(l);
  }

  @Override
  public final void drawPainter(PathWrapper painter, BitmapImage colorFilter, float f, DrawStyle drawStyle, int i) {
    this.delegate.drawPainter(painter, colorFilter, f, drawStyle, i);
  }

  public final void drawContent2()
  {
    Canvas canvas = this.delegate.canvas;
    DrawContext drawContext = this.delegate.canvas.getDrawContext();
    DrawModifierNode drawModifierNode = this.node;
    if (drawModifierNode == null) {
      throw IntMath.illegalState("Attempting to drawContent for a `null` node. This usually means that a call to ContentDrawScope#drawContent() has been captured inside a lambda, and is being invoked outside of the draw pass. Capturing the scope this way is unsupported - if you are trying to record drawContent with graphicsLayer.record(), make sure you are using the GraphicsLayer#record function within DrawScope, instead of the member function on GraphicsLayer.");
    }

    ModifierNode parent = (ModifierNode)drawModifierNode;
    // the next draw node below this one, unless a layout node comes first
    ModifierNode node = parent.node.child;
    findDrawNode: {
      if (node != null && (node.aggregateMask & 4) != 0) {
        for (; node != null; node = node.child) {
          int kindMask = node.kindMask;
          if ((kindMask & 2) != 0) {
            break;
          }
          if ((kindMask & 4) != 0) {
            break findDrawNode;
          }
        }
      }
      node = null;
    }
    if (node != null) {
      MutableVector nodes = null;
      while (node != null) {
        if ((node instanceof DrawModifierNode)) {
          DrawModifierNode node3 = (DrawModifierNode) node;
          SessionData session = (SessionData) canvas.session;
          NodeCoordinator nodeCoordinator2 = SlotMath.requireCoordinator(node3, 4);
          long placedSize = FlowUtilsKt.toPosition(nodeCoordinator2.position);
          Owner owner = nodeCoordinator2.layoutNode;
          owner.getClass();
          ((OwnerImpl) NodeOwnerUtil.getOwner(owner)).getSharedDrawScope().drawWithNode(drawContext, placedSize, nodeCoordinator2, node3, session);
        } else if (((node.kindMask & 4) != 0) && (node instanceof DelegatingNode)) {
          int i = 0;
          for (ModifierNode node4 = ((DelegatingNode) node).delegate; node4 != null; node4 = node4.child) {
            if ((node4.kindMask & 4) != 0) {
              i++;
              if (i == 1) {
                node = node4;
              } else {
                if (nodes == null) {
                  nodes = new MutableVector(new ModifierNode[16]);
                }
                if (node != null) {
                  nodes.add(node);
                  node = null;
                }
                nodes.add(node4);
              }
            }
          }
          if (i == 1) {
            continue;
          }
        }
        node = SlotMath.popNode(nodes);
      }
    } else {
      NodeCoordinator nodeCoordinator3 = SlotMath.requireCoordinator(drawModifierNode, 4);
      if (nodeCoordinator3.getLayoutCoordinator() == parent.node) {
        nodeCoordinator3 = nodeCoordinator3.wrapped;
        nodeCoordinator3.getClass();
      }
      SessionData session = (SessionData) canvas.session;
      nodeCoordinator3.drawCoordinator(drawContext, session);
    }
  }

  @Override
  public final float getDensity() {
    return this.delegate.getDensity();
  }

  public final void drawWithNode(DrawContext drawContext, long placedSize, NodeCoordinator nodeCoordinator, DrawModifierNode node, SessionData session)
  {
    DrawModifierNode previousNode = this.node;
    this.node = node;

    TextDirection nodeLayoutDirection = nodeCoordinator.layoutNode.layoutDirection;
    Canvas canvas = this.delegate.canvas;
    CanvasSnapshot canvasSnapshot = canvas.getSnapshot();
    TextDirection textDirection = canvas.getLayoutDirection();
    DrawContext previousDrawContext = canvas.getDrawContext();
    long currentPlacedSize = canvas.getPosition();
    SessionData currentSession = (SessionData) canvas.session;
    canvas.setSnapshot(nodeCoordinator);
    canvas.setLayoutDirection(nodeLayoutDirection);
    canvas.setDrawContext(drawContext);
    canvas.setPosition(placedSize);
    canvas.session = session;
    drawContext.enter();
    try
    {
      node.draw(this);
    } finally {
      drawContext.exit();
      canvas.setSnapshot(canvasSnapshot);
      canvas.setLayoutDirection(textDirection);
      canvas.setDrawContext(previousDrawContext);
      canvas.setPosition(currentPlacedSize);
      canvas.session = currentSession;
    }

    this.node = previousNode;
  }

  @Override
  public final void drawRect(long color, float alpha, long topLeft, DrawStyle style) {
    this.delegate.drawRect(color, alpha, topLeft, style);
  }

  @Override
  public final long getSize()
  {
    return this.delegate.getSize();
  }

  @Override
  public final float toSp(int i)
  {
    return this.delegate.toSp(i);
  }

  @Override
  public final float getFontScale()
  {
    return this.delegate.getFontScale();
  }

  @Override
  public final TextDirection getLayoutDirection() {
    return this.delegate.delegate.layoutDirection;
  }

  @Override
  public final float toDp(float f) {
    return f / this.delegate.getDensity();
  }

  @Override
  public final long toDpSize(float f)
  {
    return this.delegate.toDpSize(f);
  }

  @Override
  public final void drawText(TextLayout textLayout, float f, long j, DrawStyle fill) {
    this.delegate.drawText(textLayout, f, j, fill);
  }

  @Override
  public final long toDpSizeFromPx(long l)
  {
    return this.delegate.toDpSizeFromPx(l);
  }

  @Override
  public final void drawBitmap(BitmapImage image, long srcOffset, long size, long dstOffset, float alpha, DrawStyle style) {
    this.delegate.drawBitmap(image, srcOffset, size, dstOffset, alpha, style);
  }

  @Override
  public final void drawRectPoints(long start, long end, long color, long strokeWidth) {
    this.delegate.drawRectPoints(start, end, color, strokeWidth);
  }

  @Override
  public final float toPxFromSp(long l)
  {
    return this.delegate.toPxFromSp(l);
  }

  @Override
  public final float toPx(float f) {
    return this.delegate.getDensity() * f;
  }

  @Override
  public final Canvas getCanvas()
  {
    return this.delegate.canvas;
  }

  @Override
  public final long toSpSize(float f)
  {
    return this.delegate.toSpSize(f);
  }

  @Override
  public final void drawLine(long start, long end, long color, float strokeWidth, DrawStyle style, ColorFilter colorFilter, int blendMode) {
    this.delegate.drawLine(start, end, color, strokeWidth, style, colorFilter, blendMode);
  }

  @Override
  public final long getCenter()
  {
    return this.delegate.getCenter();
  }

  @Override
  public final void drawPainterAt(PathWrapper painter, long size, DrawStyle style) {
    this.delegate.drawPainterAt(painter, size, style);
  }

  @Override
  public final void drawBitmapAt(BitmapImage bitmapImage, long size, long cornerRadius, float f, DrawStyle fill, int i) {
    this.delegate.drawBitmapAt(bitmapImage, size, cornerRadius, f, fill, i);
  }

  @Override
  public final long toPxSize(long l)
  {
    return this.delegate.toPxSize(l);
  }
}
