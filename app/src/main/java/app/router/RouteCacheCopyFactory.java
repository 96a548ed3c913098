package app.router;

import app.base.Edge;
import app.base.Graph;
import app.base.Node;

/**
 * Copies through the cache's factory and links each copy to its original; an edge end that is not
 * in the target stands for its recorded copy, and an edge whose end has none is skipped.
 */
final class RouteCacheCopyFactory implements g.util.CopyFactory {
  private final RouteCache cache;

  RouteCacheCopyFactory(RouteCache cache) {
    this.cache = cache;
  }

  public Node copyNode(Node node, Graph target) {
    Node copy = cache.factory.copyNode(node, target);
    cache.linkNodeAnchors(copy, node);
    return copy;
  }

  public Edge copyEdge(Edge edge, Node source, Node target, Graph graph) {
    // An end already in the graph is used as it is; otherwise its recorded copy is used, so edges
    // can join nodes copied by earlier calls.
    Node from = inGraph(source, graph);
    Node to = inGraph(target, graph);
    if (from == null || to == null) {
      return null;
    }
    Edge copy = cache.factory.copyEdge(edge, from, to, graph);
    cache.linkEdgeAnchors(copy, edge);
    return copy;
  }

  private Node inGraph(Node node, Graph graph) {
    Node copy = node.getGraph() == graph ? node : cache.getNodeBend(node);
    // A recorded copy that has since left the graph counts as missing.
    return copy != null && copy.getGraph() == graph ? copy : null;
  }
}
