/*
 * Builds a root graph with a folder node holding one inner node, and a group node holding two
 * members. It adds an edge from the inner node to the first member, then prints the TreeModel
 * recursively with two more spaces of indent per level. NAMES maps each node and the root graph to
 * a label that print looks up for every element it visits. An element without a label prints as
 * null.
 */
package examples;

import app.base.Graph;
import app.base.Node;
import app.base.NodeList;
import app.graph.SelectableGraph;
import app.graph.tree.TreeGraph;
import app.graph.tree.TreeModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a small hierarchy (a folder, a group, an edge across graphs) and prints it as its
 * {@link TreeModel} shows it.
 */
public final class HierarchyExample {
  private static final Map<Object, String> NAMES = new HashMap<>();

  public static void main(String[] args) {
    SelectableGraph root = new SelectableGraph();
    TreeGraph tree = new TreeGraph(root);
    TreeModel model = new TreeModel(tree);

    Node folder = named(root.createNode(), "folder");
    Graph inner = tree.createSubtree(folder);
    Node innerNode = named(inner.createNode(), "inner node");
    Node group = named(root.createNode(), "group");
    NodeList members = new NodeList(named(root.createNode(), "member 1"));
    members.add(named(root.createNode(), "member 2"));
    tree.moveNodes(members, group);
    tree.createEdge(innerNode, members.first());
    // The root graph is labelled too, since print starts from the model's root.
    NAMES.put(root, "root graph");

    print(model, model.getRoot(), "");
    // Prints true only when the folder has an edge and the tree counts it as a tree edge.
    System.out.println("edges across graphs start at the folder: "
        + (folder.getEdge() != null && tree.isTreeEdge(folder.getEdge())));
  }

  private static Node named(Node node, String name) {
    NAMES.put(node, name);
    return node;
  }

  private static void print(TreeModel model, Object element, String indent) {
    System.out.println(indent + NAMES.get(element));
    for (int i = 0; i < model.getChildCount(element); i++) {
      print(model, model.getChild(element, i), indent + "  ");
    }
  }
}
