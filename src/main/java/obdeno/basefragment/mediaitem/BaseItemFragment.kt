package obdeno.basefragment.mediaitem

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import obdeno.basefragment.R
import obdeno.basefragment.databinding.MediaContainerBinding

/**
 * This is the content layout for any container that holds media elements such as thumbnails.
 *
 * The derived fragments contain recycler view lists, so view holders are recycled and any number
 * of media elements can be displayed with smooth scroll.
 *
 * @property onActivityCreated The callback to run when the fragment's lifecycle reaches onResume.
 * This parameter enables the derived fragments to initialise themselves.
 *
 * [onAttach] and [onDetach] register and unregister the fragment as an observer of its own
 * lifecycle so that [onActivityCreated] gets called.
 *
 * */
open class BaseItemFragment(private val onActivityCreated: () -> Unit = {}) :
    Fragment(R.layout.media_container), LifecycleObserver {

    // Set in onViewCreated and cleared in onDestroyView, so it is null whenever the fragment has
    // no view and every use goes through a safe call.
    protected var binding: MediaContainerBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MediaContainerBinding.bind(view)
    }

    // Runs on every ON_RESUME, not once, so the callback fires again each time the fragment
    // returns to the foreground.
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onCreated() {
        onActivityCreated()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered as soon as the fragment attaches, so the observer is in place before the
        // lifecycle reaches ON_RESUME.
        lifecycle.addObserver(this)
    }

    override fun onDetach() {
        super.onDetach()
        lifecycle.removeObserver(this)
    }

    /**
     * Offers reposition animation.
     */
    fun animate() {
        binding?.mediaContainer?.scheduleLayoutAnimation()
    }

    /**
     * Scrolls the recycler view to the given position.
     */
    fun scrollToPosition(position: Int) {
        binding?.mediaContainer?.let {
            it.scrollToPosition(position)
        }
    }

    override fun onDestroyView() {
        // Dropped before the super call so no later call reaches views that are being torn down.
        binding = null
        super.onDestroyView()
    }
}
