package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ValueState {
    public final boolean enabled;
    public final ProgressState progress;
    public final AtomicReference holder;

    public ValueState(boolean enabled) {
        this.enabled = enabled;
        this.holder = new AtomicReference(null);
        this.progress = androidx.compose.runtime.e.a(0.0f);
    }
}
