/*
 * A live Map.Entry view of one slot in a MapBuilder's parallel key and value arrays. Creating it
 * snapshots the map's modCount, and every read and write compares against that snapshot, so once
 * the map's modCount changes any further use throws ConcurrentModificationException. setValue
 * writes straight into the map's value array, allocating it first if it is still absent.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class MapEntryView implements Map.Entry, EntryMarker
{
	public final int index;

	public final MapBuilder map;

	public final int expectedModCount;

	public MapEntryView(MapBuilder map, int index)
	{
		this.map = map;
		this.index = index;
		expectedModCount = map.modCount;
	}

	public final void checkForComodification()
	{
		int count = map.modCount;
		if (count != expectedModCount)
		{
			throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
		}
	}

	@Override
	public final Object getKey()
	{
		checkForComodification();
		return map.keys[this.index];
	}

	@Override
	public final Object getValue()
	{
		checkForComodification();
		Object[] entries = map.values;
		return entries[index];
	}

	@Override
	public final Object setValue(Object newValue)
	{
		checkForComodification();
		MapBuilder map = this.map;
		// Runs before any allocation or write.
		map.checkIsMutable();
		Object[] values = map.values;
		// values are allocated lazily, sized like the key array
		if (values == null)
		{
			int length = map.keys.length;
			if (length < 0)
			{
				ArgumentErrors.fail("capacity must be non-negative.");
				return null;
			}
			values = new Object[length];
			map.values = values;
		}
		int index = this.index;
		// The old value is returned; it is null when the array was just allocated.
		Object old = values[index];
		values[index] = newValue;
		return old;
	}

	@Override
	public final boolean equals(Object other)
	{
		if (other instanceof Map.Entry)
		{
			// Matches any Map.Entry whose key and value both compare equal through
			// Extensions.areEqual, including entries from other map types.
			boolean contentEqual = Extensions.areEqual(((Map.Entry) other).getKey(), getKey());
			if (contentEqual && Extensions.areEqual(((Map.Entry) other).getValue(), getValue()))
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode()
	{
		int k = 0;
		Object key = getKey();
		if (key != null)
		{
			k = key.hashCode();
		}
		int v = 0;
		Object value = getValue();
		if (value != null) {
			v = value.hashCode();
		}
		// XOR of key and value hashes, 0 for null, per the Map.Entry contract; e.g. key hash 6 and
		// value hash 3 give 5.
		return k ^ v;
	}

	@Override
	public final String toString()
	{
		// Prints key=value; each getter checks modCount again.
		StringBuilder builder = new StringBuilder();
		Object key = getKey();
		StringBuilder withKey = builder.append(key).append('=');
		Object value = getValue();
		return withKey.append(value).toString();
	}
}
