/*
 * Built-in consent backend. It decides from privacy settings whether a dialog is needed and, if
 * so, shows an accept/decline dialog on the resolved activity. prepare() switches straight to
 * show(), which either reports a status without UI or builds, fills and shows a dialog and keeps
 * it in the dialog field. Clicks and handleResult both dismiss that dialog before passing the
 * status to ConsentPlatform.
 */
package com.velvovik.internal.consent;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvovik.internal.services.PrivacySettings;
import com.velvovik.internal.services.SdkServices;
import com.velvovik.mediation.DebugUnitKt;
import com.velvovik.sdk.android.R;

import unnamed.Extensions;

public final class SimpleGdprPlatform extends ConsentPlatform implements View.OnClickListener {

    /**
     * The dialog on screen, or null when none is shown.
     */
    public Dialog dialog;

    @Override
    public final void onClick(View v) {
        // Only the accept and decline views are handled, and clicks from any other view are
        // ignored. Accept reports 1, decline reports 2.
        Integer id = v != null ? v.getId() : null;
        int status = 0;
        if (id == null || id != R.id.cas_consent_accept) {
            if (id == null || id != R.id.cas_consent_decline) {
                return;
            }
            status = 2;
        } else status = 1;
        // Disabled so a repeated tap on the same button can't act again.
        v.setEnabled(false);
        dismissDialog();
        // Calls the base handler directly because the dialog is already dismissed.
        super.handleResult(status);
    }

    @Override
    public final void prepare() {
        // Later runs go to show(); errors raised here are reported as 10, the same as errors
        // caught in run().
        showing = true;
        try {
            show();
        } catch (Throwable e) {
            DebugUnitKt.debug(SdkServices.consentFlowManager, "Show failed " + Log.getStackTraceString(e), 5);
            handleResult(10);
        }
    }

    @Override
    public final void show() {
        dismissDialog();
        PrivacySettings privacySettings = SdkServices.privacySettings;
        // 0 means the dialog must be shown; any other value is reported without UI.
        int status = 0;
        if (!privacySettings.isUnavailable()) {
            // Automatic runs show the dialog whenever privacy settings are available; consent
            // already stored gives 3.
            if (!automatic) {
                if (SdkServices.consentStorage.consentHolder != null) {
                    status = 3;
                } else {
                    boolean required;
                    // In test mode, or when the regulation is unknown, debugGeography decides: 1
                    // means consent is required, and any other value gives 4.
                    if (!testing && privacySettings.regulationType != null) {
                        required = privacySettings.isAppliesGDPR() || privacySettings.isAppliesUSPrivacy();
                    } else {
                        DebugUnitKt.debug(SdkServices.consentFlowManager,
                                "Debugging geography " + debugGeography, 5);
                        required = debugGeography == 1;
                    }
                    if (required) {
                        // A known answer from privacy settings is reused (true gives 1, false
                        // gives 2); null leaves 0, so the dialog is shown.
                        Boolean result = privacySettings.hasConsent(33);
                        if (result != null) {
                            status = result ? 1 : 2;
                        }
                    } else status = 4;
                }
            }
        } else status = 5;
        if (status != 0) {
            dismissDialog();
            super.handleResult(status);
            return;
        }
        try {
            // resolveActivity already reports 12 when no activity fits, so a null needs no further
            // handling.
            Activity activity = resolveActivity();
            if (activity != null) {
                Dialog dialog;
                try {
                    dialog = ConsentDialogs.createConsentDialog(activity);
                } catch (Throwable exception) {
                    SimpleConsentDialog dialogSimple = new SimpleConsentDialog(activity);
                    dialog = dialogSimple;
                    dialogSimple.setCancelable(false);
                    dialogSimple.compact = true;
                    dialogSimple.setContentView(R.layout.cas_consent_layout);
                    if (dialogSimple.controller == null) {
                        dialogSimple.createController();
                    }
                    ConsentDialogController controller = dialogSimple.controller;
                    controller.dismissible = false;
                    controller.setStatus(3);
                }
                fillDialog(dialog, activity);
                dialog.show();
                // Stored only after show succeeds, so a failed show leaves nothing for
                // dismissDialog to close.
                this.dialog = dialog;
            }
        } catch (Throwable e) {
            DebugUnitKt.debug(SdkServices.consentFlowManager,
                    "Create GDPR dialog failed " + Log.getStackTraceString(e), 5);
            dismissDialog();
            super.handleResult(10);
        }
    }

