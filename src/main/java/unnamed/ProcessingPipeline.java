package unnamed;

public final class ProcessingPipeline implements SuspendAction {
    public final PipelineModel model;
    public final Clock2 firstAction;
    public final Clock2 secondAction;
    public final Clock2 thirdAction;
    public final Clock2 fourthAction;
    public final UnaryFunction firstHandler;
    public final UnaryFunction secondHandler;
    public final Clock2 fifthAction;
    public final Selector selector;
    public final String label;
    public final boolean enabled;
    public final int defaults;

    public ProcessingPipeline(PipelineModel model, Clock2 firstAction, Clock2 secondAction, Clock2 thirdAction, Clock2 fourthAction, UnaryFunction firstHandler, UnaryFunction secondHandler, Clock2 fifthAction, Selector selector, String label, boolean enabled, int changed, int defaults) {
        this.model = model;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.fifthAction = fifthAction;
        this.selector = selector;
        this.label = label;
        this.enabled = enabled;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        b03 composer = (b03) obj;
        ((Integer) obj2).intValue();
        int changedFlags = bv4.B(1);
        int defaultFlags = bv4.B(this.defaults);
        ThemeUtils.render(this.model, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.firstHandler, this.secondHandler, this.fifthAction, this.selector, this.label, this.enabled, composer, changedFlags, defaultFlags);
        return nk7.a;
    }
}
