package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Weight attached to the annotated element. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Weighted {

  /** Returns the weight. */
  double value();
}
