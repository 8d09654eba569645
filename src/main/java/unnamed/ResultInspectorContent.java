package unnamed;

import java.util.List;

public final class ResultInspectorContent implements Function3 {
    public final ResultLayout layout;
    public final TextStyleSpec style;
    public final ColorSpec colors;
    public final ShapeSpec shape;
    public final float elevation;
    public final SpacingSpec spacing;
    public final HeaderSpec header;
    public final boolean isExpanded;
    public final List items;

    public ResultInspectorContent(ResultLayout layout, TextStyleSpec style, ColorSpec colors, ShapeSpec shape, float elevation, SpacingSpec spacing, HeaderSpec header, boolean isExpanded, List items) {
        this.layout = layout;
        this.style = style;
        this.colors = colors;
        this.shape = shape;
        this.elevation = elevation;
        this.spacing = spacing;
        this.header = header;
        this.isExpanded = isExpanded;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        ConstraintsScope scope = (ConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        if ((intValue & 6) == 0) {
            if (composer.changed(scope)) {
                i = 4;
            } else {
                i = 2;
            }
            intValue |= i;
        }
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            float maxWidth = scope.getMaxWidth();
            ResultLayout rowLayout = ResultLayout.ROW;
            ResultLayout resolvedLayout = this.layout;
            if (DpMath.compare(maxWidth, 360.0f) < 0 && DpMath.compare(scope.getMaxHeight(), 320.0f) >= 0) {
                resolvedLayout = rowLayout;
            }
            if (resolvedLayout == ResultLayout.STACK && DpMath.compare(scope.getMaxWidth(), 520.0f) < 0) {
                resolvedLayout = ResultLayout.GRID;
            }
            List<Object> list = this.items;
            InspectorLayout.render(Modifiers.NONE, null, null, "ResultInspector",
                    ComposeUtils2.composableLambda(-256117689, new ResultInspectorBody(this.style, this.colors, this.shape, this.elevation, this.spacing, this.header, scope.getMaxHeight(), this.isExpanded, resolvedLayout, list), composer),
                    composer, 27654, 6);
        } else {
            composer.skipToGroupEnd();
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
