/*
 * Holds a boolean value together with whether it was explicitly set. The no-argument constructor
 * yields unset and false; the one-argument constructor marks the value as set. Equality and
 * hashing both use the two flags.
 */
package unnamed;

import java.util.Arrays;

public final class ExplicitFlagsState extends RatingBase
{
	public static final String KEY_EXPLICITLY_SET;

	public static final String KEY_VALUE;

	public static final TaggedFactory CREATOR;

	public final boolean explicitlySet;

	public final boolean value;

	static
	{
		int sdkVersion = PlatformInfo.sdkVersion;
		// Bundle keys are the base-36 strings of 1 and 2, which are "1" and "2".
		KEY_EXPLICITLY_SET = Integer.toString(1, 36);
		KEY_VALUE = Integer.toString(2, 36);
		CREATOR = new TaggedFactory((byte) 23);
	}

	public ExplicitFlagsState()
	{
		super();
		this.explicitlySet = false;
		this.value = false;
	}

	public ExplicitFlagsState(boolean isRated)
	{
		super();
		this.explicitlySet = true;
		this.value = isRated;
	}

	@Override
	public final boolean equals(Object other)
	{

		if (other instanceof ExplicitFlagsState)
		{
			boolean otherValue = ((ExplicitFlagsState) other).value;
			// Differing values fall through to the final return false.
			if (value != otherValue)
			{
			}
			else
			{
				boolean otherExplicitlySet = ((ExplicitFlagsState) other).explicitlySet;
				if (explicitlySet == otherExplicitlySet)
				{
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public final int hashCode()
	{
		// Hashes the same two fields that equals compares, so equal instances get equal hashes.
		return Arrays.hashCode(new Object[]{Boolean.valueOf(this.explicitlySet), Boolean.valueOf(this.value)});
	}
}
