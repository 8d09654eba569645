/*
 * Delegates every execute call, unchanged, to the ActionChain created with each renderer instance.
 */
package unnamed;

public final class ForwardingRenderer extends Extensions {

    public final ActionChain chain = new ActionChain();

    public final void execute(RenderSource source, RenderTarget target, RenderSink sink, RecordProvider provider) {
        this.chain.execute(source, target, sink, provider);
    }
}
