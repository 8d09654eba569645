package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class WorkContinuationBuilder {
    public static final String TAG = Logger2.tagWithPrefix("WorkContinuationImpl");
    public final ArrayList allIds;
    public boolean enqueued;
    public final WorkManagerImpl workManagerImpl;
    public StateHolder operation;
    public final List workRequests;
    public final ArrayList workIds;


    public WorkContinuationBuilder(WorkManagerImpl workManagerImpl, List workRequests) {
        this.workManagerImpl = workManagerImpl;
        this.workRequests = workRequests;
        workIds = new ArrayList(workRequests.size());
        allIds = new ArrayList();
        for (int i = 0; i < workRequests.size(); i++) {
            String obj = ((WorkRequest) workRequests.get(i)).id.toString();
            workIds.add(obj);
            allIds.add(obj);
        }
    }

    public static HashSet createIdSet(WorkContinuationBuilder continuation) {
        HashSet hashSet = new HashSet();
        // fails fast on a null continuation
        continuation.getClass();
        return hashSet;
    }

    public final StateHolder enqueue() {
        if (!enqueued) {
            EnqueueRunnable runnable = new EnqueueRunnable(this);
            workManagerImpl.taskExecutor.executeOnBackgroundThread(runnable);
            operation = runnable.operation;
        } else {
            Logger2.get().warning(TAG, IntMath.concat("Already enqueued work ids (", TextUtils.join(", ", workIds), ")"), new Throwable[0]);
        }
        return operation;
    }
}
