/*
 * Abstract contract to create a remote session, set its listener and release it.
 */
package unnamed;

import android.os.RemoteException;

public abstract class RemoteCallback {
    public abstract void release();

    public abstract RemoteSession createSession() throws RemoteException;

    public abstract void setListener(RemoteListener listener);
}
