package app.base;

/** A directed edge of a {@link Graph}. */
public class Edge {
  /**
   * Package-private so Graph can null it on removal and reassign it when nodes move.
   */
  Graph graph;
  private final Node source;
  private final Node target;

  Edge(Graph graph, Node source, Node target) {
    this.graph = graph;
    this.source = source;
    this.target = target;
  }

  public Node getSource() {
    return source;
  }

  public Node getTarget() {
    return target;
  }

  /** Returns the graph holding this edge, or null once it is removed. */
  public Graph getGraph() {
    return graph;
  }

  /** Returns the next incoming edge of the target, or null. */
  public Edge getNextEdge() {
    // A linear search, so walking all incoming edges this way is quadratic; an edge no longer
    // listed gives null.
    int index = target.in.indexOf(this);
    return index >= 0 && index + 1 < target.in.size() ? target.in.get(index + 1) : null;
  }
}
