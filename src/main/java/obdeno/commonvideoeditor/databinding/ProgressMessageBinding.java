package obdeno.commonvideoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import obdeno.commonvideoeditor.R;

/**
 * Holds the views of R.layout.progress_message.
 */
public final class ProgressMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView processingText;

  private ProgressMessageBinding(@NonNull FrameLayout rootView, @NonNull TextView processingText) {
    this.rootView = rootView;
    this.processingText = processingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressMessageBinding bind(@NonNull View rootView) {
    int id = R.id.processing_text;
    TextView processingText = ViewBindings.findChildViewById(rootView, id);
    if (processingText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ProgressMessageBinding((FrameLayout) rootView, processingText);
  }
}
