/*
 * Shows the app's entry screen and routes the user from it to the preview, saved, subscription,
 * settings and processing screens. It embeds a JobProgressFragment child, whose four callbacks
 * each navigate only while this screen is still the current destination. It shows a one-time intro
 * dialog and sends the chosen image's URI to the processing screen. onResume sets the active job
 * type before asking the child to check for updates.
 */
package belrovo.photoenhancer

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import belrovo.photoenhancer.databinding.FragmentEntryBinding
import java.io.File
import obdeno.baseserver.fragment.JobProgressFragment
import obdeno.baseserver.process.ActiveProcess
import obdeno.baseserver.process.WorkflowScenarios
import obdeno.basesettings.AppSharedPref
import obdeno.commonvideoeditor.file.GetContentActivity

class EntryFragment : Fragment(R.layout.fragment_entry) {

    /**
     * Non-null only between onViewCreated and onDestroyView, so all access goes through safe
     * calls.
     */
    private var binding: FragmentEntryBinding? = null
    private var jobProgressFragment: JobProgressFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentEntryBinding.bind(view)

        // Adds the child only on a fresh start when this instance holds none, so a new view on the
        // same fragment doesn't add a second copy.
        if (savedInstanceState == null && jobProgressFragment == null) {
            jobProgressFragment = JobProgressFragment({ editedImageFile: File ->
                if (isCurrentDest()) {
                    findNavController().navigate(
                            R.id.action_entry_to_preview,
                            bundleOf("processedFile" to editedImageFile)
                    )
                }
            }, {
                    if (isCurrentDest()) findNavController().navigate(R.id.action_entry_to_saved)
            }, {
                    if (isCurrentDest()) findNavController().navigate(R.id.action_entry_to_subscription)
            }, {
                    if (isCurrentDest()) findNavController().navigate(R.id.action_entry_to_settings)
            })

            childFragmentManager.beginTransaction().add(R.id.entry_fragment_root, jobProgressFragment!!).commit()
        }

        // Registered in onViewCreated, before the fragment starts. The result may be null, which
        // onImageSelected ignores.
        val getContentLauncher =
                registerForActivityResult(GetContentActivity()) { uri ->
                    onImageSelected(uri)
                }


        // The flag is set on dismiss, so the dialog keeps appearing until it is dismissed once.
        if (!AppSharedPref.wasIntoMessageShown(requireContext())) {
            MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_App)
                    .setMessage(R.string.coupons_text)
                    .setNeutralButton(R.string.cool) { _, _ ->

                    }
                    .setOnDismissListener {
                        AppSharedPref.showIntroMessage(requireContext())
                    }
                    .show()
        }

        binding?.buttonSelectPhoto?.setOnClickListener {
            // The first lambda opens the picker filtered to any image MIME type, and the second
            // opens subscriptions. WorkflowScenarios decides which one runs.
            WorkflowScenarios.selectPhotoScenarios(requireActivity(), { getContentLauncher.launch("image/*") }, {
                findNavController().navigate(R.id.action_entry_to_subscription)
            })
        }
    }

    override fun onResume() {
        super.onResume()
        ActiveProcess.jobType = requireContext().getString(R.string.job_type_enhance_plus)
        jobProgressFragment?.checkIfUpdateNeeded("belrovo.photoenhancer")
    }

    private fun onImageSelected(imageUri: Uri?) {
        if (imageUri == null || !isCurrentDest()) {
            return
        }

        findNavController().navigate(
                R.id.action_entry_to_process, bundleOf(
                "imageUri" to imageUri
        )
        )
    }

    /**
     * Throws if the navigation controller has no current destination.
     */
    private fun isCurrentDest() = findNavController().currentDestination!!.id == R.id.fragment_entry

    /**
     * Drops the binding before the view is gone so no view references outlive it.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

}
