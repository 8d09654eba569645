/*
 * Wraps the before_after_photo_preview layout so callers get typed references to its root
 * ConstraintLayout and six child views. Both inflate overloads end in bind, which looks each
 * required child up by id in a fixed order. If any child is missing, bind throws a
 * NullPointerException naming the first absent id. Otherwise it passes the root and all six views
 * to the private constructor, which stores them in final fields.
 */
package obdeno.memelody.baseserver.databinding;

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

import obdeno.commonvideoeditor.layout.MaskImageView;
import obdeno.memelody.baseserver.R;

public final class BeforeAfterPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button afterText;

  @NonNull
  public final Button beforeText;

  @NonNull
  public final FrameLayout dividerSlider;

  @NonNull
  public final ImageView dragPointer;

  @NonNull
  public final MaskImageView originalImage;

  @NonNull
  public final ImageView processedImage;

  private BeforeAfterPhotoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button afterText, @NonNull Button beforeText, @NonNull FrameLayout dividerSlider,
      @NonNull ImageView dragPointer, @NonNull MaskImageView originalImage,
      @NonNull ImageView processedImage) {
    this.rootView = rootView;
    this.afterText = afterText;
    this.beforeText = beforeText;
    this.dividerSlider = dividerSlider;
    this.dragPointer = dragPointer;
    this.originalImage = originalImage;
    this.processedImage = processedImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeforeAfterPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view is returned detached and no
    // parent-derived layout params are generated for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeforeAfterPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view explicitly so bind
    // always receives the layout's own root. A non-null parent is required whenever attachToParent
    // is true, or addView fails.
    View root = inflater.inflate(R.layout.before_after_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeforeAfterPhotoPreviewBinding bind(@NonNull View rootView) {
    // Holds the id under test so that, after a break, it still names the view that was missing.
    int id;
    // Any null lookup breaks out of this labeled block and skips the constructor. With several ids
    // absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.afterText;
      Button afterText = ViewBindings.findChildViewById(rootView, id);
      if (afterText == null) {
        break missingId;
      }

      id = R.id.beforeText;
      Button beforeText = ViewBindings.findChildViewById(rootView, id);
      if (beforeText == null) {
        break missingId;
      }

      id = R.id.divider_slider;
      FrameLayout dividerSlider = ViewBindings.findChildViewById(rootView, id);
      if (dividerSlider == null) {
        break missingId;
      }

      id = R.id.drag_pointer;
      ImageView dragPointer = ViewBindings.findChildViewById(rootView, id);
      if (dragPointer == null) {
        break missingId;
      }

      id = R.id.original_image;
      MaskImageView originalImage = ViewBindings.findChildViewById(rootView, id);
      if (originalImage == null) {
        break missingId;
      }

      id = R.id.processed_image;
      ImageView processedImage = ViewBindings.findChildViewById(rootView, id);
      if (processedImage == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BeforeAfterPhotoPreviewBinding((ConstraintLayout) rootView, afterText, beforeText,
          dividerSlider, dragPointer, originalImage, processedImage);
    }
    // Converts the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
