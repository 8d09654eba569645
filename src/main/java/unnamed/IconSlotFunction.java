package unnamed;

public final class IconSlotFunction implements SuspendAction {

    public final float width;
    public final float height;

    public IconSlotFunction(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        int flag = ((Number) flags).intValue();
        boolean isSkipping = c.shouldSkip(flag & 1, (flag & 3) != 2);

        if (isSkipping) {
            float curWidth = width;
            float curHeight = height;
            Modifier bgContainer = PaddingHelper.padding(
                ModifierCompanion.instance, curWidth, curHeight);
            DividerComponent.draw(bgContainer, c, 0);
        } else {
            c.skipCurrentGroup();
        }
        return UnitValue.INSTANCE;
    }
}
