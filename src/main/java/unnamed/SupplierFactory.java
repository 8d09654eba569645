package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

public final class SupplierFactory implements Clock2 {
    public final byte kind;

    public SupplierFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new xj3(0L);
            case 1:
                return new xj3(0L);
            case 2:
                return jo1.a();
            case 3:
                return new vi7(null, null, null, null, null, null, null, null, 32767);
            case 4:
                return ys0.x("belrovo.photoenhancer.core.processing.UpscaleFactor", UpscaleFactor.values());
            case 5:
                return ys0.x("belrovo.photoenhancer.core.processing.UpscaleMethod", UpscaleMethod.values());
            case 6:
                return nk7.a;
            case 7:
                return ViewportConfig.DEFAULT;
            default: {
                cg2 tracker = null;
                try {
                    ClassLoader classLoader = ly7.class.getClassLoader();
                    s46 loader;
                    if (classLoader != null) {
                        loader = new s46(classLoader, new x51(classLoader, (byte) 0));
                    } else {
                        loader = null;
                    }
                    if (loader != null) {
                        WindowLayoutComponent component = loader.a();
                        if (component != null) {
                            x51 adapter = new x51(classLoader, (byte) 0);
                            int version = jg2.a();
                            // Picks the implementation matching the available extensions version
                            tracker = version >= 9 ? new hg2(component, adapter)
                                    : version >= 6 ? new gg2(component, adapter)
                                    : version >= 2 ? new fg2(component, adapter) : version == 1 ? new eg2(component, adapter) : new cg2();
                        }
                    }
                } catch (Throwable e) {
                    // Window extensions are unavailable; null is returned
                }
                return tracker;
            }
        }
    }
}
