/*
 * Binds a mediated native ad into a CASNativeView and reports its showing to the mediation
 * listener. bindContent first detaches any ad still rendered through an earlier view, then bindAd
 * clears click listeners, moves adContainer into the view, fills each asset slot and clears
 * tracked. Each asset group is filled in its own try block, so one failing asset is only logged.
 * trackView then renders the ad once, guarded by the shared tracked flag: right away when the view
 * is attached to a window, otherwise later from onViewAttached. adContent and boundContent hold
 * the current ad, and detachAd clears adContent only when it matches the content passed in.
 */
package com.velvovik.internal.content.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import com.velvovik.internal.CASUtils;
import com.velvovik.internal.content.LoadContentError;
import com.velvovik.mediation.DebugUnit;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.mediation.MediationNativeAdContent;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.sdk.android.R;
import com.velvovik.sdk.base.CASHandler;
import com.velvovik.sdk.nativead.CASNativeView;
import com.velvovik.sdk.nativead.NativeAdContent;
import com.velvovik.sdk.nativead.NativeAdStarRating;
import com.cleversolutions.ads.AdError;
import com.cleversolutions.ads.AdSize;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import unnamed.Extensions;

public final class NativeAdBinder implements DebugUnit {

    /**
     * Created once per binder and moved into whichever view receives the ad; it is also passed to
     * the network's render and detach calls.
     */
    public final FrameLayout adContainer;
    public MediationNativeAdContent adContent;
    public NativeAdContentWrapper boundContent;
    /**
     * True whenever there is nothing left to render: set at construction and by bindContent,
     * cleared only at the end of bindAd, and set again on the first trackView pass, so each bind
     * renders at most once.
     */
    public boolean tracked;

    /**
     * When set, this drives WRAP_CONTENT sizing in toFrameLayoutParams and the body divider for
     * sizes under 50 tall.
     */
    public AdSize adSize;

    public NativeAdBinder(Context context) {
        context.getClass();

        adContainer = new FrameLayout(context);
        // Starts true so trackView does nothing before an ad is bound.
        tracked = true;
    }

    @Override
    public final String getLogTag() {
        return "Native Ad View";
    }

    /**
     * tracked is set before any check, so an expired, failed or listener-less attempt is not
     * retried until the next bindAd clears the flag.
     */
    public final void trackView(CASNativeView view) {
        if (tracked) return;

        tracked = true;
        MediationNativeAdContent content = adContent;
        if (content == null) {
            return;
        }
        MediationAdListener listener = content.getListener();
        if (listener != null) {
            // An expired ad is reported as expired instead of being rendered, and onAdShowed is
            // not called.
            if (content.isExpired()) {
                listener.onAdExpired(content);
                return;
            }

            try {
                content.onRenderedInView(
                        view, adContainer,
                        view, listener
                );
                NativeAdContentWrapper wrapper = boundContent;
                if (wrapper != null) {
                    // The weak reference lets a later bindContent find this view and detach the ad
                    // from it without keeping the view alive.
                    wrapper.viewHolder.viewRef = new WeakReference<>(view);
                }
            } catch (UnsupportedOperationException e) {
                // A render failure is reported and the ad is not counted as shown.
                listener.onAdFailedToShow(content, new AdError(0, "The ad may have already been destroyed"));
                return;
            } catch (Throwable ex) {
                String message = ex.getMessage();
                if (message == null) {
                    message = "The Native ad render failed";
                }
                listener.onAdFailedToShow(content, new LoadContentError(message, ex));
                return;
            }

            ViewGroup insertTo = null;
            ViewParent parent = adContainer.getParent();
            if (parent instanceof ViewGroup) {
                insertTo = (ViewGroup) parent;
            }
            if (insertTo == null) {
                // Not attached yet: place the container into the first child group or the view itself
                View firstChild = view.getChildAt(0);
                if (firstChild instanceof ViewGroup) {
                    insertTo = (ViewGroup) firstChild;
                }
                if (insertTo != null) {
                    insertTo.addView(adContainer);
                } else {
                    view.addView(adContainer);
                }

            } else if (!insertTo.equals(view)) {
                // The container already sits in a group other than view itself, so that group's
                // background is cleared.
                insertTo.setBackgroundColor(Color.TRANSPARENT);
            }

            listener.onAdShowed(content);
        } else if (DebugUnitKt.isDebugLogEnabled(this, 5)) {
            // Reached only when the content has lost its listener; nothing is rendered and only a
            // debug message is written.
            DebugUnitKt.debug(this, content.getSourceName() + ": Track Native Ad View skipped with mediation ad listener lost", 5);
        }
    }

