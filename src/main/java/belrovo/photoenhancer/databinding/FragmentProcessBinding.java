package belrovo.photoenhancer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import belrovo.photoenhancer.R;

public final class FragmentProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonProcessPhoto;

  @NonNull
  public final MaterialButton enhanceButton;

  /**
   * The lookup result is assigned to a MaterialButtonToggleGroup variable in bind. A view of any
   * other class under this id therefore makes that assignment throw ClassCastException.
   */
  @NonNull
  public final MaterialButtonToggleGroup enhanceContainer;

  @NonNull
  public final MaterialButton enhancePlusNoBackgroundButton;

  @NonNull
  public final MaterialButton enhancePlusWithBackgroundButton;

  @NonNull
  public final ConstraintLayout processFragmentRoot;

  @NonNull
  public final ImageView selectedImageToEnhance;

  private FragmentProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonProcessPhoto, @NonNull MaterialButton enhanceButton,
      @NonNull MaterialButtonToggleGroup enhanceContainer,
      @NonNull MaterialButton enhancePlusNoBackgroundButton,
      @NonNull MaterialButton enhancePlusWithBackgroundButton,
      @NonNull ConstraintLayout processFragmentRoot, @NonNull ImageView selectedImageToEnhance) {
    this.rootView = rootView;
    this.buttonProcessPhoto = buttonProcessPhoto;
    this.enhanceButton = enhanceButton;
    this.enhanceContainer = enhanceContainer;
    this.enhancePlusNoBackgroundButton = enhancePlusNoBackgroundButton;
    this.enhancePlusWithBackgroundButton = enhancePlusWithBackgroundButton;
    this.processFragmentRoot = processFragmentRoot;
    this.selectedImageToEnhance = selectedImageToEnhance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for the case with no parent and no attaching; the root's layout_*
    // attributes then get no container to produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_process, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.button_process_photo;
      // Each step writes its id into id before searching, so the failure path always knows which
      // view was missing.
      Button buttonProcessPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonProcessPhoto == null) {
        break missingId;
      }

      // The three Material buttons are checked in this order, then the image view. If
      // enhanceButton and selected_image_to_enhance are both absent, only enhanceButton is
      // reported.
      id = R.id.enhanceButton;
      MaterialButton enhanceButton = ViewBindings.findChildViewById(rootView, id);
      if (enhanceButton == null) {
        break missingId;
      }

      id = R.id.enhance_container;
      MaterialButtonToggleGroup enhanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (enhanceContainer == null) {
        break missingId;
      }

      id = R.id.enhancePlusNoBackgroundButton;
      MaterialButton enhancePlusNoBackgroundButton = ViewBindings.findChildViewById(rootView, id);
      if (enhancePlusNoBackgroundButton == null) {
        break missingId;
      }

      id = R.id.enhancePlusWithBackgroundButton;
      MaterialButton enhancePlusWithBackgroundButton = ViewBindings.findChildViewById(rootView, id);
      if (enhancePlusWithBackgroundButton == null) {
        break missingId;
      }

      // The root itself fills this field. Being a cast, it cannot break out, but it throws
      // ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout processFragmentRoot = (ConstraintLayout) rootView;

      id = R.id.selected_image_to_enhance;
      ImageView selectedImageToEnhance = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageToEnhance == null) {
        break missingId;
      }

      // rootView and processFragmentRoot are the same object, so getRoot and the public field both
      // return the one root view.
      return new FragmentProcessBinding((ConstraintLayout) rootView, buttonProcessPhoto,
          enhanceButton, enhanceContainer, enhancePlusNoBackgroundButton,
          enhancePlusWithBackgroundButton, processFragmentRoot, selectedImageToEnhance);
    }
    // getResourceName turns the numeric id into "package:id/name", for example ending in
    // id/button_process_photo when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
