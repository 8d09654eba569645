package unnamed;

import com.chartboost.sdk.Chartboost;
import com.facebook.ads.Ad;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.fyber.inneractive.sdk.R;
import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.unity3d.services.banners.BannerView;

import java.util.ArrayList;

public final class AdFieldResolver implements AdValueProvider {

    public final byte kind;

    public AdFieldResolver(AdValueRegistry registry, byte b) {
        kind = b;
    }

    @Override
    public final Object provide(ArrayList arrayList, TokenRefreshListener listener) {
        switch (kind) {
            case 0:
                return ((CampaignEx) arrayList.get(0)).getBannerHtml();
            case 1:
                return ((CampaignEx) arrayList.get(0)).getAdHtml();
            case 2:
                return ((CampaignEx) arrayList.get(0)).getCreativeId();
            case 3:
                return ((CampaignEx) arrayList.get(0)).getVideoUrlEncode();
            case 4:
                return ((CampaignEx) arrayList.get(0)).getAdZip();
            case 5:
                return ((CampaignEx) arrayList.get(0)).getBannerUrl();
            case 6:
                return ((CampaignEx) arrayList.get(0)).getPlacementId();
            case 7:
                return ((CampaignEx) arrayList.get(0)).getCampaignUnitId();
            case 8:
                return ((CampaignEx) arrayList.get(0)).getEndScreenUrl();
            case 9:
                return ((InneractiveUnitController) arrayList.get(0)).getSelectedContentController();
            case 10:
                return ((InneractiveAdSpot) arrayList.get(0)).getSelectedUnitController();
            case 11:
                return Boolean.valueOf(Chartboost.getDelegate() instanceof ChartboostDelegate2);
            case 12:
                return DynamicLoaderFactory.getDynamicLoader();
            case 13:
                return ((BannerView) arrayList.get(0)).getPlacementId();
            case 14:
                return Chartboost.isWebViewEnabled();
            case 15:
                ((InterstitialAd) arrayList.get(0)).setAdListener((InterstitialAdListener) arrayList.get(1));
                return null;
            case 16:
                return ((InneractiveFullscreenAdActivity) arrayList.get(0)).getLayout();
            case 17:
                return Chartboost.getDelegate();
            case 18:
                return ((InneractiveAdSpot) arrayList.get(0)).getAdContent();
            case 19:
                return StringFog.decrypt("", "");
            case 20:
                return ((InneractiveAdRequest) arrayList.get(0)).getSpotId();
            case 21:
                return StringFog.decrypt("", "");
            case 22:
                return ((InneractiveAdSpot) arrayList.get(0)).getCurrentProcessedRequest();
            case 23:
                return ((ImpressionData) arrayList.get(0)).getAdvertiserDomain();
            case 24:
                return Integer.valueOf(R.id.inneractive_webview_mraid);
            case 25:
                return ((Ad) arrayList.get(0)).getPlacementId();
            case 26:
                String str = (String) arrayList.get(0);
                switch (str.hashCode()) {
                    case -2032180703:
                        if (str.equals(StringFog.decrypt("", ""))) {
                            return UnitDisplayType.DEFAULT;
                        }
                        return null;
                    case -1841345251:
                        if (str.equals(StringFog.decrypt("", ""))) {
                            return UnitDisplayType.SQUARE;
                        }
                        return null;
                    case -1372958932:
                        if (str.equals(StringFog.decrypt("", ""))) {
                            return UnitDisplayType.INTERSTITIAL;
                        }
                        return null;
                    case -1201514634:
                        if (str.equals(StringFog.decrypt("", ""))) {
                            return UnitDisplayType.VERTICAL;
                        }
                        return null;
                    case -77725029:
                        if (str.equals(StringFog.decrypt("", ""))) {
                            return UnitDisplayType.LANDSCAPE;
                        }
                        return null;
                    case 73622449:
                        if (str.equals(StringFog.decrypt("", ""))) {
                            return UnitDisplayType.MRECT;
                        }
                        return null;
                    case 543046670:
                        if (str.equals(StringFog.decrypt("", ""))) {
                            return UnitDisplayType.REWARDED;
                        }
                        return null;
                    case 1951953708:
                        if (str.equals(StringFog.decrypt("", ""))) {
                            return UnitDisplayType.BANNER;
                        }
                        return null;
                    default:
                        return null;
                }
            case 27:
                return ((InneractiveAdViewUnitController) arrayList.get(0)).getAdSpot();
            case 28:
                return ((AdView) arrayList.get(0)).getPlacementId();
            default:
                ((InneractiveContentController) arrayList.get(0)).setEventsListener((VideoContentListener) arrayList.get(1));
                return null;
        }
    }
}