    /**
     * Dismissing a dialog whose window is already gone throws IllegalArgumentException, which is
     * ignored. The field is cleared in every case.
     */
    public final void dismissDialog() {
        try {
            Dialog dialog = this.dialog;
            if (dialog != null) dialog.dismiss();
        } catch (IllegalArgumentException ignore) {
        } catch (Throwable e) {
            DebugUnitKt.debug(SdkServices.consentFlowManager,
                    "Dismiss dialog failed " + Log.getStackTraceString(e), 5);
        }
        dialog = null;
    }

    /**
     * Fills the text and wires up the buttons by their cas_consent ids. The accept button must
     * exist; the body, the decline view and the option container are optional.
     */
    public final void fillDialog(Dialog dialog, Activity activity) {
        TextView policyText = (TextView) dialog.findViewById(R.id.cas_consent_body);
        if (policyText != null) {
            PackageManager pm = activity.getPackageManager();
            StringBuilder html = new StringBuilder();
            html.append(pm.getApplicationLabel(activity.getApplicationInfo()));
            html.append(" personalizes your advertising experience by showing you ads that our partners believe are more relevant and useful to you.");

            html.append(" Refer to our <a href=\"");
            String url = privacyPolicyUrl;
            // A missing or empty policy URL falls back to the default link.
            if (url == null || url.length() <= 0) url = "https://adsdk.example/privacy-policy/";
            html.append(url);
            html.append("\">Privacy Policy</a> for details.");
            policyText.setText(Html.fromHtml(html.toString(), 32));
            // Makes the policy link in the body text tappable.
            policyText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        Button acceptButton = (Button) dialog.findViewById(R.id.cas_consent_accept);
        acceptButton.setOnClickListener(this);
        // Clears the tint so the custom blue rounded background shows unaltered.
        acceptButton.setBackgroundTintList(null);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(Color.rgb(66, 133, 244));
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // 20 dp converted to pixels and rounded: at density 2.0, 20 × 2 + 0.5 = 40.5, which
        // truncates to 40 px.
        background.setCornerRadius((int) (20.0F * displayMetrics.density + 0.5F));
        acceptButton.setBackground(background);

        TextView declineText = (TextView) dialog.findViewById(R.id.cas_consent_decline);
        if (declineText != null) {
            declineText.setOnClickListener(this);
            // Under "ccpa" the decline label becomes the do-not-sell text, and the third row below
            // mentions sale or sharing instead of storage.
            if (Extensions.areEqual(SdkServices.privacySettings.regulationType, "ccpa")) {
                declineText.setText(declineText.getResources().getText(R.string.cas_consent_do_not_sell));
            }
        }

        LinearLayout container = (LinearLayout) dialog.findViewById(R.id.cas_consent_agrees);
        if (container != null) {
            container.addView(createOptionRow(activity,
                    "You would like a personalized ad experience",
                    R.drawable.cas_megaphone));
            container.addView(createOptionRow(activity,
                    "You help to keep our content free for everyone",
                    R.drawable.cas_heart));
            if (Extensions.areEqual(SdkServices.privacySettings.regulationType, "ccpa")) {
                container.addView(createOptionRow(activity,
                        "You authorize the sale or sharing of device information",
                        R.drawable.cas_file));
            } else {
                container.addView(createOptionRow(activity,
                        "You authorize the store or access to device information",
                        R.drawable.cas_file));
            }
        }
    }

    /**
     * Every result, including those raised by run() or resolveActivity, closes the dialog first.
     */
    @Override
    public final void handleResult(int status) {
        dismissDialog();
        super.handleResult(status);
    }

    /**
     * Builds a black label row with its icon on the start side. The padding is 5 dp; at density
     * 3.0, 5 × 3 + 0.5 = 15.5, which truncates to 15 px.
     */
    public static TextView createOptionRow(Activity activity, String label, int iconId) {
        TextView row = new TextView(activity);
        row.setText(label);
        row.setTextColor(Color.BLACK);
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        row.setCompoundDrawablePadding((int) (5.0F * displayMetrics.density + 0.5F));
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0);
        return row;
    }
}
