package unnamed;

import android.content.res.Configuration;

public final class ThemeState {

    public final boolean enabled;

    public ThemeState(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return enabled;
    }

    public ThemeState(boolean enabled, Configuration configuration) {
        this(enabled);
    }
}
