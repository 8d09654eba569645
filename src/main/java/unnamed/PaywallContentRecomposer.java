package unnamed;

public final class PaywallContentRecomposer implements SuspendFunction2 {
    public final ComposableLambda2 trailingContent;
    public final String label;
    public final int flags;

    public PaywallContentRecomposer(ComposableLambda2 leadingContent,
                                    ComposableLambda2 trailingContent,
                                    LayoutBounds instances,
                                    String text,
                                    String str,
                                    Shape shape,
                                    ViewportConfig arbor,
                                    int flags) {
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.colors = arbor;
        this.label = str;
        this.description = text;

        this.layoutMeasure = instances;
        this.shape = shape;

        this.flags = flags;
    }

    public final LayoutBounds layoutMeasure;
    public final String description;
    public final Shape shape;
    public final ViewportConfig colors;

    public final ComposableLambda2 leadingContent;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int updateChangedFlags = ChangedFlagsUtils.updateChangedFlags(this.flags | 1);
        LabeledItemComposables.labeledItem(this.leadingContent, this.trailingContent, layoutMeasure, description, label, shape, colors, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
