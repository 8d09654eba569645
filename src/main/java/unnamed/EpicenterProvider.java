package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterProvider extends Transition.EpicenterCallback {
    public final byte kind;
    public final Rect rect;

    public EpicenterProvider(Rect rect, byte kind) {
        this.kind = kind;
        this.rect = rect;
    }

    @Override // android.transition.Transition.EpicenterCallback
    public final Rect onGetEpicenter(Transition transition) {
        Rect rect = this.rect;
        switch (this.kind) {
            case 0:
                return rect;
            default:
                if (rect.isEmpty()) {
                    return null;
                }
                return rect;
        }
    }
}
