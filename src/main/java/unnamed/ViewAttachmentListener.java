package unnamed;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

public final class ViewAttachmentListener implements View.OnAttachStateChangeListener {
    public final View view;
    public boolean restarting;
    public ExceptionJob clearJob;
    public RequestDelegate currentRequest;
    public ViewDisposable currentDisposable;

    public ViewAttachmentListener(View view) {
        this.view = view;
    }

    public final synchronized ViewDisposable obtainDisposable(PendingResult result) {
        ViewDisposable disposable = this.currentDisposable;
        if (disposable != null) {
            Bitmap.Config[] configs = ImageUtils.VALID_CONFIGS;
            if (Extensions.areEqual(Looper.myLooper(), Looper.getMainLooper()) && this.restarting) {
                this.restarting = false;
                disposable.job = result;
                return disposable;
            }
        }
        ExceptionJob job = this.clearJob;
        if (job != null) {
            job.cancel(null);
        }
        this.clearJob = null;
        disposable = new ViewDisposable(this.view, result);
        this.currentDisposable = disposable;
        return disposable;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        RequestDelegate delegate = this.currentRequest;
        if (delegate != null) {
            this.restarting = true;
            ImageLoaderCore loader = delegate.loader;
            LoadRequest request = delegate.request;
            PendingResult result = Coroutines2.launchAsync(loader.scope, (ExecutionContext) loader.options.dispatcher.getValue(), new LoadTask(loader, request, null, (byte) 0), 2);
            RequestTarget target = request.target;
            if (target instanceof ViewBackedTarget) {
                MetadataDecoder.managerOf(((ViewBackedTarget) target).getView()).obtainDisposable(result);
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        RequestDelegate delegate = this.currentRequest;
        if (delegate != null) {
            delegate.dispose();
        }
    }
}
