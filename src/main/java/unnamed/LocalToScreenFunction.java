package unnamed;

public final class LocalToScreenFunction extends FunctionReferenceBase implements Transform2 {
    public final TextInputNode node;

    public LocalToScreenFunction(TextInputNode node) {
        super(1, AppComposeUtils.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
        this.node = node;
    }

    @Override
    public final Object invoke(Object object) {
        float[] matrix = ((MatrixValues) object).values;
        NodeCoordinates coordinates = (NodeCoordinates) ((MutableBooleanStateImpl) this.node.coordinatesState).getValue();
        if (coordinates != null) {
            // Detached coordinates cannot be transformed
            if (!coordinates.isAttached()) {
                coordinates = null;
            }
            if (coordinates != null) {
                coordinates.transformToScreen(matrix);
            }
        }
        return nk7.a;
    }
}
