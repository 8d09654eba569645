package unnamed;

public final class CallerFrameResolver implements FrameResolver {
    @Override
    public final Frame resolve(Frame continuation) {
        ResumableFrame f = continuation instanceof ResumableFrame ? (ResumableFrame) continuation : null;
        if (f != null) {
            return f;
        }
        ContinuationFrame frame = (ContinuationFrame) continuation;
        ContinuationState state = frame.getState();
        if (state != null) {
            ResumableFrame f2 = state.frame;
            if (f2 != null) {
                return f2;
            }
        }
        return frame;
    }
}
