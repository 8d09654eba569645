/*
 * Wraps an optional TransformationMethod and, outside the layout editor, runs the delegate's
 * output through the shared TextShaper when that shaper is in mode 1.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class TextShapingTransformation implements TransformationMethod {
    public final TransformationMethod delegate;

    public TextShapingTransformation(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        // In edit mode the source is returned untouched, skipping both the delegate and the
        // shaper.
        if (view.isInEditMode()) {
            return source;
        }
        TransformationMethod transformationMethod = this.delegate;
        CharSequence transformation = transformationMethod != null ? transformationMethod.getTransformation(source, view) : source;
        // A null result from the delegate is returned as is, and any shaper mode other than 1 also
        // leaves the delegate's output unchanged.
        return (transformation == null || TextShaper.getInstance().getMode() != 1) ? transformation : TextShaper.getInstance().shape(transformation);
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        TransformationMethod transformationMethod = this.delegate;
        // Focus changes are forwarded only when a delegate is present.
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
