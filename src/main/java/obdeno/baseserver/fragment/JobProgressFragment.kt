/*
 * Drives one photo-processing job from a single screen: the chosen image is saved to a file,
 * uploaded, followed by a rewarded ad, polled once a second for progress, and its results are
 * downloaded so the user can tap through to the processed file. The job's state lives in
 * ActiveProcess, not in the fragment, so onResume and startCheckStatusJob re-read it to pick the
 * visible view and decide whether to resume polling. Upload, download and the version check first
 * pass through checkInternetAndAuth. Failures after the job has started go to onProcessFailed,
 * which clears the job and its files. View changes are posted to the main thread, and the nullable
 * binding keeps late callbacks away from a destroyed view.
 */
package obdeno.baseserver.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Toast
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.io.File
import obdeno.ads.AdFactoryRewarded
import obdeno.ads.purchase.FreeCouponManager
import obdeno.ads.purchase.SubscriptionUtil
import obdeno.baseserver.file.FileUtil
import obdeno.baseserver.http.AuthUtil
import obdeno.baseserver.http.HttpUtil
import obdeno.baseserver.model.ServerRoutes
import obdeno.baseserver.process.ActiveProcess
import obdeno.baseserver.process.ServerRequest
import obdeno.baseserver.process.WorkflowScenarios
import obdeno.basesettings.AppSharedPref
import obdeno.basesettings.PlayStoreUtil
import obdeno.commonvideoeditor.meta.LogUtil
import obdeno.memelody.baseserver.R
import obdeno.memelody.baseserver.databinding.JobProgressFragmentBinding
import org.json.JSONObject

/**
 * Fragment that handles:
 *  - submitting photo jobs to the server (upload → ad → poll status)
 *  - showing download progress and completed state
 *  - showing the subscription section
 *
 * Navigation is delegated to the callbacks passed in the constructor.
 */
