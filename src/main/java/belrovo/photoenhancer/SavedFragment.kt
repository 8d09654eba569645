/*
 * Lists the processed files from FileUtil in a grid inside a child MediaItemFragment and opens the
 * preview screen for a tapped file. FragmentContainerUtil sets up the child in the container and
 * receives loadSavedPhotos as its lambda. The empty-state text is shown only when the list is
 * empty, in which case the grid is not populated.
 */
package belrovo.photoenhancer

import android.os.Bundle
import android.view.View

import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import belrovo.photoenhancer.databinding.FragmentSavedBinding

import obdeno.basefragment.FragmentContainerUtil
import obdeno.basefragment.mediaitem.MediaItemFragment
import obdeno.basefragment.mediaitem.OnItemClickListener
import obdeno.basefragment.mediaitem.model.SelectableFile
import obdeno.basefragment.mediaitem.model.SelectableType
import obdeno.baseserver.file.FileUtil

class SavedFragment : Fragment(R.layout.fragment_saved) {

    private var binding: FragmentSavedBinding? = null
    /**
     * lateinit: it is assigned in onViewCreated before loadSavedPhotos can be passed on.
     */
    private lateinit var mediaItemFragment: MediaItemFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentSavedBinding.bind(view)

        mediaItemFragment = FragmentContainerUtil.initFragmentContainer(childFragmentManager, R.id.fragmentContainer) {
            loadSavedPhotos()
        }
    }

    private fun loadSavedPhotos() {
        // A detached fragment has no context, so the list is not built and no views are touched.
        if (context == null) {
            return
        }

        // Each file becomes an image-type selectable item, in the order listProcessedFiles returns
        // them.
        val photos = FileUtil.listProcessedFiles().map { SelectableFile(it, SelectableType.IMAGE_FILE) }

        binding?.noSavedPhotosTextView?.visibility = if (photos.isEmpty()) View.VISIBLE else View.GONE
        if (photos.isNotEmpty()) {
            mediaItemFragment.populateSelectableGrid3(
                photos,
                object : OnItemClickListener {
                    override fun onItemClick(item: SelectableFile, position: Int, view: CardView) {
                        // A tap that arrives after navigation has already left this screen is
                        // ignored, so the saved-to-preview action is never run from another
                        // destination.
                        if (!isCurrentDest()) {
                            return
                        }

                        findNavController().navigate(R.id.action_saved_to_preview, bundleOf("processedFile" to item.file))
                    }
                }
            )
        }
    }

    private fun isCurrentDest(): Boolean {
        return findNavController().currentDestination!!.id == R.id.fragment_saved
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
