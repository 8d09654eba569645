package unnamed;

import android.os.IBinder;

public interface BinderAdapter {
    Object fromBinder(IBinder iBinder);
}
