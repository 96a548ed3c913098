/*
 * Mirrors a Swing tree selection change onto node selection in the graphs. Each added or removed
 * path whose last component is a node sets or clears that node's mark in the node's own graph.
 * Every graph whose marks changed is refreshed once at the end. While the bridge reports that it
 * is syncing, an added node is added to the existing selection instead of replacing it.
 */
package app.graph.tree;

import app.graph.SelectableGraph;

import app.base.ItemCursor;
import app.base.Node;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/**
 * Synchronizes tree panel selection with graph panel node selection.
 * <p>
 * Listens for tree selection events and updates corresponding graph
 * node selection markers, prompting graph repaints as needed.
 */
class SelectionSyncListener implements TreeSelectionListener {

  private final TreeSelectionBridge bridge;

  SelectionSyncListener(TreeSelectionBridge bridge) {
    this.bridge = bridge;
  }

  @Override
  public void valueChanged(TreeSelectionEvent event) {
    TreePath[] paths = event.getPaths();
    // A set, so a graph touched by several paths in one event is refreshed only once.
    Set<SelectableGraph> dirty = new HashSet<>();
    for (int i = 0; i < paths.length; ++i) {
      TreePath path = paths[i];
      Object component = path.getLastPathComponent();
      if (component instanceof Node) {
        Node item = (Node) component;
        SelectableGraph graph = (SelectableGraph) item.getGraph();
        if (graph != null) {
          if (event.isAddedPath(path)) {
            // A node that is already selected is skipped, which leaves its graph out of the
            // refresh set.
            if (!graph.isSelected(item)) {
              // Outside a sync, a user selection replaces the graph's whole selection: every
              // marked node is cleared before the new one is marked.
              if (!TreeSelectionBridge.isSyncing(bridge)) {
                for (ItemCursor cursor = graph.getSelectedCursor(); cursor.valid(); cursor.next()) {
                  graph.setSelected(cursor.currentNode(), false);
                }
              }
              graph.setSelected(item, true);
              dirty.add(graph);
            }

          } else if (graph.isSelected(item)) {
            // A removed path only counts if the node is still marked; otherwise nothing changes
            // and the graph is not refreshed.
            graph.setSelected(item, false);
            dirty.add(graph);
          }
        }
      }
    }

    if (dirty.size() > 0) {
      // Prompt graph views to refresh
      for (Iterator<SelectableGraph> iterator = dirty.iterator(); iterator.hasNext();) {
        SelectableGraph graph = iterator.next();
        graph.refresh();
      }
    }
  }

}
