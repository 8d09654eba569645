package obdeno.commonvideoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import obdeno.commonvideoeditor.R;

/**
 * Holds the views of R.layout.video_playback; bind() needs every listed child, or it throws.
 */
public final class VideoPlaybackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentPositionText;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final VideoView playbackVideoView;

  @NonNull
  public final Slider playerSeekBar;

  @NonNull
  public final TextView videoDurationText;

  private VideoPlaybackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentPositionText, @NonNull ImageButton playPauseButton,
      @NonNull VideoView playbackVideoView, @NonNull Slider playerSeekBar,
      @NonNull TextView videoDurationText) {
    this.rootView = rootView;
    this.currentPositionText = currentPositionText;
    this.playPauseButton = playPauseButton;
    this.playbackVideoView = playbackVideoView;
    this.playerSeekBar = playerSeekBar;
    this.videoDurationText = videoDurationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlaybackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.current_position_text;
      TextView currentPositionText = ViewBindings.findChildViewById(rootView, id);
      if (currentPositionText == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.playback_video_view;
      VideoView playbackVideoView = ViewBindings.findChildViewById(rootView, id);
      if (playbackVideoView == null) {
        break missingId;
      }

      id = R.id.player_seek_bar;
      Slider playerSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekBar == null) {
        break missingId;
      }

      id = R.id.video_duration_text;
      TextView videoDurationText = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationText == null) {
        break missingId;
      }

      return new VideoPlaybackBinding((LinearLayout) rootView, currentPositionText,
          playPauseButton, playbackVideoView, playerSeekBar, videoDurationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
