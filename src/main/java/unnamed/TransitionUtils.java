/*
 * Wraps android.transition operations for callers that pass transitions as plain Objects: the
 * concrete methods cast to Transition or TransitionSet, and subclasses supply merging, targeting
 * and shared-element scheduling through the abstract methods. gatherTransitioningViews collects
 * views that have a transition name, and getBoundsOnScreen maps a view's bounds through every
 * ancestor to screen coordinates. setEpicenterFromView uses those bounds as a transition's
 * epicenter.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class TransitionUtils {
    // Adds the view and, breadth first, its descendants that have a transition name, unless already listed.
    public static void gatherTransitioningViews(List list, View view) {
        // n is the list size on entry; if the view is already present the call returns without
        // changes.
        int n = list.size();
        for (int i = 0; i < n; i++) {
            if (list.get(i) != view) continue;
            return;
        }
        WeakHashMap weakHashMap = ViewCompatHelper.animatorMap;
        // Only a named view is added. If the starting view has no name the loop below has nothing
        // to visit, so its named descendants are not gathered either.
        if (view.getTransitionName() != null) {
            list.add(view);
        }
        // The loop walks only entries added by this call, and the list grows while it runs, which
        // gives breadth-first order. For example, a named root with named child A and unnamed
        // child B holding named C adds the root and A, but C is never reached because B is not
        // added.
        for (int i = n; i < list.size(); i++) {
            View view2 = (View)list.get(i);
            if (!(view2 instanceof ViewGroup)) continue;
            ViewGroup viewGroup = (ViewGroup)view2;
            int n2 = viewGroup.getChildCount();
            for (int j = 0; j < n2; j++) {
                View child = viewGroup.getChildAt(j);
                boolean found = false;
                // The duplicate check covers only the first n entries, those present before this
                // call.
                for (int k = 0; k < n; k++) {
                    if (list.get(k) == child) {
                        found = true;
                        break;
                    }
                }
                if (found) continue;
                if (child.getTransitionName() != null) {
                    list.add(child);
                }
            }
        }
    }

    public static void getBoundsOnScreen(View view, Rect rect) {
        WeakHashMap weakHashMap = ViewCompatHelper.animatorMap;
        boolean bl = view.isAttachedToWindow();
        // A detached view leaves rect untouched.
        if (!bl) {
            return;
        }
        RectF rectF = new RectF();
        float f = view.getWidth();
        float f2 = view.getHeight();
        rectF.set(0.0f, 0.0f, f, f2);
        Matrix matrix = view.getMatrix();
        // Starts from the local box and applies the view's own transform, then its position in the
        // parent.
        matrix.mapRect(rectF);
        f = view.getLeft();
        f2 = view.getTop();
        rectF.offset(f, f2);
        View parentView;
        // For each ancestor view the parent's scroll is removed, its transform applied and its
        // position added, which accumulates coordinates up to the root.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parentView.getParent()) {
            parentView = (View)parent;
            rectF.offset(-parentView.getScrollX(), -parentView.getScrollY());
            parentView.getMatrix().mapRect(rectF);
            rectF.offset(parentView.getLeft(), parentView.getTop());
        }
        int[] nArray = new int[2];
        view.getRootView().getLocationOnScreen(nArray);
        // The root's screen location converts root coordinates to screen coordinates, and each
        // edge is rounded to the nearest pixel.
        rectF.offset(nArray[0], nArray[1]);
        int n = Math.round(rectF.left);
        int n2 = Math.round(rectF.top);
        int n3 = Math.round(rectF.right);
        int n4 = Math.round(rectF.bottom);
        rect.set(n, n2, n3, n4);
    }

    public static boolean isNullOrEmpty(List list) {
        // Returns true for null or an empty list and false only for a list with at least one
        // element.
        boolean bl = list != null;
        if (bl) {
            bl = list.isEmpty() ^ true;
        }
        return bl ^ true;
    }

    public abstract void excludeTargets(Object transition, ArrayList targets);

    public void addExitListener(Object object, View view, ArrayList arrayList) {
        Transition.TransitionListener transitionListener = new ExitTargetsListener(view, arrayList);
        Transition transition = (Transition)object;
        // The listener is built from the view and the list of views.
        transition.addListener(transitionListener);
    }

    public void addTarget2(View view, Object object) {
        Transition transition = (Transition)object;
        transition.addTarget(view);
    }

    public void beginDelayedTransition(ViewGroup viewGroup, Object object) {
        Transition transition = (Transition)object;
        TransitionManager.beginDelayedTransition(viewGroup, transition);
    }

    public boolean isTransition(Object object) {
        return object instanceof Transition;
    }

    public abstract Object mergeTransitionsTogether(Object first, Object second, Object third);

    public Object cloneTransition(Object object) {
        // A null transition clones to null instead of throwing.
        if (object != null) {
            return ((Transition)object).clone();
        }
        return null;
    }

    public Object mergeTransitions(Object object, Object object2) {
        TransitionSet transition = new TransitionSet();
        // The first transition is optional; the second is always added to the new set after it.
        if (object != null) {
            transition.addTransition((Transition)object);
        }
        transition.addTransition((Transition)object2);
        return transition;
    }

    public void setEpicenterFromView(View view, Object object) {
        // A null view leaves the transition's epicenter unchanged.
        if (view != null) {
            Transition transition = (Transition)object;
            Rect rect = new Rect();
            TransitionUtils.getBoundsOnScreen(view, rect);
            // The epicenter is the view's on-screen bounds at this moment, held by a provider
            // tagged 0; setEpicenterRect uses tag 1 with the given rectangle.
            transition.setEpicenterCallback(new EpicenterProvider(rect, (byte)0));
        }
    }

    public void setEpicenterRect(Object object, Rect rect) {
        EpicenterProvider epicenterProvider = new EpicenterProvider(rect, (byte)1);
        Transition transition = (Transition)object;
        transition.setEpicenterCallback(epicenterProvider);
    }

    public abstract void setSharedElementTargets(Object transition, View view, ArrayList views);

    public abstract void setTargets(Object transition, ArrayList oldTargets, ArrayList newTargets);

    public void setTransitionListener(Object object, CancelSignal cancelSignal, TransitionEndAction endAction) {
        ((Transition)object).addListener(new EndActionListener(endAction));
    }

    public abstract void scheduleSharedElementTransition(Object transition, Object first, ArrayList firstViews, Object second, ArrayList secondViews);

    public Object wrapInSet(Object object) {
        // Null stays null; otherwise the transition becomes the only child of a new TransitionSet.
        if (object == null) {
            return null;
        }
        Object object2 = new TransitionSet();
        object = (Transition)object;
        ((TransitionSet)object2).addTransition((Transition)object);
        return object2;
    }
}
