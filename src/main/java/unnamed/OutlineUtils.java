/*
 * Static helper that applies a Path as an Outline's shape.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.NonNull;

public abstract class OutlineUtils {
  public static void setOutlinePath(@NonNull Outline outline, @NonNull Path path) {
    outline.setPath(path);
  }
}
