package unnamed;

public final class ResponseProcessor implements HandlerFactory {
    public final PathBuilder builder;
    public final ShapeSource source;

    public ResponseProcessor(ShapeSource source) {
        this.source = source;
        this.builder = PathFactory.create();
    }

    @Override
    public final PathBuilder create(ShapeRequest request, BoundsSpec bounds, Direction direction, DensityValue density) {
        PathBuilder path = this.builder;
        path.reset();
        ResultUtils h = this.source.createOutline(bounds.size(), direction, density);
        if (h instanceof WrappedValue) {
            PathBuilder.addRect(path, ((WrappedValue) h).value);
        } else if (h instanceof ClipShape) {
            PathBuilder.addRoundRect(path, ((ClipShape) h).shapeData);
        } else if (h instanceof StateFlowAdapter) {
            PathBuilder.addPath(path, ((StateFlowAdapter) h).value);
        } else {
            com.inmobi.media.kp.c();
            return null;
        }
        path.translate(bounds.offset());
        return path;
    }
}
