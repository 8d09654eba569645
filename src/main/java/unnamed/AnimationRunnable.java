package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimationRunnable implements Runnable {
    public final byte kind;
    public final ListItemAnimator animator;
    public final ArrayList items;

    public AnimationRunnable(ListItemAnimator animator, ArrayList items, byte kind) {
        this.kind = kind;
        this.animator = animator;
        this.items = items;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        ArrayList items = this.items;
        switch (kind) {
            case 0:
                Iterator moves = items.iterator();
                while (moves.hasNext()) {
                    MoveEntry move = (MoveEntry) moves.next();
                    ItemHolder holder = move.holder;
                    int fromX = move.fromX;
                    int fromY = move.fromY;
                    int toX = move.toX;
                    int toY = move.toY;
                    View view = holder.view;
                    int deltaX = toX - fromX;
                    int deltaY = toY - fromY;
                    if (deltaX != 0) {
                        view.animate().translationX(0.0f);
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0.0f);
                    }
                    ViewPropertyAnimator animate = view.animate();
                    ListItemAnimator owner = this.animator;
                    owner.moveAnimations.add(holder);
                    animate.setDuration(owner.moveDuration).setListener(new MoveEndListener(owner, holder, deltaX, view, deltaY, animate)).start();
                }
                items.clear();
                this.animator.pendingMoves.remove(items);
                return;
            case 1:
                Iterator changes = items.iterator();
                while (changes.hasNext()) {
                    ChangeEntry change = (ChangeEntry) changes.next();
                    ListItemAnimator owner = this.animator;
                    ArrayList changeAnimations = owner.changeAnimations;
                    long duration = owner.changeDuration;
                    ItemHolder oldHolder = change.oldHolder;
                    View oldView = oldHolder == null ? null : oldHolder.view;
                    ItemHolder newHolder = change.newHolder;
                    View newView = newHolder != null ? newHolder.view : null;
                    if (oldView != null) {
                        ViewPropertyAnimator oldAnimator = oldView.animate().setDuration(duration);
                        changeAnimations.add(change.oldHolder);
                        oldAnimator.translationX(change.toX - change.fromX);
                        oldAnimator.translationY(change.toY - change.fromY);
                        oldAnimator.alpha(0.0f).setListener(new ChangeEndListener(owner, change, oldAnimator, oldView, (byte) 0)).start();
                    }
                    if (newView != null) {
                        ViewPropertyAnimator newAnimator = newView.animate();
                        changeAnimations.add(change.newHolder);
                        newAnimator.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f).setListener(new ChangeEndListener(owner, change, newAnimator, newView, (byte) 1)).start();
                    }
                }
                items.clear();
                this.animator.pendingChanges.remove(items);
                return;
            default:
                Iterator additions = items.iterator();
                while (additions.hasNext()) {
                    ItemHolder holder = (ItemHolder) additions.next();
                    ListItemAnimator owner = this.animator;
                    View view = holder.view;
                    ViewPropertyAnimator animate = view.animate();
                    owner.addAnimations.add(holder);
                    animate.alpha(1.0f).setDuration(owner.addDuration).setListener(new AddEndListener(owner, holder, view, animate)).start();
                }
                items.clear();
                this.animator.pendingAdditions.remove(items);
                return;
        }
    }
}
