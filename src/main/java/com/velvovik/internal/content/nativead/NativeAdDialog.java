/*
 * Shows a native ad full screen in a dialog, with a countdown in the corner and a close button,
 * and reports the ad's lifecycle to its listener. onCreate locks the activity to its current
 * orientation, builds the view, draws the window edge to edge and reports the impression.
 * createContentView renders the ad at screen size and starts the close timer. onStop restores the
 * orientation, cancels the timer, reports reward and dismissal, and destroys the content. Back
 * press and outside touch cannot cancel the dialog, so the user closes it through the close icon,
 * whose click calls dismiss.
 */
package com.velvovik.internal.content.nativead;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvovik.internal.CASUtils;
import com.velvovik.internal.InternalLog;
import com.velvovik.internal.WindowUtils;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.MediationNativeAdContent;
import com.velvovik.mediation.api.MediationAdListener;
import com.velvovik.sdk.android.R;
import com.velvovik.sdk.nativead.CASNativeView;
import com.cleversolutions.ads.AdSize;

import java.util.Objects;
import java.util.WeakHashMap;

import unnamed.AppCompatDialog;
import unnamed.Insets;
import unnamed.WindowCompat;
import unnamed.WindowInsetsCompat;
import unnamed.ds7;
import unnamed.vr7;

public class NativeAdDialog extends AppCompatDialog implements View.OnClickListener {
    public final Activity activity;
    public CountDownTimer countDownTimer;
    public final MediationNativeAdContent content;
    public final long durationMillis;
    /**
     * Holds the orientation the activity requested before the dialog, which onStop restores; the
     * initial value stays if reading it fails.
     */
    public int savedOrientation = -1;

    public NativeAdDialog(Activity activity, MediationNativeAdContent content, long durationMillis, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        this.content = content;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before super.onCreate and before the content view is
        // set.
        supportRequestWindowFeature(1);
        super.onCreate(savedInstanceState);
        try {
            savedOrientation = activity.getRequestedOrientation();
            // Pins the current orientation so the screen does not rotate while the ad is shown:
            // landscape stays landscape, and anything else becomes portrait.
            activity.setRequestedOrientation(activity.getResources().getConfiguration()
                    .orientation == Configuration.ORIENTATION_LANDSCAPE ?
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Throwable e) {
            InternalLog.log("Request orientation ", e, SdkServices.INSTANCE, 6);
        }

        View contentLayout = createContentView();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(contentLayout);

        WindowUtils.prepareWindow(getWindow());

        try {
            Window window = getWindow();
            // The decor is told not to fit system windows only below API level 35; on newer levels
            // the call is skipped.
            if (Build.VERSION.SDK_INT < 35) WindowCompat.setDecorFitsSystemWindows(window, false);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } catch (Throwable e) {
            InternalLog.log("Set fullscreen failed ", e, SdkServices.INSTANCE, 6);
        }
        // Pads the content by the system insets
        PurchaseListener insetsListener = new PurchaseListener((byte) 0);
        WeakHashMap<?, ?> viewMap = ds7.a;
        // Attaches the listener so the content view is padded whenever window insets are
        // dispatched to it.
        vr7.c(contentLayout, insetsListener);
        MediationAdListener listener = content.getListener();
        if (listener != null) listener.onAdImpression(content);
    }

    @Override
    public final void onStop() {
        super.onStop();
        try {
            // This runs on every stop, so the orientation is restored even if the timer never
            // finished.
            activity.setRequestedOrientation(savedOrientation);
        } catch (Throwable e) {
            InternalLog.log("Restore orientation ", e, SdkServices.INSTANCE, 6);
        }
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = null;
        MediationAdListener listener = content.getListener();
        if (listener != null) {
            // The reward is reported before the dismissal, and on every stop, however long the ad
            // was shown.
            listener.onUserEarnedReward(content);
            listener.onAdDismissed(content);
        }

        try {
            // The content is destroyed only after the listener callbacks, so they still receive a
            // live object.
            content.destroy();
        } catch (Throwable e) {
            InternalLog.log("On Destroy ad ", e, SdkServices.INSTANCE, 6);
        }
    }

    @Override
    public final void onClick(View v) {
        dismiss();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the system bars each time the window regains focus, for example after a system
        // dialog has covered it.
        if (hasFocus) CASUtils.hideSystemBars(getWindow());
    }

    public static final WindowInsetsCompat applyInsetsPadding(View view, WindowInsetsCompat insets) {
        // Applies the insets for the types in the given mask as padding; returning CONSUMED keeps
        // them from reaching child views.
        Insets systemInsets = insets.mImpl.i(647);
        view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    public View createContentView() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        CASNativeView adView = new CASNativeView(Objects.requireNonNull(getContext()));
        // The template spans the full screen in dp; for example, 1080 px at density 2.625 gives a
        // width of 411.
        adView.setAdTemplateSize(AdSize.Companion.getInlineBanner(
                (int) (metrics.widthPixels / metrics.density),
                (int) (metrics.heightPixels / metrics.density)
        ));
        adView.getRenderer$com_velvovik_sdk_android_release().render(adView, content, 0, true);

        GradientDrawable closeBackground = new GradientDrawable();
        closeBackground.setShape(GradientDrawable.OVAL);
        closeBackground.setColor(Color.argb(0x69, 0, 0, 0));

        // 30 dp at density 3 gives 90.5, truncated to 90 px, for both the width and height of the
        // close area.
        int closeTimerPx = (int) (30 * metrics.density + 0.5f);
        int closePaddingPx = (int) (10 * metrics.density + 0.5f);
        FrameLayout closeLayout = new FrameLayout(getContext());
        FrameLayout.LayoutParams closeLayoutParams =
                new FrameLayout.LayoutParams(closeTimerPx, closeTimerPx, Gravity.END | Gravity.TOP);
        closeLayoutParams.topMargin = closePaddingPx;
        closeLayoutParams.rightMargin = closePaddingPx;
        closeLayout.setLayoutParams(closeLayoutParams);
        closeLayout.setBackground(closeBackground);

        ImageView closeIcon = new ImageView(getContext());
        closeIcon.setImageResource(R.drawable.cas_ip_ic_circle_close);
        closeIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The close icon starts hidden, and the timer receives both it and the text view, so
        // closing depends on the timer.
        closeIcon.setVisibility(View.GONE);
        closeIcon.setOnClickListener(this);
        closeLayout.addView(closeIcon);

        TextView timerText = new TextView(getContext());
        timerText.setTextSize(18);
        timerText.setGravity(Gravity.CENTER);
        timerText.setTextColor(Color.WHITE);
        timerText.setShadowLayer(metrics.density * 2, 0, 0, Color.BLACK);
        closeLayout.addView(timerText);

        // The timer starts when the view is built, and onStop cancels it.
        countDownTimer = new CloseCountDownTimer(timerText, closeIcon, NativeAdDialog.this, this.durationMillis).start();

        adView.addView(closeLayout);

        return adView;
    }
}
