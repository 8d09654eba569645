/*
 * Plain mutable holder of one item's view state: two Views, a Bundle, ints, booleans, a byte and
 * other typed objects, with no behaviour.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ItemState {
   public int zoomType;
   public int position;
   public byte glow;
   public int offset;
   public gr gap;
   public View edges;
   public View halo;
   public sh4 direction;
   public g34 frame;
   public o71 insets;
   public boolean isClipped;
   public boolean isLoading;
   public boolean isVisible;
   public boolean zIndex;
   public boolean zoomLevel;
   public Bundle zoomScale;
}
