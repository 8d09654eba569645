package unnamed;

import java.util.LinkedHashSet;

public final class ActionDispatcher2 extends FunctionReferenceBase implements Callback2 {
    public final byte actionId;

    // The referenced method depends on which paywall action this reference stands for.
    public ActionDispatcher2(PaywallFlowController controller, byte b) {
        super(0, controller, PaywallFlowController.class,
                b == 15 ? "onRetry" : b == 18 ? "onTrialWarningDismissed" : "onContinueWithoutPaywall",
                b == 15 ? "onRetry()V" : b == 18 ? "onTrialWarningDismissed()V" : "onContinueWithoutPaywall()V", 0);
        this.actionId = b;
    }

    public ActionDispatcher2(UpgradeBannerController z) {
        super(0, z, UpgradeBannerController.class, "onUpgradeBannerTapped", "onUpgradeBannerTapped()V", 0);
        this.actionId = (byte) 6;
    }

    @Override // unnamed.Callback2
    public final Object invoke() {
        Integer num = null;
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.actionId) {
            case 0:
                ExportController exportController = (ExportController) this.receiver;
                JobHandle job = exportController.hdExportJob;
                if (job != null) {
                    job.cancel(null);
                }
                exportController.hdExportJob = null;
                return unit;
            case 1:
                PurchaseViewModel purchaseViewModel = (PurchaseViewModel) this.receiver;
                PurchaseActions purchaseActions = PurchaseActions.WHEN_SAVE_PRESSED;
                ReadOnlyStateHolder stateFlow = purchaseViewModel.stateFlow;
                DrawState drawState = ((PurchaseUiState) ((StateHolder) stateFlow.flow).getValue()).getDrawState();
                if (drawState != null) {
                    if (((PurchaseUiState) ((StateHolder) stateFlow.flow).getValue()).loading) {
                        purchaseViewModel.uiEvents.emit(drawState.message);
                    } else {
                        purchaseViewModel.dispatcher.dispatch(new TrackEvent(purchaseActions));
                    }
                }
                return unit;
            case 2:
                StateHolder mutableStateFlow = ((HistoryViewModel) this.receiver).stateFlow;
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    if (mutableStateFlow.compareAndSet(value, HistoryState.copy((HistoryState) value, null, false, false, ListHolders.EMPTY, false, 23))) {
                        return unit;
                    }
                }
            case 3:
                StateHolder mutableStateFlow2 = ((HistoryViewModel) this.receiver).stateFlow;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    if (mutableStateFlow2.compareAndSet(value2, HistoryState.copy((HistoryState) value2, null, false, false, ListHolders.EMPTY, false, 23))) {
                        return unit;
                    }
                }
            case 4:
                StateHolder mutableStateFlow3 = ((HistoryViewModel) this.receiver).stateFlow;
                while (true) {
                    Object value3 = mutableStateFlow3.getValue();
                    HistoryState historyState = (HistoryState) value3;
                    Iterable<HistoryItem> iterable = (Iterable) historyState.items;
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    for (HistoryItem historyItem : iterable) {
                        linkedHashSet.add(historyItem.getId());
                    }
                    if (mutableStateFlow3.compareAndSet(value3, HistoryState.copy(historyState, null, false, false, linkedHashSet, false, 23))) {
                        return unit;
                    }
                }
            case 5:
                ((HistoryViewModel) this.receiver).reload();
                return unit;
            case 6:
                ((UpgradeBannerController) this.receiver).settings.emit(new BannerEvent(PurchaseActions.UPGRADE_BANNER));
                return unit;
            case 7:
                ((ImageEditorSession) this.receiver).close();
                return unit;
            case 8:
                ((ImageEditorSession) this.receiver).close();
                return unit;
            case 9:
                ((ImageEditorSession) this.receiver).save();
                return unit;
            case 10:
                ((ImageEditorSession) this.receiver).close();
                return unit;
            case 11:
                ImageEditorSession imageEditorSession = (ImageEditorSession) this.receiver;
                StateHolder editorState = imageEditorSession.stateFlow;
                while (true) {
                    Object value4 = editorState.getValue();
                    if (editorState.compareAndSet(value4, EditorUiState.copy((EditorUiState) value4, null, null, null, null, false, false, false, null, null, 479))) {
                        imageEditorSession.events.emit(ExportEvents.INSTANCE);
                        return unit;
                    }
                }
            case 12:
                StateHolder mutableStateFlow4 = ((ImageEditorSession) this.receiver).stateFlow;
                while (true) {
                    Object value5 = mutableStateFlow4.getValue();
                    if (mutableStateFlow4.compareAndSet(value5, EditorUiState.copy((EditorUiState) value5, null, null, null, null, false, false, false, null, null, 479))) {
                        return unit;
                    }
                }
            case 13:
                ((ImageEditorSession) this.receiver).showPaywall();
                return unit;
            case 14:
                ((PaywallFlowController) this.receiver).onClose();
                return unit;
            case 15:
                PaywallFlowController paywallFlowController = (PaywallFlowController) this.receiver;
                StateHolder mutableStateFlow5 = paywallFlowController.stateFlow;
                if (!paywallFlowController.finished && AppUtilsHelper.equals(((PaywallViewState) mutableStateFlow5.getValue()).phase, PaywallStateLoading.INSTANCE)) {
                    while (true) {
                        Object value6 = mutableStateFlow5.getValue();
                        if (mutableStateFlow5.compareAndSet(value6, PaywallViewState.copy((PaywallViewState) value6, PaywallStateIdle.INSTANCE, false, false, null, 14))) {
                            break;
                        }
                    }
                    Coroutines2.launch(Extensions.getScope(paywallFlowController), null, new ObserveCoroutine(paywallFlowController, false, null, (byte) 0), 3);
                }
                return unit;
            case 16:
                ((PaywallFlowController) this.receiver).onPurchase();
                return unit;
            case 17:
                PaywallFlowController paywallFlowController2 = (PaywallFlowController) this.receiver;
                StateHolder mutableStateFlow6 = paywallFlowController2.stateFlow;
                PaywallViewState paywallViewState = (PaywallViewState) mutableStateFlow6.getValue();
                if (!paywallFlowController2.finished && !paywallViewState.purchasing && !paywallViewState.restoring) {
                    while (true) {
                        Object value7 = mutableStateFlow6.getValue();
                        if (mutableStateFlow6.compareAndSet(value7, PaywallViewState.copy((PaywallViewState) value7, null, false, true, null, 11))) {
                            break;
                        }
                    }
                    Coroutines2.launch(Extensions.getScope(paywallFlowController2), null, new SuspendTask2(paywallFlowController2, null, (byte) 8), 3);
                }
                return unit;
            case 18:
                StateHolder mutableStateFlow7 = ((PaywallFlowController) this.receiver).stateFlow;
                while (true) {
                    Object value8 = mutableStateFlow7.getValue();
                    if (mutableStateFlow7.compareAndSet(value8, PaywallViewState.copy((PaywallViewState) value8, null, false, false, null, 7))) {
                        return unit;
                    }
                }
            case 19:
                ((AlbumFileLoader) this.receiver).cancel();
                return unit;
            case 20:
                ((AlbumFileLoader) this.receiver).cancel();
                return unit;
            case 21:
                ((ImageProcessingSession) this.receiver).cancel();
                return unit;
            case 22:
                ((ImageProcessingSession) this.receiver).cancel();
                return unit;
            case 23:
                ((ImageProcessingSession) this.receiver).reset();
                return unit;
            case 24:
                PermissionController permissionController = (PermissionController) this.receiver;
                PurchaseActions purchaseActions2 = PurchaseActions.WHEN_SAVE_PRESSED;
                ReadOnlyStateHolder stateFlow2 = permissionController.stateFlow;
                DrawState drawState2 = ((PhotoItem) ((StateHolder) stateFlow2.flow).getValue()).getDrawState();
                if (drawState2 != null) {
                    if (((PhotoItem) ((StateHolder) stateFlow2.flow).getValue()).loading) {
                        permissionController.uiEvents.emit(drawState2.message);
                    } else {
                        permissionController.dispatcher.dispatch(new TrackEvent(purchaseActions2));
                    }
                }
                return unit;
            case 25:
                PermissionController permissionController2 = (PermissionController) this.receiver;
                ImageProcessingSessionHelper.logEvent(permissionController2.analytics.getSessionId(), AnalyticsEvent.DIALOG_CLOSED, null);
                StateHolder mutableStateFlow8 = permissionController2.mutableState;
                while (true) {
                    Object value9 = mutableStateFlow8.getValue();
                    if (mutableStateFlow8.compareAndSet(value9, PhotoItem.copy((PhotoItem) value9, null, 0, null, 0, 0, false, false, false, null, 767))) {
                        return unit;
                    }
                }
            case 26:
                ExportController exportController2 = (ExportController) this.receiver;
                JobHandle job2 = exportController2.hdExportJob;
                if (job2 != null) {
                    job2.cancel(null);
                }
                exportController2.hdExportJob = null;
                return unit;
            case 27:
                PermissionController permissionController3 = (PermissionController) this.receiver;
                PhotoItem photoItem = (PhotoItem) ((StateHolder) permissionController3.stateFlow.flow).getValue();
                HistoryItem item = photoItem.getItem();
                if (item != null) {
                    DrawState drawState3 = photoItem.getDrawState();
                    if (drawState3 != null) {
                        int i = drawState3.count;
                        Integer num2 = Integer.valueOf(i);
                        if (i <= 0) {
                            num2 = null;
                        }
                        if (num2 != null) {
                            num = Integer.valueOf(num2.intValue() - 1);
                        }
                    }
                    ImageProcessingSessionHelper.logEdit(permissionController3.analytics.getSessionId(), HistoryAction.START);
                    permissionController3.dispatcher.dispatch(new TrackCountEvent(item.getId(), num));
                }
                return unit;
            case 28:
                ((UpdatePromptChecker) this.receiver).dismissRecommended();
                return unit;
            default:
                ((UpdatePromptChecker) this.receiver).dismissRecommended();
                return unit;
        }
    }

    public ActionDispatcher2(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.actionId = b;
    }
}
