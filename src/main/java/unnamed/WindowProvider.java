package unnamed;

import android.view.Window;

public interface WindowProvider {
   Window getWindow();
}
