package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ViewReadyTask extends ViewTaskBase {
   public final ViewOwner owner;
   public final View view;

   public ViewReadyTask(ViewOwner owner, View view) {
      this.owner = owner;
      this.view = view;
   }

   @Override
   public final void run() {
      ListenerStore store = this.owner.tracker.store;
      View view = this.view;
      ListenerStore defaultStore = ListenerStore.DEFAULT;
      synchronized (store) {
         for (ViewListener listener : (ArrayList<ViewListener>) store.listeners) {
            listener.onView(view);
         }
      }
   }
}
