package unnamed;

import android.view.View;

import androidx.credentials.playservices.HiddenActivity;
import androidx.media3.common.Metadata;

import com.adapty.errors.AdaptyError;
import com.adapty.utils.ErrorCallback;
import com.chartboost.sdk.view.FullscreenAdActivity;
import com.velvovik.sdk.AdContentInfo;
import com.velvovik.sdk.screen.OnRewardEarnedListener;
import com.cleversolutions.ads.ConsentFlow;
import com.google.android.gms.tasks.OnSuccessListener;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;

public final class MultiListener implements ErrorCallback, TimeMapper, ConsentFlow.OnDismissListener, OnRewardEarnedListener, EventCallback, LegacyEventCallback, TrackInfoFactory, InsetsCallback, ViewInsetsCallback, com.chartboost.sdk.impl.pl.b, OnSuccessListener {
    public final byte kind;
    public final Object target;

    public MultiListener(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public void a() {
        FullscreenAdActivity.a((com.chartboost.sdk.impl.l) this.target);
    }

    @Override
    public long transform(long j) {
        byte b = this.kind;
        SampleTable table = (SampleTable) this.target;
        switch (b) {
            case 24:
                return MediaUtil.clamp((j * table.sampleRate) / 1000000, 0L, table.sampleCount - 1L);
            default:
                return LegacyMediaUtil.clamp((j * table.sampleRate) / 1000000, 0L, table.sampleCount - 1L);
        }
    }

    @Override
    public ListSnapshot createTrackGroups(int i, TrackGroupInfo trackGroup, int[] iArr) {
        SelectorParameters parameters = (SelectorParameters) this.target;
        ListBuilder builder = ImmutableList2.builder();
        for (int i2 = 0; i2 < trackGroup.length; i2++) {
            builder.add(new TrackInfoEntry(i, trackGroup, i2, parameters, iArr[i2]));
        }
        return builder.build();
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 7:
                PositionDelta delta = (PositionDelta) this.target;
                PlacedItem placedItem = (PlacedItem) ((PlacementTarget) obj);
                placedItem.x += delta.offsetX;
                placedItem.y += delta.offsetY;
                break;
            case 8:
                PositionDelta delta2 = (PositionDelta) this.target;
                LegacyPlacedItem legacyItem = (LegacyPlacedItem) ((LegacyPlacementTarget) obj);
                legacyItem.x += delta2.offsetX;
                legacyItem.y += delta2.offsetY;
                break;
            case 9:
                ItemStyle itemStyle = (ItemStyle) this.target;
                ((PlacedItem) ((PlacementTarget) obj)).style = itemStyle;
                break;
            case 10:
                LegacyItemStyle legacyStyle = (LegacyItemStyle) this.target;
                ((LegacyPlacedItem) ((LegacyPlacementTarget) obj)).style = legacyStyle;
                break;
            case 13:
                MediaInfo mediaInfo = (MediaInfo) this.target;
                int i = PlayerImpl.sharedFlag;
                ((PlayerListener) obj).onMediaMetadataChanged(mediaInfo);
                break;
            case 14:
                LegacyMediaInfo legacyMediaInfo = (LegacyMediaInfo) this.target;
                ((LegacyPlayerListener) obj).onMediaMetadataChanged(legacyMediaInfo);
                break;
            case 15:
                TrackSelectionParams selectionParams = (TrackSelectionParams) this.target;
                int i2 = PlayerImpl.sharedFlag;
                ((PlayerListener) obj).onTrackSelectionParametersChanged(selectionParams);
                break;
            case 16:
                CueList cueList = (CueList) this.target;
                ((PlayerListener) obj).onCues(cueList);
                break;
            case 17:
                LegacyCueList legacyCueList = (LegacyCueList) this.target;
                ((LegacyPlayerListener) obj).onCues(legacyCueList);
                break;
            case 18:
                ((PlayerListener) obj).onMediaMetadataChanged(((PlayerHolder) this.target).player.mediaMetadata);
                break;
            case 19:
                ((LegacyPlayerListener) obj).onMediaMetadataChanged(((LegacyPlayerHolder) this.target).player.mediaMetadata);
                break;
            case 20:
                Metadata metadata = (Metadata) this.target;
                ((PlayerListener) obj).onMetadata(metadata);
                break;
            case 21:
                com.google.android.exoplayer2.metadata.Metadata metadata2 = (com.google.android.exoplayer2.metadata.Metadata) this.target;
                ((LegacyPlayerListener) obj).onMetadata(metadata2);
                break;
            default:
                DeviceInfoData deviceInfo = (DeviceInfoData) this.target;
                ((LegacyPlayerListener) obj).onDeviceInfoChanged(deviceInfo);
                break;
        }
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        Object obj = this.target;
        switch (this.kind) {
            case 2:
                return AndroidWebViewContainer.b((AndroidWebViewContainer) obj, view, insets);
            default:
                return FullscreenAdActivity.a((FullscreenAdActivity) obj, view, insets);
        }
    }

    @Override // com.cleversolutions.ads.ConsentFlow.OnDismissListener
    public void onConsentFlowDismissed(int i) {
        ((AdsHelper) this.target).privacyOptionsShowing.set(false);
    }

    @Override // com.adapty.utils.ErrorCallback
    public void onResult(AdaptyError adaptyError) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                if (adaptyError != null) {
                    ((AdaptyManager) obj).errorLogger.log("adapty_log_show_flow", adaptyError);
                }
                break;
            default:
                ((DeferredCompletable) obj).completeWith(adaptyError);
                break;
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 28:
                ResultCallback callback = (ResultCallback) this.target;
                int i = HiddenActivity.d;
                callback.invoke(obj);
                break;
            default:
                ResultCallback callback2 = (ResultCallback) this.target;
                int i2 = HiddenActivity.d;
                callback2.invoke(obj);
                break;
        }
    }

    @Override // com.velvovik.sdk.screen.OnRewardEarnedListener
    public void onUserEarnedReward(AdContentInfo adContentInfo) {
        Reloader reloader = (Reloader) this.target;
        reloader.completed = true;
        reloader.analytics.logEvent("CAS_Ad_Completed", Reloader.eventParams());
    }

    public MultiListener(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.target = obj2;
    }
}
