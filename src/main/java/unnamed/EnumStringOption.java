/*
 * Option whose value is a list of enums, turned into their string forms, with an empty list as the
 * default.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class EnumStringOption extends BaseOption {
  public Object defaultValue() {
    return Empties.EMPTY_LIST;
  }

  /**
   * A null value gives the shared empty list; otherwise each entry's toString fills a new list
   * sized for the input.
   */
  public List toStringList(Object value) {
    List list = (List) value;
    if (list != null) {
      Iterable iterable = list;
      ArrayList strings = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
      for (Enum entry : (Iterable<Enum>) iterable) {
        strings.add(entry.toString());
      }
      return strings;
    }
    return Empties.EMPTY_LIST;
  }

  public EnumStringOption(boolean multiple) {
    super(multiple);
  }
}
