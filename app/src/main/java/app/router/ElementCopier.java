package app.router;

import app.base.Edge;
import app.base.Graph;
import app.base.ItemCursor;
import app.base.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Copies nodes and edges between two graphs through the manager's route cache for them. */
final class ElementCopier {
  private final RouteManager manager;
  private final g.util.CopyFactory factory;

  /** The filter is taken as the actions hand it on; copying removes nothing. */
  ElementCopier(RouteManager manager, g.util.CopyFactory factory, RemovalFilter filter) {
    this.manager = manager;
    this.factory = factory;
  }

  /** Copies the items and adds each new copy to the record, when given. */
  void copy(Graph source, ItemCursor items, Graph target, List record) {
    // The manager supplies the cache for this source, target and factory.
    RouteCache cache = manager.cacheFor(source, target, factory);
    List<Node> nodes = new ArrayList<>();
    List<Edge> edges = new ArrayList<>();
    // Bends from before routing are kept so that only objects created by route are recorded.
    Map<Object, Object> before = new HashMap<>();
    for (; items.valid(); items.next()) {
      Object item = items.current();
      if (item instanceof Node) {
        nodes.add((Node) item);
        before.put(item, cache.getNodeBend((Node) item));
      } else {
        // Every item that is not a Node is cast to Edge, so any other type throws
        // ClassCastException.
        edges.add((Edge) item);
        before.put(item, cache.getEdgeBend((Edge) item));
        // an end stands for its counterpart in the target, recorded in either direction
        for (Node end : List.of(((Edge) item).getSource(), ((Edge) item).getTarget())) {
          Node counterpart = RouteManager.findNode(manager, source, end, target);
          // An end that resolves to itself is not linked.
          if (counterpart != null && counterpart != end) {
            cache.linkNodeAnchors(counterpart, end);
          }
        }
      }
    }
    // Everything is routed in one call, after every anchor link is in place.
    cache.route(nodes, edges);
    if (record != null) {
      for (Node node : nodes) {
        addNew(record, before.get(node), cache.getNodeBend(node));
      }
      for (Edge edge : edges) {
        addNew(record, before.get(edge), cache.getEdgeBend(edge));
      }
    }
  }

  private static void addNew(List record, Object before, Object copy) {
    // A null bend, or the same object as before routing, is not recorded, so only new copies are
    // added.
    if (copy != null && copy != before) {
      record.add(copy);
    }
  }
}
