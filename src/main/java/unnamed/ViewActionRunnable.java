package unnamed;

import android.view.View;

public final class ViewActionRunnable implements Runnable {
   public final byte kind;
   public final com.chartboost.sdk.impl.m owner;
   public final View view;

   public ViewActionRunnable(com.chartboost.sdk.impl.m owner, View view, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.view = view;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      View view = this.view;
      com.chartboost.sdk.impl.m owner = this.owner;
      // A kind of 0 calls b. Any other value calls a.
      if (kind != 0) {
         com.chartboost.sdk.impl.m.a(owner, view);
      } else {
         com.chartboost.sdk.impl.m.b(owner, view);
      }

   }
}
