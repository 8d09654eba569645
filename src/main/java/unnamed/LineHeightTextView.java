/*
 * A text view that also applies a line height each time a text appearance is set, reading it from
 * that appearance style. The theme can switch this off with textAppearanceLineHeightEnabled. The
 * static helper resolves a dimension from several candidate indices and follows theme attribute
 * references.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import belrovo.photoenhancer.R;

public final class LineHeightTextView extends BaseTextView {
  public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public final void setTextAppearance(Context context, int i) {
    super.setTextAppearance(context, i);
    // The default of true means a theme without this attribute still gets the line height applied.
    if (ErrorMessages.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
      TypedArray appearance = context.getTheme().obtainStyledAttributes(i, StyleableAttrs.textAppearance);
      // Indices 1 and then 2 of the appearance array are tried in order, and the first
      // non-negative size wins.
      int lineHeight = resolveDimensionPixelSize(getContext(), appearance, 1, 2);
      // The array is recycled right after use, so nothing may read it after this line.
      appearance.recycle();
      // A result of -1 means neither index gave a size, and the current line height is kept.
      if (lineHeight >= 0) {
        setLineHeight(lineHeight);
      }
    }
  }

  // Returns the first non-negative dimension among the given indices, following theme attribute references.
  public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int... indices) {
    // -1 is the "not found" sentinel, so an empty index list returns -1.
    int i = -1;
    for (int n = 0; n < indices.length && i < 0; n++) {
      int index = indices[n];
      TypedValue typedValue = new TypedValue();
      // Type 2 is TypedValue.TYPE_ATTRIBUTE: the value refers to a theme attribute, so its data id
      // is resolved against the current theme.
      if (typedArray.getValue(index, typedValue) && typedValue.type == 2) {
        TypedArray obtainStyledAttributes =
            context.getTheme().obtainStyledAttributes(new int[] {typedValue.data});
        // If the theme lacks that attribute this yields -1, and the loop moves on to the next
        // index.
        i = obtainStyledAttributes.getDimensionPixelSize(0, -1);
        obtainStyledAttributes.recycle();
      } else {
        i = typedArray.getDimensionPixelSize(index, -1);
      }
    }
    return i;
  }
}
