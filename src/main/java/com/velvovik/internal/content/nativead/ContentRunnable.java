/*
 * Wraps a native ad's impression or click notification in a Runnable so it can be posted and run
 * later.
 */
package com.velvovik.internal.content.nativead;

public final class ContentRunnable implements Runnable {

    // 0 notifies the impression, any other value notifies the click
    public final byte type;

    public final NativeAdContentWrapper ad;

    /**
     * The type is fixed at construction, so each instance always sends the same notification.
     */
    public ContentRunnable(NativeAdContentWrapper nativeAdContentWrapper, byte type) {
        this.type = type;
        this.ad = nativeAdContentWrapper;
    }

    @Override
    public final void run() {
        byte type = this.type;
        NativeAdContentWrapper nativeAdContentWrapper = this.ad;
        switch (type) {
            case 0:
                NativeAdContentWrapper.notifyImpression(nativeAdContentWrapper);
                return;
            // Any non-zero type, not only 1, notifies a click.
            default:
                NativeAdContentWrapper.notifyClicked(nativeAdContentWrapper);
                return;
        }
    }
}
