/*
 * Builds the small clickable AdChoices icon for native ads and opens its link when it is tapped.
 */
package com.velvovik.internal.content.nativead;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velvovik.adapters.exchange.api.rendering.LinkClickListener;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.sdk.android.R;

import unnamed.ResourcesCompat;

public abstract class AdChoicesUtils {

    public static final ImageView createAdChoicesIcon(Context context, String url) {
        // No icon is built for a null or empty URL, or when the drawable cannot be loaded, so
        // callers must handle a null result.
        if (url == null || url.length() == 0) return null;

        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ThreadLocal<?> typedValueCache = ResourcesCompat.sTempTypedValue;
        Drawable drawable = resources.getDrawable(R.drawable.cas_ad_choices, theme);
        if (drawable == null) return null;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Converts 15 dp to pixels with rounding; for example, at density 2.75 this gives 41.25,
        // plus 0.5, truncated to 41 px.
        int sizePx = (int) (15 * metrics.density + 0.5f);

        ImageView adChoicesIcon = new ImageView(context);
        adChoicesIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        adChoicesIcon.setImageDrawable(drawable);
        adChoicesIcon.setTag("ad_choices");
        // Tapping the icon opens the given URL through LinkClickListener.
        adChoicesIcon.setOnClickListener(new LinkClickListener(url, (byte) 5));
        adChoicesIcon.setLayoutParams(new FrameLayout.LayoutParams(sizePx, sizePx));
        return adChoicesIcon;
    }

    public static final void onAdChoicesClicked(String url, View it) {
        // Only the URL is passed to the SDK link handler; the view argument plays no part.
        SdkServices.linkHandler.open(url);
    }
}
