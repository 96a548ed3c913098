package app.graph.tree;

import app.graph.EdgeArrows;
import app.graph.SelectableGraph;

import app.geom.Arrow;

import app.base.Edge;
import app.base.EdgeLayout;
import app.base.Graph;
import app.base.Node;

/**
 * Updates the layout and arrows of an edge whose end points may have moved.
 */
public class EdgeStyleUpdater implements EdgeStyleHandler {

  @Override
  public void applyEdgeStyle(Edge edge, boolean moveSelfLoops, Node fromNode, Node toNode) {
    Graph parent = edge.getGraph();
    if (parent != null && parent instanceof SelectableGraph) {
      TreeGraph tree = TreeGraph.treeOf(parent);

      // See if the edge belongs to a subtree
      boolean treeEdge = tree.isTreeEdge(edge);

      SelectableGraph graph = (SelectableGraph) parent;
      // Each flag is true when the given end differs from the edge's current end; that end then
      // gets a standard arrow.
      boolean sourceChanged = fromNode != edge.getSource();
      boolean targetChanged = toNode != edge.getTarget();
      EdgeArrows arrows = graph.getArrows(edge);
      // Initialize edge layout
      graph.setRealizer(new EdgeLayout(edge).getLayout());

      // Clear the arrows of a non-tree edge between distinct nodes
      if (!treeEdge && moveSelfLoops && fromNode != toNode) {
        arrows.clearArrows();
      }

      // Mark the end points that changed
      if (sourceChanged) {
        arrows.setSourceArrow(Arrow.STANDARD);
      }
      if (targetChanged) {
        arrows.setTargetArrow(Arrow.STANDARD);
      }
    }
  }
}
