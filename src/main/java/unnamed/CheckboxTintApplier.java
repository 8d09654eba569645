/*
 * Tints drawables from the color state list held in field p of the wrapped checkbox object, either
 * handing over the whole list or a single color picked for the state array in field t.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class CheckboxTintApplier extends TintApplier {
    public final com.google.android.material.checkbox.b checkBox;

    public CheckboxTintApplier(com.google.android.material.checkbox.b checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public final void applyTintList(Drawable drawable) {
        ColorStateList colorStateList = checkBox.p;
        if (colorStateList != null) {
            drawable.setTintList(colorStateList);
        }
    }

    @Override
    public final void applyTintWithState(Drawable drawable) {
        com.google.android.material.checkbox.b checkBox = this.checkBox;
        ColorStateList colorStateList = checkBox.p;
        // A null list leaves the drawable untouched; a state with no match falls back to the
        // list's default color.
        if (colorStateList != null) {
            drawable.setTint(colorStateList.getColorForState(checkBox.t, colorStateList.getDefaultColor()));
        }
    }
}
