/*
 * Composable lambda that draws brush content: invoke takes the composer and an Integer, then
 * renders BrushComposables.DrawBrushContent with the captured size, count, shape and modifier.
 */
package unnamed;

public final class MaskBrushContent implements Lambda2 {
	public final int brushSize;
	public final int brushCount;
	public final BrushShape brushShape;
	public final LayoutBounds brushModifier;
	public final int changedFlags;

	public MaskBrushContent(int brushSize, int brushCount, BrushShape brushShape, LayoutBounds brushModifier, int changedFlags) {
		this.brushSize = brushSize;
		this.brushCount = brushCount;
		this.brushShape = brushShape;
		this.brushModifier = brushModifier;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object obj, Object obj1) {
		Composer composer = (Composer) obj;
		((Integer) obj1).getClass();
		// Bit 0 is forced on in the captured flags before ChangedBits.markChanged, and the result
		// becomes the change mask; the Integer argument is only null-checked.
		int changed = ChangedBits.markChanged(changedFlags | 1);
		BrushComposables.DrawBrushContent(this.brushSize, this.brushCount, brushShape, brushModifier, composer, changed);
		return UnitValue.INSTANCE;
	}
}
