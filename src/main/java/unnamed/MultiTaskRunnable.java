/*
 * Wraps one of several deferred calls in a single Runnable. The call is picked by a kind byte
 * fixed at construction, and the three stored objects are cast to that call's argument types.
 * Kinds 0, 2 and 3 forward straight to another callback or static method. Kind 1 builds an emoji
 * font config and starts its loader on a given thread pool, reporting failures to a dispatch.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.util.BiConsumer;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import java.util.concurrent.ThreadPoolExecutor;

public final class MultiTaskRunnable implements Runnable {
    // Selects which deferred call run() performs.
    public final byte kind;
    /**
     * The casts in run() depend on kind, so target, value and extra must hold the types that
     * kind's case expects, or run() throws ClassCastException.
     */
    public final Object target;
    public final Object extra;
    public final Object value;

    public MultiTaskRunnable(Object target, Object value, Object extra, byte kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }

    /**
     * Fixes kind 3, storing context in extra and query in value, the slots case 3 reads them from.
     */
    public MultiTaskRunnable(com.mbridge.msdk.config.manager.a manager, Context context, String query) {
        this.kind = (byte) 3;
        this.target = manager;
        this.extra = context;
        this.value = query;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((BiConsumer) this.target).accept((String) this.value, (CallbackValue) this.extra);
                return;
            case 1:
                ContextHolder holder = (ContextHolder) this.target;
                Dispatch dispatch = (Dispatch) this.value;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.extra;
                try {
                    Context context = holder.context;
                    EmojiConfig emojiConfig = new ConfigHelper((byte) 22).createEmojiConfig(context);
                    if (emojiConfig != null) {
                        FontMetadataLoader loader = (FontMetadataLoader) emojiConfig.loader;
                        // The executor is assigned under the loader's lock before load() is
                        // called.
                        synchronized (loader.lock) {
                            loader.executor = threadPoolExecutor;
                        }
                        emojiConfig.loader.load(new ExecutorLoadCallback(dispatch, threadPoolExecutor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                }
                catch (Throwable throwable) {
                    dispatch.onFailure(throwable);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 2:
                UnityAds.c(
                        (IUnityAdsLoadListener)this.target,
                        (String)this.value,
                        (Throwable)this.extra);
                return;
            case 3:
                com.mbridge.msdk.config.manager.a.a(
                        (com.mbridge.msdk.config.manager.a)this.target,
                        (Context)this.extra,
                        (String)this.value);
                return;
            // Any kind outside 0 to 3 runs this call.
            default:
                com.vungle.ads.internal.downloader.h.a(
                        (com.vungle.ads.internal.downloader.k)this.target,
                        (com.vungle.ads.internal.downloader.h)this.value,
                        (com.vungle.ads.internal.downloader.d)this.extra);
        }
    }
}
