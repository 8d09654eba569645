/*
 * Carries callbacks for a scroll position and its maximum; toString invokes both on every call, so
 * it prints the current values.
 */
package unnamed;

public final class ScrollAxisRange {
	public final Callback2 value;
	public final Callback2 maxValue;

	public ScrollAxisRange(Callback2 value, Callback2 maxValue) {
		this.value = value;
		this.maxValue = maxValue;
	}

	@Override
	public final String toString() {
		Object value = this.value.invoke();
		Object maxValue = this.maxValue.invoke();
		return "ScrollAxisRange(value=" + value + ", maxValue=" + maxValue + ", reverseScrolling=false)";
	}
}
