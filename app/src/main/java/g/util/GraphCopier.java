package g.util;

import app.base.Edge;
import app.base.Graph;
import app.base.ItemCursor;
import app.base.Node;
import app.base.NodeCursor;

import java.util.HashMap;
import java.util.Map;

/** Copies nodes, then the edges among them, from one graph into another through a factory. */
public class GraphCopier {
  private final CopyFactory factory;

  public GraphCopier(CopyFactory factory) {
    this.factory = factory;
  }

  /**
   * Copies the nodes, then each edge between the copies of its ends made in this call, or its ends
   * as they are where an end was not copied in this call.
   */
  public void copy(Graph source, NodeCursor nodes, ItemCursor edges, Graph target) {
    // Holds only this call's copies, so an end copied in an earlier call is passed on unchanged.
    Map<Node, Node> copies = new HashMap<>();
    for (; nodes.valid(); nodes.next()) {
      copies.put(nodes.current(), factory.copyNode(nodes.current(), target));
    }
    for (; edges.valid(); edges.next()) {
      Edge edge = (Edge) edges.current();
      // The factory may return null to skip an edge; the result is not used here.
      factory.copyEdge(edge, copies.getOrDefault(edge.getSource(), edge.getSource()),
          copies.getOrDefault(edge.getTarget(), edge.getTarget()), target);
    }
  }
}
