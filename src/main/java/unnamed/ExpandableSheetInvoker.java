package unnamed;

public final class ExpandableSheetInvoker implements SuspendFunction2 {
    public final boolean expanded;
    public final Callback2 onExpand;
    public final Callback2 onCollapse;
    public final Callback2 content;
    public final Callback2 onDismiss;
    public final Callback2 onClick;

    public ExpandableSheetInvoker(boolean expanded,
                                  Callback2 onExpand,
                                  Callback2 onCollapse,
                                  Callback2 content,
                                  Callback2 onDismiss,
                                  Callback2 onClick,
                                  int changed) {
        this.expanded = expanded;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.content = content;
        this.onDismiss = onDismiss;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        int changedMask = ComposeUtils3.mixBits(1);
        HomeComposables.expandableSheet(this.expanded,
                this.onExpand,
                onCollapse,
                content,
                onDismiss,
                onClick,
                composer,
                changedMask);
        return Unit.INSTANCE;
    }
}
