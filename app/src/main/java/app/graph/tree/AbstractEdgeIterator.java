package app.graph.tree;

import app.base.Edge;
import app.base.Node;
import app.base.NodeCursor;

/**
 * A node cursor that walks tree edges. {@link #advance} takes a step; the first step is taken
 * before the first {@link #valid}.
 */
abstract class AbstractEdgeIterator implements NodeCursor {
  /** The root's own outgoing edge: when the saved edge is back at it, the walk is over. */
  final Edge NONE;
  Edge edge;
  Edge saved;
  Node node;
  boolean valid;
  private boolean started;

  AbstractEdgeIterator(TreeGraph tree, Node root) {
    // The root's first outgoing edge, null when it has none.
    NONE = root.getEdge();
    saved = NONE;
  }

  abstract void advance();

  public boolean valid() {
    if (!started) {
      started = true;
      // The first step is taken lazily, so construction does no walking.
      advance();
    }
    return valid;
  }

  public void next() {
    // Takes the pending first step, so next on a fresh cursor lands on the second item.
    valid();
    advance();
  }

  public Node current() {
    valid();
    return node;
  }

  public Node currentNode() {
    return current();
  }
}
