package unnamed;

import android.app.Activity;

import com.cleversolutions.ads.ConsentFlow;
import com.cleversolutions.ads.android.CAS;
import com.facebook.ads.AdSettings;

public final class CasInitCoroutine extends ContinuationBase implements TwoArgFunction {
    public final AdsHelper setup;
    public final Activity activity;
    public final boolean consented;

    public CasInitCoroutine(AdsHelper adsHelper, boolean z, Activity activity, Continuation2 continuation2) {
        super(2, continuation2);
        this.setup = adsHelper;
        this.consented = z;
        this.activity = activity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new CasInitCoroutine(this.setup, this.consented, this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CasInitCoroutine casInitCoroutine = (CasInitCoroutine) create((LaunchScope) obj, (Continuation2) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        casInitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        CAS.settings.setTaggedAudience(2);
        AdsHelper setup = this.setup;
        AnalyticsTracker analytics = setup.analytics;
        try {
            AdSettings.setDataProcessingOptions(new String[0]);
        }
        catch (Exception e) {
            analytics.logError("meta_data_processing_options", e);
        } catch (LinkageError e) {
            analytics.logError("meta_data_processing_options", e);
        }

        if (!this.consented) {
            setup.setUserConsent(this.consented);
        }
        CAS.buildManager().withCasId("YOUR_CAS_ID").withConsentFlow(new ConsentFlow(true)).withTestAdMode(false).withCompletionListener(new CasInitListener(setup)).build(this.activity);
        AppLifecycleOwner.INSTANCE.registry.addObserver(setup.lifecycleCallbacks);
        return UnitValue.INSTANCE;
    }
}
