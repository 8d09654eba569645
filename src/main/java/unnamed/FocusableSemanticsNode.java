package unnamed;

import android.view.View;

public final class FocusableSemanticsNode extends ModifierNode implements SemanticsApplier {

    @Override
    public final void applySemantics(SemanticsBuilder semanticsBuilder) {
        View requireView = ViewNodes.requireView(this);
        semanticsBuilder.setFocusable(FocusConfig.isFocusSupported && ViewNodes.requireView(this).hasFocusable());

        View findFocus = requireView.findFocus();
        if (findFocus != null) {
            semanticsBuilder.setFocusedBounds(FocusUtils.relativeBounds(findFocus, requireView));
        }
    }
}
