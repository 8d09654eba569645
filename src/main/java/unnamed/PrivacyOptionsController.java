package unnamed;

import android.os.Build;

import java.util.Locale;

public final class PrivacyOptionsController extends CloseableViewModel {
    public final ApiClient repository;
    public final RemoteConfigManager consentRepository;
    public final AdsHelper premiumFlags;
    public final Analytics analytics;
    public final ReceiverDispatch billing;
    public final SettingsPrefs settings;
    public final av6 discountState;
    public final av6 adsState;
    public final av6 languageState;
    public final ft5 uiStateFlow;
    public final EventChannel events;
    public final EventFlow eventSink;

    public PrivacyOptionsController(ApiClient repository, RemoteConfigManager consentRepository, PremiumStateFlow premiumFlow, AdsHelper premiumFlags, Analytics analytics, ReceiverDispatch billing, SettingsPrefs settings) {
        super();
        this.repository = repository;
        this.consentRepository = consentRepository;
        this.premiumFlags = premiumFlags;
        this.analytics = analytics;
        this.billing = billing;
        this.settings = settings;
        StoredSettings stored = repository.snapshot2();
        av6 discount = Coroutines.newState(new ConsentState(stored.analyticsConsent, stored.adStorageConsent, stored.adUserDataConsent, stored.adPersonalizationConsent));
        this.discountState = discount;
        av6 ads = Coroutines.newState(repository.snapshot2().adsEnabled);
        this.adsState = ads;
        LocaleListHolder locales;
        if (Build.VERSION.SDK_INT >= 33) {
            Object platformLocales = AppLocales.platformLocales();
            if (platformLocales != null) {
                locales = LocaleListHolder.wrap(LocaleApi.toLocaleList(platformLocales));
            } else {
                locales = LocaleListHolder.EMPTY;
            }
        } else {
            locales = AppLocales.storedLocales;
            if (locales == null) {
                locales = LocaleListHolder.EMPTY;
            }
        }
        String languageTags = locales.impl.locales.toLanguageTags();
        if (languageTags == null || yw6.d0(languageTags)) {
            languageTags = null;
        }
        // Fall back from the app locale to the stored language, then to the device default
        String language = LanguageTags.normalize(languageTags);
        if (language == null && (language = LanguageTags.normalize(repository.snapshot2().languageTag)) == null) {
            language = LanguageTags.normalize(Locale.getDefault().toLanguageTag());
        }
        av6 languageFlow = Coroutines.newState(language);
        this.languageState = languageFlow;
        SettingsStateReference reference = new SettingsStateReference(5, this, PrivacyOptionsController.class, "uiState", "uiState(Lsampleco/photoenhancer/core/purchases/PremiumState;Lsampleco/photoenhancer/core/analytics/ConsentState;ZLjava/lang/String;)Lsampleco/photoenhancer/features/settings/SettingsUiState;", 4);
        up2[] flows = {premiumFlow, discount, ads, languageFlow};
        CombineFlow combined = new CombineFlow(flows, reference, (byte) 4);
        ScopeHandle scope = ComposeUtils2.scopeOf(this);
        SettingsUiState initial = buildUiState((PremiumState) premiumFlow.getValue(), (ConsentState) discount.getValue(), (Boolean) ads.getValue(), (String) languageFlow.getValue());
        this.uiStateFlow = SlotMath.toStateFlow(combined, scope, SharingPolicy.DEFAULT, initial);
        EventChannel channel = Coroutines.newChannel(-2, 6, null);
        this.events = channel;
        this.eventSink = new EventFlow(channel);
        analytics.trackScreen("settings_page", TrackingParams.EMPTY);
    }

    public final SettingsUiState buildUiState(PremiumState premiumState, ConsentState premiumSettings, boolean isShow, String selectedLang) {
        boolean showDiscountBanner = !(premiumState instanceof PremiumActive) && this.consentRepository.getBoolean("use_discount_banner");
        return new SettingsUiState(showDiscountBanner, !(premiumState instanceof PremiumActive) && this.consentRepository.getBoolean("is_showing_ads"), premiumSettings, isShow, selectedLang);
    }
}
