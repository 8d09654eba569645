/*
 * A RenderSpec whose apply ignores the frame, bindings and record and only posts a FilterTask for
 * the filter onto the handler's target.
 */
package unnamed;

public final class PassThroughSpec extends RenderSpec {
    public static final PassThroughSpec DEFAULT = new PassThroughSpec(0, 0, 3);

    @Override
    public final void apply(Frame frame, RenderBindings renderBindings, SpecHandler handler, FilterSpec filter, RecordProvider record) {
        handler.post(handler.target, new FilterTask(filter, handler, (byte) 4));
    }

    public PassThroughSpec(int first, int second, int third) {
        super(first, second, third);
    }
}
