/*
 * Provides a Set through ElementSetProvider by storing the reference it is given.
 */
package unnamed;

import java.util.Set;

public final class SetHolder implements ElementSetProvider {
	public final Set set;

	public SetHolder(Set set) {
		this.set = set;
	}
}
