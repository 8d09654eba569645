/*
 * Size resolver bound to one View, with equality based on that view. Padding subtraction is fixed
 * on: hashCode mixes in Boolean.hashCode(true), and toString always shows subtractPadding=true.
 */
package unnamed;

import android.view.View;

public final class ViewSizeResolver implements SizeResolver {
    public final View view;

    public ViewSizeResolver(View view) {
        this.view = view;
    }

    public final View getView() {
        return this.view;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewSizeResolver)) {
            return false;
        }
        ViewSizeResolver viewSizeResolver = (ViewSizeResolver) obj;
        return ObjectChecks.areEqual(this.view, viewSizeResolver.view);
    }

    @Override
    public final int hashCode() {
        // A view hash of 10 gives 10*31 + 1231 = 1541.
        return Boolean.hashCode(true) + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RealViewSizeResolver(view=" + this.view + ", subtractPadding=true)";
    }
}
