package obdeno.basefragment.mediaitem

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import obdeno.basefragment.R
import obdeno.basefragment.mediaitem.model.SelectableFile

/**
 * This is the implementation class for the [BaseItemFragment].
 *
 * The application specific readymade methods make up this media element fragment which holds common
 * adapter, layout manager and altogether one recycler view.
 *
 */
class MediaItemFragment(onActivityCreated: () -> Unit = {}) : BaseItemFragment(onActivityCreated) {

    companion object {
        /**
         * Shared by every instance of this fragment, so the most recent populate call replaces the
         * adapter that the others see.
         */
        var activeAdapter: MediaListAdapter? = null
        /**
         * Only the horizontal list sets this, so after a grid populate it still points at an
         * earlier horizontal manager or stays null.
         */
        var activeLayoutManager: LinearLayoutManager? = null
    }

    /**
     * Grid layout with three columns for the given items.
     */
    fun populateSelectableGrid3(scenes: List<SelectableFile>, listener: OnItemClickListener) {
        // Built before the binding check, so the shared adapter changes even when the view is gone
        // and nothing is attached.
        activeAdapter = MediaListAdapter(scenes, listener, R.layout.media_item_grid_3)
        binding?.let {
            with(it.mediaContainer) {
                // Three columns, so each row holds up to three items and the last row may be
                // short.
                layoutManager = GridLayoutManager(requireContext(), 3)
                adapter = activeAdapter
            }
        }
        // Outside the binding block, so with no view this is skipped without error.
        binding?.mediaContainer?.itemAnimator = DefaultItemAnimator()
    }

    fun populateSelectableGrid3Badge(scenes: List<SelectableFile>, listener: OnItemClickListener) {
        activeAdapter = MediaListAdapter(scenes, listener, R.layout.media_item_badge)
        binding?.let {
            with(it.mediaContainer) {
                layoutManager = GridLayoutManager(requireContext(), 3)
                adapter = activeAdapter
            }
        }
        binding?.mediaContainer?.itemAnimator = DefaultItemAnimator()
    }

    fun populateSelectableGrid2(scenes: List<SelectableFile>, listener: OnItemClickListener) {
        activeAdapter = MediaListAdapter(scenes, listener, R.layout.media_item_grid_2)
        binding?.let {
            with(it.mediaContainer) {
                layoutManager = GridLayoutManager(requireContext(), 2)
                adapter = activeAdapter
            }
        }
        binding?.mediaContainer?.itemAnimator = DefaultItemAnimator()
    }

    fun populateSelectableGrid1Audio(scenes: List<SelectableFile>, listener: OnItemClickListener) {
        activeAdapter = MediaListAdapter(scenes, listener, R.layout.media_item_grid_1_audio)
        binding?.let {
            with(it.mediaContainer) {
                // One column gives a vertical list that uses the audio item layout.
                layoutManager = GridLayoutManager(requireContext(), 1)
                adapter = activeAdapter
            }
        }
        binding?.mediaContainer?.itemAnimator = DefaultItemAnimator()
    }

    /**
     * Horizontal list layout for the given items.
     *
     * @param isSmall Since by default it will be horizontal large the size has to be overridden by
     * this parameter if wanted to be a small one.
     */
    fun populateHorizontalSelectable(
        scenes: List<SelectableFile>,
        listener: OnItemClickListener,
        isSmall: Boolean = false
    ) {
        // The large layout is the default; small is used only when the caller asks for it.
        val size = if (isSmall) R.layout.media_item_linear_small else R.layout.media_item_linear
        activeAdapter = MediaListAdapter(scenes, listener, size)
        // Kept in the companion so the scroll listener can read the visible position from it.
        activeLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding?.let {
            with(it.mediaContainer) {
                layoutManager = activeLayoutManager
                adapter = activeAdapter
            }
        }
    }

    /**
     * Reports the first completely visible item position of the active layout manager whenever the
     * media container scrolls.
     */
    fun setMediaContainerScrollListener(onScrollPositionChanged: (position: Int) -> Unit) {
        binding?.mediaContainer?.setOnScrollChangeListener { _: View, _: Int, _: Int, _: Int, _: Int ->
            val position = activeLayoutManager?.findFirstCompletelyVisibleItemPosition()!!
            onScrollPositionChanged(position)
        }
    }
}
