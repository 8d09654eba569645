package unnamed;

import com.cleversolutions.ads.InitialConfiguration;
import com.cleversolutions.ads.InitializationListener;

import java.util.Collections;
import java.util.Map;

public final class CasInitListener implements InitializationListener {
    public final AdsHelper owner;

    public CasInitListener(AdsHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onCASInitialized(InitialConfiguration config) {
        AdsHelper adsHelper = owner;
        adsHelper.userConsent = config.isConsentRequired();
        String error = config.getError();
        boolean wasInitialized = adsHelper.adsReady;
        if (error != null) {
            if (!wasInitialized) {
                ObservableState stateFlow = adsHelper.state;
                AdsInitState status = AdsInitState.FAILED;
                stateFlow.updateState(null, status);
            }
            String previousError = adsHelper.statusMessage;
            if (!error.equals(previousError)) {
                adsHelper.statusMessage = error;
                adsHelper.logInitFailure(error);
                if (error.equals("Not registered ID")) {
                    adsHelper.analytics.logError("cas_init", new IllegalStateException("CAS init configuration error: " + error));
                } else if (error.equals("Verification failed")) {
                    adsHelper.analytics.logError("cas_init", new IllegalStateException("CAS init configuration error: " + error));
                }
            }
            return;
        }
        adsHelper.adsReady = true;
        adsHelper.statusMessage = null;
        ObservableState premiumState = (ObservableState) ((AdaptyManager) adsHelper.premiumSource).readonlyState.backing;
        PremiumStatus currentState = (PremiumStatus) premiumState.getValue();
        if (!(currentState instanceof ActivePremiumStatus)) {
            ObservableState stateFlow = adsHelper.state;
            AdsInitState status = AdsInitState.READY;
            stateFlow.updateState(null, status);
        }
        if (!wasInitialized) {
            Analytics analytics = adsHelper.analytics;
            KeyValuePair casIdProperty = new KeyValuePair("cas_id", "YOUR_CAS_ID");
            KeyValuePair consentProperty = new KeyValuePair("consent_flow_disabled", Boolean.FALSE);
            Map eventProperties = MapUtils.mapOfPairs(new KeyValuePair[]{casIdProperty, consentProperty});
            analytics.logEvent("CAS_SDK_Initialized_Async", eventProperties);
            Analytics analytics2 = adsHelper.analytics;
            Long timestamp = System.currentTimeMillis();

            Map eventParams = Collections.singletonMap("timestamp", timestamp);
            analytics2.logEvent("AdsHelper_Initialized", eventParams);
        }
    }
}
