/*
 * Immutable holder that pairs a semantics node with its depth, its viewport bounds in window
 * coordinates and its node coordinates, exposed through getters and a descriptive toString.
 */
package unnamed;

public final class ScrollCaptureCandidate
{
	public final SemanticsNode node;

	/**
	 * No getter exposes depth; it appears only in toString.
	 */
	public final int depth;

	public final WindowBounds viewportBoundsInWindow;

	public final NodeCoordinates coordinates;

	public ScrollCaptureCandidate(SemanticsNode node,
			int depth,
			WindowBounds viewportBoundsInWindow,
			NodeCoordinates coordinates)
	{
		super();
		this.node = node;
		this.depth = depth;
		this.viewportBoundsInWindow = viewportBoundsInWindow;
		this.coordinates = coordinates;
	}

	/**
	 * Returns the NodeCoordinates field typed as PositionedCoordinates.
	 */
	public final PositionedCoordinates getCoordinates()
	{
		return this.coordinates;
	}

	public final SemanticsNode getNode()
	{
		return this.node;
	}

	public final WindowBounds getViewportBoundsInWindow()
	{
		return this.viewportBoundsInWindow;
	}

	@Override
	public final String toString()
	{
		String strName = "ScrollCaptureCandidate(node="
				 + node +
				", depth="
				 + depth +
				", viewportBoundsInWindow="
				 + viewportBoundsInWindow +
				", coordinates="
				 + coordinates +
				")";
		return strName;
	}
}
