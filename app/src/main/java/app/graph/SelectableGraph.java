package app.graph;

import app.base.Edge;
import app.base.EdgeLayout;
import app.base.Graph;
import app.base.ItemCursor;
import app.base.Node;
import app.base.NodeList;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A graph that keeps the selected nodes, and the arrows and the layout of each edge. */
public class SelectableGraph extends Graph {
  /**
   * Insertion-ordered, so the selected cursor yields nodes in the order first selected.
   */
  private final Set<Node> selected = new LinkedHashSet<>();
  private final List<Component> views = new ArrayList<>();
  /**
   * Keyed by edge identity; this class never drops entries, so they outlive removed edges.
   */
  private final Map<Edge, EdgeArrows> arrows = new HashMap<>();
  private final Map<Edge, EdgeLayout> layouts = new HashMap<>();

  /** Returns the arrows of the edge. */
  public EdgeArrows getArrows(Edge edge) {
    // Created on first request, so this never returns null and callers edit the stored object.
    return arrows.computeIfAbsent(edge, e -> new EdgeArrows());
  }

  /** Keeps the layout for its edge. */
  public void setRealizer(EdgeLayout layout) {
    // A later layout for the same edge replaces the earlier one.
    layouts.put(layout.getEdge(), layout);
  }

  public boolean isSelected(Node node) {
    return selected.contains(node);
  }

  public void setSelected(Node node, boolean select) {
    if (select) {
      // Does not check that the node belongs to this graph.
      selected.add(node);
    } else {
      selected.remove(node);
    }
  }

  /** Returns a cursor over the selected nodes as they are now. */
  public ItemCursor getSelectedCursor() {
    // A copy, so the selection may change during the walk.
    NodeList nodes = new NodeList();
    nodes.addAll(selected);
    return nodes.cursor();
  }

  /** Adds a view that shows this graph. */
  public void addView(Component view) {
    views.add(view);
  }

  /** Repaints the views of this graph. */
  public void refresh() {
    // Only requests repaints; it does not wait for painting.
    views.forEach(Component::repaint);
  }
}
