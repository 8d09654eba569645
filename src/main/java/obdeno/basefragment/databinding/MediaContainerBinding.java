package obdeno.basefragment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import obdeno.basefragment.R;

/**
 * Holds the views of R.layout.media_container.
 */
public final class MediaContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mediaContainer;

  private MediaContainerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mediaContainer) {
    this.rootView = rootView;
    this.mediaContainer = mediaContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaContainerBinding bind(@NonNull View rootView) {
    int id = R.id.media_container;
    RecyclerView mediaContainer = ViewBindings.findChildViewById(rootView, id);
    if (mediaContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new MediaContainerBinding((FrameLayout) rootView, mediaContainer);
  }
}
