/*
 * A one-argument lambda with two bodies chosen by tag. Tag 0 is a placement step: it computes the
 * cursor's rectangle in a horizontally scrolling text field and passes it to the scroller's update
 * with the field width. It then places the content at the negated, rounded scroll offset. Every
 * nonzero tag draws instead: runs of packed points scaled by width / sizeFactor become dots or
 * polylines in one layer, an optional image is drawn over them, and a stroked circle marks
 * state.cursor when one is set.
 */
package unnamed;

import java.util.List;

public final class TaggedDrawInvoker implements UnaryFunction
{
	public final byte tag;

	/**
	 * For tag 0 this is the cursorOffset argument handed to Scroller.update; for tag 1 it is the
	 * divisor that sets the drawing scale.
	 */
	public final int sizeFactor;
	public final Object drawState;
	public final Object layoutState;
	public final Object brushState;

	public TaggedDrawInvoker(HorizontalScrollLayoutModifier textFieldNode,
			Resolver resolver,
			Placeable placeable,
			int cursorOffset)
	{
		super();
		tag = 0;
		drawState = textFieldNode;
		layoutState = resolver;
		brushState = placeable;
		this.sizeFactor = cursorOffset;
	}

	public TaggedDrawInvoker(int targetTextLength, DrawState state, LayoutState layoutState, BrushState brushState)
	{
		super();

		tag = 1;
		this.sizeFactor = targetTextLength;
		this.drawState = state;
		this.layoutState = layoutState;
		this.brushState = brushState;
	}

	@Override
	public final Object invoke(Object measureScope)
	{
		byte tag = this.tag;
		Unit unit = Unit.INSTANCE;
		Object brushState = this.brushState;
		Object layoutState = this.layoutState;
		Object drawState = this.drawState;
		int sizeFactor = this.sizeFactor;
		switch (tag)
		{
			default:
			{
				DrawState state = (DrawState) drawState;
				LayoutState layout = (LayoutState) layoutState;
				BrushState brush = (BrushState) brushState;
				DrawScope drawScope = (DrawScope) measureScope;
				drawScope.getClass();
				int width = 32;
				// Points are scaled by drawn width over sizeFactor; e.g. width 1080 with
				// sizeFactor 540 doubles every coordinate.
				float runScale = Float.intBitsToFloat((int) (drawScope.getSize() >> width)) / sizeFactor;
				if (state.hasStrokes())
				{
					LayerScope layerScope = drawScope.getDrawContext().getCanvas();
					RectBounds bounds = new RectBounds(0.0f, 0.0f, Float.intBitsToFloat((int) (drawScope.getSize() >> width)), Float.intBitsToFloat((int) (drawScope.getSize() & 0xFFFFFFFFL)));

					// Strokes and the optional image share one full-size layer drawn with the
					// brush paint, which restore closes after both.
					layerScope.saveLayer(bounds, brush.paint);
					List<DrawRun> runs = (List<DrawRun>) state.strokes;

					for (DrawRun run : runs)
					{
						List offsets = run.points;
						boolean isEmpty = offsets.isEmpty();
						// An empty run draws nothing.
						if (isEmpty)
						{
						}
						else
						{
							// Stroke width is twice the run width, then scaled; e.g. width 3 at
							// scale 2 gives 12.
							float strokeWidth = run.width * 2.0f * runScale;
							int size = offsets.size();
							if (size == 1)
							{
								// A lone point becomes a filled circle whose radius is half the
								// stroke width.
								long dotCenter = TimeParams.scale(runScale, ((TimeParams) offsets.get(0)).packed);
								float dotRadius = strokeWidth / 2.0f;
								DrawScope.drawCircle(drawScope, DrawConstants.strokeColor, dotRadius, dotCenter, null, 120);
							}
							else
							{
								PathWrapper path = brush.path;
								// The brush's shared path is reset for each run so earlier runs do
								// not carry into this one.
								path.reset();

								long firstPointOffset = ((TimeParams) offsets.get(0)).packed;
								// Each point packs float bits, with x in the high 32 bits and y in
								// the low 32.
								float firstPointX = Float.intBitsToFloat((int) (firstPointOffset >> width)) * runScale;
								float firstPointY = Float.intBitsToFloat((int) (0xFFFFFFFFL & firstPointOffset)) * runScale;
								path.moveTo(firstPointX, firstPointY);

								size = offsets.size();
								for (int i = 1; i < size; ++i)
								{
									long pointOffset = ((TimeParams) offsets.get(i)).packed;
									float pointX = Float.intBitsToFloat((int) (pointOffset >> width)) * runScale;
									float pointY = Float.intBitsToFloat((int) (0xFFFFFFFFL & pointOffset)) * runScale;
									path.lineTo(pointX, pointY);
								}
								StrokeStyle stroke = new StrokeStyle(strokeWidth, 0.0f, 1, 1, null, 18);
								DrawScope.drawPath(drawScope, path, DrawConstants.strokeColor, stroke, 52);
							}
						}
					}

					// layout is optional; when present it goes into the same layer after the
					// strokes.
					if (layout != null)
					{
						DrawScope.drawImage(drawScope, layout, 0L, 0L, 0.0f, null, 9, 62);
					}
					layerScope.restore();
				}
				// The cursor is drawn after the layer is restored, as a circle of cursorRadius
				// with a stroke of toPx(3).
				TimeParams dotCenterOffset = state.cursor;
				if (dotCenterOffset != null)
				{
					long dotPosition = dotCenterOffset.packed;
					float dotRadius = drawScope.toPx(state.cursorRadius);
					long centerOffset = TimeParams.scale(runScale, dotPosition);
					StrokeStyle edgeStroke = new StrokeStyle(drawScope.toPx(3.0f), 0.0f, 0, 0, null, 30);
					DrawScope.drawCircle(drawScope, MaskEditorComposables.cursorColor, dotRadius, centerOffset, edgeStroke, 104);
				}
				return unit;
			}

			case 0:
			{
				HorizontalScrollLayoutModifier textFieldNode = (HorizontalScrollLayoutModifier) drawState;
				Resolver resolver = (Resolver) layoutState;
				Placeable placeable = (Placeable) brushState;
				MeasureScope scope = (MeasureScope) measureScope;

				int cursorOffset = textFieldNode.cursorOffset;
				Scroller scrollerPosition = textFieldNode.scrollerPosition;
				TextLayoutState transformedText = textFieldNode.transformedText;
				TextLayoutResultHolder textLayoutResultHolder = (TextLayoutResultHolder) textFieldNode.textLayoutResultProvider.invoke();
				LayoutDirectionProvider layoutDirection = resolver;
				// The right-to-left flag feeds the cursor rectangle computation.
				boolean isRtl = layoutDirection.getLayoutDirection() == TextDirection.Rtl;

				int left = placeable.width;
				RectBounds cursorRect = PreconditionUtils.computeIndicatorBounds(scope, cursorOffset, transformedText,
						textLayoutResultHolder != null ? textLayoutResultHolder.value : null, isRtl, left);
				Orientation orientation = Orientation.Horizontal;
				int itemsAvailable = placeable.width;
				scrollerPosition.update(orientation, cursorRect, sizeFactor, itemsAvailable);

				// Content shifts left by the current scroll offset, rounded to whole pixels, with
				// no vertical shift.
				MeasureScope.placeRelative(scope, placeable, Math.round(-scrollerPosition.offset.getValue()), 0);
				return unit;
			}
		}
	}

}
