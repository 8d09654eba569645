package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.textclassifier.TextClassification;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;

public final class DispatchAction2 implements Callback2 {

    public final byte caseId;

    public final Object arg1;
    public final Object arg2;

    public DispatchAction2(UpdatePromptChecker arg2, Context arg1) {
        this.caseId = 10;

        this.arg2 = arg2;
        this.arg1 = arg1;
    }

    public DispatchAction2(Object arg1, Object arg2, byte caseId) {
        this.caseId = caseId;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public Object invoke() {
        DialogVisibility dismissed = DialogVisibility.NONE;
        Object output = null;
        Unit result = null;

        switch(this.caseId) {
            case 0: {

                Context context = (Context) arg1;
                ImageProcessingSession controller = (ImageProcessingSession) arg2;
                String appPackageName = context.getPackageName();
                appPackageName.getClass();
                TypedStrategy.openInMarket(context, appPackageName);
                controller.reset();
                result = Unit.INSTANCE;
                return result;
            }

            case 1: {

                PatternHolder patternHolder = (PatternHolder) arg1;
                CharSequence sequence = (CharSequence) arg2;
                Matcher matcher = patternHolder.pattern.matcher(sequence);
                matcher.getClass();
                return DoubleHelper.collectMatches(matcher, 0, sequence);
            }

            case 2: {

                PermissionController rewardManager = (PermissionController) arg1;
                MutableFlag visibleFlow = (MutableFlag) arg2;
                ((MutableFlag) visibleFlow).setValue(false);
                PhotoRef pending = ((PhotoItem) ((MutableStateFlow) rewardManager.stateHolder.flow).getValue()).getPending();
                if(pending != null) {
                    Deferred versionJob = rewardManager.versionJob;
                    if(versionJob != null) {
                        versionJob.cancel(null);
                    }

                    Coroutines2.launch(ComposeUtils2.scope(rewardManager), null, new SuspendLambdaDispatcher(rewardManager, pending, null, (byte) 1), 3);
                }

                result = Unit.INSTANCE;
                return result;
            }

            case 3: {

                Transform2 onAnnotationChange = (Transform2) arg1;
                Object annotations = arg2;
                onAnnotationChange.invoke(((ValueEvent) annotations).value);
                result = Unit.INSTANCE;
                return result;
            }

            case 4: {

                PrivacyOptionsController controller = (PrivacyOptionsController) arg1;
                MutableFlag visibleFlow = (MutableFlag) arg2;
                ((MutableFlag) visibleFlow).setValue(dismissed);
                Analytics analytics = controller.analytics;
                ConsentSettings consent = (ConsentSettings) controller.discountState.getValue();
                boolean notificationsEnabled = ((Boolean) controller.adsState.getValue()).booleanValue();
                analytics.getClass();
                consent.getClass();
                AnalyticsProperty[] properties = new AnalyticsProperty[]{new AnalyticsProperty("isCrashReporting", String.valueOf(consent.crashReporting)), new AnalyticsProperty("isAnalyticsStore", String.valueOf(consent.analyticsStorage)), new AnalyticsProperty("isAdStorage", String.valueOf(consent.adStorage)), new AnalyticsProperty("isPersonalizedAds", String.valueOf(consent.personalizedAds)), new AnalyticsProperty("isNotifications", String.valueOf(notificationsEnabled))};
                analytics.logEvent("consent_dialog_shown", MapUtils.mapOf(properties));
                result = Unit.INSTANCE;
                return result;
            }

            case 5: {

                Callback2 onOpened = (Callback2) arg1;
                Object visibleFlow = arg2;
                ((MutableFlag) visibleFlow).setValue(dismissed);
                onOpened.invoke();
                result = Unit.INSTANCE;
                return result;
            }

            case 6: {

                Activity activity = (Activity) arg1;
                PrivacyOptionsController controller = (PrivacyOptionsController) arg2;
                if(activity != null) {
                    WeakReference activityReference = new WeakReference(activity);
                    Coroutines2.launch(ComposeUtils2.scope(controller), null, new SuspendLambdaDispatcher(activityReference, controller, null, (byte) 3), 3);
                    result = Unit.INSTANCE;
                    return result;
                } else {
                    result = Unit.INSTANCE;
                    return result;
                }
            }
            case 7: {

                Context context2 = (Context) arg1;
                TextClassification classification = (TextClassification) arg2;
                TextClassificationHelper.performAction(context2, classification);
                result = Unit.INSTANCE;
                return result;
            }

            case 8: {

                Scope scope = (Scope) arg1;
                Transform2 value = (Transform2) arg2;
                Coroutines2.launch(scope, null, new SuspendTask3(value, null, (byte) 24), 1);
                result = Unit.INSTANCE;
                return result;
            }

            case 9: {

                SelectionManager manager = (SelectionManager) arg1;
                PackedSize size = ((PackedSize) ((MutableFlag) arg2).getValue());
                long dpSize = size.packed;
                TimeParams dragPosition = manager.getDragPosition();
                // packed pair of NaN floats marks an unspecified position
                long packedOffset = 9205357640488583168L;
                if(dragPosition != null) {
                    long position = dragPosition.packedValue;
                    StyledText text = manager.getText();
                    if(text != null && text.text.length() != 0) {
                        SelectionHandle handle = (SelectionHandle) ((MutableBooleanStateImpl) manager.handleState).getValue();
                        int handleIndex;
                        if(handle == null) {
                            handleIndex = -1;
                        } else {
                            handleIndex = q57.$SwitchMap$unnamed$p33[handle.ordinal()];
                        }

                        if(handleIndex != -1) {
                            long rawOffset;
                            if(handleIndex != 1 && handleIndex != 2) {
                                if(handleIndex != 3) {
                                    com.inmobi.media.kp.c();
                                    return output;
                                }

                                long range = manager.getSelection().range;
                                int zero = TextSpan.zero;
                                rawOffset = range & 0xffffffffL;
                            } else {
                                long range = manager.getSelection().range;
                                int zero = TextSpan.zero;
                                rawOffset = range >> 32;
                            }

                            int offset = (int) rawOffset;
                            ParcelableSnapshotMutableState layoutState = manager.layoutState;
                            if(layoutState != null) {
                                LayoutResult paragraph = layoutState.getCurrentValue();
                                if(paragraph != null) {
                                    ParcelableSnapshotMutableState currentLayoutState = manager.layoutState;
                                    if(currentLayoutState != null) {
                                        StyledText annotatedString = currentLayoutState.owner.styledText;
                                        if(annotatedString != null) {
                                            int clampedOffset = MathUtil.clampInt(manager.offsetMapping.mapOffset(offset), 0, annotatedString.text.length());
                                            float x = Float.intBitsToFloat((int) (paragraph.convertPosition(position) >> 32));
                                            ParagraphGroup content = paragraph.paragraphs;
                                            LineTable layout = content.lineInfo;
                                            int line = layout.lineAt(clampedOffset);
                                            float lineLeft = content.lineLeft(line);
                                            float lineRight = content.lineRight(line);
                                            float clampedX = MathUtil.clampFloat(x, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                            if(PackedSize.isEqual(dpSize, 0L)
                                                    || !(Math.abs(x - clampedX) > (int) (dpSize >> 32) / 2)) {
                                                float top = layout.lineTop(line);
                                                float centerY = (layout.lineBottom(line) - top) / 2.0F + top;
                                                packedOffset = (long) Float.floatToRawIntBits(clampedX) << 32
                                                        | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }

                return new TimeParams(packedOffset);
            }
            default: {

                UpdatePromptChecker controller = (UpdatePromptChecker) arg2;
                Context context = (Context) arg1;
                String appPackageName = context.getPackageName();
                appPackageName.getClass();
                boolean getResult = TypedStrategy.openInMarket(context, appPackageName);
                MutableStateFlow updateStateFlow = controller.updateState;
                UpdateKind currentState = (UpdateKind) updateStateFlow.getValue();
                UpdateKind noUpdate = UpdateKind.NONE;
                if(currentState != noUpdate) {
                    Analytics analytics = controller.analytics;
                    if(getResult) {
                        Map params = Collections.singletonMap("type", currentState.typeName);
                        params.getClass();
                        analytics.logEvent("update_accepted", params);
                    } else {
                        analytics.logEvent("update_failed", MapUtils.mapOf(new AnalyticsProperty("type", currentState.typeName), new AnalyticsProperty("code", "store_unavailable")));
                    }

                    if(currentState == UpdateKind.RECOMMENDED) {
                        updateStateFlow.compareAndSet(currentState, noUpdate);
                    }
                }

                output = Unit.INSTANCE;
                return output;
            }
        }


    }
}
