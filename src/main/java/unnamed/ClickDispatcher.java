package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.mbridge.msdk.config.dynamic.baseview.ComponentButton;
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView;
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView;

import belrovo.photoenhancer.R;

public final class ClickDispatcher implements View.OnClickListener {

    public final byte kind;
    public final Object target;

    public ClickDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:{
                ComponentButton.a((ComponentButton) target, view);
                return;
            }
            case 1:{
                ComponentFrameLayout.a((ComponentFrameLayout) target, view);
                return;
            }
            case 2:{
                ComponentGridView.a((ComponentGridView) target, view);
                return;
            }
            case 3:{
                ComponentHorizontalScrollView.a((ComponentHorizontalScrollView) target, view);
                return;
            }
            case 4:{
                ComponentImageView.a((ComponentImageView) target, view);
                return;
            }
            case 5:{
                ComponentInduceClickView.a((ComponentInduceClickView) target, view);
                return;
            }
            case 6:{
                ComponentLinearLayout.a((ComponentLinearLayout) target, view);
                return;
            }
            case 7:{
                ComponentListView.a((ComponentListView) target, view);
                return;
            }
            case 8:{
                ComponentRelativeLayout.a((ComponentRelativeLayout) target, view);
                return;
            }
            case 9:{
                ComponentScrollView.a((ComponentScrollView) target, view);
                return;
            }
            case 10:{
                ComponentTextView.a((ComponentTextView) target, view);
                return;
            }
            case 11:{
                ComponentWebView.a((ComponentWebView) target, view);
                return;
            }
            case 12: {
                // emoji item
                EmojiHolder holder = (EmojiHolder) target;
                view.sendAccessibilityEvent(16384);
                EmojiClickListener listener = holder.listener;
                EmojiViewItem emojiViewItem = holder.emojiViewItem;
                if (emojiViewItem == null) {
                    LateinitChecks.throwUninitialized("emojiViewItem");
                    throw null;
                }
                listener.invoke(holder, emojiViewItem);
                return;
            }
            case 13:{
                MoreOfferContainerView.c((MoreOfferContainerView) target, view);
                return;
            }
            case 14: {
                PlayerControls controls = (PlayerControls) target;
                String str = controls.collapseDescription;
                Drawable drawable = controls.collapseIcon;
                String str2 = controls.expandDescription;
                Drawable drawable2 = controls.expandIcon;
                ExoPlayerListener listener = controls.listener;
                if (listener == null) {
                    return;
                }
                boolean wasExpanded = controls.isExpanded;
                controls.isExpanded = !wasExpanded;
                ImageView imageView = controls.primaryIcon;
                if (imageView != null) {
                    if (!wasExpanded) {
                        imageView.setImageDrawable(drawable2);
                        imageView.setContentDescription(str2);
                    } else {
                        imageView.setImageDrawable(drawable);
                        imageView.setContentDescription(str);
                    }
                }
                ImageView imageView2 = controls.secondaryIcon;
                boolean expanded = controls.isExpanded;
                if (imageView2 != null) {
                    if (expanded) {
                        imageView2.setImageDrawable(drawable2);
                        imageView2.setContentDescription(str2);
                    } else {
                        imageView2.setImageDrawable(drawable);
                        imageView2.setContentDescription(str);
                    }
                }
                ExoPlayerListener listener2 = controls.listener;
                if (listener2 != null) {
                    PlayerView playerView = ((ExoPlayerListenerImpl) listener2).playerView;
                    PlayerView.access$2200(playerView);
                }
                return;
            }
            case 15: {
                MenuHolder m = (MenuHolder) target;
                PlayerControls controls = m.controls;
                PlayerHandle player = controls.player;
                if (player == null || !((PlayerImpl) player).isCommandAvailable(29)) {
                    return;
                }
                TrackSelectionParams trackSelectionParameters = ((PlayerImpl) controls.player).getTrackSelectionParameters();
                PlayerHandle currentPlayer = controls.player;
                int sdkInt = Util2.sdkInt;
                TrackSelectionParamsBuilder buildUpon = new TrackSelectionParamsBuilder(trackSelectionParameters);
                buildUpon.clearOverridesOfType(1);
                buildUpon.enableTrackType(1);
                ((PlayerImpl) currentPlayer).setTrackSelectionParameters(new TrackSelectionParams(buildUpon));
                TrackNameAdapter trackNameAdapter = controls.settingsAdapter;
                String str = controls.getResources().getString(R.string.exo_track_selection_auto);
                trackNameAdapter.labels[1] = str;
                controls.dialog.dismiss();
                return;
            }
            case 16: {
                TrackHolder holder = (TrackHolder) target;
                PlayerControls controls = holder.controls;
                RecyclerAdapter trackGroupAdapter = holder.adapter;
                int trackIndex = -1;
                if (trackGroupAdapter != null) {
                    RecyclerView holderView = holder.recyclerView;
                    if (holderView != null) {
                        RecyclerAdapter adapter = holderView.getAdapter();
                        if (adapter != null) {
                            int childAdapterPosition = holder.recyclerView.getAdapterPositionInRecyclerView(holder);
                            if (childAdapterPosition != -1 && holder.adapter == adapter) {
                                trackIndex = childAdapterPosition;
                            }
                        }
                    }
                }
                float[] speeds = PlayerControls.playbackSpeeds;
                View view2 = controls.anchorView;
                if (trackIndex == 0) {
                    PickerAdapter pickerAdapter = controls.pickerAdapter;

                    view2.getClass();
                    controls.select(pickerAdapter, view2);
                } else if (trackIndex == 1) {
                    MenuHolder menuHolder = controls.menuHolder;

                    view2.getClass();
                    controls.select(menuHolder, view2);
                } else {
                    controls.dialog.dismiss();
                }
                return;
            }
            case 17:{
                MenuHolder holder = (MenuHolder) target;
                PlayerControls controls = holder.controls;
                PlayerHandle player = controls.player;
                if (player == null || !((PlayerImpl) player).isCommandAvailable(29)) {
                    return;
                }
                // turn text tracks off
                TrackSelectionParams trackSelectionParameters = ((PlayerImpl) controls.player).getTrackSelectionParameters();
                PlayerHandle currentPlayer = controls.player;
                trackSelectionParameters.getClass();
                TrackSelectionParamsBuilder buildUpon = new TrackSelectionParamsBuilder(trackSelectionParameters);
                buildUpon.clearOverridesOfType(3);
                buildUpon.ignoredTextSelectionFlags = -3;
                ((PlayerImpl) currentPlayer).setTrackSelectionParameters(new TrackSelectionParams(buildUpon));
                controls.dialog.dismiss();
                return;
            }
            case 18: {
                OverflowHolder overflow = (OverflowHolder) target;
                overflow.refresh();
                if (view.getId() == R.id.exo_overflow_show) {
                    overflow.overflowShowAnimator.start();
                    return;
                } else {
                    if (view.getId() == R.id.exo_overflow_hide) {
                        overflow.overflowHideAnimator.start();
                        return;
                    }
                    return;
                }
            }
            case 19:{
                SoundImageView.b((SoundImageView) target, view);
                return;
            }
            case 20:{
                com.chartboost.sdk.impl.g9.a((com.chartboost.sdk.impl.g9) target, view);
                return;
            }
            case 21: {
                com.vungle.ads.internal.ui.view.n.a((com.vungle.ads.internal.ui.view.n) target, view);
                return;
            }
            case 22: {
                com.chartboost.sdk.impl.ql.a((com.chartboost.sdk.impl.ql) target, view);
                return;
            }
            default:{
                com.chartboost.sdk.impl.rd.a((Callback2) target, view);
                return;
            }
        }
    }
}
