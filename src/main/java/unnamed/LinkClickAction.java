/*
 * Handles taps on three informational links: each kind logs its own analytics event and then opens
 * the matching web page through IntentUtils.
 */
package unnamed;

import android.content.Context;

public final class LinkClickAction implements Callback2
{
    public final byte kind;
    public final PrivacyOptionsController viewModel;
    public final Context context;
    
    public LinkClickAction(final PrivacyOptionsController viewModel, final Context context, final byte b) {
        this.kind = b;
        this.viewModel = viewModel;
        this.context = context;
    }
    
    @Override
    public final Object invoke() {
        // Kind 0 opens the developer's store listing, 1 the terms page, and every other value the
        // privacy policy page.
        switch (this.kind) {
            default: {
                final PrivacyOptionsController viewModel = this.viewModel;
                final Context context = this.context;
                // Logging comes first, so the event is recorded even if opening the URL throws.
                viewModel.analytics.logEvent("checked_privacy", EventParams.NONE);
                IntentUtils.openUrl(context, "https://vendor.example/photo-enhance-privacy-policy");
                break;
            }
            case 1: {
                final PrivacyOptionsController viewModel2 = this.viewModel;
                final Context context2 = this.context;
                viewModel2.analytics.logEvent("checked_terms", EventParams.NONE);
                IntentUtils.openUrl(context2, "https://vendor.example/photo-enhance-terms-and-conditions");
                break;
            }
            case 0: {
                final PrivacyOptionsController viewModel3 = this.viewModel;
                final Context context3 = this.context;
                viewModel3.analytics.logEvent("checked_other_apps", EventParams.NONE);
                IntentUtils.openUrl(context3, "https://play.google.com/store/apps/developer?id=ExampleStudio");
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
