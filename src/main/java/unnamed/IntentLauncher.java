package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class IntentLauncher {
   public abstract Intent createIntent(Context context, Object input);

   public abstract Object parseResult(int resultCode, Intent intent);

   public ValueHolder createFlow(Context context, Object input) {
      return null;
   }
}
