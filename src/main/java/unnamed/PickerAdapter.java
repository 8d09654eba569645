/*
 * A view adapter with two modes, fixed by the constructor. Mode 0 shows emoji category header
 * icons from a SourceCollection. Mode 1 shows a text list of settings entries with a check mark.
 * Both highlight the item at selectedPosition and give each row a SelectionClickListener holding
 * the adapter, the position and a byte for the mode. data, extraData and inflater are untyped and
 * cast per mode, so their runtime types depend on the constructor used.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import belrovo.photoenhancer.R;

import java.util.List;

public final class PickerAdapter extends ViewAdapter {
    public final byte viewType;
    public final Object data;
    public final Object extraData;
    public final Object inflater;
    /**
     * No constructor sets it, so it starts at 0 and the first item is highlighted until it is
     * changed.
     */
    public int selectedPosition;

    @Override // unnamed.ViewAdapter
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        switch (this.viewType) {
            case 0:
                SourceCollection sourceCollection = (SourceCollection) this.data;
                View view = viewHolder.itemView;
                // This one test drives the icon's selected state, the delayed switch and the
                // underline.
                boolean z = i == this.selectedPosition;
                ImageView imageView = (ImageView) ViewFinder.requireViewById(view, R.id.emoji_picker_header_icon);
                imageView.setImageDrawable(imageView.getContext().getDrawable(((EmojiCategory) ((List) sourceCollection.source).get(i)).iconResId));
                imageView.setSelected(z);
                imageView.setContentDescription(((EmojiCategory) ((List) sourceCollection.source).get(i)).info.description);
                view.setOnClickListener(new SelectionClickListener(this, i, (byte) 0));
                if (z) {
                    // Posting runs the switch after this bind returns instead of during it.
                    imageView.post(new SwitchRunnable(imageView, (byte) 16));
                }
                View view2 = ViewFinder.requireViewById(view, R.id.emoji_picker_header_underline);
                // 0 is View.VISIBLE and 8 is View.GONE, so only the selected header shows an
                // underline, and hidden ones take no space.
                view2.setVisibility(z ? 0 : 8);
                view2.setSelected(z);
                break;
            default:
                SubSettingsViewHolder holder = (SubSettingsViewHolder) viewHolder;
                String[] entries = (String[]) this.data;
                View view3 = holder.checkView;
                View view4 = holder.itemView;
                if (i < entries.length) {
                    holder.textView.setText(entries[i]);
                }
                if (i == this.selectedPosition) {
                    view4.setSelected(true);
                    view3.setVisibility(0);
                } else {
                    view4.setSelected(false);
                    // 4 is View.INVISIBLE, so the hidden check mark still keeps its space and the
                    // text stays aligned across rows.
                    view3.setVisibility(4);
                }
                view4.setOnClickListener(new SelectionClickListener(this, i, (byte) 1));
                return;
        }
    }

    @Override // unnamed.ViewAdapter
    public int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((List) ((SourceCollection) this.data).source).size();
            default:
                return ((String[]) this.data).length;
        }
    }

    @Override // unnamed.ViewAdapter
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                // Mode 0 reuses the inflater made from the context; mode 1 gets one from the
                // settings view's context on every call.
                return new HeaderIconViewHolder(((LayoutInflater) this.inflater).inflate(R.layout.header_icon_holder, viewGroup, false));
            default:
                return new SubSettingsViewHolder(LayoutInflater.from(((SettingsView) this.inflater).getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, viewGroup, false));
        }
    }

    public PickerAdapter(Context context, SourceCollection sourceCollection, SwitchLambda switchLambda) {
        this.viewType = (byte) 0;
        this.data = sourceCollection;
        this.extraData = switchLambda;
        this.inflater = LayoutInflater.from(context);
    }

    public PickerAdapter(SettingsView settingsView, String[] strArr, float[] fArr) {
        this.viewType = (byte) 1;
        this.inflater = settingsView;
        this.data = strArr;
        this.extraData = fArr;
    }
}
