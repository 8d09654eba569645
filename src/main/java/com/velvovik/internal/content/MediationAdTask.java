/*
 * Defers work on one MediationAd for a BaseAdContent owner: tag 0 calls processAd, and any other
 * tag calls finishAd.
 */
package com.velvovik.internal.content;

import com.velvovik.mediation.core.MediationAd;

public final class MediationAdTask implements Runnable {

    public final byte tag;
    public final BaseAdContent owner;
    public final MediationAd ad;

    public MediationAdTask(BaseAdContent manager, MediationAd ad, byte tag) {
        this.tag = tag;
        this.owner = manager;
        this.ad = ad;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 0:
                BaseAdContent.processAd(owner, ad);
                break;
            // Every nonzero tag ends here, passing the same owner and ad.
            default:
                BaseAdContent.finishAd(owner, ad);
        }
    }
}
