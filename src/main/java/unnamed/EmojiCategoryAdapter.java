/*
 * Recycler adapter that shows emoji grouped into categories, fetching its item list from a
 * supplier on every call so the data may change between calls. Each position maps to one of three
 * item kinds: a category name, a placeholder text for an empty category, or a single emoji cell.
 * onCreateViewHolder derives a cell width from the parent's measured width and caches it together
 * with a cell height. onBindViewHolder fills each holder and enables long-press only for emoji
 * that have matches.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.emoji2.emojipicker.EmojiView;

import belrovo.photoenhancer.R;

import java.util.Collection;
import java.util.List;

public final class EmojiCategoryAdapter extends RecyclerAdapterBase {
    public final Context context;
    /**
     * Divisor applied to the parent's inner width to get the emoji cell width.
     */
    public final int columns;
    /**
     * Optional divisor for the cell height; when null the cell height falls back to the cell
     * width.
     */
    public final Float density;
    public final LambdaDispatcher dataSupplier;
    public final LongClickHandler longClickHandler;
    public final EmojiProvider emojiProvider;
    /**
     * Both sizes are computed on the first onCreateViewHolder call and kept afterwards, so later
     * changes to the parent's size don't update them.
     */
    public Integer columnCount;
    public Integer cachedItemHeight;
    public final LayoutInflater inflater;

    public EmojiCategoryAdapter(Context context, int columns, Float density, EmojiProvider emojiProvider, LambdaDispatcher dataSupplier, LongClickHandler longClickHandler) {
        super();
        emojiProvider.getClass();
        this.context = context;
        this.columns = columns;
        this.density = density;
        this.emojiProvider = emojiProvider;
        this.dataSupplier = dataSupplier;
        this.longClickHandler = longClickHandler;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.getClass();
        this.inflater = inflater;
    }

    @Override
    public final int getItemCount() {
        int total = 0;
        // Sums the lengths of all source segments, so an empty source gives zero items.
        for (SourceSegment segment : (List<SourceSegment>) ((SourceCollection) dataSupplier.invoke()).source) {
            total += segment.length();
        }
        return total;
    }

    @Override
    public final long getItemId(int position) {
        // Ids come from the item's hashCode, so equal items at different positions share an id.
        return ((SourceCollection) dataSupplier.invoke()).getSourceAt(position).hashCode();
    }

    @Override
    public final int getItemViewType(int position) {
        // This type value indexes SectionItemType.values() in both bind and create, so it must be
        // a valid ordinal.
        return ((SourceCollection) dataSupplier.invoke()).getSourceAt(position).type;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        View itemView = holder.itemView;
        AdapterItem item = ((SourceCollection) dataSupplier.invoke()).getSourceAt(position);
        int viewType = getItemViewType(position);
        // Ordinal 0 binds a category name, 1 an empty-category text and 2 an emoji; any other
        // value takes the fallback call and binds nothing.
        int ordinal = SectionItemType.values()[viewType].ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    EmojiViewHolder emojiHolder = (EmojiViewHolder) holder;
                    item.getClass();
                    String emoji = ((EmojiItem) item).emoji;
                    emoji.getClass();
                    EmojiView emojiView = emojiHolder.emojiView;
                    emojiView.setEmoji(emoji);
                    // Looks up matches for the emoji and stores them on the holder. The long-press
                    // listener is attached only when that list is non-empty and is cleared
                    // otherwise, because a recycled holder may still carry a previous emoji's
                    // listener.
                    if (!((Collection) (emojiHolder.matches = EmojiViewHolder.findMatches(emoji)).items).isEmpty()) {
                        emojiView.setOnLongClickListener(emojiHolder.longClickListener);
                        emojiView.setLongClickable(true);
                        return;
                    }
                    emojiView.setOnLongClickListener(null);
                    emojiView.setLongClickable(false);
                    return;
                }
                com.inmobi.media.kp.c();
                return;
            }
            TextView view = (TextView) ViewUtils.findView(itemView, R.id.emoji_picker_empty_category_view);
            item.getClass();
            view.setText(((PlaceholderText) item).text);
            return;
        }
        TextView view = (TextView) ViewUtils.findView(itemView, R.id.category_name);
        item.getClass();
        view.setText(((CategoryItem) item).name);
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup group, int i) {
        Integer columnCount = this.columnCount;
        // Cell width is the parent's inner width divided by columns: a 1080 px parent with 24 px
        // padding on each side and 9 columns gives (1080 - 48) / 9 = 114.
        this.columnCount = columnCount == null
                ? Integer.valueOf((group.getMeasuredWidth() - group.getPaddingLeft() - group.getPaddingRight()) / columns) : columnCount;
        Integer cachedHeight = this.cachedItemHeight;
        Context context = this.context;
        if (cachedHeight == null) {
            Number density = this.density;
            if (density != null) {
                float floatValue = density.floatValue();
                // Subtracts two category-name heights and the top padding from the parent height,
                // then divides by density: 800 px minus 2 * 48 and 16 gives 688, and 688 / 8 = 86.
                cachedHeight = (int) ((group.getMeasuredHeight()
                        - context.getResources().getDimensionPixelSize(R.dimen.emoji_picker_category_name_height) * 2
                        - context.getResources().getDimensionPixelSize(R.dimen.emoji_picker_category_name_padding_top))
                        / floatValue);
            } else {
                cachedHeight = null;
            }
            if (cachedHeight == null) {
                // Without a density value the height defaults to the computed cell width, giving
                // square cells.
                cachedHeight = this.columnCount;
            }
        }
        this.cachedItemHeight = cachedHeight;
        int ordinal = SectionItemType.values()[i].ordinal();
        LayoutInflater layoutInflater = this.inflater;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    Integer columnCountValue = this.columnCount;
                    columnCountValue.getClass();
                    int intValue = columnCountValue;
                    Integer cachedHeightValue = this.cachedItemHeight;
                    cachedHeightValue.getClass();
                    int intValue1 = cachedHeightValue;
                    // Two click handlers, built with selector bytes 0 and 1, are passed to the
                    // emoji holder together with the cached cell size.
                    EmojiClickHandler clickHandler = new EmojiClickHandler(this, (byte) 0);
                    EmojiClickHandler secondHandler = new EmojiClickHandler(this, (byte) 1);
                    EmojiProvider provider = this.emojiProvider;
                    return new EmojiViewHolder(context, intValue, intValue1, provider, clickHandler, secondHandler);
                }
                com.inmobi.media.kp.c();
                return null;
            }
            View view = layoutInflater.inflate(R.layout.empty_category_text_view, group, false);
            // Match the parent's width and wrap the content's height.
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            Integer cachedHeightValue = this.cachedItemHeight;
            cachedHeightValue.getClass();
            // The empty-category view gets the cached cell height as its minimum height, so it
            // takes up at least one emoji row.
            view.setMinimumHeight(cachedHeightValue);
            return new CategoryViewHolder(view);
        }
        View view = layoutInflater.inflate(R.layout.category_text_view, group, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        return new CategoryViewHolder(view);
    }
}
