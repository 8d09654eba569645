package unnamed;

public interface RendererFactory {
    RenderResult createRenderer(int mode, RenderSpec spec, int[] parameters);
}
