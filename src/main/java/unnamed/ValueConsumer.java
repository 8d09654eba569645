/*
 * The constructor keeps only the kind and its second argument. invoke casts its argument to
 * SelectionEvent for kind 0, or to ConsentFragment otherwise, and does nothing more, so a non-null
 * argument of the wrong type throws ClassCastException.
 */
package unnamed;

public final class ValueConsumer implements ValueCallback, ValueListener {
	public final byte kind;
	public final Object payload;

	public ValueConsumer(Object obj, Object obj2, long j, byte b) {
		this.kind = b;
		this.payload = obj2;
	}

	@Override
	public final void invoke(Object obj) {
		switch (this.kind) {
			case 0:
				SelectionEvent selectionEvent = (SelectionEvent) obj;
				return;
			default:
				ConsentFragment consentFragment = (ConsentFragment) obj;
				return;
		}
	}
}
