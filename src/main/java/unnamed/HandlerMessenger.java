package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerMessenger {
    public static final ArrayList pool = new ArrayList(50);
    public final Handler handler;

    public HandlerMessenger(Handler handler) {
        this.handler = handler;
    }

    public final void post(Runnable runnable) {
        this.handler.post(runnable);
    }

    public final void sendEmptyMessage(int what) {
        this.handler.sendEmptyMessage(what);
    }

    public final PooledMessage obtainMessage(int what, Object obj) {
        PooledMessage message = obtain();
        message.message = this.handler.obtainMessage(what, obj);
        return message;
    }

    public static PooledMessage obtain() {
        ArrayList arrayList = pool;
        synchronized (arrayList) {
            PooledMessage message = arrayList.isEmpty() ? new PooledMessage() : (PooledMessage) arrayList.remove(arrayList.size() - 1);
            return message;
        }
    }
}
