package obdeno.basefragment

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import obdeno.basefragment.mediaitem.MediaItemFragment

class FragmentContainerUtil {
    companion object {
        /**
         * Adds a new media item fragment to the given container; onActivityCreated runs once the
         * fragment is resumed, when its list can be populated.
         */
        fun initFragmentContainer(
            fragmentManager: FragmentManager,
            @IdRes containerId: Int,
            onActivityCreated: () -> Unit
        ): MediaItemFragment {
            val fragment = MediaItemFragment(onActivityCreated)
            fragmentManager.beginTransaction().replace(containerId, fragment).commit()
            return fragment
        }
    }
}
