/*
 * Immutable result of a measurement pass that carries a width, a height, an attribute map and two
 * callbacks, and exposes them through the MeasureResult interface.
 */
package unnamed;

import java.util.Map;

public final class MeasuredLayout implements MeasureResult {
    public final int width;
    public final int height;
    public final Map attributes;
    public final Transform2 primaryCallback;
    public final Transform2 secondaryCallback;
    public final LayoutContent content;

    public MeasuredLayout(int width, int height, Map attributes, Transform2 primaryCallback, Transform2 secondaryCallback, LayoutContent content) {
        this.width = width;
        this.height = height;
        this.attributes = attributes;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
        this.content = content;
    }

    @Override
    public final Map getAttributes() {
        return attributes;
    }

    /**
     * Passes the content's current data to the secondary callback; the primary callback is only
     * handed out by getPrimaryCallback and is not invoked here.
     */
    @Override
    public final void applyPendingClick() {
        LayoutData data = content.data;
        secondaryCallback.invoke(data);
    }

    @Override
    public final Transform2 getPrimaryCallback() {
        return primaryCallback;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final int getWidth() {
        return width;
    }
}
