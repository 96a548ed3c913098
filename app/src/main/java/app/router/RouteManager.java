package app.router;

import app.base.Edge;
import app.base.Graph;
import app.base.Node;
import app.base.NodeList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates the actions that remove, bring back and copy graph elements, and keeps one route cache
 * for each pair of graphs it copied between.
 */
public class RouteManager {
  private final g.util.CopyFactory factory;
  private final RemovalFilter filter;
  /**
   * Keyed by the ordered pair (source, target), so copies from A to B and from B to A use separate
   * caches. Neither graph may be null, since List.of rejects null elements.
   */
  private final Map<List<Graph>, RouteCache> caches = new HashMap<>();

  /** The filter may be null: then every node may be removed. */
  public RouteManager(g.util.CopyFactory factory, RemovalFilter filter) {
    this.factory = factory;
    this.filter = filter;
  }

  public GraphAction removeNodes(Graph graph, NodeList nodes) {
    return new NodeRemovalAction(this, graph, nodes);
  }

  public GraphAction moveNode(Graph graph, Node node) {
    return new NodeMoveAction(this, graph, node);
  }

  public GraphAction copyEdge(Graph graph, Edge edge) {
    return new EdgeRerouteAction(this, graph, edge);
  }

  RouteCache cacheFor(Graph source, Graph target, g.util.CopyFactory factory) {
    // The factory is used only when the pair has no cache yet; later calls get the first cache
    // with its original factory.
    return caches.computeIfAbsent(List.of(source, target), key -> new RouteCache(source, factory, target));
  }

  static g.util.CopyFactory getCopyFactory(RouteManager manager, Graph graph) {
    return manager.factory;
  }

  static RemovalFilter getRemovalFilter(RouteManager manager, Graph graph) {
    return manager.filter;
  }

  /**
   * Returns the counterpart of a source node in the target graph as recorded, even if detached;
   * within one graph the node itself.
   */
  static Node mapNode(RouteManager manager, Graph source, Node node, Graph target) {
    if (source == target) {
      return node;
    }
    RouteCache there = manager.caches.get(List.of(source, target));
    Node copy = there != null ? there.getNodeBend(node) : null;
    RouteCache back = manager.caches.get(List.of(target, source));
    // The forward cache wins; only when it has no copy is the reverse cache asked for the original
    // the node was copied from.
    return copy == null && back != null ? back.getNodeAnchor(node) : copy;
  }

  /** Returns the counterpart of a source node when it lies in the target graph, else null. */
  static Node findNode(RouteManager manager, Graph source, Node node, Graph target) {
    Node found = mapNode(manager, source, node, target);
    return found != null && found.getGraph() == target ? found : null;
  }
}
