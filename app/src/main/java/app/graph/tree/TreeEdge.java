package app.graph.tree;

import app.base.Node;

/** The real ends of an edge that was redirected to the nodes standing for them. */
final class TreeEdge {
  private final Node source;
  private final Node target;

  /**
   * Source and target are the ends the caller asked for, before redirection.
   */
  TreeEdge(Node source, Node target) {
    this.source = source;
    this.target = target;
  }

  Node getSource() {
    return source;
  }

  Node getTarget() {
    return target;
  }
}
