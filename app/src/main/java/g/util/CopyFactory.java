package g.util;

import app.base.Edge;
import app.base.Graph;
import app.base.Node;

/** Makes the copies of nodes and edges in another graph; handed in by the caller. */
public interface CopyFactory {
  /** Copies the node into the target graph. */
  Node copyNode(Node node, Graph target);

  /** Copies the edge into the graph between the given ends; null when it is not copied. */
  Edge copyEdge(Edge edge, Node source, Node target, Graph graph);
}
