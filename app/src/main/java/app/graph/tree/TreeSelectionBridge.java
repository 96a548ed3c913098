package app.graph.tree;

import app.graph.SelectableGraph;

import app.base.Node;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/** Keeps the selection of a JTree on a {@link TreeModel} and the selections of its graphs alike. */
public class TreeSelectionBridge {
  private final JTree tree;
  /**
   * True only while synchronize sets the selection, so changes it makes can be told apart through
   * isSyncing.
   */
  private boolean syncing;

  public TreeSelectionBridge(JTree tree) {
    this.tree = tree;
    tree.addTreeSelectionListener(new SelectionSyncListener(this));
  }

  /** Selects in the tree the nodes selected in the graphs. */
  public void synchronize() {
    List<TreePath> paths = new ArrayList<>();
    // The JTree's model must be a TreeModel, or the cast fails.
    collectSelected((TreeModel) tree.getModel(), new TreePath(tree.getModel().getRoot()), paths);
    syncing = true;
    try {
      tree.setSelectionPaths(paths.toArray(new TreePath[0]));
    } finally {
      syncing = false;
    }
  }

  private static void collectSelected(TreeModel model, TreePath path, List<TreePath> paths) {
    Object parent = path.getLastPathComponent();
    for (int i = 0; i < model.getChildCount(parent); i++) {
      Node child = (Node) model.getChild(parent, i);
      TreePath childPath = path.pathByAddingChild(child);
      // Every child's graph must be a SelectableGraph, or the cast fails.
      if (((SelectableGraph) child.getGraph()).isSelected(child)) {
        paths.add(childPath);
      }
      // Descends whether or not the child is selected.
      collectSelected(model, childPath, paths);
    }
  }

  static boolean isSyncing(TreeSelectionBridge bridge) {
    return bridge.syncing;
  }
}
