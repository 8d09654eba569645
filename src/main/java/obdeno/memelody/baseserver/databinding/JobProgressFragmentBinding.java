/*
 * Wraps the job_progress_fragment layout and exposes its root ConstraintLayout plus eighteen named
 * descendants as typed final fields. Callers use inflate to create the view tree, or bind to wrap
 * an existing one; inflate always finishes by calling bind. bind resolves every field by resource
 * id in a fixed sequence and reaches the private constructor only if all of them are found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 * The fields are assigned once and never changed, so the binding stays tied to the view tree it
 * was built from.
 */
package obdeno.memelody.baseserver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import obdeno.memelody.baseserver.R;

public final class JobProgressFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blockingText;

  @NonNull
  public final ImageView checkIndicator;

  @NonNull
  public final ConstraintLayout coupons;

  @NonNull
  public final TextView devModeText;

  @NonNull
  public final TextView freeCoupons;

  @NonNull
  public final FrameLayout fullScreenBlockingContainer;

  @NonNull
  public final ImageView history;

  @NonNull
  public final TextView processText;

  @NonNull
  public final ConstraintLayout processViewContainer;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final ConstraintLayout settingsBar;

  @NonNull
  public final Button subscribe;

  @NonNull
  public final ImageView subscribed;

  @NonNull
  public final ConstraintLayout subscriptionSection;

  @NonNull
  public final ConstraintLayout textCoupons;

  @NonNull
  public final TextView textFreeCoupons;

  @NonNull
  public final Button updateFromPlayStoreButton;

  /**
   * Called only from bind, after every lookup has returned non-null, so none of the assigned
   * fields can be null.
   */
  private JobProgressFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blockingText, @NonNull ImageView checkIndicator,
      @NonNull ConstraintLayout coupons, @NonNull TextView devModeText,
      @NonNull TextView freeCoupons, @NonNull FrameLayout fullScreenBlockingContainer,
      @NonNull ImageView history, @NonNull TextView processText,
      @NonNull ConstraintLayout processViewContainer,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull ImageView settings,
      @NonNull ConstraintLayout settingsBar, @NonNull Button subscribe,
      @NonNull ImageView subscribed, @NonNull ConstraintLayout subscriptionSection,
      @NonNull ConstraintLayout textCoupons, @NonNull TextView textFreeCoupons,
      @NonNull Button updateFromPlayStoreButton) {
    this.rootView = rootView;
    this.blockingText = blockingText;
    this.checkIndicator = checkIndicator;
    this.coupons = coupons;
    this.devModeText = devModeText;
    this.freeCoupons = freeCoupons;
    this.fullScreenBlockingContainer = fullScreenBlockingContainer;
    this.history = history;
    this.processText = processText;
    this.processViewContainer = processViewContainer;
    this.progressIndicator = progressIndicator;
    this.settings = settings;
    this.settingsBar = settingsBar;
    this.subscribe = subscribe;
    this.subscribed = subscribed;
    this.subscriptionSection = subscriptionSection;
    this.textCoupons = textCoupons;
    this.textFreeCoupons = textFreeCoupons;
    this.updateFromPlayStoreButton = updateFromPlayStoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The view comes back unattached and without
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching is
    // done by the explicit addView below, so the returned binding's root is the inflated layout
    // itself.
    View root = inflater.inflate(R.layout.job_progress_fragment, parent, false);
    if (attachToParent) {
      // Dereferences parent, so calling with attachToParent true and a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobProgressFragmentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so at the break it identifies exactly the lookup that failed.
    int id;
    // Each check either continues to the next id or exits this block. Falling out of it always
    // leads to the exception below. For example, if both settings and subscribe were absent, the
    // message would name settings, because it is checked first.
    missingId: {
      id = R.id.blocking_text;
      // findChildViewById searches the root's descendants, not the root itself. Its generic return
      // is cast to the declared local type, so a view with this id but an incompatible class fails
      // with ClassCastException instead of being treated as missing.
      TextView blockingText = ViewBindings.findChildViewById(rootView, id);
      if (blockingText == null) {
        break missingId;
      }

      id = R.id.checkIndicator;
      ImageView checkIndicator = ViewBindings.findChildViewById(rootView, id);
      if (checkIndicator == null) {
        break missingId;
      }

      id = R.id.coupons;
      ConstraintLayout coupons = ViewBindings.findChildViewById(rootView, id);
      if (coupons == null) {
        break missingId;
      }

      id = R.id.devModeText;
      TextView devModeText = ViewBindings.findChildViewById(rootView, id);
      if (devModeText == null) {
        break missingId;
      }

      id = R.id.free_coupons;
      TextView freeCoupons = ViewBindings.findChildViewById(rootView, id);
      if (freeCoupons == null) {
        break missingId;
      }

      id = R.id.full_screen_blocking_container;
      FrameLayout fullScreenBlockingContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenBlockingContainer == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.processText;
      TextView processText = ViewBindings.findChildViewById(rootView, id);
      if (processText == null) {
        break missingId;
      }

      id = R.id.processViewContainer;
      ConstraintLayout processViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (processViewContainer == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      // The Material progress indicator is resolved like every other view. Only the declared type
      // differs, which narrows what the returned reference is cast to.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.settings_bar;
      ConstraintLayout settingsBar = ViewBindings.findChildViewById(rootView, id);
      if (settingsBar == null) {
        break missingId;
      }

      id = R.id.subscribe;
      Button subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.subscribed;
      ImageView subscribed = ViewBindings.findChildViewById(rootView, id);
      if (subscribed == null) {
        break missingId;
      }

      id = R.id.subscription_section;
      ConstraintLayout subscriptionSection = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSection == null) {
        break missingId;
      }

      id = R.id.text_coupons;
      ConstraintLayout textCoupons = ViewBindings.findChildViewById(rootView, id);
      if (textCoupons == null) {
        break missingId;
      }

      id = R.id.text_free_coupons;
      TextView textFreeCoupons = ViewBindings.findChildViewById(rootView, id);
      if (textFreeCoupons == null) {
        break missingId;
      }

      id = R.id.update_from_play_store_button;
      // The final lookup. Passing it means all eighteen required views exist under the root.
      Button updateFromPlayStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (updateFromPlayStoreButton == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Several parameters
      // share a type (ConstraintLayout, TextView, ImageView), so a swap would still compile but
      // bind the wrong views.
      return new JobProgressFragmentBinding((ConstraintLayout) rootView, blockingText,
          checkIndicator, coupons, devModeText, freeCoupons, fullScreenBlockingContainer, history,
          processText, processViewContainer, progressIndicator, settings, settingsBar, subscribe,
          subscribed, subscriptionSection, textCoupons, textFreeCoupons, updateFromPlayStoreButton);
    }
    // getResourceName resolves the integer id to its full resource name, so the exception text
    // shows which layout entry is absent rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
