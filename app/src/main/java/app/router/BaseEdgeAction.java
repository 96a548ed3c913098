/*
 * Holds the source graph and the edge list that a concrete edge action works on; the list starts
 * empty or holds the one given edge.
 */
package app.router;

import app.base.Edge;
import app.base.EdgeList;
import app.base.Graph;

/** An action on edges of a source graph. */
abstract class BaseEdgeAction implements GraphAction {
  final Graph source;
  final EdgeList elements;

  BaseEdgeAction(Graph source) {
    this.source = source;
    this.elements = new EdgeList();
  }

  BaseEdgeAction(Graph source, Edge edge) {
    this.source = source;
    this.elements = new EdgeList(edge);
  }
}
