package unnamed;

import android.app.Activity;

import com.cleversolutions.ads.ConsentFlow;

public final class ShowConsentFlowCoroutine extends ContinuationBase implements SuspendFunction2 {
    public final Activity $activity;
    public final AdsHelper $listener;

    public ShowConsentFlowCoroutine(Activity activity, AdsHelper adsHelper, Continuation2 continuation) {
        super(2, continuation);
        this.$activity = activity;
        this.$listener = adsHelper;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ShowConsentFlowCoroutine(this.$activity, this.$listener, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowConsentFlowCoroutine coroutine = (ShowConsentFlowCoroutine) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        new ConsentFlow().withDismissListener(new MultiListener(this.$listener, (byte) 3)).withUIContext(this.$activity).show();
        return Unit.INSTANCE;
    }
}
