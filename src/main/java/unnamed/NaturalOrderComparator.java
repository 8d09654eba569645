/*
 * Singleton comparator that orders Comparable values by their own compareTo; reversed returns the
 * matching reverse-order singleton.
 */
package unnamed;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
  public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

  @Override
  public final int compare(Object o1, Object o2) {
    // A null first argument throws NullPointerException, and a non-Comparable argument throws
    // ClassCastException.
    Comparable first = (Comparable) o1;
    Comparable second = (Comparable) o2;
    return first.compareTo(second);
  }

  @Override
  public final Comparator reversed() {
    return ReverseNaturalOrderComparator.INSTANCE;
  }
}
