package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentHolder extends FragmentWrapper {
    public FragmentHolder(Fragment fragment, String tag) {
        super(fragment, tag);
    }
}
