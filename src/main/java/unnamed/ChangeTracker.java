package unnamed;

import java.util.Arrays;

public final class ChangeTracker {

	public final long[] counts;
	public final boolean[] lastStates;
	public final int[] changes;

	public boolean dirty;
	public boolean computed;

	public ChangeTracker(final int size) {
		this.counts = new long[size];
		this.lastStates = new boolean[size];
		this.changes = new int[size];
		Arrays.fill(this.counts, 0L);
		Arrays.fill(this.lastStates, false);
	}

	public final int[] collectChanges() {
		synchronized (this) {
			if (!dirty || computed) {
				return null;
			}

			int count = counts.length;
			for (int i = 0; i < count; i++) {
				boolean newState = counts[i] > 0;
				boolean oldState = lastStates[i];
				if (newState != oldState) {
					// 1 when it became active, 2 when it became inactive
					changes[i] = newState ? 1 : 2;
				} else {
					changes[i] = 0;
				}
				lastStates[i] = newState;
			}

			computed = true;
			dirty = false;

			return changes;
		}
	}
}
