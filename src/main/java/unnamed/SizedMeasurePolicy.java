package unnamed;

public interface SizedMeasurePolicy extends LayoutPolicyBase {
    MeasureResult measure(Resolver resolver, Measurable state, long constraints);
}
