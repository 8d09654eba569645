/*
 * Static helpers that forward the View state description setter and getter, and window inset
 * dispatch, straight to the given View, returning whatever the View returns.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewStateHelper {

  public static void setStateDescription(View view, CharSequence stateDescription) {
    view.setStateDescription(stateDescription);
  }

  public static CharSequence getStateDescription(View view) {
    return view.getStateDescription();
  }

  public static WindowInsets dispatchWindowInsets(View view, WindowInsets insets){
    return view.dispatchApplyWindowInsets(insets);
  }

}
