/*
 * Margin layout params that add an alignment byte and a span index; the copy constructor takes
 * margins from the superclass and copies spanIndex, leaving alignment at zero.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class StackLayoutParams extends ViewGroup.MarginLayoutParams {
	public byte alignment;
	public int spanIndex = 0;

	public StackLayoutParams(StackLayoutParams layoutParams) {
		super(layoutParams);
		spanIndex = layoutParams.spanIndex;
	}

	public StackLayoutParams(ViewGroup.LayoutParams params) {
		super(params);
	}

	public StackLayoutParams(int width, int height) {
		super(width, height);
	}

	public StackLayoutParams(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
