package belrovo.photoenhancer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belrovo.photoenhancer.R;

public final class FragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ad;

  @NonNull
  public final FrameLayout beforeAfterContainer;

  @NonNull
  public final ImageView checkmarkImage;

  @NonNull
  public final Button deletePhotoButton;

  @NonNull
  public final FrameLayout facesFragmentContainer;

  @NonNull
  public final ImageView imageAd;

  /**
   * This refers to the same view as rootView, because bind takes it from the root by a cast.
   */
  @NonNull
  public final ConstraintLayout previewFragmentRoot;

  @NonNull
  public final Button saveToGalleryButton;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so none of the
   * fields can be null.
   */
  private FragmentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ad, @NonNull FrameLayout beforeAfterContainer,
      @NonNull ImageView checkmarkImage, @NonNull Button deletePhotoButton,
      @NonNull FrameLayout facesFragmentContainer, @NonNull ImageView imageAd,
      @NonNull ConstraintLayout previewFragmentRoot, @NonNull Button saveToGalleryButton) {
    this.rootView = rootView;
    this.ad = ad;
    this.beforeAfterContainer = beforeAfterContainer;
    this.checkmarkImage = checkmarkImage;
    this.deletePhotoButton = deletePhotoButton;
    this.facesFragmentContainer = facesFragmentContainer;
    this.imageAd = imageAd;
    this.previewFragmentRoot = previewFragmentRoot;
    this.saveToGalleryButton = saveToGalleryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, the form to use when the caller adds the root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.ad;
      // This is the first check; if this id is absent, nothing else is looked up and the exception
      // names it.
      ConstraintLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.before_after_container;
      FrameLayout beforeAfterContainer = ViewBindings.findChildViewById(rootView, id);
      if (beforeAfterContainer == null) {
        break missingId;
      }

      id = R.id.checkmark_image;
      ImageView checkmarkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkImage == null) {
        break missingId;
      }

      id = R.id.delete_photo_button;
      Button deletePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton == null) {
        break missingId;
      }

      id = R.id.faces_fragment_container;
      FrameLayout facesFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (facesFragmentContainer == null) {
        break missingId;
      }

      id = R.id.image_ad;
      ImageView imageAd = ViewBindings.findChildViewById(rootView, id);
      if (imageAd == null) {
        break missingId;
      }

      // This step sits between lookups in field order. Being a cast, it cannot break out, but it
      // throws ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout previewFragmentRoot = (ConstraintLayout) rootView;

      id = R.id.save_to_gallery_button;
      Button saveToGalleryButton = ViewBindings.findChildViewById(rootView, id);
      if (saveToGalleryButton == null) {
        break missingId;
      }

      // The root is cast again here, and both casts yield the same ConstraintLayout, so getRoot
      // and previewFragmentRoot return one object.
      return new FragmentPreviewBinding((ConstraintLayout) rootView, ad, beforeAfterContainer,
          checkmarkImage, deletePhotoButton, facesFragmentContainer, imageAd, previewFragmentRoot,
          saveToGalleryButton);
    }
    // For example, when only save_to_gallery_button is missing, every earlier lookup succeeds, the
    // last break fires, and the message ends in id/save_to_gallery_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
