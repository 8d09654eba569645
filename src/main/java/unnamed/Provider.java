/*
 * A factory driven by a selector byte: invoke returns a different value or service built from the
 * shared AppEnvironment, depending on the byte given at construction. Low selectors return simple
 * values such as the device's android_id, an id, plan state, a memory budget or a remote-config
 * limit. Higher selectors assemble services. Several of them pass in further Provider instances
 * with other selectors, so those values are computed again on each invoke. Any selector outside 0
 * to 13 returns the remaining count from the API client's snapshot.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.util.Objects;

public final class Provider implements Callback2 {
  public final AppEnvironment environment;
  public final byte selector;

  public Provider(AppEnvironment appEnvironment, byte b) {
    this.selector = b;
    this.environment = appEnvironment;
  }

  @Override
  public final Object invoke() {
    switch (this.selector) {
      case 0:
        Object androidId;
        try {
          // Any throwable from the settings lookup is wrapped in Failure and then turned into
          // null, so a failed lookup and a missing id both return an empty string.
          androidId = Settings.Secure.getString(this.environment.context.getContentResolver(), "android_id");
        } catch (Throwable th) {
          androidId = new Failure(th);
        }
        if (androidId instanceof Failure) {
          androidId = null;
        }
        String str2 = (String) androidId;
        return str2 == null ? "" : str2;
      case 1:
        return (String) this.environment.idHolder.getValue();
      case 2:
        ClientState snapshot = this.environment.apiClient.snapshot2();
        return new UsagePlan(snapshot.plan, snapshot.active);
      case 3:
        return Boolean.valueOf(this.environment.apiClient.snapshot2().active);
      case 4: {
        Context memoryContext = this.environment.context;
        Runtime runtime = Runtime.getRuntime();
        // Heap still available: the runtime's maximum minus the memory in use, which is total
        // minus free.
        long freeHeap = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
        long budget;
        if (Build.VERSION.SDK_INT < 26) {
          // Below API 26 the budget is three quarters of the available heap, with a floor of
          // 33554432 bytes. For example, 160 MiB available gives 120 MiB.
          budget = freeHeap * 3L / 4L;
          if (budget < 33554432L) {
            budget = 33554432L;
          }
        } else {
          long availMem = 0L;
          try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = memoryContext.getSystemService(ActivityManager.class);
            if (activityManager != null) {
              activityManager.getMemoryInfo(memoryInfo);
            }
            // availMem stays 0 when no ActivityManager is found or the lookup throws, which
            // selects the 134217728-byte default below.
            availMem = memoryInfo.availMem;
          } catch (RuntimeException e) {
            // memory info unavailable; the default budget below applies
          }
          // Otherwise the budget is a quarter of available memory, clamped to the range 33554432
          // to 402653184. For example, 2 GiB available gives 512 MiB, which is clamped to 384 MiB.
          budget = availMem <= 0L ? 134217728L : RangeUtils.coerceIn(availMem / 4L, 33554432L, 402653184L);
        }
        return Long.valueOf(budget);
      }
      case 5:
        return (String) this.environment.idHolder.getValue();
      case 6:
        // The (int) cast keeps only the low 32 bits of the remote-config long.
        return Integer.valueOf((int) this.environment.remoteConfig.longValue("job_limit"));
      case 7:
        // The nested Provider uses selector 14, which falls to the default branch and supplies the
        // remaining count.
        return new UrlListProvider(new MethodReference(0, this.environment.remoteConfig, RemoteConfigManager.class, "jobApiUrls", "jobApiUrls()Ljava/util/List;", 0, (byte) 10), new Provider(this.environment, (byte) 14), new EnvironmentCallback(this.environment, (byte) 5));
      case 8:
        ApiService apiService = (ApiService) this.environment.authHolder.getValue();
        GeoStore geoStore = (GeoStore) this.environment.geoStoreHolder.getValue();
        // Providers 1 and 2 give the bootstrap manager the id and the usage plan on demand.
        return new BootstrapManager(apiService, geoStore, new Provider(this.environment, (byte) 1), new Provider(this.environment, (byte) 2), this.environment.scope, this.environment.analytics);
      case 9:
        return new FeatureRequestFactory(new DispatchFunction2(1, environment.remoteConfig, RemoteConfigManager.class, "getString", "getString(Ljava/lang/String;)Ljava/lang/String;", 0, (byte) 4), new DispatchFunction2(1, environment.remoteConfig, RemoteConfigManager.class, "getLong", "getLong(Ljava/lang/String;)J", 0, (byte) 5));
      case 10:
        return new HistoryStore(new File(this.environment.appDirs.getDataDir(), "history"));
      case 11:
        return new Config(Objects.requireNonNull(this.environment.context));
      case 12:
        // Providers 5 and 6 supply the id and the job_limit value on demand.
        return new DailyLimitTracker(this.environment.apiClient, (ApiService) this.environment.authHolder.getValue(), new Provider(this.environment, (byte) 5), new Provider(this.environment, (byte) 6));
      case 13:
        ApiService apiService2 = (ApiService) this.environment.authHolder.getValue();
        FeatureRequestFactory featureRequestFactory = (FeatureRequestFactory) this.environment.featureRequestFactoryHolder.getValue();
        ServerApi serverApi = new ServerApi((ApiService) this.environment.authHolder.getValue(), new Provider(this.environment, (byte) 3));
        ContentResolver contentResolver = this.environment.context.getContentResolver();
        contentResolver.getClass();
        ContentConfig contentConfig = new ContentConfig(contentResolver, new Provider(this.environment, (byte) 4));
        HistoryStore historyStore = (HistoryStore) this.environment.historyStoreHolder.getValue();
        DailyLimitTracker dailyLimitTracker = (DailyLimitTracker) this.environment.dailyLimitTrackerHolder.getValue();
        ApiClient apiClient = this.environment.apiClient;
        ClientConfig clientConfig = this.environment.clientConfig;
        Context context = this.environment.context;
        context.getClass();
        Distribution distribution = new Distribution();
        // The Distribution gets the application context's ConnectivityManager and a main scope
        // whose context combines the default base context with Main.IO through SlotMath.plus.
        distribution.connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(ConnectivityManager.class);
        BaseContext baseContext = ContextFactory.createDefault();
        distribution.scope = IsActive.createMainScope(SlotMath.plus(baseContext, Main.IO));

        DispatchFunction2 dispatchFunction2 = new DispatchFunction2(1, (BootstrapManager) this.environment.bootstrapManagerHolder.getValue(), BootstrapManager.class, "ensureStarted", "ensureStarted(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 6);
        AppDirs appDirs = this.environment.appDirs;
        File rootDir = appDirs.getRootDir();
        File tempDir = appDirs.getTempDir();
        // Storage layout: work and imports go under the temp directory, and hd and shared go under
        // the root directory.
        return new MediaUploader(apiService2, featureRequestFactory, serverApi, contentConfig, historyStore, dailyLimitTracker, apiClient, clientConfig, distribution, dispatchFunction2, new StorageDirs(new File(tempDir, "work"), new File(tempDir, "imports"), new File(rootDir, "hd"), new File(rootDir, "shared")), this.environment.scope, this.environment.analytics);
      default:
        // Reached by selector 14 and by any other value not listed above.
        return Long.valueOf(this.environment.apiClient.snapshot2().remaining);
    }
  }
}
