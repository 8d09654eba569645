/*
 * Tracks one file load looked up in a registry by name: a state holds the entry's file and a
 * loading flag, and an event channel carries one result. setResult lets only the first result
 * through and releases the registry entry for every result except LoadAborted. cancel stops the
 * job and posts LoadAborted, loadFile clears the loading flag and posts LoadFinished, and
 * onCleared releases the entry only if no result was ever set.
 */
package unnamed;

import java.io.File;
import java.lang.ref.WeakReference;

public final class FileLoadViewModel extends CloseableViewModel {

    public final String fileName;
    public final ioRegistry registry;
    public final AdsHelper scopeProvider;
    public final Analytics cache;
    public final ProcessingRequest entry;
    public ExceptionJob job;
    public WeakReference cachedRef;
    public boolean finished;
    public boolean cancelled;
    public final av6 state;
    public final ft5 stateFlow;
    public final EventChannel events;
    public final EventFlow eventFlow;
    public final TypedCallback callback;

    public FileLoadViewModel(String fileName, ioRegistry registry,
            AdsHelper scopeProvider, Analytics cache) {
        // These getClass calls throw NullPointerException for a null fileName, registry or
        // scopeProvider; cache is stored without any check.
        fileName.getClass();
        registry.getClass();
        scopeProvider.getClass();
        this.fileName = fileName;
        this.registry = registry;
        this.scopeProvider = scopeProvider;
        this.cache = cache;
        this.entry = registry.get(fileName);
        File initialFile = this.entry != null ? this.entry.file : null;
        // (2 & 1) is 0, so the condition is false and initialFile is always used; the state starts
        // with loading set to true, and its file is null when the registry has no entry for the
        // name.
        this.state = Coroutines.newState(new FileLoadState(
                (2 & 1) != 0 ? null : initialFile, true));
        this.stateFlow = SlotMath.readOnly(this.state);
        this.events = Coroutines.newChannel(-2, 6, null);
        this.eventFlow = new EventFlow(this.events);
        this.callback = new TypedCallback(this, (byte) 5);
    }

    @Override
    public final void onCleared() {
        if (!this.finished) {
            this.registry.release(this.fileName);
        }
    }

    public final void setResult(LoadResult result) {
        if (this.finished) return;
        this.finished = true;

        // LoadAborted is the cancellation case, and every other result releases the entry.
        boolean isCancellation = result instanceof LoadAborted;
        this.cancelled = isCancellation;

        if (!isCancellation) {
            this.registry.release(this.fileName);
        }

        // Sent only after finished is set, so a repeated call returns early and no second event is
        // sent.
        this.events.trySend(result);
    }

    public final void cancel() {
        if (this.finished) return;

        ExceptionJob job = this.job;
        if (job != null) {
            job.cancel(null);
        }

        setResult(new LoadAborted(null));
    }

    public final void loadFile() {
        av6 stateFlow;
        Object oldValue;
        Object newValue;
        FileLoadState currentState;

        // Retry until the loading flag is cleared atomically
        do {
            stateFlow = this.state;
            oldValue = stateFlow.getValue();
            currentState = (FileLoadState) oldValue;
            File currentFile = currentState.file;
            newValue = new FileLoadState(currentFile, false);
        } while (!stateFlow.j(oldValue, newValue));

        setResult(LoadFinished.INSTANCE);
    }

}
