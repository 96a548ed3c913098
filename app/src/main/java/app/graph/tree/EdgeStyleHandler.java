package app.graph.tree;

import app.base.Edge;
import app.base.Node;

/** Styles an edge whose ends may stand for other nodes. */
public interface EdgeStyleHandler {
  /**
   * fromNode and toNode are the ends to show; they may differ from the edge's own source and
   * target.
   */
  void applyEdgeStyle(Edge edge, boolean moveSelfLoops, Node fromNode, Node toNode);
}
