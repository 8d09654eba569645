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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

import belrovo.photoenhancer.R;

public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final ImageView imgSubs;

  /**
   * option0 through option3 are four separate fields, each bound by its own id; nothing in this
   * class links them to subscriptionChoice.
   */
  @NonNull
  public final MaterialButton option0;

  @NonNull
  public final MaterialButton option1;

  @NonNull
  public final MaterialButton option2;

  @NonNull
  public final MaterialButton option3;

  @NonNull
  public final MaterialCardView subs;

  @NonNull
  public final ConstraintLayout subscriptionButtons;

  /**
   * The lookup result is assigned to a MaterialButtonToggleGroup variable in bind, so any other
   * view class under this id throws ClassCastException there.
   */
  @NonNull
  public final MaterialButtonToggleGroup subscriptionChoice;

  @NonNull
  public final TextView textSubscription;

  /**
   * The constructor is private, and bind passes only views it has already found, so every field is
   * non-null once built.
   */
  private FragmentSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinue, @NonNull ImageView imgSubs, @NonNull MaterialButton option0,
      @NonNull MaterialButton option1, @NonNull MaterialButton option2,
      @NonNull MaterialButton option3, @NonNull MaterialCardView subs,
      @NonNull ConstraintLayout subscriptionButtons,
      @NonNull MaterialButtonToggleGroup subscriptionChoice, @NonNull TextView textSubscription) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.imgSubs = imgSubs;
    this.option0 = option0;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.subs = subs;
    this.subscriptionButtons = subscriptionButtons;
    this.subscriptionChoice = subscriptionChoice;
    this.textSubscription = textSubscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no container to supply
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; the view is attached on the next lines, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // This is the first of ten checks; if button_continue is absent, nothing else is looked up.
      id = R.id.button_continue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.img_subs;
      ImageView imgSubs = ViewBindings.findChildViewById(rootView, id);
      if (imgSubs == null) {
        break missingId;
      }

      // The options are checked in order from 0 to 3. For example, with option_2 and option_3 both
      // absent, the exception names option_2.
      id = R.id.option_0;
      MaterialButton option0 = ViewBindings.findChildViewById(rootView, id);
      if (option0 == null) {
        break missingId;
      }

      id = R.id.option_1;
      MaterialButton option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option_2;
      MaterialButton option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option_3;
      MaterialButton option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.subs;
      MaterialCardView subs = ViewBindings.findChildViewById(rootView, id);
      if (subs == null) {
        break missingId;
      }

      id = R.id.subscription_buttons;
      ConstraintLayout subscriptionButtons = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButtons == null) {
        break missingId;
      }

      id = R.id.subscription_choice;
      MaterialButtonToggleGroup subscriptionChoice = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionChoice == null) {
        break missingId;
      }

      id = R.id.text_subscription;
      TextView textSubscription = ViewBindings.findChildViewById(rootView, id);
      if (textSubscription == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentSubscriptionBinding((ConstraintLayout) rootView, buttonContinue, imgSubs,
          option0, option1, option2, option3, subs, subscriptionButtons, subscriptionChoice,
          textSubscription);
    }
    // Reached only through a break. getResourceName turns the stored id into "package:id/name",
    // for example ending in id/text_subscription when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
