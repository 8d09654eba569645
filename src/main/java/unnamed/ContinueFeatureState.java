/*
 * Immutable value pairing a ProcessMode with two ints, thumb and title, compared field by field,
 * hashed with a 31-multiplier chain and printed as ContinueFeature(feature=..., thumb=...,
 * title=...).
 */
package unnamed;

public final class ContinueFeatureState
{
	public final ProcessMode feature;

	public final int thumb;

	public final int title;

	public ContinueFeatureState(ProcessMode feature, int thumb, int title)
	{
		// getClass() acts as a null check: a null feature throws NullPointerException before any
		// field is stored.
		feature.getClass();
		this.feature = feature;
		this.thumb = thumb;
		this.title = title;
	}

	@Override
	public final boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (!(other instanceof ContinueFeatureState))
		{
			return false;
		}
		// feature is compared by identity, not with equals.
		if (feature != ((ContinueFeatureState) other).feature)
		{
			return false;
		}
		if (thumb != ((ContinueFeatureState) other).thumb)
		{
			return false;
		}
		return title == ((ContinueFeatureState) other).title;
	}

	@Override
	public final int hashCode()
	{
		int result = feature.hashCode() * 31;
		result = IndentUtils.mixHash(thumb, result, 31);
		return Integer.hashCode(title) + result;
	}

	@Override
	public final String toString()
	{
		String closing = ")";
		StringBuilder sb = new StringBuilder("ContinueFeature(feature=");
		StringBuilder stringBuilder = sb.append(feature).append(", thumb=").append(thumb).append(", title=");
		return HashUtils.appendAndClose(stringBuilder, title, closing);
	}
}
