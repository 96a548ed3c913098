package app.base;

/** Walks a sequence of graph items. */
public interface ItemCursor {
  /**
   * Must be checked before current; current past the end fails.
   */
  boolean valid();

  void next();

  Object current();

  /** Returns the current item as a node. */
  Node currentNode();
}
