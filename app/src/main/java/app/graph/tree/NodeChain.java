package app.graph.tree;

import app.base.Edge;
import app.base.Graph;
import app.base.ItemCursor;
import app.base.Node;
import app.base.NodeList;

/**
 * Linked chain of graphs in the subtree path from the root to a target node.
 * <p>
 * Each chain entry corresponds to a graph that contains one node
 * on the path from the target node toward the tree root.
 */
class NodeChain {
  /**
   * The chain-entry methods resolve the parent through the tree each time, so a parent entry
   * always reflects the vertex's current graph.
   */
  private final TreeGraph tree;

  Graph root;
  Node vertex;

  /** Creates a chain entry linking a graph to its vertex in the parent. */
  NodeChain(TreeGraph tree, Graph root, Node vertex) {
    this.tree = tree;
    this.root = root;
    this.vertex = vertex;
  }

  /** Returns the graph that contains the vertex. */
  Graph getVertexGraph() {
    return vertex != null ? vertex.getGraph() : null;
  }

  /** Returns the parent chain entry. */
  NodeChain getParent() {
    Graph graph = getVertexGraph();
    return graph != null ? TreeGraph.chainFor(tree, graph) : null;
  }

  /** Returns the subtree root graph. */
  Graph getRoot() {
    return root;
  }

  /** Returns the vertex in the parent graph representing this link. */
  Node getVertex() {
    return vertex;
  }

  /**
   * Returns the sequence of vertices along the path to the chain root,
   * or null if the walk ends in a null graph.
   */
  NodeList collectPath(Node node) {
    // A node that already sits in the chain root yields a one-element path without walking.
    if (node.getGraph() != root) {
      Graph current = node.getGraph();
      NodeList path = new NodeList();
      path.add(node);
      // The walk stops at the chain root or at the tree's root graph, whichever comes first,
      // adding the node that stands for each graph passed.
      while (current != null && current != root && current != tree.getRootGraph()) {
        path.add(tree.nodeFor(current));
        current = tree.getParentGraph(current);
      }
      if (current != null) {
        return path;
      }
      return null;
    } else {
      NodeList path = new NodeList();
      path.add(node);
      return path;
    }
  }

  /** Removes the ancestor graphs' edges whose tree edge touches the given node. */
  void removeEdges(Node node) {
    // The recursive call relies on unlink making hasSubtree false for the node; otherwise it would
    // never end.
    if (tree.hasSubtree(node)) {
      tree.graphOf(node).clear();
      tree.unlink(node);
      removeEdges(node);
      return;
    }
    Node current = getVertex();
    NodeChain chain = getParent();
    // At each level the vertex standing for the lower graph is checked, so edges are removed in
    // every ancestor up to the top of the chain.
    while (chain != null) {
      Graph graph = current.getGraph();
      ItemCursor cursor = current.getEdges();
      while (cursor.valid()) {
        Edge edge = (Edge) cursor.current();
        TreeEdge tedge = TreeGraph.edgeOf(tree, edge);
        if (tedge != null
            && (tedge.getSource() == node || tedge.getTarget() == node)) {
          graph.removeEdge(edge);
        }
        cursor.next();
      }
      current = chain.getVertex();
      chain = chain.getParent();
    }
  }

}
