/*
 * Shows a message in a given container as a fragment and removes it again; the companion adds it
 * under a fixed tag and later finds it by that tag, so both calls need the same FragmentManager.
 */
package obdeno.commonvideoeditor.layout

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import obdeno.commonvideoeditor.R
import obdeno.commonvideoeditor.databinding.ProgressMessageBinding

class ProgressMessageFragment(private var message: String? = "") : Fragment(R.layout.progress_message) {

    /**
     * Set only while the view exists.
     */
    private var binding: ProgressMessageBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ProgressMessageBinding.bind(view)

        binding?.apply {
            processingText.text = message
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment keeps no reference to the destroyed view.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Each call adds another fragment rather than replacing one already shown.
         */
        fun showLoadingMessage(fragmentManager: FragmentManager, addToViewId: Int, message: String) {
            fragmentManager.beginTransaction()
                .add(addToViewId, ProgressMessageFragment(message), LOADING_MESSAGE_TAG)
                .commit()
        }

        fun hideLoadingMessage(fragmentManager: FragmentManager) {
            // With no fragment under the tag, nothing happens.
            val fragment = fragmentManager.findFragmentByTag(LOADING_MESSAGE_TAG)

            fragment?.let {
                fragmentManager.beginTransaction()
                    .remove(it)
                    .commit()
            }
        }

        private const val LOADING_MESSAGE_TAG = "LOADING_MESSAGE"
    }
}
