/*
 * Returns the creative id of the ad presenter that must sit at index 0 of args; a missing or
 * wrongly typed element throws.
 */
package unnamed;

import com.smaato.sdk.core.ad.AdPresenter;

import java.util.ArrayList;

public final class CreativeIdExtractor implements HeadlineInterface {
    @Override
    public final Object call(ArrayList args, TokenRefreshListener token) {
        AdPresenter adPresenter = (AdPresenter) args.get(0);
        return adPresenter.getCreativeId();
    }
}