class JobProgressFragment(
    private val onNavigateToPreview: (File) -> Unit = {},
    private val onNavigateToHistory: () -> Unit = {},
    private val onNavigateToSubscription: () -> Unit = {},
    private val onNavigateToSettings: () -> Unit = {}
) : Fragment(R.layout.job_progress_fragment) {

    // Set in onViewCreated and cleared in onDestroyView. Callbacks that arrive after that see null
    // and skip their view updates.
    private var binding: JobProgressFragmentBinding? = null
    // Bound to the main looper, so the polling runnable and its repeat posts run on the UI thread.
    public var checkStatusHandler = Handler(Looper.getMainLooper())
    // Lazy, so a single Runnable instance is both reposted by itself and removed in onDestroyView.
    // removeCallbacks matches by reference, so a fresh instance would not be cancelled.
    private val checkStatusRunnable: Runnable by lazy {
        Runnable {
            // Read on every tick and throws if no job id is set. It is posted only after
            // ActiveProcess.shouldCheckStatus() returns true.
            val jobId = ActiveProcess.jobId!!
            ServerRequest.checkStatusTimer(
                jobId,
                { progressPercentage ->
                    setProgressIndicator(progressPercentage)
                    // The indicator update runs before this check because setProgressIndicator
                    // already tolerates a null binding. Only the re-arm depends on the view still
                    // existing.
                    if (binding == null) return@checkStatusTimer
                    // Polling re-arms itself only on a progress callback while the view exists;
                    // completion and error callbacks don't repost, so the loop ends on its own once
                    // the job finishes or fails.
                    checkStatusHandler.postDelayed(checkStatusRunnable, 1000)
                },
                { downloadResult() },
                { errorResId -> onProcessFailed(errorResId) }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click listeners below only forward to the constructor callbacks. Navigation itself
        // is done by the host.
        binding = JobProgressFragmentBinding.bind(view)

        binding?.history?.setOnClickListener {
            onNavigateToHistory()
        }

        binding?.subscribe?.setOnClickListener {
            onNavigateToSubscription()
        }

        binding?.settings?.setOnClickListener {
            onNavigateToSettings()
        }

        // Marks builds that talk to the development server routes.
        if (ServerRoutes.isDevMode) {
            binding?.devModeText?.visibility = View.VISIBLE
        }

        // A job still held in ActiveProcess resumes polling whenever the view is recreated.
        startCheckStatusJob()
    }

    override fun onResume() {
        super.onResume()
        // On first display this runs a second time, after startCheckStatusJob has already called
        // it from onViewCreated.
        refreshProgressView()
        refreshSubscriptionView()
    }

    private fun refreshProgressView() {
        // Syncs ActiveProcess's job id using the context before the visibility decision below
        // reads it.
        requireContext().let { ActiveProcess.refreshJobId(it) }
        setProgressVisibility(ActiveProcess.shouldProgressBeVisible())
        // This flag is set after a successful download, so the completed state survives pauses and
        // view recreation until the job is cleared.
        if (ActiveProcess.clickToPreview) {
            showDownloadCompletedView()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshSubscriptionView() {
        // isSubscribed is a nullable Boolean. With null, the subscription section shows and the
        // badge hides, as with false, but the coupon count is refreshed only on an explicit false.
        SubscriptionUtil.loadIsSubscribed(requireActivity()) { isSubscribed ->
            this.activity?.runOnUiThread {
                if (isSubscribed == false) {
                    binding?.let { b ->
                        b.freeCoupons.text =
                            FreeCouponManager.countAndGetFreeCoupons(requireContext()).toString()
                    }
                }
                binding?.subscriptionSection?.visibility =
                    if (isSubscribed == true) View.GONE else View.VISIBLE
                binding?.subscribed?.visibility =
                    if (isSubscribed == true) View.VISIBLE else View.GONE
                binding?.subscribed?.setOnClickListener {
                    Toast.makeText(
                        requireContext(),
                        R.string.pro_text,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    // The progress container and the settings bar are mutually exclusive: showing one hides the
    // other.
    private fun setProgressVisibility(isProgressVisible: Boolean) {
        this.activity?.runOnUiThread {
            binding?.let { b ->
                b.processViewContainer.visibility =
                    if (isProgressVisible) View.VISIBLE else View.GONE
            }
            binding?.let { b ->
                b.settingsBar.visibility =
                    if (isProgressVisible) View.GONE else View.VISIBLE
            }
        }
    }

    // The flag lives in the companion object, so at most one successful check happens per process.
    // It is set only when the server replies, so no internet, a failed auth, a missing version
    // code or an unreachable host leave it false for a later retry.
    public fun checkIfUpdateNeeded(applicationId: String) {
        if (isUpdateNeededChecked) return
        checkInternetAndAuth { canContinue ->
            val versionCode = getVersionCode()
            // A null version code skips the check without any message.
            if (canContinue && versionCode != null) {
                ServerRequest.isServiceAvailable(
                    versionCode,
                    { isAvailable ->
                        if (!isAvailable) showOnUpdateNeededView(applicationId)
                        isUpdateNeededChecked = true
                    },
                    {
                        showBlockingScreen(
                            R.string.service_not_reachable,
                            "Unknown host"
                        )
                    }
                )
            }
        }
    }

    // Returns null when the fragment has no context. requireContext is reached only after
    // packageManager was obtained from a non-null context. PackageInfoCompat gives a Long version
    // code on every API level.
    private fun getVersionCode(): Long? {
        var packageInfo: PackageInfo? = null
        val packageManager = context?.packageManager
        if (packageManager != null) {
            packageInfo = packageManager.getPackageInfo(requireContext().packageName, 0 /* flags */)
        }

        val versionCode: Long? = if (packageInfo == null) {
            null
        } else {
            PackageInfoCompat.getLongVersionCode(packageInfo)
        }
        return versionCode
    }

    public fun setPreparingProcessText(isAdFree: Boolean?) {
        // A null isAdFree counts as not ad-free, so the ad message is shown.
        val messageRes = if (isAdFree == true) {
            R.string.queueing_process
        } else {
            R.string.preparing_ad
        }
        binding?.let { b ->
            b.processText.setText(messageRes)
        }
    }

    public fun uploadPhotoToServer(imageUri: Uri, optionsMap: JSONObject) {
        // Progress is shown before any check, and every early exit below hides it again.
        setProgressVisibility(true)
        checkInternetAndAuth { canContinue ->
            if (!canContinue || context == null) {
                setProgressVisibility(false)
                return@checkInternetAndAuth
            }
            // Copies the picked image into a local file, which becomes the job's selected file and
            // the base for the result file names.
            FileUtil.saveUriToFile(
                requireActivity(),
                imageUri,
                { errorMsg ->
                    setProgressVisibility(false)
                    LogUtil.logErrorWithToast(
                        requireContext(),
                        errorMsg
                    )
                },
                { file ->
                    ServerRequest.uploadPhoto(
                        file,
                        optionsMap,
                        { jobId ->
                            this.activity?.runOnUiThread {
                                // Records the job id and file path before the ad plays, so both
                                // the cancel path and later polling can read them from
                                // ActiveProcess.
                                ActiveProcess.startJob(
                                    requireActivity(),
                                    jobId,
                                    file.absolutePath
                                )
                                Firebase.analytics.logEvent("process_photo", Bundle())
                                // Earning the reward starts polling. The other callback cancels
                                // the job on the server and runs the shared failure cleanup.
                                AdFactoryRewarded.showRewardedAd(
                                    requireActivity(),
                                    {
                                        startCheckStatusJob()
                                    },
                                    {
                                        // cancel the process
                                        val jobId = ActiveProcess.jobId!!
                                        // Relies on the job id stored by startJob just above.
                                        ServerRequest.sendCancelJobRequest(jobId)
                                        onProcessFailed(R.string.ad_reward_not_watched)
                                    }
                                )
                            }
                        },
                        { errorResId ->
                            if (context == null) return@uploadPhoto
                            // The job was never started here, so only progress is hidden and a
                            // toast is shown. onProcessFailed is not called.
                            setProgressVisibility(false)
                            this.activity?.runOnUiThread {
                                LogUtil.logErrorWithToast(
                                    requireContext(),
                                    errorResId
                                )
                            }
                        }
                    )
                }
            )
        }
    }

    fun setProgressIndicator(percent: Int) {
        this.activity?.runOnUiThread {
            // setProgress with animation needs API 24 (N). Older devices set the value without
            // animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding?.progressIndicator?.setProgress(percent, true)
            } else {
                binding?.progressIndicator?.setProgress(percent)
            }
        }
    }

    // Called from the poll's completion callback once the server reports the job done.
    fun downloadResult() {
        checkInternetAndAuth { canContinue ->
            if (!canContinue || context == null) {
                setProgressVisibility(false)
                return@checkInternetAndAuth
            }
            val jobId = ActiveProcess.jobId!!
            ServerRequest.getProcessedResult(
                jobId,
                { processedPhotoUrl, facesUrls ->
                    if (context == null) return@getProcessedResult
                    // If a face is required and the server found none, the job fails before
                    // anything is downloaded.
                    if (ActiveProcess.isFaceRequired && facesUrls.isEmpty()) {
                        onProcessFailed(R.string.no_faces_detected)
                        return@getProcessedResult
                    }
                    val selectedFile = ActiveProcess.selectedFile!!
                    // Maps each result URL to a local file derived from the selected file, so the
                    // processed image and face crops sit beside the original.
                    val urlFileMap = ServerRequest.buildFileByUrlToDownload(
                        selectedFile,
                        processedPhotoUrl,
                        facesUrls
                    )
                    ServerRequest.downloadImagesSequentially(
                        urlFileMap,
                        {
                            if (context == null) return@downloadImagesSequentially
                            // The completed flag is persisted and a free coupon is spent only
                            // after every download has succeeded. A failed job costs no coupon.
                            ActiveProcess.setClickToPreview(requireContext(), true)
                            AppSharedPref.decreaseFreeCoupons(requireContext())
                            showDownloadCompletedView()
                        },
                        { errorResId -> onProcessFailed(errorResId) }
                    )
                },
                { errorResId -> onProcessFailed(errorResId) }
            )
        }
    }

    // Marks the job finished, deletes every file derived from the original, hides progress and
    // toasts the message. selectedFile must still be set when the posted block runs.
    fun onProcessFailed(messageResId: Int) {
        this.activity?.runOnUiThread {
            ActiveProcess.jobCompleted(requireContext())
            FileUtil.deleteAllRelatedToOriginalFile(ActiveProcess.selectedFile!!)
            setProgressVisibility(false)
            LogUtil.logErrorWithToast(requireContext(), messageResId)
        }
    }

    // onComplete runs once per call. It receives false when offline (after a network message) or
    // when auth fails (after the blocking screen), and true only when auth succeeds.
    private fun checkInternetAndAuth(onComplete: (Boolean) -> Unit) {
        HttpUtil.internetIsConnected { hasInternet ->
            if (!hasInternet) {
                WorkflowScenarios.giveMessageNetworkFailed(activity)
                onComplete(false)
            } else {
                AuthUtil.authenticateAnonymousUser { isAuthenticated ->
                    if (!isAuthenticated) {
                        showBlockingScreen(
                            R.string.service_not_reachable,
                            "Auth failed"
                        )
                    }
                    onComplete(isAuthenticated)
                }
            }
        }
    }

    fun startCheckStatusJob() {
        refreshProgressView()
        // Posted without delay, so the first status check runs at once. Later checks come from the
        // one-second re-arm in the progress callback.
        if (ActiveProcess.shouldCheckStatus()) {
            showStartProgressingView()
            checkStatusHandler.post(checkStatusRunnable)
        }
    }

    private fun showStartProgressingView() {
        this.activity?.runOnUiThread {
            binding?.processText?.setText(R.string.processing_photo_please_wait)
            binding?.progressIndicator?.visibility = View.VISIBLE
            setProgressVisibility(true)
        }
    }

    private fun showDownloadCompletedView() {
        this.activity?.runOnUiThread {
            // Reuses the progress container as the tap target, swapping the spinner for a check
            // mark.
            setProgressVisibility(true)
            binding?.processText?.setText(R.string.image_ready_click_here)
            binding?.progressIndicator?.visibility = View.GONE
            binding?.checkIndicator?.visibility = View.VISIBLE
            binding?.processViewContainer?.setOnClickListener {
                Firebase.analytics.logEvent("navigate_to_preview", Bundle())
                // The processed file is derived when tapped, from whichever selected file is
                // current at that moment.
                val processedFile = FileUtil.getProcessedFile(ActiveProcess.selectedFile!!)
                onNavigateToPreview(processedFile)
            }
        }
    }

    private fun showOnUpdateNeededView(applicationId: String) {
        this.activity?.runOnUiThread {
            // The store button sits on top of the blocking overlay and opens the app's store page
            // for applicationId.
            showBlockingScreen(R.string.update_needed, "Update needed")
            binding?.updateFromPlayStoreButton?.visibility = View.VISIBLE
            binding?.updateFromPlayStoreButton?.setOnClickListener {
                PlayStoreUtil.onLikeButtonClicked(requireContext(), applicationId)
            }
        }
    }

    private fun showBlockingScreen(stringResId: Int, exceptionTitle: String) {
        this.activity?.runOnUiThread {
            val context = context
            val applicationContext = context?.applicationContext
            // Yields null when the fragment is detached. The message then contains "null" for both
            // country codes.
            val tm = applicationContext?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            Firebase.crashlytics.recordException(Exception(exceptionTitle + " - Sim: " + tm?.simCountryIso + ", Network: " + tm?.networkCountryIso))
            binding?.blockingText?.setText(stringResId)
            binding?.fullScreenBlockingContainer?.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        // Removes a pending poll before the binding is cleared. A request already in flight still
        // calls back, but its check on binding stops it from re-arming.
        checkStatusHandler.removeCallbacks(checkStatusRunnable)
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Shared by all instances for the life of the process, so a new fragment does not repeat a
         * successful update check.
         */
        var isUpdateNeededChecked = false
    }
}
