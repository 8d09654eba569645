/*
 * Builds a grid of EmojiView buttons from an int[][] template, and also serves callbacks and a
 * source search, all through the single shared state field. Each method casts state to a different
 * type: an ExpressionListParser for the onShown, onDismissed and onError forwarding, an ArrayList
 * of cy0 entries for the recursive source search, and an int[][] for the grid template. A cast
 * only succeeds if state holds that type, so a subclass can only use the methods that match what
 * it stored. populateGrid depends on subclasses for the context, container, reference view, emoji
 * list and click listener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.emoji2.emojipicker.EmojiView;

import java.util.ArrayList;
import java.util.List;

abstract public class EmojiGridBase implements u93 {

    @Override
    public void onShown(Bundle bundle) {
        ExpressionListParser parser = (ExpressionListParser) this.state;
        parser.onShown(bundle);
    }

    @Override
    public void onDismissed(Bundle bundle) {
        ExpressionListParser parser = (ExpressionListParser) this.state;
        parser.onDismissed(bundle);
    }

    @Override
    public void onError(Bundle bundle) {
        ExpressionListParser parser = (ExpressionListParser) this.state;
        parser.onError(bundle);
    }

    /**
     * Only the index reaches the new cy0; info and source are not stored.
     */
    public void addChildInfo(int i, d03 info, Object source) {
        cy0 childInfo = new cy0(i, null, null);
        ArrayList<cy0> children = (ArrayList) this.state;
        children.add(childInfo);
    }

    public abstract void applyOptions(bj0 options);

    /**
     * Searches info.a depth-first for source. A yz2 child matches only if it is the same object, a
     * d03 child is searched recursively, and any other child type is logged and ends the whole
     * search with false. A null child list counts as a match at the given index. Every level on
     * the matching path appends one entry with index 0, innermost level first: a source two levels
     * down yields two entries.
     */
    public boolean findSource(int index, d03 info, Object source) {
        ArrayList<Object> children = info.a;
        if (children == null) {
            this.addChildInfo(index, info, null);
            return true;
        }
        int size = children.size();
        for (int i = 0; i < size; ++i) {
            Object child = children.get(i);
            if (child instanceof yz2) {
                if (child != source) continue;
                this.addChildInfo(0, info, child);
                return true;
            }
            if (!(child instanceof d03)) {
                yf0.h(child, "Unexpected child source info ");
                return false;
            }
            if (!this.findSource(index, (d03) child, source)) continue;
            this.addChildInfo(0, info, child);
            return true;
        }
        return false;
    }

    public abstract boolean handleEvent(b49 event);

    /**
     * Records an entry only when value equals EmptyMarker.INSTANCE; any other value leaves the
     * list unchanged.
     */
    public void addIfMatches(int index, Object value, d03 info, Object source) {
        if (!Extensions.areEqual(value, EmptyMarker.INSTANCE)) {
            return;
        }
        this.addChildInfo(index, info, null);
    }

    public abstract Context getContext();

    public abstract LinearLayout getContainer();

    public abstract View getReferenceView();

    public EmojiGridBase(Object state) {
        this.state = state;
    }

    public EmojiGridBase() {
    }

    /**
     * A null state is reported through Extensions.throwUninitialized, and throw null then raises a
     * NullPointerException.
     */
    public int[][] getTemplate() {
        int[][] template = (int[][]) this.state;
        if (template == null) {
            Extensions.throwUninitialized("template");
            throw null;
        }
        return template;
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    /**
     * Each template row becomes one horizontal LinearLayout; orientation 0 is horizontal and -2 is
     * WRAP_CONTENT. For example, template {{1,2,0}} gives a row holding emoji 0, emoji 1 and a
     * blank cell.
     */
    public void populateGrid() {
        for (int[] buttonIndices : this.getTemplate()) {
            LinearLayout row = new LinearLayout(this.getContext());
            row.setOrientation(0);
            row.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            // 0 marks an empty cell; other values are 1-based indices into the emoji list
            for (int btnIdx : buttonIndices) {
                View btn;
                // A blank EmojiView gets no emoji and no listener, so it only keeps the columns
                // aligned.
                if (btnIdx == 0) {
                    btn = new EmojiView(this.getContext(), null);
                } else {
                    btn = new EmojiView(this.getContext(), null);
                    ((EmojiView)EmojiView.class.cast(btn)).setWillDrawVariantIndicator$emoji2_emojipicker(false);
                    ((EmojiView)EmojiView.class.cast(btn)).setEmoji((CharSequence)this.getEmojis().get(btnIdx - 1));
                    ((EmojiView)EmojiView.class.cast(btn)).setOnClickListener(this.getClickListener());
                    // Only the cell for the first emoji gets a SwitchRunnable, posted to the
                    // container's queue so it runs after the current work finishes.
                    if (btnIdx == 1) {
                        this.getContainer().post(new SwitchRunnable(btn, (byte)17));
                    }
                }
                // Cells copy the reference view's size at build time, and Android reports 0 for a
                // view that has not been laid out yet.
                btn.setLayoutParams( new ViewGroup.LayoutParams(this.getReferenceView().getWidth(), this.getReferenceView().getHeight()) );
                row.addView(btn);
            }
            this.getContainer().addView(row);
        }
    }

    public abstract List getEmojis();

    public String getStyleClassName() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }

    /**
     * populateGrid ignores these 6-column and 3-row defaults and follows the template alone.
     */
    public int getMaxColumns() {
        return 6;
    }

    public int getMinRows() {
        return 3;
    }

    public abstract View.OnClickListener getClickListener();

    public Object state;
}
