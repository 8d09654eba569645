package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ResultEnvelope {
    public final DescriptorInfo descriptor;
    public final Object payload;
    public final OptionSet options;
    public final ScopeInfo scope;
    public final MetadataInfo metadata;
    public List items;
    public final SourceInfo source;
    public final List extras;

    public ResultEnvelope(DescriptorInfo descriptor, Object payload, OptionSet options, ScopeInfo scope, MetadataInfo metadata, List items, SourceInfo source, ArrayList extras) {
        this.descriptor = descriptor;
        this.payload = payload;
        this.options = options;
        this.scope = scope;
        this.metadata = metadata;
        this.items = items;
        this.source = source;
        this.extras = extras;
    }

    public final MetadataInfo getMetadata() {
        return this.metadata;
    }

    public final OptionSet getOptions() {
        return this.options;
    }

    public final DescriptorInfo getDescriptor() {
        return this.descriptor;
    }

    public final List getItems() {
        return this.items;
    }

    public final List getExtras() {
        return this.extras;
    }

    public final Object getPayload() {
        return this.payload;
    }

    public final ScopeInfo getScope() {
        return this.scope;
    }

    public final void setItems(ArrayList items) {
        this.items = items;
    }
}
