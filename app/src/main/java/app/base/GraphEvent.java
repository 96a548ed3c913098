package app.base;

/** A change of a {@link Graph}; see there for the types. */
public class GraphEvent {
  private final Graph graph;
  private final int type;
  private final Object subject;

  /**
   * The subject is a Node, a NodeList or null, depending on the type.
   */
  public GraphEvent(Graph graph, int type, Object subject) {
    this.graph = graph;
    this.type = type;
    this.subject = subject;
  }

  public int getType() {
    return type;
  }

  public Object getSubject() {
    return subject;
  }

  /** Returns the graph that fired the event. */
  public Graph getGraph() {
    return graph;
  }
}
