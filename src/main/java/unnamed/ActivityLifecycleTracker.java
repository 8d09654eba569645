package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final LoaderCallbacks owner;
    public final double scale;

    public ActivityLifecycleTracker(LoaderCallbacks callbacks, ImageLoaderCore loader) {
        this.owner = callbacks;
        LoaderOptions options = loader.options;
        ExtraValues extras = options.defaults.extras;
        Object value = extras.values.get(ExtraKeys.CACHE_SCALE);
        // Defaults to an unscaled cache when no factor is configured.
        this.scale = ((Number) (value == null ? Double.valueOf(1.0d) : value)).doubleValue();
    }

    public final void register(Context context) {
        if (this.scale == 1.0d) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        ((Application) applicationContext).registerActivityLifecycleCallbacks(this);
        LoaderCallbacks callbacks = this.owner;
        ImageLoaderCore loader = (ImageLoaderCore) ((WeakReference) callbacks.loaderRef).get();
        if (loader == null) {
            callbacks.shutdown();
            return;
        }
        SizedCache cache = loader.memoryCache();
        if (cache != null) {
            double d = this.scale;
            long size;
            synchronized (cache.lock) {
                size = cache.state.maxSize;
            }
            cache.setMaxSize((long) (d * size));
        }
    }

    public final void unregister(Context context) {
        if (this.scale == 1.0d) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        ((Application) applicationContext).unregisterActivityLifecycleCallbacks(this);
        LoaderCallbacks callbacks = this.owner;
        ImageLoaderCore loader = (ImageLoaderCore) ((WeakReference) callbacks.loaderRef).get();
        if (loader == null) {
            callbacks.shutdown();
            return;
        }
        SizedCache cache = loader.memoryCache();
        if (cache != null) {
            long size;
            synchronized (cache.lock) {
                size = cache.state.maxSize;
            }
            cache.setMaxSize(size);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        unregister(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }
}
