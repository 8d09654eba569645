/*
 * Holds a single shared EmptyDelegate instance that adds nothing to DividerComponent.
 */
package unnamed;

public final class EmptyDelegate extends DividerComponent {
	public static final EmptyDelegate INSTANCE;

	static {
		INSTANCE = new EmptyDelegate();
	}
}
