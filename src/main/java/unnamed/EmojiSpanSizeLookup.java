package unnamed;

public final class EmojiSpanSizeLookup extends SpanLookupBase {
    public final EnhanceRunner picker;

    public EmojiSpanSizeLookup(EnhanceRunner enhanceRunner) {
        super((byte) 3);
        this.picker = enhanceRunner;
    }

    @Override
    public final int getSpanSize(int i) {
        EnhanceRunner enhanceRunner = this.picker;
        EmojiPickerItems items = enhanceRunner.pickerItems;
        if (items == null) {
            Extensions.throwUninitialized("emojiPickerItems");
            throw null;
        }
        int ordinal = items.getItem(i).type.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            return 1;
        }
        return enhanceRunner.getEmojiGridColumns();
    }
}
