package unnamed;

import java.util.Map;

public final class SizedMapWrapper implements MeasureResult {
    public final MeasureResult delegate;
    public final int width;
    public final int height;

    public SizedMapWrapper(MeasureResult delegate, SizedContent sized) {
        this.delegate = delegate;
        Placeable placeable = sized.placeable;
        placeable.getClass();
        this.width = placeable.width;
        Placeable placeable2 = sized.placeable;
        placeable2.getClass();
        this.height = placeable2.height;
    }

    @Override
    public final Map getAlignmentLines() {
        return this.delegate.getAlignmentLines();
    }

    @Override
    public final void placeChildren() {
        this.delegate.placeChildren();
    }

    @Override
    public final Transform2 getRulers() {
        return this.delegate.getRulers();
    }

    @Override
    public final Function2 getSuspendAction() {
        return this.delegate.getSuspendAction();
    }

    @Override
    public final Transform2 getRulersOwner() {
        return this.delegate.getRulersOwner();
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
