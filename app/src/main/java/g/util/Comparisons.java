package g.util;

/** Compares keys: nulls first, then Comparable keys; keys of different classes by class name. */
public final class Comparisons {
  private Comparisons() {}

  public static int compare(Object a, Object b) {
    if (a == b) {
      return 0;
    } else if (a == null) {
      return -1;
    } else if (b == null) {
      return 1;
    } else if (a.getClass() != b.getClass()) {
      // Keys of different types are ordered by class name; keys of the same class must be
      // Comparable, or the cast throws ClassCastException.
      return a.getClass().getName().compareTo(b.getClass().getName());
    }
    return ((Comparable) a).compareTo(b);
  }
}
