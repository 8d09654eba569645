package unnamed;

import java.lang.ref.WeakReference;

public final class WeakTarget
        extends WeakReference
{

    public WeakTarget(Object target) {
        super(target);
    }
}
