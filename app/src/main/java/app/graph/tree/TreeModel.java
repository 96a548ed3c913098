package app.graph.tree;

import app.base.Edge;
import app.base.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * Swing view of a {@link TreeGraph}: the root is the root graph, the children of an element are
 * the model nodes hanging under it in the tree.
 */
public class TreeModel implements javax.swing.tree.TreeModel {
  final TreeGraph graph;
  final List<TreeModelListener> listeners = new ArrayList<>();
  /** Per parent element, the child list as last reported to listeners. */
  final Map<Object, List<Node>> indices = new HashMap<>();
  private boolean quiet;

  public TreeModel(TreeGraph graph) {
    this.graph = graph;
    graph.addGraphChangeListener(new TreeModelNotifier(this));
  }

  /** Makes the model report moves and changes as a removal plus an insertion. */
  public void setQuiet(boolean quiet) {
    this.quiet = quiet;
  }

  public Object getRoot() {
    return graph.getRootGraph();
  }

  public Object getChild(Object parent, int index) {
    return children(parent).get(index);
  }

  public int getChildCount(Object parent) {
    return children(parent).size();
  }

  public boolean isLeaf(Object node) {
    // The root graph is never a leaf, even when it is empty.
    return node instanceof Node && getChildCount(node) == 0;
  }

  public void valueForPathChanged(TreePath path, Object newValue) {}

  public int getIndexOfChild(Object parent, Object child) {
    return children(parent).indexOf(child);
  }

  public void addTreeModelListener(TreeModelListener listener) {
    listeners.add(listener);
  }

  public void removeTreeModelListener(TreeModelListener listener) {
    listeners.remove(listener);
  }

  private List<Node> children(Object parent) {
    // Lists are cached per parent and change only through the index methods, invalidate and
    // refreshRoot, so indices stay consistent with the events already sent.
    return indices.computeIfAbsent(parent, this::currentChildren);
  }

  private List<Node> currentChildren(Object parent) {
    // Any parent that is not a Node, such as the root graph, resolves to the root's tree node.
    Node treeNode = TreeGraph.getTreeNode(graph, parent instanceof Node ? (Node) parent : null);
    List<Node> children = new ArrayList<>();
    for (Edge e = treeNode != null ? treeNode.getFirstEdge() : null; e != null; e = e.getNextEdge()) {
      children.add(TreeGraph.modelNode(graph, e.getSource()));
    }
    return children;
  }

  private Object parentOf(Node node) {
    Node parent = graph.getParentNode(node);
    return parent != null ? parent : getRoot();
  }

  /** Drops the node's own child list. */
  void invalidate(Node node) {
    indices.remove(node);
  }

  /** Rebuilds all child lists from the current structure, which the listeners now have. */
  void refreshRoot() {
    indices.replaceAll((parent, reported) -> currentChildren(parent));
  }

  /** Returns the node's current index under its parent, recording it there. */
  static int insertIndex(TreeModel model, Node node) {
    Object parent = model.parentOf(node);
    List<Node> reported = model.children(parent);
    if (!reported.contains(node)) {
      int index = model.currentChildren(parent).indexOf(node);
      // Clamped because the reported list may lack nodes that the structure already holds: a
      // current index of 5 in a list of 3 inserts at 3.
      reported.add(Math.max(0, Math.min(index, reported.size())), node);
    }
    return reported.indexOf(node);
  }

  /** Returns the index last reported for the node under its parent. */
  static int changeIndex(TreeModel model, Node node) {
    return model.children(model.parentOf(node)).indexOf(node);
  }

  /** Returns the index last reported for the node, dropping it from that list. */
  static int removeIndex(TreeModel model, Node node) {
    // Every cached list is searched, since the structure may already hold the node under its new
    // parent.
    for (List<Node> reported : model.indices.values()) {
      int index = reported.indexOf(node);
      if (index >= 0) {
        reported.remove(index);
        return index;
      }
    }
    // When no list recorded the node, its index in the current structure is used.
    return model.currentChildren(model.parentOf(node)).indexOf(node);
  }

  static boolean isQuiet(TreeModel model) {
    return model.quiet;
  }
}
