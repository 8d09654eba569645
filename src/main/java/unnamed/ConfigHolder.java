/*
 * A BidirectionalBinding on a host that also carries a mutable Callback2.
 */
package unnamed;

public final class ConfigHolder
extends BidirectionalBinding {
    public Callback2 config;

    public ConfigHolder(BindingHost host) {
        super(host);
    }
}