    /**
     * Binding the same content again returns at once, while different content first detaches the
     * previous ad through detachAd. index is passed on to the Ad Choices binding.
     */
    public final void bindAd(CASNativeView view, MediationNativeAdContent content, int index, boolean showText) {
        view.getClass();
        content.getClass();

        MediationNativeAdContent binded = adContent;
        if (binded != null) {
            if (binded.equals(content)) {
                return;
            }

            detachAd(view, binded);
        }
        adContent = content;

        // Listeners left by a previous ad are removed before the new content is bound.
        if (view.hasOnClickListeners()) {
            view.setOnClickListener(null);
        }
        for (View clickableView : view.getClickableViews()) {
            if (clickableView.hasOnClickListeners()) {
                clickableView.setOnClickListener(null);
            }
        }

        // If the container is not a direct child of view, the view is emptied and the container is
        // moved from its old parent into it.
        if (!Extensions.areEqual(adContainer.getParent(), view)) {
            view.removeAllViewsInLayout();
            view.requestLayout();
            CASUtils.removeFromParent(adContainer);
            view.addView(adContainer);
        }

        try {
            NativeViewBinder.bindAdChoices(view, adContainer, index, content);
        } catch (Throwable e) {
            DebugUnitKt.debug(this, "Populate Ad Choices asset " + Log.getStackTraceString(e), 6);
        }

        try {
            NativeViewBinder.bindMedia(view, content);
        } catch (Throwable e) {
            DebugUnitKt.debug(this, "Populate Ad Media asset " + Log.getStackTraceString(e), 6);
        }

        if (showText) {
            try {
                NativeViewBinder.bindTextAssets(view, content);
            } catch (Throwable e) {
                DebugUnitKt.debug(this, "Populate Ad Text assets " + Log.getStackTraceString(e), 6);
            }
        }

        try {
            NativeViewBinder.bindIcon(view, content);
        } catch (Throwable e) {
            DebugUnitKt.debug(this, "Populate Ad Icon assets " + Log.getStackTraceString(e), 6);
        }

        try {
            View starRatingView = view.getStarRatingView();
            Double starRating = content.getStarRating();
            if (starRatingView != null) {
                // Ratings below 3 are hidden
                if (starRating == null || starRating < 3) {
                    starRatingView.setVisibility(View.GONE);
                } else {
                    starRatingView.setVisibility(View.VISIBLE);

                    // The boundary is inclusive: 3.0 is shown and 2.9 is hidden. Custom and
                    // platform rating views each receive the value in their own type.
                    if (starRatingView instanceof NativeAdStarRating) {
                        ((NativeAdStarRating) starRatingView).setRating(starRating);
                    } else if (starRatingView instanceof RatingBar) {
                        ((RatingBar) starRatingView).setRating((float) starRating.doubleValue());
                    }
                }
            }
        } catch (Throwable e) {
            DebugUnitKt.debug(this, "Populate Ad Star Rating assets " + Log.getStackTraceString(e), 6);
        }

        // Applies to small sizes only. The divider shows only when there is body text, so a null
        // or empty body hides it.
        if (adSize != null && adSize.getHeight() < 50) {
            View divider = view.findViewById(R.id.cas_native_body_divider);
            if (divider != null) {
                String body = content.getBody();
                divider.setVisibility(body == null || body.length() == 0 ? View.GONE : View.VISIBLE);
            }
        }

        // Arms trackView for this binding; if the view is not attached yet, onViewAttached
        // performs the render later.
        tracked = false;

        if (view.isAttachedToWindow()) {
            trackView(view);
        } else {
            DebugUnitKt.debug(this, "The ad registration postponed until the view is attached to the window", 3);
        }
    }

