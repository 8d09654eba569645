/*
 * Loads shape transform and style attributes from XML into mutable public fields. loadAttributes
 * fetches the styled attributes and turns each present index into a case number through
 * ATTRIBUTE_INDEX_MAP. It then stores the value in the matching field. Each field's current value
 * is passed as the default, so fields whose attribute is absent keep what they had.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class ShapeAttributes {
  /**
   * Maps a TypedArray attribute index to the switch case that stores it; for example, index 0 maps
   * to 6, which writes elevation. An index missing from the map reads as 0 and falls to the
   * default branch, so it is ignored.
   */
  public static final SparseIntArray ATTRIBUTE_INDEX_MAP = new SparseIntArray();

  static {
    ATTRIBUTE_INDEX_MAP.append(6, 1);
    ATTRIBUTE_INDEX_MAP.append(7, 2);
    ATTRIBUTE_INDEX_MAP.append(8, 3);
    ATTRIBUTE_INDEX_MAP.append(4, 4);
    ATTRIBUTE_INDEX_MAP.append(5, 5);
    ATTRIBUTE_INDEX_MAP.append(0, 6);
    ATTRIBUTE_INDEX_MAP.append(1, 7);
    ATTRIBUTE_INDEX_MAP.append(2, 8);
    ATTRIBUTE_INDEX_MAP.append(3, 9);
    ATTRIBUTE_INDEX_MAP.append(9, 10);
    ATTRIBUTE_INDEX_MAP.append(10, 11);
  }

  public float  scaleX;
  public float  scaleY;
  public float  radius;
  public float  translationX;
  public float  translationY;
  public float  cornerRadius;
  public float  strokeWidth;
  public boolean hasCornerRadius;
  public float  pivotX;
  public float  pivotY;
  public float  rotation;
  public float  elevation;

  public final void loadAttributes(Context context, AttributeSet set) {
    TypedArray array = context.obtainStyledAttributes(set, StyleableArrays.SHAPE_ATTRIBUTES);
    int indexCount = array.getIndexCount();

    for(int i = 0; i < indexCount; ++i) {
      int index = array.getIndex(i);
      switch(ATTRIBUTE_INDEX_MAP.get(index)) {
        case 1:
          this.scaleX = array.getFloat(index, this.scaleX);
          break;
        case 2:
          this.scaleY = array.getFloat(index, this.scaleY);
          break;
        case 3:
          this.translationX = array.getFloat(index, this.translationX);
          break;
        case 4:
          this.translationY = array.getFloat(index, this.translationY);
          break;
        case 5:
          this.rotation = array.getFloat(index, this.rotation);
          break;
        case 6:
          // getDimension resolves the value as a dimension in pixels for this context, unlike
          // getFloat, which is used for scale, translation and rotation.
          this.elevation = array.getDimension(index, this.elevation);
          break;
        case 7:
          this.pivotX = array.getDimension(index, this.pivotX);
          break;
        case 8:
          this.pivotY = array.getDimension(index, this.pivotY);
          break;
        case 9:
          this.radius = array.getDimension(index, this.radius);
          break;
        case 10:
          this.strokeWidth = array.getDimension(index, this.strokeWidth);
          break;
        case 11:
          // Marks that a corner radius was given, so a zero radius from XML can be told apart from
          // an unset one.
          this.hasCornerRadius = true;
          this.cornerRadius = array.getDimension(index, this.cornerRadius);
          break;
        default:
      }
    }

    // Recycling hands the array back to the system, so it must come after the last read.
    array.recycle();
  }
}
