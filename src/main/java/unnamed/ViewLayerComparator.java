package unnamed;

import android.view.View;

import java.util.Comparator;

public final class ViewLayerComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        View view = (View) obj;
        View view2 = (View) obj2;
        LayerLayoutParams layoutParams = (LayerLayoutParams) view.getLayoutParams();
        LayerLayoutParams layoutParams2 = (LayerLayoutParams) view2.getLayoutParams();
        boolean z = layoutParams.pinned;
        if (z != layoutParams2.pinned) {
            if (z) {
                return 1;
            }
            return -1;
        }
        return layoutParams.position - layoutParams2.position;
    }
}
