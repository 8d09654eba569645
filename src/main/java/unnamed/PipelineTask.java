/*
 * Runnable that carries a pipeline, a component, parameters, a wrapper and a key/value pair. When
 * it runs, it forwards all six to one of two static methods of the pipeline class, with kind
 * choosing which one.
 */
package unnamed;

import java.util.Map;

public final class PipelineTask implements Runnable {
    /**
     * Zero routes to b; any other value routes to a.
     */
    public final byte kind;
    public final String key;
    public final String value;
    public final com.mbridge.msdk.config.component.base.b component;
    public final Map params;
    public final com.mbridge.msdk.config.dynamic.binddata.wrapper.a wrapper;
    public final com.mbridge.msdk.config.component.pipeline.a pipeline;

    /**
     * The stored values are passed through unchanged, and in the same order, to whichever method
     * kind selects.
     */
    public PipelineTask(com.mbridge.msdk.config.component.pipeline.a pipeline, com.mbridge.msdk.config.component.base.b component, Map params, com.mbridge.msdk.config.dynamic.binddata.wrapper.a wrapper, String key, String value, byte kind) {
        this.kind = kind;
        this.pipeline = pipeline;
        this.component = component;
        this.params = params;
        this.wrapper = wrapper;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                final com.mbridge.msdk.config.component.pipeline.a pipeline = this.pipeline;
                final com.mbridge.msdk.config.component.base.b component = this.component;
                final Map params = this.params;
                final com.mbridge.msdk.config.dynamic.binddata.wrapper.a wrapper = this.wrapper;
                final String key = this.key;
                final String value = this.value;
                // Both branches pass identical arguments and differ only in the target method.
                com.mbridge.msdk.config.component.pipeline.a.b(pipeline, component, params, wrapper, key, value);
                return;
            default:
                com.mbridge.msdk.config.component.pipeline.a.a(this.pipeline, this.component, this.params, this.wrapper, this.key, this.value);
                return;
        }

    }
}
