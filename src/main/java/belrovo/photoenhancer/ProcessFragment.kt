/*
 * Shows the picked image, lets the user choose one of three enhancement modes and hands the upload
 * to a child JobProgressFragment. Each mode writes the job type and face requirement into the
 * shared ActiveProcess object, and the two plus modes also put a "background" entry into
 * optionsJSON. The process button passes the image URI and those options to the child fragment.
 * The child's navigation callbacks check isCurrentDest first, so they navigate only while this
 * screen is the current destination. onResume refreshes the subscription flag that rewarded ads
 * read.
 */
package belrovo.photoenhancer

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide

import belrovo.photoenhancer.databinding.FragmentProcessBinding

import obdeno.ads.AdFactoryRewarded
import obdeno.ads.purchase.SubscriptionUtil
import obdeno.baseserver.fragment.JobProgressFragment
import obdeno.baseserver.process.ActiveProcess
import obdeno.baseserver.process.WorkflowScenarios

import org.json.JSONObject

class ProcessFragment : Fragment(R.layout.fragment_process) {

    private var binding: FragmentProcessBinding? = null
    private var jobProgressFragment: JobProgressFragment? = null

    private var optionsJSON = JSONObject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentProcessBinding.bind(view)

        // A null savedInstanceState means a first creation, so the child is built and added here.
        // After recreation the child fragment manager has already restored it, so it is only
        // looked up again.
        if (savedInstanceState == null && jobProgressFragment == null) {
            jobProgressFragment = JobProgressFragment(
                onNavigateToPreview = {
                    if (isCurrentDest()) findNavController().navigate(
                        R.id.action_process_to_preview,
                        bundleOf("processedFile" to it)
                    )
                },
                onNavigateToHistory = {
                    if (isCurrentDest()) findNavController().navigate(R.id.action_process_to_saved)
                },
                onNavigateToSubscription = {
                    if (isCurrentDest()) findNavController().navigate(R.id.action_process_to_subscription)
                },
                onNavigateToSettings = {
                    if (isCurrentDest()) findNavController().navigate(R.id.action_process_to_settings)
                },
            )

            childFragmentManager.beginTransaction().also {
                it.add(R.id.process_fragment_root, jobProgressFragment!!)
                it.commit()
            }
        } else if (jobProgressFragment == null) {
            // The as? cast gives null if the container holds some other fragment type.
            jobProgressFragment = childFragmentManager
                .findFragmentById(R.id.process_fragment_root) as? JobProgressFragment
        }

        // The "imageUri" argument is required: if it is absent, the cast of null to the non-null
        // Uri throws.
        val uri = arguments?.get("imageUri") as Uri

        Glide.with(requireContext()).load(uri).into(binding?.selectedImageToEnhance!!)

        // The group also reports unchecks, so only the newly checked button changes the mode.
        binding?.enhanceContainer?.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    R.id.enhanceButton -> {
                        selectPhotoEnhance()
                    }
                    R.id.enhancePlusNoBackgroundButton -> {
                        selectEnhancePlusNoBackground()
                    }
                    R.id.enhancePlusWithBackgroundButton -> {
                        selectEnhancePlusWithBackground()
                    }
                }
            }
        }

        // Enhance plus with background is the default mode. The direct call also sets the mode
        // when checking the button does not fire the listener, for example when it was already
        // checked.
        binding?.enhancePlusWithBackgroundButton?.isChecked = true
        selectEnhancePlusWithBackground()

        binding?.buttonProcessPhoto?.setOnClickListener {
            // The callback receives the subscription state. Hiding the button and mode selector
            // stops a second upload or a mode change from this screen.
            WorkflowScenarios.showDialogIfNotSubscribed(requireActivity()) { isSubscribed ->
                jobProgressFragment?.setPreparingProcessText(isSubscribed)

                binding?.buttonProcessPhoto?.visibility = View.GONE
                binding?.enhanceContainer?.visibility = View.GONE

                // start photo upload
                jobProgressFragment?.uploadPhotoToServer(uri, optionsJSON)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        SubscriptionUtil.loadIsSubscribed(requireActivity()) {
            AdFactoryRewarded.isAdFree = it
            AdFactoryRewarded.preLoadAdIfNeeded(requireActivity())
        }
    }

    /**
     * This leaves optionsJSON alone, so any "background" entry from a previously chosen mode stays
     * in it.
     */
    private fun selectPhotoEnhance() {
        ActiveProcess.jobType = getString(R.string.job_type_enhance)
        ActiveProcess.isFaceRequired = true
    }

    private fun selectEnhancePlusNoBackground() {
        // put replaces an existing key, so optionsJSON holds at most one "background" value,
        // stored as the string "false" rather than a boolean.
        optionsJSON.put("background", "false")
        ActiveProcess.jobType = getString(R.string.job_type_enhance_plus)
        ActiveProcess.isFaceRequired = true
    }

    private fun selectEnhancePlusWithBackground() {
        optionsJSON.put("background", "true")
        ActiveProcess.jobType = getString(R.string.job_type_enhance_plus)
        ActiveProcess.isFaceRequired = false
    }

    /**
     * The view goes away before the fragment, so the binding is dropped. Later callbacks reach the
     * views through ?. and then do nothing.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Action ids are defined on this destination, so navigating from another one would fail. The
     * !! throws if the controller has no current destination.
     */
    private fun isCurrentDest() = findNavController().currentDestination!!.id == R.id.fragment_process
}
