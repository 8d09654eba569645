/*
 * Builds the built-in native ad template for a given ad size. It picks a layout resource from the
 * size, inflates it into adContainer, registers each asset view with the CASNativeView, and then
 * styles those views. The chosen layout drives the styling: fullscreen layouts get a dark
 * background, and every other layout gets a white one plus an outlined ad badge when a badge is
 * present. Banner, large banner and small sizes also get icon sizing and text sizes. An asset view
 * missing from the chosen layout is registered as null, and the styling steps skip it.
 */
package com.velvovik.internal.content.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvovik.sdk.android.R;
import com.velvovik.sdk.nativead.CASChoicesView;
import com.velvovik.sdk.nativead.CASMediaView;
import com.velvovik.sdk.nativead.CASNativeView;
import com.cleversolutions.ads.AdSize;

import unnamed.ContextDrawables;

public abstract class NativeAdLayouts {

    public static final void setupBannerLayout(CASNativeView cASNativeView, AdSize adSize, FrameLayout adContainer) {
        cASNativeView.getClass();
        adSize.getClass();
        adContainer.getClass();

        // 3 = small, 0 = banner, 1 = large banner, 2 = mrec or fullscreen
        int index;
        // Example: a height of 40 gives 3, 60 gives 0, 100 gives 1 and 250 gives 2.
        if (adSize.getHeight() < 50) {
            index = 3;
        } else if (adSize.getHeight() < 90) {
            index = 0;
        } else if (adSize.getHeight() < 200) {
            index = 1;
        } else {
            index = 2;
        }
        int layoutRes;
        if (index != 2) {
            if (index != 3) {
                layoutRes = R.layout.cas_native_ad_banner_view;
            } else {
                layoutRes = R.layout.cas_native_ad_small_view;
            }
        } else {
            // A 360 by 640 size is portrait and large enough for the fullscreen portrait layout,
            // and 600 by 400 picks the landscape one. A size of 300 by 250 falls back to mrec
            // because its width is under 500.
            boolean isPortrait = adSize.getHeight() >= adSize.getWidth();
            if (isPortrait && adSize.getWidth() >= 350 && adSize.getHeight() >= 500) {
                layoutRes = R.layout.cas_native_ad_fullscreen_portrait;
            } else if (!isPortrait && adSize.getWidth() >= 500 && adSize.getHeight() >= 350) {
                layoutRes = R.layout.cas_native_ad_fullscreen_landscape;
            } else {
                layoutRes = R.layout.cas_native_ad_mrec_view;
            }
        }
        // Existing children are dropped before inflating, and inflate attaches the new layout to
        // adContainer rather than to the native view.
        cASNativeView.removeAllViews();
        LayoutInflater.from(cASNativeView.getContext()).inflate(layoutRes, adContainer, true);
        View adContent = adContainer.getChildAt(0);
        if (adContent != null) {
            // -1 is MATCH_PARENT, so the inflated root fills the container.
            adContent.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        }

        // Each asset view is looked up by id, and an id missing from the layout leaves that slot
        // null.
        cASNativeView.setAdChoicesView((CASChoicesView) cASNativeView.findViewById(R.id.cas_native_ad_choices));

        cASNativeView.setHeadlineView((TextView) cASNativeView.findViewById(R.id.cas_native_headline));

        cASNativeView.setBodyView((TextView) cASNativeView.findViewById(R.id.cas_native_body));

        cASNativeView.setCallToActionView((Button) cASNativeView.findViewById(R.id.cas_native_cta));
        View ctaView = cASNativeView.getCallToActionView();
        if (ctaView != null) {
            // With the tint cleared, the drawable set below keeps its own color.
            ctaView.setBackgroundTintList(null);
        }
        View cta2 = cASNativeView.getCallToActionView();
        if (cta2 != null) {
            Context context = cASNativeView.getContext();
            context.getClass();

            GradientDrawable button = new GradientDrawable();
            // Shape 0 is a rectangle, and its corners are rounded below.
            button.setShape(0);
            button.setColor(Color.rgb(66, 133, 244));
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            dm.getClass();

            // Converts dp to px with rounding: at density 2.75, 20 * 2.75 + 0.5 = 55.5, which
            // truncates to 55.
            button.setCornerRadius((int) (20f * dm.density + 0.5f));
            cta2.setBackground(button);
        }

        cASNativeView.setPriceView((TextView) cASNativeView.findViewById(R.id.cas_native_price));
        cASNativeView.setAdLabelView((TextView) cASNativeView.findViewById(R.id.cas_native_ad_badge));
        cASNativeView.setAdvertiserView((TextView) cASNativeView.findViewById(R.id.cas_native_advertiser));
        cASNativeView.setStoreView((TextView) cASNativeView.findViewById(R.id.cas_native_store));

        cASNativeView.setIconView((ImageView) cASNativeView.findViewById(R.id.cas_native_icon));
        cASNativeView.setMediaView((CASMediaView) cASNativeView.findViewById(R.id.cas_native_media_content));

        cASNativeView.setStarRatingView(cASNativeView.findViewById(R.id.cas_native_rating));
        View star = cASNativeView.getStarRatingView();
        // Only a TextView rating gets the tinted star as its left drawable, and any other rating
        // view type is left as inflated.
        if (star != null && star instanceof TextView) {
            Drawable starIcon = ContextDrawables.getDrawable(
                    cASNativeView.getContext(),
                    R.drawable.cas_star
            );
            // When getDrawable returns null, the null is passed on and no left drawable is set.
            if (starIcon != null) {
                starIcon.setTint(Color.rgb(66, 133, 244));
            }

            ((TextView) star).setCompoundDrawablesWithIntrinsicBounds(
                    starIcon, null,
                    null, null
            );
        }

        cASNativeView.setReviewCountView((TextView) cASNativeView.findViewById(R.id.cas_native_reviews));

        LinearLayout bg = (LinearLayout) cASNativeView.findViewById(R.id.cas_bg_card_liner_layout);
        // The portrait and landscape fullscreen layouts share the dark view background, and only
        // the portrait one also gets the rounded card behind its content.
        if (layoutRes == R.layout.cas_native_ad_fullscreen_portrait || layoutRes == R.layout.cas_native_ad_fullscreen_landscape) {
            cASNativeView.setBackgroundColor(Color.rgb(50, 50, 50));

            if (layoutRes == R.layout.cas_native_ad_fullscreen_portrait) {
                Context context = cASNativeView.getContext();
                context.getClass();

                GradientDrawable containerBg = new GradientDrawable();
                containerBg.setShape(0);
                // An alpha of 100 out of 255 makes the card translucent over the dark view
                // background.
                containerBg.setColor(Color.argb(100, 50, 50, 50));
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                dm.getClass();

                containerBg.setCornerRadius((int) (18f * dm.density + 0.5f));
                bg.setBackground(containerBg);
            }

        } else {
            cASNativeView.setBackgroundColor(Color.WHITE);

            TextView badge = cASNativeView.getAdLabelView();
            if (badge != null) {
                Context context = cASNativeView.getContext();
                context.getClass();

                GradientDrawable shape = new GradientDrawable();
                shape.setShape(0);
                shape.setColor(Color.TRANSPARENT);
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                dm.getClass();

                shape.setCornerRadius((int) (2f * dm.density + 0.5f));
                // A 1 dp outline in the same color as the call-to-action button.
                shape.setStroke(
                        (int) (1f * dm.density + 0.5f),
                        Color.rgb(66, 133, 244)
                );
                badge.setBackground(shape);
            }
        }

        // Banner, large banner and small sizes only; mrec and fullscreen layouts keep the sizes
        // from their XML.
        if (index != 2) {
            CASMediaView media = cASNativeView.getMediaView();
            if (media != null) {
                media.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            ImageView icon = cASNativeView.getIconView();
            if (icon != null) {
                icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                ViewGroup.LayoutParams params = icon.getLayoutParams();
                Context context = cASNativeView.getContext();
                context.getClass();
                // The icon is made as wide as the ad is tall, using the pixel height that
                // heightPixels returns for this context.
                params.width = adSize.heightPixels(context);
                icon.setLayoutParams(params);
            }

            // Secondary labels use 9 in banner and small layouts and 17 in the large banner.
            // setTextSize without a unit takes scaled pixels.
            float secondText = 9f;
            if (index == 1) {
                secondText = 17f;

                TextView headline = cASNativeView.getHeadlineView();
                if (headline != null) {
                    headline.setTextSize(20);
                }
                TextView price = cASNativeView.getPriceView();
                if (price != null) {
                    price.setTextSize(17);
                }
                TextView body = cASNativeView.getBodyView();
                if (body != null) {
                    body.setTextSize(17);
                }
                TextView cta = cASNativeView.getCallToActionView();
                if (cta != null) {
                    cta.setTextSize(17);

                    Context context = cASNativeView.getContext();
                    context.getClass();
                    DisplayMetrics dm = context.getResources().getDisplayMetrics();
                    dm.getClass();

                    // Caps the large-banner button at 160 dp, converted to pixels with the same
                    // rounding as above.
                    cta.setMaxWidth((int) (160f * dm.density + 0.5f));
                }
            }

            TextView badge = cASNativeView.getAdLabelView();
            if (badge != null) {
                badge.setTextSize(secondText);
            }
            TextView advertiser = cASNativeView.getAdvertiserView();
            if (advertiser != null) {
                advertiser.setTextSize(secondText);
            }
            TextView store = cASNativeView.getStoreView();
            if (store != null) {
                store.setTextSize(secondText);
            }
            TextView reviews = cASNativeView.getReviewCountView();
            if (reviews != null) {
                reviews.setTextSize(secondText);
            }
        }
    }
}
