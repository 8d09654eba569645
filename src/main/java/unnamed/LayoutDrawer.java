package unnamed;

public final class LayoutDrawer implements Transform2 {
    public final Measurable border;
    public final int height;
    public final BoxParams params;
    public final Resolver density;
    public final Placeable shape;
    public final int width;

    public LayoutDrawer(Placeable placeable, Measurable measurable, Resolver density, int width, int height, BoxParams params) {
        this.shape = placeable;
        this.border = measurable;
        this.density = density;
        this.width = width;
        this.height = height;
        this.params = params;
    }

    @Override
    public final Object invoke(Object obj) {
        AlignmentSpec alignment;
        PlacementContext scope = (PlacementContext) obj;
        Resolver resolver = this.density;
        TextDirection layoutDirection = resolver.getLayoutDirection();
        alignment = this.params.alignment;
        DividerComponent.place(scope, this.shape, this.border, layoutDirection, this.width, this.height, alignment);
        return Unit.INSTANCE;
    }
}
