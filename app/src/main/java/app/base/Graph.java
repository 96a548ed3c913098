package app.base;

import java.util.ArrayList;
import java.util.List;

/**
 * A directed graph of nodes and edges that tells its listeners about node changes.
 * <p>
 * Event types: 0 node created, 2 node about to be removed, 3 node removed, 6 node reinserted,
 * 11 nodes moved out to another graph (subject: the NodeList), 12 and 13 start and end of a batch.
 */
public class Graph {
  final List<Node> nodes = new ArrayList<>();
  private final List<GraphListener> listeners = new ArrayList<>();

  /** Creates a node in this graph. */
  public Node createNode() {
    // Added before event 0 fires, so listeners already see the node in the graph.
    Node node = new Node(this);
    nodes.add(node);
    fire(0, node);
    return node;
  }

  /** Creates an edge from source to target, both nodes of this graph. */
  public Edge createEdge(Node source, Node target) {
    Edge edge = new Edge(this, source, target);
    source.out.add(edge);
    target.in.add(edge);
    return edge;
  }

  /** Removes the node with its edges; it keeps its identity and may be reinserted. */
  public void removeNode(Node node) {
    // Fired while the node and its edges are still in place, so listeners can inspect them.
    fire(2, node);
    // getEdges walks a copy, so removing edges during the walk is allowed.
    for (ItemCursor cursor = node.getEdges(); cursor.valid(); cursor.next()) {
      removeEdge((Edge) cursor.current());
    }
    nodes.remove(node);
    // Cleared before event 3, so listeners see the node detached.
    node.graph = null;
    fire(3, node);
  }

  /** Puts a removed node back into this graph. */
  public void reInsertNode(Node node) {
    // The node returns with no edges; those removed with it stay gone.
    node.graph = this;
    nodes.add(node);
    fire(6, node);
  }

  /**
   * Removing an edge fires no event; removing it a second time changes nothing.
   */
  public void removeEdge(Edge edge) {
    edge.getSource().out.remove(edge);
    edge.getTarget().in.remove(edge);
    edge.graph = null;
  }

  /** Removes all nodes, as one batch. */
  public void clear() {
    fire(12, null);
    // nodes() walks a copy, so nodes can be removed meanwhile; each removal still fires its own 2
    // and 3 inside the batch.
    for (NodeCursor cursor = nodes(); cursor.valid(); cursor.next()) {
      removeNode(cursor.current());
    }
    fire(13, null);
  }

  /** Returns a cursor over the nodes as they are now. */
  public NodeCursor nodes() {
    return new ListCursor.Nodes(nodes);
  }

  public void addGraphListener(GraphListener listener) {
    listeners.add(listener);
  }

  public void removeGraphListener(GraphListener listener) {
    listeners.remove(listener);
  }

  /**
   * Moves the nodes, keeping their identity, with the edges among them into the target graph, as
   * one batch; their edges to nodes left behind are removed.
   */
  public void moveNodes(NodeList list, Graph target) {
    fire(12, null);
    for (Node node : list) {
      for (ItemCursor cursor = node.getEdges(); cursor.valid(); cursor.next()) {
        Edge edge = (Edge) cursor.current();
        // Runs while every node is still in this graph; an edge between two moved nodes is seen
        // twice and kept.
        if (!list.contains(edge.getSource()) || !list.contains(edge.getTarget())) {
          removeEdge(edge);
        }
      }
    }
    for (Node node : list) {
      nodes.remove(node);
      target.nodes.add(node);
      node.graph = target;
      // Only outgoing edges are retagged, which covers every kept edge, since each starts at a
      // moved node.
      for (Edge edge : node.out) {
        edge.graph = target;
      }
    }
    // The event comes from this graph, the one left; the nodes already report target as their
    // graph.
    fire(11, list);
    fire(13, null);
  }

  private void fire(int type, Object subject) {
    GraphEvent event = new GraphEvent(this, type, subject);
    // A copy, so a listener may add or remove listeners while being notified.
    for (GraphListener listener : new ArrayList<>(listeners)) {
      listener.onGraphEvent(event);
    }
  }
}
