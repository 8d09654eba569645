/*
 * Mirrors the state of a single background job in companion-object fields and writes each change
 * to shared preferences so it can be restored later. startJob and jobCompleted set the job id,
 * running flag, preview flag and file path together, and refreshJobId reads them back from
 * preferences. Because of this, refreshJobId should run before these fields are trusted in a fresh
 * process. shouldCheckStatus and shouldProgressBeVisible turn isRunning and clickToPreview into UI
 * decisions.
 */
package obdeno.baseserver.process

import android.content.Context
import java.io.File
import obdeno.baseserver.file.FileUtil
import obdeno.basesettings.SharedPrefUtil
import obdeno.memelody.baseserver.R

/**
 * Keeps track of the active process and its job id
 */
class ActiveProcess {
    companion object {

        public var isRunning = false
        var clickToPreview = false
        var isFaceRequired = false
        /**
         * Null until setJobId or refreshJobId assigns it; jobCompleted sets it to -1 rather than
         * back to null.
         */
        var jobId : Int? = null
        /**
         * Not assigned anywhere here, so reading it before another caller assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var jobType : String
        var selectedFile : File? = null

        private fun getSelectedFile(context: Context): File {
            // With no stored path, the empty default yields File("").
            val selectedFilePath = SharedPrefUtil.getStringByKey(context, R.string.selected_file_pref_key, "")
            return File(selectedFilePath)
        }
        private fun getJobId(context: Context): Int {
            return SharedPrefUtil.getIntByKey(context, R.string.job_id_pref_key, -1)
        }

        private fun isJobRunning(context: Context): Boolean {
            return SharedPrefUtil.getBooleanByKey(context, R.string.is_job_running_pref_key, false)
        }

        private fun isClickToPreview(context: Context): Boolean {
            return SharedPrefUtil.getBooleanByKey(context, R.string.click_to_preview_pref_key, false)
        }

        private fun setFile(context: Context, selectedPath: String) {
            SharedPrefUtil.putIntoSharedPref(context, R.string.selected_file_pref_key, selectedPath)
        }
        private fun setJobId(context: Context, jobId: Int) {
            this.jobId = jobId
            SharedPrefUtil.putIntoSharedPref(context, R.string.job_id_pref_key, jobId)
        }

        private fun setJobRunning(context: Context, isRunning: Boolean) {
            this.isRunning = isRunning
            SharedPrefUtil.putIntoSharedPref(context, R.string.is_job_running_pref_key, isRunning)
        }

        fun setClickToPreview(context: Context, clickToPreview: Boolean) {
            this.clickToPreview = clickToPreview
            SharedPrefUtil.putIntoSharedPref(context, R.string.click_to_preview_pref_key, clickToPreview)
        }


        /**
         * jobId and selectedFile are reloaded only when the stored running flag is true; otherwise
         * they keep their current in-memory values.
         */
        fun refreshJobId(context: Context) {
            isRunning = isJobRunning(context)
            clickToPreview = isClickToPreview(context)
            if (isRunning) {
                jobId = getJobId(context)
                selectedFile = getSelectedFile(context)
            }
        }

         fun startJob(context: Context, jobId: Int, absolutePath: String) {
            setJobId(context, jobId)
            setJobRunning(context, true)
            // Resets the preview flag so shouldCheckStatus returns true for the new job.
            setClickToPreview(context, false)
            setFile(context, absolutePath)
            selectedFile = File(absolutePath)
        }


        fun jobCompleted(context: Context) {
            setJobId(context,-1)
            setJobRunning(context, false)
            setClickToPreview(context, false)
            setFile(context, "")
        }

        /**
         * For example, isRunning true with clickToPreview false means poll; once preview is set,
         * polling stops while shouldProgressBeVisible still returns true.
         */
        fun shouldCheckStatus(): Boolean {
            return isRunning && (!clickToPreview)
        }

        fun completeProcessIfNeeded(context: Context) {
            selectedFile ?: return // nothing to do

            val file = FileUtil.getProcessedFile(selectedFile!!)
            val originalPath = FileUtil.getOriginalFile(file).path
            // The job is finished only when the original file resolved back from the processed
            // file has the same path as the selected file.
            if (originalPath == selectedFile?.path) {
                jobCompleted(context)
            }
        }

        fun shouldProgressBeVisible() : Boolean{
            return isRunning || clickToPreview
        }

    }
}
