package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class ConstraintLayoutState {
   public float minX = Float.NaN;
   public float minY = Float.NaN;
   public float maxX = Float.NaN;
   public float maxY = Float.NaN;
   public int layoutId = -1;
   public LayoutConstraints constraintSet;

   public ConstraintLayoutState(Context context, XmlResourceParser parser) {
      TypedArray attributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableAttrs.variant);
      int count = attributes.getIndexCount();

      for(int i = 0; i < count; ++i) {
         int index = attributes.getIndex(i);
         if (index == 0) {
            this.layoutId = attributes.getResourceId(index, this.layoutId);
            String typeName = context.getResources().getResourceTypeName(this.layoutId);
            context.getResources().getResourceName(this.layoutId);
            if ("layout".equals(typeName)) {
               LayoutConstraints constraints = new LayoutConstraints();
               this.constraintSet = constraints;
               constraints.cloneFrom((ConstraintContainer)LayoutInflater.from(context).inflate(this.layoutId, (ViewGroup)null));
            }
         } else if (index == 1) {
            this.maxY = attributes.getDimension(index, this.maxY);
         } else if (index == 2) {
            this.minY = attributes.getDimension(index, this.minY);
         } else if (index == 3) {
            this.maxX = attributes.getDimension(index, this.maxX);
         } else if (index == 4) {
            this.minX = attributes.getDimension(index, this.minX);
         } else {
            Log.v("ConstraintLayoutStates", "Unknown tag");
         }
      }

      attributes.recycle();
   }

   public final boolean containsPoint(float x, float y) {
      float bound = this.minX;
      boolean noMinX = Float.isNaN(bound);
      boolean inside = false;
      if (noMinX || x >= bound) {
         bound = this.minY;
         if (Float.isNaN(bound) || y >= bound) {
            bound = this.maxX;
            if (Float.isNaN(bound) || x <= bound) {
               bound = this.maxY;
               if (Float.isNaN(bound) || y <= bound) {
                  inside = true;
               }
            }
         }
      }

      return inside;
   }
}
