package app.graph.tree;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/** A tree model event held back until a batch ends; kind 0 removed, 1 inserted, 2 changed. */
final class PendingEvent {
  final TreeModelEvent event;
  /**
   * Any kind other than 0 or 1 fires as changed.
   */
  final byte kind;

  PendingEvent(TreeModelEvent event, byte kind) {
    this.event = event;
    this.kind = kind;
  }

  void fire(List<TreeModelListener> listeners) {
    // Copied to an array, so a listener may unregister while notified.
    for (TreeModelListener listener : listeners.toArray(new TreeModelListener[0])) {
      if (kind == 0) {
        listener.treeNodesRemoved(event);
      } else if (kind == 1) {
        listener.treeNodesInserted(event);
      } else {
        listener.treeNodesChanged(event);
      }
    }
  }
}
