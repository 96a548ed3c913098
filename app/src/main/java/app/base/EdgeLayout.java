package app.base;

/** The layout of an edge: a straight line between its ends. */
public class EdgeLayout {
  private final Edge edge;

  public EdgeLayout(Edge edge) {
    this.edge = edge;
  }

  public Edge getEdge() {
    return edge;
  }

  /** Returns a straight layout for the edge. */
  public EdgeLayout getLayout() {
    // Returns itself; the layout holds nothing beyond the edge's two ends.
    return this;
  }
}
