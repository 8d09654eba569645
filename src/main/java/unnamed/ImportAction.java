/*
 * Implements a one-argument function whose behaviour is picked by the mode byte given at
 * construction. The same invoke call either toggles an editor's share targets, forwards a UI
 * event, logs an analytics event to Firebase, starts photo selection for a processing mode, reads
 * or observes a setting, or runs a bootstrap step. The receiver from the base class is cast to a
 * different type in each branch, so the mode and the receiver must match. Most branches return
 * UnitValue.INSTANCE; the settings branches return the store's result, the bootstrap branch can
 * return the suspension marker, and an unsupported analytics parameter yields null.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.Set;

public final class ImportAction extends FunctionReferenceBase implements UnaryFunction {
    /**
     * Selects the branch of invoke; values 0 to 5 have their own case and any other value falls
     * through to the bootstrap branch.
     */
    public final byte mode;

    /**
     * The first six arguments go unchanged to the base-class constructor; only mode is kept here.
     */
    public ImportAction(int i, Object obj, Class cls, String str, String str2, int i2, byte mode) {
        super(i, obj, cls, str, str2, i2);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object arg) {
        byte mode = this.mode;
        Object noResult = null;
        // Default return value for every branch that does not replace it.
        Object result = UnitValue.INSTANCE;
        EditorState editorState;
        ShareTarget shareTarget;
        switch (mode) {
            case (byte) 0:
                boolean enabled = ((Boolean) arg).booleanValue();
                editorState = (EditorState) this.receiver;
                ShareTargetSet targets = editorState.activeTargets;
                // Disabling: per-target tasks are launched only while a session exists, but the
                // set is cleared and the current target dropped on every disable.
                if (!enabled) {
                    ShareTarget target;
                    if (editorState.session != null) {
                        Object[] elements = targets.elements;
                        long[] metadata = targets.metadata;
                        // Groups 0 to length-2 are scanned, so the final metadata word is never
                        // read.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            // walk the metadata groups of 8 slots and visit every occupied slot
                            while (true) {
                                long slots = metadata[group];
                                // Skip a group whose eight bytes all have the high bit set and the
                                // lowest bit clear; such bytes are all 128 or more, so the inner
                                // loop would visit nothing.
                                if ((((~slots) << 7) & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                                    // Gives 7 slots on the last group and 8 otherwise: with
                                    // lastGroup 3, group 1 gives ~(-2)=1, >>>31 is 0, so 8; group
                                    // 3 gives ~0=-1, >>>31 is 1, so 7.
                                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A control byte below 128 marks an occupied slot; the
                                        // element index is group*8+slot, so group 2 slot 5 is
                                        // element 21.
                                        if ((slots & 255) < 128) {
                                            target = (ShareTarget) elements[(group << 3) + slot];
                                            CoroutineLauncher.launch(editorState.scope(), null, new TargetTask(editorState, target, null, (byte) 0), 3);
                                        }
                                        // Moves the next slot's control byte into the low eight
                                        // bits.
                                        slots >>= (byte) 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // The current target gets a mode-1 task, unlike the mode-0 tasks launched
                        // for the set.
                        shareTarget = editorState.currentTarget;
                        if (shareTarget != null) {
                            CoroutineLauncher.launch(editorState.scope(), null, new TargetTask(editorState, shareTarget, null, (byte) 1), 3);
                        }
                    }
                    // Cleared only after the launches, each of which was already handed its target
                    // reference.
                    targets.clear();
                    editorState.currentTarget = null;
                    editorState.onDisabled();
                    break;
                }
                editorState.onEnabled();
                break;
            case (byte) 1:
                UiEvent event = (UiEvent) arg;
                ((EventDispatcher) this.receiver).dispatch(event);
                break;
            case (byte) 2:
                AnalyticsEvent analyticsEvent = (AnalyticsEvent) arg;
                analyticsEvent.getClass();
                FirebaseAmplitudeAnalytics firebaseAmplitudeAnalytics = (FirebaseAmplitudeAnalytics) this.receiver;
                firebaseAmplitudeAnalytics.getClass();
                Map params = analyticsEvent.params;
                // The Bundle is sized to the number of params, and each value is copied with the
                // putter for its concrete type.
                Bundle bundle = new Bundle(params.size());
                for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                    String key = (String) entry.getKey();
                    ParamValue value = (ParamValue) entry.getValue();
                    if (value instanceof TextParam) {
                        bundle.putString(key, ((TextParam) value).text);
                    } else if (value instanceof NumberParam) {
                        bundle.putLong(key, ((NumberParam) value).getValue());
                    } else if (value instanceof Decimal) {
                        bundle.putDouble(key, ((Decimal) value).getValue());
                    } else {
                        // Any other ParamValue type stops the whole event: nothing is logged and
                        // null is returned instead of UnitValue.
                        com.inmobi.media.kp.c();
                        return noResult;
                    }
                }
                // The analytics instance comes from a lazy holder and may be null, in which case
                // the event is dropped silently.
                FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) firebaseAmplitudeAnalytics.analyticsLazy.getValue();
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(analyticsEvent.name, bundle);
                    break;
                }
                break;
            case (byte) 3:
                ProcessMode processMode = (ProcessMode) arg;
                processMode.getClass();
                Model model = (Model) this.receiver;
                Analytics analytics = model.analytics;
                // Does nothing while a job is active.
                if (model.activeJob.getValue() == null) {
                    Object jobTypeResult;
                    try {
                        JobTypeResolver resolver = model.jobTypeResolver;
                        // Any exception while resolving becomes an ErrorWrapper, which is then
                        // turned into an empty job type so the tracking below still runs.
                        jobTypeResult = resolver.resolve(processMode, resolver.variantFor(processMode), 1).jobType;
                    } catch (Throwable error) {
                        jobTypeResult = new ErrorWrapper(error);
                    }
                    String jobType = (String) (jobTypeResult instanceof ErrorWrapper ? "" : jobTypeResult);
                    // ANIME gets an extra channel log before the common tracking.
                    if (processMode == ProcessMode.ANIME) {
                        analytics.getClass();
                        analytics.logToChannel("Clicked anime", AnalyticsChannel.MAIN);
                    }
                    FontOption[] eventParams = new FontOption[2];
                    String featureType = processMode.featureType();
                    analytics.getClass();
                    jobType.getClass();
                    featureType.getClass();
                    AnalyticsHelpers.recordFeature(analytics, featureType);
                    eventParams[0] = new FontOption("job_type", jobType);
                    eventParams[1] = new FontOption("feature_type", featureType);
                    // Tracking happens before setMode and before the navigation command is sent.
                    analytics.track("select_photo", MapBuilder.build(eventParams));
                    model.setMode(processMode);
                    model.navigation.send(SelectPhotoCommand.INSTANCE);
                    break;
                }
                break;
            case (byte) 4:
                String loadKey = (String) arg;
                loadKey.getClass();
                // Returns the store's value rather than UnitValue; the observe branch below does
                // the same.
                result = ((SettingsStore) this.receiver).load(loadKey);
                break;
            case (byte) 5:
                String observeKey = (String) arg;
                observeKey.getClass();
                result = ((SettingsStore) this.receiver).observe(observeKey);
                break;
            default:
                // Passes the argument as the continuation; the suspension marker is returned so
                // the caller suspends, and any other status is replaced by UnitValue.
                Object status = ((BootstrapManager) this.receiver).bootstrap((Continuation2) arg);
                if (status == CoroutineState.COROUTINE_SUSPENDED) {
                    result = status;
                }
                break;
        }
        return result;
    }
}
