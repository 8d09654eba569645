/*
 * Ties a view's accessibility to the cancelable flag of the owning ConsentSheetDialog. When the
 * dialog is cancelable, the node offers a dismiss action and is marked dismissable, and performing
 * that action cancels the dialog. Otherwise the node is not dismissable and the action goes to the
 * default handling.
 */
package com.velvovik.internal.consent;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import unnamed.AccessibilityDelegateWrapper;
import unnamed.AccessibilityNodeInfoWrapper;

public final class DismissAccessibilityDelegate extends AccessibilityDelegateWrapper {

    public final ConsentSheetDialog owner;

    public DismissAccessibilityDelegate(ConsentSheetDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host,
                                                        AccessibilityNodeInfoWrapper info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        // The flag is read every time the node info is built, so a change to cancelable shows up
        // the next time accessibility queries the view.
        if (owner.cancelable) {
            // 1048576: dismiss action
            info.addAction(1048576);
            nodeInfo.setDismissable(true);
        } else {
            nodeInfo.setDismissable(false);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action,
                                                    Bundle args) {
        // A dismiss request that arrives while the dialog is not cancelable is not consumed here.
        // It falls through to the default handling.
        if (action == 1048576 && owner.cancelable) {
            owner.cancel();
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
