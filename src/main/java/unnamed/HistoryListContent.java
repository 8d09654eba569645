package unnamed;

public final class HistoryListContent implements ComposeLambda {
    public final ViewportConfig theme;
    public final boolean expanded;
    public final float headerHeight;
    public final Selector listState;
    public final HistorySelectHandler onSelect;
    public final String title;
    public final Transform2 onDelete;
    public final Transform2 onShare;

    public HistoryListContent(ViewportConfig theme, boolean expanded, float headerHeight, Selector listState, HistorySelectHandler onSelect, String title, Transform2 onDelete, Transform2 onShare) {
        this.theme = theme;
        this.expanded = expanded;
        this.headerHeight = headerHeight;
        this.listState = listState;
        this.onSelect = onSelect;
        this.title = title;
        this.onDelete = onDelete;
        this.onShare = onShare;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Spacing spacing;
        LayoutScope BoxWithConstraints = (LayoutScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        BoxWithConstraints.getClass();
        if ((changed & 6) == 0) {
            changed |= composer.changed(BoxWithConstraints) ? 4 : 2;
        }
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            float maxHeight = BoxWithConstraints.maxHeight();
            boolean z = this.theme.sizeClass == SizeClass.Medium && !this.expanded;
            if (this.expanded) {
                spacing = new FixedSpacing(180.0f);
            } else if (z) {
                spacing = new RatioSpacing(DpValue.compare(maxHeight, 600.0f) >= 0 ? 5 : 4);
            } else {
                spacing = DpValue.compare(maxHeight, 600.0f) > 0 ? new FixedSpacing(160.0f) : new RatioSpacing(3);
            }
            Spacing spacing2 = spacing;
            float horizontalPadding = 16.0f;
            Padding padding = new Padding(horizontalPadding, 4.0f, horizontalPadding, this.headerHeight + horizontalPadding);
            BorderStroke borderStroke = new BorderStroke(8.0f, new BorderColor(false));
            BorderStroke borderStroke2 = new BorderStroke(8.0f, new BorderColor(false));
            PaddingHelper modifier = Coroutines2.withTag(SizeModifiers.fill, "list:history");
            HistorySelectHandler selectHandler = this.onSelect;
            String str = this.title;
            Transform2 deleteAction = this.onDelete;
            Transform2 shareAction = this.onShare;
            boolean anyChanged = composer.changedInstance(selectHandler) | composer.changed(str) | composer.changed(deleteAction) | composer.changed(shareAction);
            Object rememberedValue = composer.rememberedValue();
            if (anyChanged || rememberedValue == EmptyMarker.EMPTY) {
                rememberedValue = new ItemActionHandler(selectHandler, str, deleteAction, shareAction, (byte) 2);
                composer.updateRememberedValue(rememberedValue);
            }
            ErrorMessages.LazyHistoryList(spacing2, modifier, this.listState, padding, borderStroke2, borderStroke, null, false, null, (Transform2) rememberedValue, composer, 1769520, 912);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
