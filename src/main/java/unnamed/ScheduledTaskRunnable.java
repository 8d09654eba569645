package unnamed;

public final class ScheduledTaskRunnable extends TaskBase {
    public final SettingsLoader executor;
    public final CacheKey2 jobSpec;
    public final RequestBody callback;

    public ScheduledTaskRunnable(SettingsLoader settingsLoader, CacheKey2 cacheKey2, RequestBody requestBody) {
        this.executor = settingsLoader;
        this.jobSpec = cacheKey2;
        this.callback = requestBody;
    }

    @Override
    public final void execute() {
        CacheKey2 cacheKey2 = this.jobSpec;
        RequestBody requestBody = this.callback;
        this.executor.sendRequest(cacheKey2, requestBody);
    }
}
