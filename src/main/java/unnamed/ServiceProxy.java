package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends BinderProxy implements ServiceInterface {
    public ServiceProxy(IBinder iBinder, String interfaceName) {
        super(iBinder, interfaceName);
    }
}
