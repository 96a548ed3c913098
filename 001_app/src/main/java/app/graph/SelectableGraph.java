package app.graph;

import app.base.Edge;
import app.base.EdgeLayout;
import app.base.Graph;

import java.util.HashMap;
import java.util.Map;

/** A graph that keeps the arrows and the layout of each edge. */
public class SelectableGraph extends Graph {
  private final Map<Edge, EdgeArrows> arrows = new HashMap<>();
  private final Map<Edge, EdgeLayout> layouts = new HashMap<>();

  /** Returns the arrows of the edge. */
  public EdgeArrows getArrows(Edge edge) {
    return arrows.computeIfAbsent(edge, e -> new EdgeArrows());
  }

  /** Keeps the layout for its edge. */
  public void setRealizer(EdgeLayout layout) {
    layouts.put(layout.getEdge(), layout);
  }
}
