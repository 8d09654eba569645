package belrovo.photoenhancer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belrovo.photoenhancer.R;

public final class FragmentSavedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView noSavedPhotosTextView;

  /**
   * This is the same object as rootView, set by bind from a cast of the root instead of an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout savedFragmentRoot;

  private FragmentSavedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView noSavedPhotosTextView,
      @NonNull ConstraintLayout savedFragmentRoot) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.noSavedPhotosTextView = noSavedPhotosTextView;
    this.savedFragmentRoot = savedFragmentRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_saved, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // This is checked only after fragmentContainer has been found; if both are missing, the
      // message names fragmentContainer.
      id = R.id.noSavedPhotosTextView;
      TextView noSavedPhotosTextView = ViewBindings.findChildViewById(rootView, id);
      if (noSavedPhotosTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout; it never
      // leads to the missing-id path.
      ConstraintLayout savedFragmentRoot = (ConstraintLayout) rootView;

      return new FragmentSavedBinding((ConstraintLayout) rootView, fragmentContainer,
          noSavedPhotosTextView, savedFragmentRoot);
    }
    // id still holds the last failed lookup, which getResourceName turns into the
    // "package:id/name" text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
