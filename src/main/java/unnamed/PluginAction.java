package unnamed;

import com.amplitude.core.platform.Plugin;

public final class PluginAction extends LambdaBase implements Transform2 {
    public final byte kind;
    public final PluginHost owner;

    public PluginAction(PluginHost owner, byte kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Plugin plugin = (Plugin) obj;
                plugin.getClass();
                plugin.f(this.owner.identity.secondary);
                return Unit.INSTANCE;
            default:
                Plugin otherPlugin = (Plugin) obj;
                otherPlugin.getClass();
                otherPlugin.h(this.owner.identity.primary);
                return Unit.INSTANCE;
        }
    }
}
