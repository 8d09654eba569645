/*
 * Watches activity starts while a screen ad is showing. It detects a return to the starting
 * activity without a dismiss callback, and a relaunch of a singleTask launcher activity. In either
 * case it schedules a delayed job that reports a show failure for the current ad. ScreenAd.current
 * and ScreenAd.timeoutJob are shared static state. Each start or schedule cancels the previous
 * job, so at most one job is pending.
 */
package com.velvovik.internal.content.screen;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.velvovik.internal.content.MediationAdContent;
import com.velvovik.internal.mediation.NetworkMediationInfo;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.core.MediationAd;
import com.velvovik.sdk.base.CASHandler;
import com.velvovik.sdk.base.CASJob;
import com.cleversolutions.ads.AdError;

import java.lang.ref.WeakReference;

import unnamed.IndentUtils;
import unnamed.StringMatcher;

public abstract class ScreenAdManager {

    public static void handleTimeout(WeakReference<ScreenAd> reference, int type) {
        ScreenAd screenAd = reference.get();
        // A timeout for an ad that was collected or is no longer current does nothing.
        if (screenAd == null || screenAd != ScreenAd.current) return;

        MediationAd agent = screenAd.currentAd;
        if (agent == null) return;
        AdError error;
        // Type 1 is a single-task restart, type 2 is a missing dismiss and type 3 is an unhandled
        // error; any other type is ignored.
        switch (type) {
            case 1:
                error = new AdError(13, "Ad Activity destroyed due to launcher activity restart");
                break;

            case 2:
                error = new AdError(0, "Ad Activity was destroyed, but the dismiss callback was not triggered");
                break;

            case 3:
                error = new AdError(0, "An unhandled error occurred, please check the logs for details");
                break;

            default:
                return;
        }
        screenAd.onAdFailedToShow(agent, error);
    }

    public static boolean isShowing() {
        return ScreenAd.current != null;
    }

    public static void onActivityStarted(Activity activity) throws PackageManager.NameNotFoundException {
        CASJob job = ScreenAd.timeoutJob;
        // Every activity start cancels a pending timeout; it is scheduled again below only if the
        // new start still calls for it.
        if (job != null) job.cancelJob();
        ScreenAd.timeoutJob = null;

        ScreenAd screenAd = ScreenAd.current;
        if (screenAd == null) return;
        MediationAdContent content = screenAd.session;
        if (content == null) return;

        Class<?> activityClass = activity.getClass();
        boolean sameActivity = activityClass.equals(screenAd.startActivity);
        Class<?> oldActivity = screenAd.currentActivityClass;
        // The first start after showing records the ad's activity class, unless it is the activity
        // the ad was started from. A later start of that same class is ignored.
        if (oldActivity == null) {
            if (!sameActivity)
                screenAd.currentActivityClass = activityClass;
            return;
        } else if (activityClass.equals(oldActivity)) {
            return;
        }

        NetworkMediationInfo currentAdapter = ((ScreenAdContent) screenAd.request).mediationInfo;
        boolean isCoreAdapter = currentAdapter != null
                && StringMatcher.contains(currentAdapter.label, "Core", false);
        // Adapters whose label contains "Core" are never given a timeout.
        if (isCoreAdapter) return;

        boolean restartSingleTask;
        if (SdkServices.isSingleTaskCheckEnabled()) {
            Intent launch = activity.getIntent();
            // A restart means the activity was launched with the LAUNCHER category and uses
            // singleTask launch mode.
            restartSingleTask = launch != null && launch.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && com.velvovik.internal.WindowUtils.getActivityInfo(activity).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        } else {
            restartSingleTask = false;
        }

        if (restartSingleTask) {
            DebugUnitKt.debug(screenAd, "Launch single task " + activityClass.getName(), 5);
            int badSingleTaskMode = content.adapterData.config.getIntParameter("no_reward_abuse_restart", -1);
            // Every value except 0, including the default -1, blocks the reward.
            if (badSingleTaskMode < 0 || badSingleTaskMode != 0) {
                DebugUnitKt.debug(screenAd, "Block user reward for Restart Single task activity abuse", 5);
                content.trySetFlag(4);
            }
        } else {
            // Otherwise only a return to the activity the ad started from counts.
            if (!sameActivity) {
                return;
            }
            // It is possible that we have returned from Screen Ad but the Dismiss callback was not called
            int badOpenAppActivityMode = content.adapterData.config.getIntParameter("screenad_break_osaa", -1);
            // Only the value 0 turns off the missing-dismiss check; the default -1 keeps it on.
            if (badOpenAppActivityMode >= 0 && badOpenAppActivityMode == 0) {
                return;
            }
        }

        // If content flag 16 is not set, a timeout is scheduled after screenad_break_dfc ms
        // (default 1500): type 1 after a restart, type 2 otherwise.
        if ((content.flags & 16) != 16) {
            int timeoutType = 1;
            if (!restartSingleTask) {
                timeoutType = 2;
            }
            scheduleTimeout(content.adapterData.config.getIntParameter("screenad_break_dfc", 1500), timeoutType, screenAd);
        }
    }

    public static void scheduleTimeout(int millis, final int taskType, ScreenAd ad) {
        if (SdkServices.isDebugMode()) {
            StringBuilder builder = new StringBuilder("(D) Impression ad timeout");
            builder.append(" #");
            builder.append(taskType);
            builder.append(' ');
            if (millis > 0) {
                builder.append(IndentUtils.describeDelay(millis, "began ", " ms"));
            } else {
                builder.append("disabled by remote config");
            }
            DebugUnitKt.debug(ad, builder.toString(), 2);
        }
        // The delay is logged in debug mode even when it is 0 or less, and then nothing is
        // scheduled.
        if (millis <= 0) return; // Disabled by remote config

        // The job holds the ad weakly, so a pending timeout does not keep a released ad in memory.
        final WeakReference<ScreenAd> reference = new WeakReference<>(ad);

        CASJob job = ScreenAd.timeoutJob;
        // Any earlier job is cancelled and replaced, so only the latest timeout can fire.
        if (job != null) job.cancelJob();
        ScreenAd.timeoutJob = CASHandler.INSTANCE.post(millis, new Runnable() {
            @Override
            public final void run() {
                handleTimeout(reference, taskType);
            }
        });
    }
}
