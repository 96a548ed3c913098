package app.router;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Orders diagram elements by their sort keys. */
public class ElementOrdering {
  /** Returns the elements ordered by sort key, null keys first. */
  public List sort(Collection elements) {
    // Sorts a new list, so the given collection is left in its order.
    List sorted = new ArrayList(elements);
    sorted.sort(new ElementComparator(this));
    return sorted;
  }
}
