package belrovo.photoenhancer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belrovo.photoenhancer.R;

public final class FragmentEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ConstraintLayout buttonSelect;

  @NonNull
  public final Button buttonSelectPhoto;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  /**
   * This is the same object as rootView, because bind takes it by casting the root rather than by
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout entryFragmentRoot;

  @NonNull
  public final TextView explanationFirst;

  @NonNull
  public final TextView explanationSecond;

  @NonNull
  public final TextView explanationThird;

  @NonNull
  public final ImageView originalImage;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentEntryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull ConstraintLayout buttonSelect, @NonNull Button buttonSelectPhoto,
      @NonNull ConstraintLayout buttonsContainer, @NonNull ConstraintLayout entryFragmentRoot,
      @NonNull TextView explanationFirst, @NonNull TextView explanationSecond,
      @NonNull TextView explanationThird, @NonNull ImageView originalImage) {
    this.rootView = rootView;
    this.appName = appName;
    this.buttonSelect = buttonSelect;
    this.buttonSelectPhoto = buttonSelectPhoto;
    this.buttonsContainer = buttonsContainer;
    this.entryFragmentRoot = entryFragmentRoot;
    this.explanationFirst = explanationFirst;
    this.explanationSecond = explanationSecond;
    this.explanationThird = explanationThird;
    this.originalImage = originalImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root's layout_* attributes get no container to
    // generate layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent produce layout params for the root without adding
    // it; the addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.fragment_entry, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.app_name;
      // findChildViewById searches the root's descendants, not the root view itself, which is why
      // the root's own field is taken by a cast further down.
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss. If both button_select and
      // original_image are absent, only button_select is reported.
      id = R.id.button_select;
      ConstraintLayout buttonSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelect == null) {
        break missingId;
      }

      id = R.id.button_select_photo;
      Button buttonSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectPhoto == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // There is no lookup here, so this step cannot break out of the block. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout entryFragmentRoot = (ConstraintLayout) rootView;

      id = R.id.explanation_first;
      TextView explanationFirst = ViewBindings.findChildViewById(rootView, id);
      if (explanationFirst == null) {
        break missingId;
      }

      id = R.id.explanation_second;
      TextView explanationSecond = ViewBindings.findChildViewById(rootView, id);
      if (explanationSecond == null) {
        break missingId;
      }

      id = R.id.explanation_third;
      TextView explanationThird = ViewBindings.findChildViewById(rootView, id);
      if (explanationThird == null) {
        break missingId;
      }

      id = R.id.original_image;
      ImageView originalImage = ViewBindings.findChildViewById(rootView, id);
      if (originalImage == null) {
        break missingId;
      }

      return new FragmentEntryBinding((ConstraintLayout) rootView, appName, buttonSelect,
          buttonSelectPhoto, buttonsContainer, entryFragmentRoot, explanationFirst,
          explanationSecond, explanationThird, originalImage);
    }
    // Reached only through a break, with id holding the first missing view's id; getResourceName
    // turns it into a "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
