/*
 * Moves a bar of length singleLength along one axis so it clears rectangular exclusion zones, then
 * keeps it inside the padded height. Only zones that overlap the cross-axis span from startIndex
 * to startIndex + literalLength are considered; they are sorted by a comparator built from
 * reverseOrder and visited in that order. Each zone the bar still hits pushes the position forward
 * past the zone or backward before it. The clamped placement and the full exclusion list then go
 * to Coroutines2.refinePlacement.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExclusionPlacer
{
	public final int height;

	public final int topPadding;

	public final int bottomPadding;

	public final int lineSpacing;

	public final List<RectBounds> exclusions;

	public ExclusionPlacer(int height,
			int topPadding,
			int bottomPadding,
			int lineSpacing,
			List<RectBounds> exclusions)
	{
		// Null check: a null exclusion list throws before any field is set.
		exclusions.getClass();
		this.height = height;
		this.topPadding = topPadding;
		this.bottomPadding = bottomPadding;
		this.lineSpacing = lineSpacing;
		this.exclusions = exclusions;
	}

	public final BarPlacement placeAvoidingExclusions(int position,
			int singleLength,
			int literalLength,
			int startIndex,
			boolean reverseOrder)
	{

		// Zero or negative lengths skip filtering, pushing and clamping; the position comes back
		// unchanged.
		if (singleLength > 0 && literalLength > 0)
		{
			int endIndex = startIndex + literalLength;
			List<RectBounds> list = exclusions;
			ArrayList<RectBounds> validItems = new ArrayList<>();

			// keep only exclusions that overlap the vertical span
			for (RectBounds bounds : list)
			{
				boolean isMatch = (bounds.top < endIndex) && (startIndex < bounds.bottom);
				if (isMatch)
				{
					validItems.add(bounds);
				}
			}

			// The comparator takes the same reverseOrder flag that chooses the push direction, so
			// visiting order and direction are set together.
			ExclusionComparator comparator = new ExclusionComparator(reverseOrder);
			Iterator<RectBounds> iterator = ((Iterable<RectBounds>) ListUtils.sortedWith(comparator, validItems)).iterator();
			while (iterator.hasNext())
			{
				RectBounds exclusion = iterator.next();
				// On a hit, the forward case moves the bar to the zone's right edge plus
				// lineSpacing; the backward case ends it lineSpacing before the left edge, e.g.
				// left 100, lineSpacing 8, length 20 gives 72.
				if ((position < exclusion.right) && (exclusion.left < position + singleLength) && (startIndex < exclusion.bottom) && (exclusion.top < endIndex))
				{
					if (reverseOrder)
					{
						int bottom = (int) exclusion.right;
						position = bottom + lineSpacing;
					}
					else
					{
						int top = (int) exclusion.left;
						position = top - lineSpacing - singleLength;
					}
				}
			}

			int minStart = topPadding;
			int maxStart = (height - bottomPadding) - singleLength;
			// A bar longer than the free space would invert the range, so maxStart is raised to
			// minStart: height 100, paddings 10 and 10, length 90 gives 0, raised to 10.
			if (maxStart < minStart)
			{
				maxStart = minStart;
			}
			position = MathUtil.coerceIn(position, minStart, maxStart);
			BarPlacement placement = new BarPlacement(position, startIndex);
			return Coroutines2.refinePlacement(placement, singleLength, literalLength, lineSpacing, list);
		}
		return new BarPlacement(position, startIndex);
	}
}
