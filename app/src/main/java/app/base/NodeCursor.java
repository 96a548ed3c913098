package app.base;

/** Walks a sequence of nodes. */
public interface NodeCursor extends ItemCursor {
  @Override
  Node current();
}
