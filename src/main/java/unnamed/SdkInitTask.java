package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Map;
import java.util.UUID;

/**
 * Runs the SDK's initialization steps; any failure is reported and passed to the init listener.
 */
public final class SdkInitTask extends BackgroundTask {
    public final AdQualitySdk sdk;
    public final ISAdQualityConfig config;
    public final String appKey;
    public final String userId;
    public final Application application;
    public final Activity activity;

    public SdkInitTask(AdQualitySdk sdk, ISAdQualityConfig config, String appKey, String userId, Application application, Activity activity) {
        this.sdk = sdk;
        this.config = config;
        this.appKey = appKey;
        this.userId = userId;
        this.application = application;
        this.activity = activity;
    }

    @Override
    public final void initialize() {
        Throwable failure;
        setup: {
            String currentUserId;
            boolean noAppKey;
            try {
                currentUserId = this.config.getUserId();
                AdQualitySdk sdk = this.sdk;
                ISAdQualityLogLevel logLevel = this.config.getLogLevel();
                synchronized (sdk) {
                    sdk.logLevel = logLevel;
                }
                // Waits for any update currently holding the SDK lock.
                synchronized (this.sdk) {
                }
                noAppKey = TextUtils.isEmpty(this.appKey);
                if (!noAppKey) {
                    String strDecrypt = StringFog.decrypt("", "");
                    SdkLog.verbose(strDecrypt, strDecrypt, StringFog.decrypt("", "") + this.appKey, true);
                } else {
                    String strDecrypt2 = StringFog.decrypt("", "");
                    SdkLog.verbose(strDecrypt2, strDecrypt2, StringFog.decrypt("", "") + this.userId, true);
                }
                EnvironmentState environment = EnvironmentState.get(this.application.getApplicationContext());
                synchronized (environment) {
                    environment.enabled = true;
                }
                AdQualitySdk testModeSdk = this.sdk;
                boolean testMode = this.config.isTestMode();
                synchronized (testModeSdk) {
                    testModeSdk.testMode = testMode;
                }
                if (this.config.isTestMode()) {
                    SdkLog.warn(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                }
                try {
                    Class.forName(StringFog.decrypt("", ""));
                } catch (Throwable ignored) {
                }
                Context activity = this.activity;
                if (activity != null) {
                    String processName = ProcessInfo.name;
                    synchronized (ProcessInfo.class) {
                        ProcessInfo.init(activity.getApplicationContext());
                    }
                } else {
                    Context context = this.application;
                    String processName = ProcessInfo.name;
                    if (context != null) {
                        ProcessInfo.init(context.getApplicationContext());
                    }
                }
            } catch (Throwable th) {
                failure = th;
                break setup;
            }
            AdQualitySdk sdk = this.sdk;
            try {
                if (!noAppKey) {
                    AdQualitySdk.state(sdk).sessionId = this.appKey;
                } else {
                    AdQualitySdk.state(sdk).appVersion = this.userId;
                }
                AdQualitySdk.state(this.sdk).advertiserId = this.config.getInitializationSource();
                AdQualitySdk.state(this.sdk).trackingLimited = this.config.getCoppa();
                AdQualitySdk.state(this.sdk).deviceIdType = this.config.getDeviceIdType();
                if (this.config.getMetaData() != null) {
                    AdQualityState adQualityState = AdQualitySdk.state(this.sdk);
                    Map<String, String> metaData = this.config.getMetaData();
                    adQualityState.extras.clear();
                    if (metaData != null) {
                        adQualityState.extras.putAll(metaData);
                    }
                    if (this.config.getMetaData().containsKey(StringFog.decrypt("", ""))) {
                        AdQualitySdk.state(this.sdk).lastError = this.config.getMetaData().get(StringFog.decrypt("", ""));
                    }
                }
                Context applicationContext = this.application.getApplicationContext();
                this.sdk.appContext = applicationContext;
                KeyRegistry.shared.register(applicationContext, !noAppKey ? this.appKey : this.userId);
                this.sdk.deviceStore = new DeviceStore(applicationContext);
                AdQualitySdk storeOwner = this.sdk;
                String storageKey = storeOwner.sdkInfo.storageKey;
                String emptyKey = new String(new char[]{});
                storeOwner.localStore = new LocalStore(applicationContext, storageKey, emptyKey);
                WorkerThread worker = Workers.get();
                AdQualitySdk workerSdk = this.sdk;
                worker.start(applicationContext, workerSdk.deviceStore, workerSdk.sdkInfo, new ExpressionListParser(this, (byte) 7), AdQualitySdk.eventSink(workerSdk));
                AdQualitySdk loaderSdk = this.sdk;
                loaderSdk.settingsLoader = new SettingsLoader(applicationContext, loaderSdk.deviceStore, loaderSdk.sdkInfo.settingsKey);
                String deviceId = DeviceIds.resolve(applicationContext);
                WorkerThread deviceIdWorker = Workers.get();
                DeviceIdHandler deviceIdHandler = new DeviceIdHandler(this, deviceId);
                Handler handler = deviceIdWorker.handler;
                if (handler != null) {
                    handler.post(new WorkerPost(deviceIdWorker, deviceIdHandler));
                }
                WorkerThread stepWorker = Workers.get();
                InitStepHandler stepHandler = new InitStepHandler(this, (byte) 2);
                Handler stepWorkerHandler = stepWorker.handler;
                if (stepWorkerHandler != null) {
                    stepWorkerHandler.post(new StepPost(stepWorker, stepHandler));
                }
                AdQualitySdk.startMonitoring(this.sdk, applicationContext);
                AdQualitySdk sessionOwner = this.sdk;
                AdQualityState sessionState = AdQualitySdk.state(this.sdk);
                SdkInfo sdkInfo = this.sdk.sdkInfo;
                boolean hasActivity = this.activity != null;
                CallContext callContext = new CallContext(this);
                sessionOwner.session = new UserSession(applicationContext, sessionState, sdkInfo, hasActivity, deviceId, callContext);
                if (!this.config.isUserIdSet()) {
                    // No user id was configured: reuse the stored one or create and store a new one.
                    AdQualitySdk.state(this.sdk).initialized = true;
                    Context sessionContext = this.sdk.session.context;
                    String prefsName = UserSession.prefsName;
                    String cipherSalt = UserSession.cipherSalt;
                    Context appContext = sessionContext.getApplicationContext();
                    PrefsStore prefsStore = new PrefsStore(appContext, prefsName);
                    Object charset = AesCipherHelper.CHARSET;
                    byte[] cipherKey = CommonUtils.cipherKey;
                    String packageName = appContext.getPackageName();
                    String signature = PackageSignature.of(appContext);
                    AesCipherHelper aesCipherHelper = new AesCipherHelper(packageName, signature, cipherSalt, cipherKey);
                    String userIdKey = UserSession.userIdKey;
                    try {
                        currentUserId = prefsStore.read(userIdKey);
                        if (currentUserId != null && !TextUtils.isEmpty(currentUserId)) {
                            try {
                                currentUserId = aesCipherHelper.decrypt(currentUserId);
                            } catch (CipherException e) {
                                currentUserId = "";
                            }
                        }
                    } catch (Throwable th) {
                        currentUserId = null;
                    }
                    if (TextUtils.isEmpty(currentUserId)) {
                        currentUserId = UUID.randomUUID().toString();
                        try {
                            prefsStore.write(userIdKey, aesCipherHelper.encrypt(currentUserId));
                        } catch (Throwable th) {
                        }
                    }
                }
                AdQualitySdk listenerSdk = this.sdk;
                boolean listenerRequested;
                synchronized (listenerSdk) {
                    listenerRequested = listenerSdk.listenerRequested;
                }
                if (listenerRequested) {
                    this.sdk.session.addStateListener(new StateListener(this));
                }
                this.sdk.session.addReadyListener(new ReadyListener(this));
                MapEntryParser mapEntryParser = new MapEntryParser(this);
                ListenerWrapper listenerWrapper = new ListenerWrapper(mapEntryParser);
                AdQualitySdk trackerOwner = this.sdk;
                AdQualitySdk trackerSource = this.sdk;
                SettingsLoader settingsLoader = trackerSource.settingsLoader;
                UserSession session = trackerSource.session;
                TrackerListener trackerListener = new TrackerListener(this);
                trackerOwner.tracker = new EventTracker(settingsLoader, session, deviceId, listenerWrapper, trackerListener);
                AdQualitySdk bridgeOwner = this.sdk;
                EventTracker tracker = bridgeOwner.tracker;
                CallbackAdapter flowAdapter = new CallbackAdapter(this);
                tracker.callbacks.listener = flowAdapter;
                EventTracker bridgedTracker = this.sdk.tracker;
                bridgeOwner.trackerBridge = new TrackerBridge(bridgedTracker);
                AdQualitySdk adapterOwner = this.sdk;
                UserSession adapterSession = adapterOwner.session;
                adapterOwner.callbackAdapter = new CallbackAdapter(adapterSession);
                SdkLog.debug(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.sdk.sdkInfo.version);
                AdQualitySdk startSdk = this.sdk;
                Activity startActivity = this.activity;
                startSdk.start(startActivity != null ? startActivity : applicationContext, currentUserId, true, false, true);
                try {
                    EventReceiver receiver = new EventReceiver((byte) 1);
                    String action = StringFog.decrypt("", "");
                    applicationContext.registerReceiver(receiver, new IntentFilter(action), null, SdkHandlers.background);
                } catch (Throwable th) {
                    String tag = AdQualitySdk.TAG;
                    SdkLog.error(tag, tag, StringFog.decrypt("", ""), th, null, true);
                }
                AdQualitySdk.markInitialized(this.sdk);
                AdQualitySdk.flushPending(this.sdk);
                return;
            } catch (Throwable th) {
                failure = th;
            }
        }
        String strDecrypt3 = StringFog.decrypt("", "");
        CrashReporter.report(StringFog.decrypt("", ""), strDecrypt3, failure, true, false, true);
        AdQualitySdk failedSdk = this.sdk;
        ISAdQualityInitError iSAdQualityInitError = ISAdQualityInitError.EXCEPTION_ON_INIT;
        AdQualitySdk.notifyInitFailed(failedSdk.initListener, iSAdQualityInitError, strDecrypt3);
    }
}
