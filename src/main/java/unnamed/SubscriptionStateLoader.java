package unnamed;

import android.os.Build;

import java.util.Collections;
import java.util.Map;

public final class SubscriptionStateLoader extends ContinuationBase implements Transform2 {
    public final String source;
    public final StartupInitializer viewModel;

    public SubscriptionStateLoader(String source, StartupInitializer startupInitializer, Continuation2 continuation) {
        super(1, continuation);
        this.source = source;
        this.viewModel = startupInitializer;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation) {
        return new SubscriptionStateLoader(source, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object continuationArg) {
        SubscriptionStateLoader loader = (SubscriptionStateLoader) create((Continuation2) continuationArg);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);

        StartupInitializer viewModel = this.viewModel;
        String source = this.source;
        if (source != null) {
            viewModel.store.setSource(source);
        }

        final Analytics stateSource = viewModel.store;
        final Analytics analyticsLogger = viewModel.store;
        final LaunchState state = (LaunchState) stateSource.getStateFlow().getValue();
        boolean isSubscribed = state.isSubscribed;
        final String subscriptionType = state.subscriptionType;
        boolean isRuStore = viewModel.flags.isFlagEnabled("is_rustore");

        Map singletonMap;
        if (isSubscribed) {
            singletonMap = MapUtils.mapOf(new AnalyticsProperty("Subscription status", (Object) Boolean.TRUE), new AnalyticsProperty("Subscription type", (Object) subscriptionType));
        } else {
            singletonMap = Collections.singletonMap("Subscription status", Boolean.FALSE);
        }

        analyticsLogger.setUserProperties(MapUtils.plus(singletonMap, MapUtils.mapOf(new AnalyticsProperty("Rustore availability", (Object) Boolean.FALSE), new AnalyticsProperty("Rustore install", (Object) Boolean.FALSE), new AnalyticsProperty("Rustore", (Object) Boolean.valueOf(isRuStore)))));

        viewModel.initializeExperiment();
        if (!isSubscribed) {
            final String Brand = Build.BRAND;
            final String Manufacturer = Build.MANUFACTURER;
            final String Model = Build.MODEL;
            final Map mapOf = MapUtils.mapOf(new AnalyticsProperty("Brand", (Object) Brand), new AnalyticsProperty("Manufacturer", (Object) Manufacturer), new AnalyticsProperty("Model", (Object) Model));
            analyticsLogger.logEvent("Phone model", mapOf);
        }

        return Unit.INSTANCE;
    }
}
