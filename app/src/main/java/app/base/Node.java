package app.base;

import java.util.ArrayList;
import java.util.List;

/** A node of a {@link Graph}. */
public class Node {
  /**
   * Package-private; Graph nulls it on removal and reassigns it when nodes move.
   */
  Graph graph;
  final List<Edge> in = new ArrayList<>();
  final List<Edge> out = new ArrayList<>();

  Node(Graph graph) {
    this.graph = graph;
  }

  /** Returns the graph holding this node, or null once it is removed. */
  public Graph getGraph() {
    return graph;
  }

  /** Returns the first incoming edge, or null. */
  public Edge getFirstEdge() {
    return in.isEmpty() ? null : in.get(0);
  }

  /** Returns the first outgoing edge, or null. */
  public Edge getEdge() {
    return out.isEmpty() ? null : out.get(0);
  }

  /**
   * A self-loop counts twice, once in each list.
   */
  public int getDegree() {
    return in.size() + out.size();
  }

  /** Returns a cursor over all edges as they are now, so they may be removed meanwhile. */
  public ItemCursor getEdges() {
    // Incoming edges first, then outgoing; a self-loop appears twice.
    EdgeList edges = new EdgeList();
    edges.addAll(in);
    edges.addAll(out);
    return edges.cursor();
  }
}
