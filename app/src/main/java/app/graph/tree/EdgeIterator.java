package app.graph.tree;

import app.base.Edge;
import app.base.Node;

/**
 * Iterates the edges below a root node, descending into the edges
 * of nodes that have no subtree of their own.
 */
final class EdgeIterator extends AbstractEdgeIterator {
  private final TreeGraph tree;

  EdgeIterator(TreeGraph tree, Node root) {
    super(tree, root);
    this.tree = tree;
    edge = firstEdge(root);
  }

  Edge firstEdge(Node root) {
    return root.getFirstEdge();
  }

  Edge nextEdge(Edge edge) {
    return edge.getNextEdge();
  }

  void advance() {
    while (true) {
      // A null edge means the current list is used up; iteration resumes after the saved edge one
      // level up.
      if (edge == null) {
        if (saved != NONE) {
          edge = saved;
          saved = edge.getTarget().getEdge();
          edge = nextEdge(edge);
          continue;
        } else {
          node = null;
          valid = false;
          return;
        }
      }

      Node source = edge.getSource();
      // The reported node is the model node mapped to the edge's source.
      node = (Node) TreeGraph.reverseMap(tree).get(source);

      valid = true;

      // Descend into the edges unless the node has its own subtree
      if (source.getDegree() > 0 && !tree.hasSubtree(node)) {
        saved = edge;
        edge = firstEdge(source);
        return;
      }
      edge = nextEdge(edge);
      return;
    }
  }

}
