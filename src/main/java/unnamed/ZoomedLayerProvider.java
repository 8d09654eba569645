/*
 * Each invoke builds a new ZoomedLayerState from a fresh snapshot of the layers and from the
 * transform, layer items and selection of the current editor snapshot. It adds a dispatcher bound
 * to localBounds of the held layer and the fixed zoom.
 */
package unnamed;

import java.util.List;

public final class ZoomedLayerProvider implements Callback2 {
  public final LayerList layers;
  public final LayerHolder layer;
  public final float zoom;
  public final MutableFlag state;


  public ZoomedLayerProvider(LayerList layers, LayerHolder layer, float zoom, MutableFlag state) {
    this.layers = layers;
    this.layer = layer;
    this.zoom = zoom;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    return new ZoomedLayerState(
        layers.snapshot(),
        ((EditorSnapshot) state.getValue()).transform,
        (List) ((EditorSnapshot) state.getValue()).layerStack.items,
        ((EditorSnapshot) state.getValue()).selection,
        new ActionDispatcher(1, layer.layer, LayerGeometry.class, "localBounds", "localBounds(Lintechsolutions/photoenhancer/features/editor/model/Layer;)Landroidx/compose/ui/geometry/Rect;", 0, (byte) 29),
        zoom);
  }
}
