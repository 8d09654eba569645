package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public class ApiWindowInsets extends BaseApiWindowInsets {
    public InsetsValue systemGestureInsets = null;
    public InsetsValue mandatorySystemGestureInsets = null;
    public InsetsValue tappableElementInsets = null;

    public ApiWindowInsets(WindowInsetsWrapper owner, WindowInsets windowInsets) {
        super(owner, windowInsets);
    }

    public ApiWindowInsets(WindowInsetsWrapper owner, ApiWindowInsets other) {
        super(owner, other);
    }

    @Override
    public WindowInsetsWrapper inset(int left, int top, int right, int bottom) {
        return WindowInsetsWrapper.wrap(this.platformInsets.inset(left, top, right, bottom), null);
    }

    @Override
    public void setStableInsets(InsetsValue insets) {
    }
    @Override
    public InsetsValue getMandatorySystemGestureInsets() {
        InsetsValue insets;
        if (this.mandatorySystemGestureInsets == null) {
            Insets mandatorySystemGestureInsets = this.platformInsets.getMandatorySystemGestureInsets();
            insets = InsetsValue.of(mandatorySystemGestureInsets);
            this.mandatorySystemGestureInsets = insets;
        } else {
            insets = this.mandatorySystemGestureInsets;
        }
        return insets;
    }

    @Override
    public InsetsValue getSystemGestureInsets() {
        InsetsValue insets;
        if (this.systemGestureInsets == null) {
            Insets systemGestureInsets = this.platformInsets.getSystemGestureInsets();
            insets = InsetsValue.of(systemGestureInsets);
            this.systemGestureInsets = insets;
        } else {
            insets = this.systemGestureInsets;
        }
        return insets;
    }

    @Override
    public InsetsValue getTappableElementInsets() {
        InsetsValue insets;
        if (this.tappableElementInsets == null) {
            Insets tappableElementInsets = this.platformInsets.getTappableElementInsets();
            insets = InsetsValue.of(tappableElementInsets);
            this.tappableElementInsets = insets;
        } else {
            insets = this.tappableElementInsets;
        }
        return insets;
    }


}
