/*
 * Tests RouteManager and RouteCache. RouteManager builds node and edge actions that act on
 * originals in their own graph and on copies in other graphs. RouteCache copies given nodes and
 * edges into a target graph and maps between originals and copies. The manager gets the copy
 * factory and a filter that rejects kept, and findNode locates the copy that an earlier move into
 * another graph created.
 */
package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.base.Edge;
import app.base.Graph;
import app.base.Node;
import app.base.NodeList;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RouteManagerTest {
  /** Copies as a caller would: a new node, an edge between the given ends. */
  static final g.util.CopyFactory FACTORY = new g.util.CopyFactory() {
    public Node copyNode(Node node, Graph target) {
      return target.createNode();
    }

    public Edge copyEdge(Edge edge, Node source, Node target, Graph graph) {
      return graph.createEdge(source, target);
    }
  };

  private final Graph graph = new Graph();
  private final Graph other = new Graph();
  private final Node a = graph.createNode();
  private final Node b = graph.createNode();
  private final Node kept = graph.createNode();
  /**
   * The filter excludes kept, so actions built by this manager leave that node alone.
   */
  private final RouteManager manager = new RouteManager(FACTORY, node -> node != kept);

  private static NodeList list(Node... nodes) {
    NodeList list = new NodeList();
    list.addAll(Arrays.asList(nodes));
    return list;
  }

  @Test
  public void removalHonoursTheFilterAndReachesCopies() {
    manager.moveNode(graph, a).apply(other);
    Node copy = RouteManager.findNode(manager, graph, a, other);
    // applyAndRecord returns the record of what it did: a and b but not kept. Applying that record
    // puts a back into graph.
    BaseNodeAction record = (BaseNodeAction) manager.removeNodes(graph, list(a, b, kept)).applyAndRecord(graph);
    assertEquals(list(a, b), record.elements);
    assertSame(graph, kept.getGraph());
    assertNull(a.getGraph());
    record.apply(graph);
    assertSame(graph, a.getGraph());

    // Removal applied to other reaches the copy of a made by the first move.
    manager.removeNodes(graph, list(a, b)).apply(other);
    assertNull(copy.getGraph());
  }

  @Test
  public void moveReinsertsOrCopiesOnce() {
    graph.removeNode(a);
    // Moving a removed node within its own graph reinserts the original rather than copying it.
    manager.moveNode(graph, a).apply(graph);
    assertSame(graph, a.getGraph());

    BaseNodeAction record = (BaseNodeAction) manager.moveNode(graph, a).applyAndRecord(other);
    Node copy = record.elements.first();
    assertNotSame(a, copy);
    assertSame(other, copy.getGraph());
    // A second move into other makes no new copy, so one node remains there. Applying the first
    // record then removes that copy.
    manager.moveNode(graph, a).apply(other);
    assertEquals(1, countNodes(other));
    record.apply(other);
    assertEquals(0, countNodes(other));
  }

  @Test
  public void edgesAreCopiedBetweenCopiesOnly() {
    Edge ab = graph.createEdge(a, b);
    Edge bKept = graph.createEdge(b, kept);
    manager.moveNode(graph, a).apply(other);
    manager.moveNode(graph, b).apply(other);
    BaseEdgeAction record = (BaseEdgeAction) manager.copyEdge(graph, ab).applyAndRecord(other);
    Edge copy = record.elements.get(0);
    assertSame(RouteManager.findNode(manager, graph, a, other), copy.getSource());
    assertSame(RouteManager.findNode(manager, graph, b, other), copy.getTarget());

    // b's edge to kept has no copy, since kept was never copied, so the record is empty and the
    // copy of b gains no edge.
    record = (BaseEdgeAction) manager.copyEdge(graph, bKept).applyAndRecord(other);
    assertTrue(record.elements.isEmpty());
    assertNull(copy.getTarget().getEdge());

    // an edge between the copies goes back between their originals
    record = (BaseEdgeAction) manager.copyEdge(other, other.createEdge(copy.getTarget(), copy.getSource())).applyAndRecord(graph);
    assertSame(b, record.elements.get(0).getSource());
    assertSame(a, record.elements.get(0).getTarget());
  }

  @Test
  public void routeCacheCopiesAndMapsBothWays() {
    Edge ab = graph.createEdge(a, b);
    RouteCache cache = new RouteCache(graph, FACTORY, other);
    // Copies a and b into other and the edge between the copies, so the copy of ab starts at the
    // copy of a.
    cache.route(List.of(a, b), List.of(ab));
    Node copyA = cache.getNodeBend(a);
    Edge copyAb = cache.getEdgeBend(ab);
    assertSame(other, copyA.getGraph());
    assertSame(a, cache.getNodeAnchor(copyA));
    assertSame(copyA, copyAb.getSource());
    assertSame(ab, cache.getEdgeAnchor(copyAb));
    // After clear, lookups from originals and from copies both give null.
    cache.clear();
    assertNull(cache.getNodeBend(a));
    assertNull(cache.getEdgeAnchor(copyAb));
  }

  private static int countNodes(Graph graph) {
    return new NodeList(graph.nodes()).size();
  }
}
