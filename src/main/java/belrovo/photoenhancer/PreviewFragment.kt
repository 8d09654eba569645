/*
 * Shows the result of a photo enhancement: a before/after comparison of the original and processed
 * image, a horizontal strip of the original plus its processed faces, and buttons to save or
 * delete. The processed file arrives in the arguments, and the original is derived from it. Setup
 * runs in order: the comparison child fragment is attached, then the strip, the first comparison
 * and the buttons once the faces container is initialised. Saving raises a shared success counter,
 * and that counter decides whether the restore ad appears on a later visit.
 */
package belrovo.photoenhancer

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.firebase.analytics.FirebaseAnalytics

import belrovo.photoenhancer.databinding.FragmentPreviewBinding

import java.io.File

import obdeno.basefragment.FragmentContainerUtil
import obdeno.basefragment.mediaitem.MediaItemFragment
import obdeno.basefragment.mediaitem.OnItemClickListener
import obdeno.basefragment.mediaitem.model.SelectableFile
import obdeno.basefragment.mediaitem.model.SelectableType
import obdeno.baseserver.file.FileUtil
import obdeno.baseserver.fragment.BeforeAfterPhotoPreviewFragment
import obdeno.baseserver.process.ActiveProcess
import obdeno.basesettings.AppSharedPref
import obdeno.basesettings.PlayStoreUtil
import obdeno.basesettings.RateUtil
import obdeno.commonvideoeditor.file.ResourceUtil
import obdeno.commonvideoeditor.layout.AnimationHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreviewFragment : Fragment(R.layout.fragment_preview) {

    /**
     * Cleared in onDestroyView, so every use goes through a null-safe call and becomes a no-op
     * after the view is gone.
     */
    var binding: FragmentPreviewBinding? = null

    lateinit var originalFile: File
    private lateinit var processedFile: File
    private var beforeAfterPreviewFragment: BeforeAfterPhotoPreviewFragment? = null
    private lateinit var mediaItemFragment: MediaItemFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.binding = FragmentPreviewBinding.bind(view)

        // With saved state, the child fragment manager restores its own fragments, so adding here
        // only on a fresh start avoids a second copy in the container.
        if (savedInstanceState == null && beforeAfterPreviewFragment == null) {
            this.beforeAfterPreviewFragment = BeforeAfterPhotoPreviewFragment()
            childFragmentManager.beginTransaction()
                .apply {
                    add(R.id.before_after_container, beforeAfterPreviewFragment!!)
                    commit()
                }
        }

        showRestoreAdIfNotInstalled()

        // Precondition: the arguments must hold a File under "processedFile"; a missing or
        // different value makes this cast throw.
        processedFile = arguments?.get("processedFile") as File
        originalFile = FileUtil.getOriginalFile(processedFile)

        // The block sets up the strip first, then the default comparison, then the buttons.
        mediaItemFragment = FragmentContainerUtil.initFragmentContainer(
            childFragmentManager,
            R.id.faces_fragment_container,
        ) {
            setupFacesHorizontalFragment()
            displayPreviewPhotos()
            setupButtons()
        }

        ActiveProcess.completeProcessIfNeeded(requireContext())
    }

    // Shows the restore app ad on every third successful save, unless that app is installed
    private fun showRestoreAdIfNotInstalled() {
        // A count of 0, 3 or 6 passes this check; counts such as 1, 2 or 4 skip the ad.
        if (AppSharedPref.getSuccessCount(requireContext()) % 3 == 0) {
            if (!PlayStoreUtil.isPackageInstalled(
                    "belrovo.photorestore",
                    requireContext().packageManager
                )
            ) {
                binding?.ad?.visibility = View.VISIBLE
                binding?.ad?.setOnClickListener {
                    FirebaseAnalytics.getInstance(requireActivity()).logEvent(
                        "click_restore_ad",
                        Bundle()
                    )
                    PlayStoreUtil.navigateToPlayStore(
                        requireContext(),
                        "belrovo.photorestore"
                    )
                }
            }
        }
    }

    private fun setupFacesHorizontalFragment() {
        val processedByOriginalFaces =
            FileUtil.listProcessedByOriginalFaces(originalFileName = originalFile.nameWithoutExtension)
        // The original is always first in the strip, at position 0, followed by each processed
        // face in the map's key order.
        val processedFaces = listOf(originalFile).toMutableList()
            .apply { addAll(processedByOriginalFaces.keys) }
            .map { face ->
                SelectableFile(
                    file = face,
                    selectableType = SelectableType.IMAGE_FILE
                )
            }

        // Added after the strip list is built, so the original is not listed twice. Tapping it
        // then compares the original with the full processed photo.
        processedByOriginalFaces[originalFile] = processedFile

        mediaItemFragment.populateHorizontalSelectable(
            scenes = processedFaces,
            listener = object : OnItemClickListener {
                // Every strip item's file is a key of the map, so both non-null assertions hold
                // for items built above.
                override fun onItemClick(item: SelectableFile, position: Int, view: CardView) {
                    beforeAfterPreviewFragment?.loadPhotos(
                        originalFile = item.file!!,
                        processedFile = processedByOriginalFaces[item.file]!!
                    )
                }
            },
        )
    }

    private fun displayPreviewPhotos() {
        beforeAfterPreviewFragment?.loadPhotos(
            originalFile = originalFile,
            processedFile = processedFile
        )
        beforeAfterPreviewFragment?.startAnimation()
    }

    private fun setupButtons() {
        // Decoded once when the buttons are set up and reused by every save tap. decodeFile
        // returns null if the file cannot be decoded.
        var bitmap = BitmapFactory.decodeFile(processedFile.absolutePath)

        binding?.saveToGalleryButton?.setOnClickListener {
            // The application context is taken before the coroutine starts, so the counter update
            // does not depend on the fragment still being attached.
            val appContext = requireContext().applicationContext
            MainScope().launch(Dispatchers.IO) {
                ResourceUtil.saveImageToStorage(
                    activity = requireActivity(),
                    bitmap = bitmap,
                    imageName = "${originalFile.nameWithoutExtension}-enhanced",
                    extensionStr = originalFile.extension
                ) {
                    AppSharedPref.increaseSuccessCount(appContext)
                    // Stops here if the view was destroyed while saving, which skips the animation
                    // and the review flow.
                    val checkmark = binding?.checkmarkImage ?: return@saveImageToStorage
                    AnimationHelper.fadeInFadeOutView(view = checkmark)
                    RateUtil(requireActivity()).showReviewFlow { }
                }
            }
        }

        binding?.deletePhotoButton?.setOnClickListener {
            deleteAndPopBack()
        }
    }

    private fun deleteAndPopBack() {
        // Deletion runs on the IO dispatcher. Navigation and the toast then switch back to the
        // main thread, because they touch the UI.
        MainScope().launch(Dispatchers.IO) {
            FileUtil.deleteAllRelatedToOriginalFile(originalFile = originalFile)
            withContext(Dispatchers.Main) {
                findNavController().popBackStack()
                Toast.makeText(requireContext(), R.string.photo_deleted, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onDestroyView() {
        // Dropped before super so the binding does not keep the old view alive after it is
        // destroyed.
        this.binding = null
        super.onDestroyView()
    }
}
