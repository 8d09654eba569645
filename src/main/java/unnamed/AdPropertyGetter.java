/*
 * Runs one ad-SDK operation chosen by the opcode byte given to the constructor, taking its inputs
 * from the args list and returning the result as an Object. The operations read properties from
 * MBridge campaign, reward and id objects, from Google AdView, AdManagerAdView, NativeAdView and
 * AppOpenAd instances, and from a Unity AdObject. Two opcodes attach an AdListener instead and
 * return null, and one returns the MBridge SDK instance without reading args. Any opcode outside 0
 * to 28 falls to the default branch, which expects a CampaignEx.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;
import com.unity3d.ads.core.data.model.AdObject;

import java.util.ArrayList;

public final class AdPropertyGetter implements AdValueProvider {
    /**
     * Chooses the branch that provide runs; it never changes after construction, so each instance
     * always performs the same operation.
     */
    public final byte opcode;
    public AdPropertyGetter(ProtoFactory factory, byte opcode) {
        this.opcode = opcode;
    }

    /**
     * Ignores both parameters and returns whatever MBridgeSDKFactory.getMBridgeSDK gives; only
     * opcode 28 calls it.
     */
    private final Object getSdk(ArrayList args, TokenRefreshListener context) {
        return MBridgeSDKFactory.getMBridgeSDK();
    }

    @Override
    public final Object provide(ArrayList args, TokenRefreshListener context) {
        Object ret_obj;
        switch (this.opcode) {
            case 0: {
                // Opcodes 0, 1, 2 and 27, plus the default branch, read fields from a CampaignEx
                // at index 0.
                ret_obj = ((CampaignEx) args.get(0)).getClickURL();

                return ret_obj;
            }

            case 1: {
                ret_obj = ((CampaignEx) args.get(0)).getPackageName();

                return ret_obj;
            }

            case 2: {
                ret_obj = ((CampaignEx) args.get(0)).getNativeVideoTrackingString();

                return ret_obj;
            }

            case 3: {
                // Opcodes 3 to 5 read from a RewardInfo at index 0.
                ret_obj = ((RewardInfo) args.get(0)).getRewardAmount();

                return ret_obj;
            }

            case 4: {
                ret_obj = ((RewardInfo) args.get(0)).getRewardName();

                return ret_obj;
            }

            case 5: {
                ret_obj = ((RewardInfo) args.get(0)).isCompleteView();

                return ret_obj;
            }

            // Opcodes 6 and 21 take the ad view from index 0 and the AdListener from index 1,
            // install the listener, and return null because there is no value to report.
            case 6: {
                ((AdView) AuthHelpers.getElementOfType(args, 0, AdView.class)).setAdListener(((AdListener) AuthHelpers.getElementOfType(args, 1, AdListener.class)));

                ret_obj = null;

                return ret_obj;
            }

            case 7: {
                // Opcodes 7 to 9 read the listener, ad unit id and ad size of an AdView; opcodes
                // 23 and 24 read the same kinds of values from an AdManagerAdView.
                ret_obj = ((AdView) AuthHelpers.getElementOfType(args, 0, AdView.class)).getAdListener();

                return ret_obj;
            }

            case 8: {
                ret_obj = ((AdView) AuthHelpers.getElementOfType(args, 0, AdView.class)).getAdUnitId();

                return ret_obj;
            }

            case 9: {
                ret_obj = ((AdView) AuthHelpers.getElementOfType(args, 0, AdView.class)).getAdSize();

                return ret_obj;
            }

            case 10: {
                // Opcodes 10 to 15 and 17 to 20 return the asset views registered on the
                // NativeAdView at index 0.
                ret_obj = ((NativeAdView) AuthHelpers.getElementOfType(args, 0, NativeAdView.class)).getStarRatingView();

                return ret_obj;
            }

            case 11: {
                ret_obj = ((NativeAdView) AuthHelpers.getElementOfType(args, 0, NativeAdView.class)).getStoreView();

                return ret_obj;
            }

            case 12: {
                ret_obj = ((NativeAdView) AuthHelpers.getElementOfType(args, 0, NativeAdView.class)).getPriceView();

                return ret_obj;
            }

            case 13: {
                ret_obj = ((NativeAdView) AuthHelpers.getElementOfType(args, 0, NativeAdView.class)).getAdvertiserView();

                return ret_obj;
            }

            case 14: {
                ret_obj = ((NativeAdView) AuthHelpers.getElementOfType(args, 0, NativeAdView.class)).getMediaView();

                return ret_obj;
            }

            case 15: {
                ret_obj = ((NativeAdView) AuthHelpers.getElementOfType(args, 0, NativeAdView.class)).getImageView();

                return ret_obj;
            }

            case 16: {
                // Opcodes 16 and 22 read the unit id and placement id from MBridgeIds.
                ret_obj = ((MBridgeIds) args.get(0)).getUnitId();

                return ret_obj;
            }

            case 17: {
                ret_obj = ((NativeAdView) AuthHelpers.getElementOfType(args, 0, NativeAdView.class)).getIconView();

                return ret_obj;
            }

            case 18: {
                ret_obj = ((NativeAdView) AuthHelpers.getElementOfType(args, 0, NativeAdView.class)).getHeadlineView();

                return ret_obj;
            }

            case 19: {
                ret_obj = ((NativeAdView) AuthHelpers.getElementOfType(args, 0, NativeAdView.class)).getBodyView();

                return ret_obj;
            }

            case 20: {
                ret_obj = ((NativeAdView) AuthHelpers.getElementOfType(args, 0, NativeAdView.class)).getCallToActionView();

                return ret_obj;
            }

            case 21: {
                ((AdManagerAdView) AuthHelpers.getElementOfType(args, 0, AdManagerAdView.class)).setAdListener(((AdListener) AuthHelpers.getElementOfType(args, 1, AdListener.class)));

                ret_obj = null;

                return ret_obj;
            }

            case 22: {
                ret_obj = ((MBridgeIds) args.get(0)).getPlacementId();

                return ret_obj;
            }

            case 23: {
                ret_obj = ((AdManagerAdView) AuthHelpers.getElementOfType(args, 0, AdManagerAdView.class)).getAdListener();

                return ret_obj;
            }

            case 24: {
                ret_obj = ((AdManagerAdView) AuthHelpers.getElementOfType(args, 0, AdManagerAdView.class)).getAdUnitId();

                return ret_obj;
            }

            case 25: {
                ret_obj = ((AdObject) args.get(0)).getLoadOptions();

                return ret_obj;
            }

            case 26: {
                ret_obj = ((AppOpenAd) AuthHelpers.getElementOfType(args, 0, AppOpenAd.class)).getResponseInfo();

                return ret_obj;
            }

            case 27: {
                ret_obj = ((CampaignEx) args.get(0)).getHtmlUrl();

                return ret_obj;
            }

            case 28: {
                // Opcode 28 is the only branch that does not read args.
                ret_obj = this.getSdk(args, context);

                return ret_obj;
            }

            default: {
                // Reached for every other byte value, for example 29 or any negative opcode, so
                // those opcodes also need a CampaignEx at index 0.
                ret_obj = ((CampaignEx) args.get(0)).getPkgSource();

                return ret_obj;
            }
        }
    }
}
