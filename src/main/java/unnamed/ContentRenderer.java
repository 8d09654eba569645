package unnamed;

public final class ContentRenderer extends LambdaBase implements SuspendFunction2 {
    public final RenderHandler handler;
    public final ComposableContent innerContent;
    public final RenderScope scope;
    public final int flags;
    public final LayoutBounds state;
    public final Transform2 onEvent;

    public ContentRenderer(
            RenderScope scope,
            LayoutBounds state,
            RenderHandler handler,
            Transform2 onEvent,
            ComposableContent innerContent,
            int flags
    ) {
        super(2);
        this.scope = scope;
        this.state = state;
        this.handler = handler;
        this.onEvent = onEvent;
        this.innerContent = innerContent;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Number) param2).intValue();

        int updatedFlags = FlagUtils.update(flags | 1);

        Coroutines.render(
                scope,
                state,
                handler,
                onEvent,
                innerContent,
                composer,
                updatedFlags
        );

        return Unit.INSTANCE;
    }
}
