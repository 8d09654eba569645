/*
 * Builds the consent bottom sheet through reflection on BottomSheetDialog, and supplies the
 * consent controller backed by Google's User Messaging Platform as a ConsentPlatform. The sheet
 * cannot be cancelled, animates when dismissed, shows the consent layout, cannot be dragged and
 * opens fully expanded.
 */
package com.velvovik.internal.consent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.velvovik.sdk.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.reflect.InvocationTargetException;

public abstract class ConsentDialogs {

    public static final Dialog createConsentDialog(Activity activity) throws IllegalAccessException,
            InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Reads a static field of BottomSheetDialog; the value is not used.
        int classCheck = BottomSheetDialog.n;
        // Every reflective lookup or call can fail, and each failure reaches the caller as one of
        // the declared checked exceptions.
        Object dialog = BottomSheetDialog.class.getConstructor(Context.class).newInstance(activity);
        Class<?>[] booleanParam = new Class[]{boolean.class};
        // With cancelable false, back presses and outside taps do not close the sheet, so only
        // code can dismiss it.
        BottomSheetDialog.class.getMethod("setCancelable", booleanParam).invoke(dialog, false);
        BottomSheetDialog.class.getMethod("setDismissWithAnimation", booleanParam).invoke(dialog, true);
        BottomSheetDialog.class.getMethod("setContentView", new Class<?>[]{int.class})
                .invoke(dialog, R.layout.cas_consent_layout);
        Object behavior = BottomSheetDialog.class.getMethod("getBehavior").invoke(dialog);
        // With dragging off, the user cannot swipe the sheet away, which matches the
        // non-cancelable setting above.
        behavior.getClass().getMethod("setDraggable", booleanParam).invoke(behavior, false);
        // 3: expanded state
        behavior.getClass().getMethod("setState", new Class<?>[]{int.class})
                .invoke(behavior, 3);
        return (Dialog) dialog;
    }

    public static final ConsentPlatform createConsentController(Context context) {
        return new UmpConsentController(context);
    }

}
