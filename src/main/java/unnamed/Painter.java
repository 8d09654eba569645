/*
 * Base for content that draws itself into a DrawScope at a destination size, with an alpha and an
 * optional color filter. draw remembers the last alpha, filter and layout direction. Each change
 * is first offered to the applyAlpha, applyColorFilter and onLayoutDirectionChanged hooks. When a
 * hook declines, the value goes onto a lazily created paint and useLayer records whether an
 * offscreen layer is needed. The canvas is then inset to the destination size and onDraw runs,
 * inside a saved layer when useLayer is set.
 */
package unnamed;

public abstract class Painter
{
	public TextDirection layoutDirection;

	public PaintHandle paint;

	public ColorFilter colorFilter;

	/**
	 * True when alpha or the color filter has to be applied through the layer paint because the
	 * subclass did not take it.
	 */
	public boolean useLayer;

	public float alpha;

	public Painter()
	{
		super();
		this.alpha = 1.0F;
		this.layoutDirection = TextDirection.Ltr;
	}

	public abstract void onDraw(DrawScope drawScope);

	/**
	 * A subclass returns true when it applied alpha itself; the default false sends alpha through
	 * the paint and layer.
	 */
	public boolean applyAlpha(float alpha)
	{
		return false;
	}

	public boolean applyColorFilter(ColorFilter colorFilter)
	{
		return false;
	}

	public void onLayoutDirectionChanged(TextDirection layoutDirection)
	{
	}

	public final void draw(DrawScope drawScope,
			long dstSize,
			float alpha,
			ColorFilter colorFilter)
	{
		ColorFilter colorFilter2 = colorFilter;
		boolean contentEqual;
		// Only a changed alpha is processed, and the stored alpha is updated even when the hook
		// handled it.
		if (this.alpha != alpha)
		{
			if (applyAlpha(alpha))
			{
			}
			else
			{
				PaintHandle paintHandle = paint;
				if (alpha == 1.0f)
				{
					if (paintHandle != null)
					{
						paintHandle.setAlpha(alpha);
					}
					// At full opacity a layer is still needed only if a color filter remains on
					// the paint.
					useLayer = this.colorFilter != null;
				}
				else
				{
					PaintHandle paintHandle1 = paintHandle;
					if (paintHandle == null)
					{
						paintHandle1 = Coroutines.createPaint();
						paint = paintHandle1;
					}
					paintHandle1.setAlpha(alpha);
					useLayer = true;
				}
			}
			this.alpha = alpha;
		}
		contentEqual = Extensions.areEqual(this.colorFilter, colorFilter2);
		if (contentEqual)
		{
		}
		else
		{
			contentEqual = applyColorFilter(colorFilter2);
			if (contentEqual)
			{
			}
			else
			{
				boolean useLayer = true;
				PaintHandle paintHandle = paint;
				if (colorFilter2 == null)
				{
					if (paintHandle != null)
					{
						paintHandle.setColorFilter(null);
					}
					// Clearing the filter keeps the layer only while alpha differs from 1.
					this.useLayer = this.alpha != 1.0f;
				}
				else
				{
					PaintHandle paintHandle1 = paintHandle;

					if (paintHandle == null)
					{
						paintHandle1 = Coroutines.createPaint();

						paint = paintHandle1;
					}
					paintHandle1.setColorFilter(colorFilter2);
					this.useLayer = useLayer;
				}
			}
			this.colorFilter = colorFilter2;
		}

		TextDirection layoutDirection = drawScope.getLayoutDirection();
		if (this.layoutDirection != layoutDirection)
		{
			onLayoutDirectionChanged(layoutDirection);
			this.layoutDirection = layoutDirection;
		}

		// sizes are packed as two float bit patterns: width in the high half, height in the low half
		int dstWidthBits = (int) (dstSize >> 32);
		int dstHeightBits = (int) (dstSize & 0xFFFFFFFFL);
		// l and m are how much larger the scope is than the destination; insetting the right and
		// bottom by them leaves a destination-sized area, e.g. scope width 200 with destination
		// width 150 gives 50.
		float l = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - Float.intBitsToFloat(dstWidthBits);
		float m = Float.intBitsToFloat((int) (drawScope.getSize() & 0xFFFFFFFFL)) - Float.intBitsToFloat(dstHeightBits);

		((TypedHolder) drawScope.getDrawContext().transform).inset(0.0f, 0.0f, l, m);
		try
		{
			// Zero alpha or an empty size draws nothing, and the inset is still undone in finally.
			if (alpha > 0.0F && Float.intBitsToFloat(dstWidthBits) > 0.0F && Float.intBitsToFloat(dstHeightBits) > 0.0F)
			{
				if (useLayer)
				{
					float dstWidth = Float.intBitsToFloat(dstWidthBits);
					float dstHeight = Float.intBitsToFloat(dstHeightBits);
					long packedSize = ((long) Float.floatToRawIntBits(dstWidth) << 32)
							| (Float.floatToRawIntBits(dstHeight) & 0xFFFFFFFFL);
					RectBounds layerBounds = RectMath.fromOffsetAndSize(0L, packedSize);
					LayerScope canvas = drawScope.getDrawContext().getCanvas();
					PaintHandle paintHandle = paint;
					if (paintHandle == null)
					{
						paintHandle = Coroutines.createPaint();
						paint = paintHandle;
					}
					try
					{
						// restore sits in finally so the canvas stays balanced even if onDraw
						// throws.
						canvas.saveLayer(layerBounds, paintHandle);
						onDraw(drawScope);
					}
					finally
					{
						canvas.restore();
					}
				}
				else
				{
					onDraw(drawScope);
				}
			}
		}
		finally
		{
			((TypedHolder) drawScope.getDrawContext().transform).inset(-0.0f, -0.0f, -l, -m);
		}
	}

	public long getIntrinsicSize()
	{
		// both packed dimensions are NaN (unspecified)
		return 9205357640488583168L;
	}
}