    /**
     * tracked is set first so no render can run during the rebind. The previous wrapper's view, if
     * still alive, has its ad detached through that view's own renderer. Content that is not a
     * NativeAdContentWrapper, including null, clears both fields and leaves the view unbound.
     */
    public final void bindContent(NativeAdContent rawContent, CASNativeView view, boolean showText) {
        view.getClass();

        tracked = true;

        NativeAdContentWrapper old = boundContent;
        if (old != null) {
            Reference<?> ref = old.viewHolder.viewRef;
            CASNativeView oldView = (CASNativeView) (ref != null ? ref.get() : null);
            if (oldView != null) {
                old.viewHolder.viewRef = null;
                oldView.getRenderer$com_velvovik_sdk_android_release().detachAd(oldView, old.content);
            }
        }

        NativeAdContentWrapper content = rawContent instanceof NativeAdContentWrapper ? (NativeAdContentWrapper) rawContent : null;
        if (content == null) {
            boundContent = null;
            adContent = null;
            return;
        }

        if (DebugUnitKt.isDebugLogEnabled(this, 3)) {
            DebugUnitKt.debug(this, content.content.getSourceName() + ": Bind Ad Content", 3);
        }

        boundContent = content;
        bindAd(view, content.content, content.index, showText);
    }

    public final void detachAd(CASNativeView nativeView, MediationNativeAdContent content) {
        nativeView.getClass();
        content.getClass();

        try {
            // Acts only on the currently bound ad, so a call for any other content is ignored.
            if (adContent != content) {
                return;
            }

            // Cleared before the network's detach call, so it stays cleared even if that call
            // throws.
            adContent = null;
            content.onDetachFromView(
                    nativeView, adContainer,
                    nativeView
            );
        } catch (Throwable e) {
            DebugUnitKt.debug(this, "Detach from view error " + Log.getStackTraceString(e), 6);
        }
    }

    /**
     * Runs the postponed render, then schedules markSelected on CASHandler.main with a 2000 delay.
     */
    public final void onViewAttached(CASNativeView view) {
        view.getClass();
        trackView(view);

        CASHandler.INSTANCE.main(2000, () -> markSelected(view));
        if (!view.isHardwareAccelerated()) {
            DebugUnitKt.debug(this, "Attached to non-hardware accelerated window: some native ad views require hardware accelerated Activities to render properly.", 4);
        }
    }

    /**
     * Example: with width WRAP_CONTENT and adSize set, the width becomes adSize.widthPixels for
     * the container's context. With adSize null, WRAP_CONTENT is kept, and a fixed 300 px width
     * becomes MATCH_PARENT. Null params give MATCH_PARENT in both dimensions.
     */
    public final FrameLayout.LayoutParams toFrameLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp != null) {
            // WRAP_CONTENT resolves to the ad size when known, anything else fills the parent
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                if (adSize != null) {
                    Context context = adContainer.getContext();
                    context.getClass();
                    width = adSize.widthPixels(context);
                } else {
                    width = lp.width;
                }
            }
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                if (adSize != null) {
                    Context context = adContainer.getContext();
                    context.getClass();
                    height = adSize.heightPixels(context);
                } else {
                    height = lp.height;
                }
            }
            return new FrameLayout.LayoutParams(width, height);
        }
        return new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
    }

    /**
     * Run by the delayed task from onViewAttached.
     */
    public static final void markSelected(CASNativeView view) {
        view.setSelected(true);
    }
}
