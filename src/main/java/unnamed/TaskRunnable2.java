package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskRunnable2 implements PendingAction {
    public final byte kind;
    public final Object arg1;
    public final Object arg2;
    public final RequestOwner owner;

    public TaskRunnable2(RequestOwner requestOwner, Object obj, Object obj2, byte b) {
        this.kind = b;
        this.owner = requestOwner;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override // unnamed.PendingAction
    public final void perform() {
        byte b = this.kind;
        RequestOwner requestOwner = this.owner;
        switch (b) {
            case 0: {
                ActionRegistry registry = ((RequestTask) requestOwner).client.registry;
                synchronized (registry) {
                    registry.pending.remove(this);
                }
                RequestClient client = ((RequestTask) requestOwner).client;
                RequestData requestData = (RequestData) this.arg1;
                ResponseHandler responseHandler = (ResponseHandler) this.arg2;
                if (client.stopped) {
                    LogWriter.write(RequestClient.TAG,
                            StringFog.decrypt("",
                                    ""));
                    break;
                } else {
                    RequestTask task = new RequestTask(client, requestData, responseHandler);
                    String tag = ExecutorLog.TAG;
                    try {
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        try {
                            executor.execute(task);
                        } finally {
                            executor.shutdown();
                        }
                    } catch (Throwable th) {
                        ErrorReporter.report(ExecutorLog.TAG, StringFog.decrypt("", ""),
                                th, false);
                    }
                    break;
                }
            }
            default: {
                ActionRegistry sessionRegistry = ((SessionOwner) requestOwner).session.requestClient.registry;
                synchronized (sessionRegistry) {
                    sessionRegistry.pending.remove(this);
                }
                ((SessionOwner) requestOwner).session.dispatch((CacheKey2) this.arg1, (CacheCallback) this.arg2);
                break;
            }
        }
    }
}
