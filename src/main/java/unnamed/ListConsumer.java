package unnamed;

import androidx.window.reflection.Consumer2;

import java.util.List;

public final class ListConsumer implements Consumer2 {
    public final byte kind;
    public final Object callback;

    public ListConsumer(DispatchLambda2 callback) {
        this.kind = 1;
        this.callback = callback;
    }

    @Override // androidx.window.reflection.Consumer2
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                ((ListCallback) this.callback).onList(list);
                return;
            default:
                List list2 = (List) obj;
                ((DispatchLambda2) this.callback).invoke(list2);
                return;
        }
    }

    public ListConsumer(MultiHandler handler, ListCallback callback) {
        this.kind = 0;
        this.callback = callback;
    }
}
