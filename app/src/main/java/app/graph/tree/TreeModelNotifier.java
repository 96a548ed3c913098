/*
 * Turns graph change events from the tree graph into Swing tree model events for the model's
 * listeners. Outside a batch, each change is sent at once as an insert, remove or change event.
 * Between BATCH_STARTED and the matching BATCH_ENDED, the events are queued instead. When the
 * outermost batch closes, the queue is flushed. A queue of zero or one event is sent as it is. A
 * queue of 2 to 500 events becomes one structure change at the deepest graph common to all of
 * them. A queue of more than 500 becomes one structure change at the root.
 */
package app.graph.tree;

import app.base.Graph;
import app.base.Node;
import app.base.NodeCursor;
import app.base.NodeList;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

/**
 * Reports local changes to the model.
 */
class TreeModelNotifier implements GraphChangeListener {
  private final TreeModel model;

  /**
   * Queued events for the open batch, each tagged 0 for a removal, 1 for an insertion or 2 for a
   * change, matching the fire method used outside a batch.
   */
  private List events;
  /**
   * Nesting count of open batches. A value above zero means events are queued rather than sent.
   */
  private int batchDepth;

  TreeModelNotifier(TreeModel model) {
    this.model = model;
    events = new ArrayList();
  }

  // GraphChangeListener implementation

  public void fireEvent(GraphChangeEvent event) {
    switch (event.getType()) {
      case GraphChangeEvent.BATCH_STARTED:
        batchDepth++;
        break;

      case GraphChangeEvent.BATCH_ENDED:
        // Nested batches flush only at the outermost end. For example, two starts raise the depth
        // to 2. The first end lowers it to 1 and returns. The second end reaches 0 and flushes.
        batchDepth--;
        if (batchDepth != 0) {
          return;
        }
        TreeModelEvent combined;

        // Identify subtree to flush
        if (events.size() > 1) {
          if (events.size() > 500) {
            // Too many pending events: restructure from the root
            combined = new TreeModelEvent(this, new Object[] { model.getRoot() });
            fireStructureChanged(combined);
          } else {
            // Use limited restructuring below the common graph of the pending events
            Graph limit = null;
            // Folds the graph of each queued event's node into one limit through commonGraph. The
            // first node graph seeds the limit, and nodes without a graph are skipped.
            for (int i = 0, n = events.size(); i < n; ++i) {
              PendingEvent pending = (PendingEvent) events.get(i);
              Object element = pending.event.getTreePath().getLastPathComponent();
              if (element instanceof Node) {
                Graph graph = ((Node) element).getGraph();
                if (limit == null) {
                  limit = graph;
                } else if (graph != null) {
                  limit = model.graph.commonGraph(limit, graph);
                }
              } else {
                // A path ending in something other than a node gives no graph to narrow by, so the
                // whole root graph is restructured.
                limit = model.graph.getRootGraph();
                break;
              }
            }
            if (limit != null) {
              Object[] path = model.graph.pathTo(limit);
              TreePath subtree = new TreePath(path);
              combined = new TreeModelEvent(this, subtree);
              fireStructureChanged(combined);
            } else {
              // Every queued path ended in a node with no graph, so there is nothing to narrow to
              // and the flush falls back to the root.
              combined = new TreeModelEvent(this, new Object[] { model.getRoot() });
              fireStructureChanged(combined);
            }
          }
        } else {
          // Fire each event individually
          for (int i = 0, n = events.size(); i < n; ++i) {
            // With a single queued event there is nothing to merge, so it is sent with its own
            // type.
            PendingEvent pending = (PendingEvent) events.get(i);
            pending.fire(model.listeners);
          }
        }

        // Reset the cumulative event list
        events.clear();
        // Runs after every flush, whichever branch sent the events.
        model.refreshRoot();
        break;

      case GraphChangeEvent.NODE_ADDED:
        Node addition = (Node) event.getValue();
        Object[] info = model.graph.pathTo(addition);
        int[] changed = new int[1];
        Object[] children = new Object[1];
        // The index is taken after the node is already in its graph, so it gives the node's
        // position among its siblings.
        changed[0] = TreeModel.insertIndex(model, addition);
        children[0] = addition;
        combined = new TreeModelEvent(this, info, changed, children);
        if (batchDepth != 0) {
          events.add(new PendingEvent(combined, (byte) 1));
        } else {
          fireNodesInserted(combined);
        }
        break;

      case GraphChangeEvent.NODE_REMOVED:
        Node subtree = (Node) event.getValue();
        Object[] path = model.graph.pathTo(subtree);
        int[] indexes = new int[1];
        Object[] removedChildren = new Object[1];
        removedChildren[0] = subtree;
        indexes[0] = TreeModel.removeIndex(model, subtree);
        // The node's cached index is dropped once its removal index has been read, so a later
        // lookup does not reuse it.
        model.indices.remove(subtree);
        combined = new TreeModelEvent(this, path, indexes, removedChildren);
        if (batchDepth != 0) {
          events.add(new PendingEvent(combined, (byte) 0));
        } else {
          fireNodesRemoved(combined);
        }
        break;

      case GraphChangeEvent.NODE_MOVED:
        // Only a quiet model reports moves, the same way as changes
        if (!TreeModel.isQuiet(model)) {
          break;
        }
      case GraphChangeEvent.NODE_CHANGED:
        Node child = (Node) event.getValue();
        Object[] parent = model.graph.pathTo(child);
        int[] ch = new int[1];
        Object[] descendants = new Object[1];
        if (!TreeModel.isQuiet(model)) {
          ch[0] = TreeModel.changeIndex(model, child);
          descendants[0] = child;
          combined = new TreeModelEvent(this, parent, ch, descendants);

          if (batchDepth != 0) {
            events.add(new PendingEvent(combined, (byte) 2));
          } else {
            fireNodesChanged(combined);
          }
          break;
        }

        // A quiet model reports the node as removed and inserted again
        model.invalidate(child);
        ch[0] = TreeModel.removeIndex(model, child);
        descendants[0] = child;
        combined = new TreeModelEvent(this, parent, ch, descendants);
        if (batchDepth != 0) {
          events.add(new PendingEvent(combined, (byte) 0));
        } else {
          fireNodesRemoved(combined);
        }

        int[] insertedIndex = new int[1];
        Object[] insertedChildren = new Object[1];
        insertedIndex[0] = TreeModel.insertIndex(model, child);
        insertedChildren[0] = child;
        combined = new TreeModelEvent(this, parent, insertedIndex, insertedChildren);
        if (batchDepth != 0) {
          events.add(new PendingEvent(combined, (byte) 1));
        } else {
          fireNodesInserted(combined);
          // Outside a batch, the root is refreshed after the reinsert. Inside a batch, the flush
          // does this.
          model.refreshRoot();
        }
        break;

      case GraphChangeEvent.NODES_MOVED:
      case GraphChangeEvent.NODES_RESTRUCTURED:
        NodeList movedNodes = (NodeList) event.getValue();
        // The removals are reported under the path of the event's subject, the graph the nodes
        // were moved out of. The insertions below use the path of the first moved node's new
        // place.
        Object[] fromParent = model.graph.pathTo(event.getData(), true);
        int[] removedIndexes;
        Object[] removedNodesList;
        // Fire delete events
        for (NodeCursor nc = movedNodes.cursor(); nc.valid(); nc.next()) {
          Node removedNode = nc.current();
          model.invalidate(removedNode);
          removedIndexes = new int[1];
          removedNodesList = new Object[1];
          removedIndexes[0] = TreeModel.removeIndex(model, removedNode);
          removedNodesList[0] = removedNode;
          combined = new TreeModelEvent(this, fromParent, removedIndexes, removedNodesList);
          if (batchDepth != 0) {
            events.add(new PendingEvent(combined, (byte) 0));
          } else {
            fireNodesRemoved(combined);
          }
        }
        // Fire add events
        fromParent = model.graph.pathTo(movedNodes.first());
        for (NodeCursor nc = movedNodes.cursor(); nc.valid(); nc.next()) {
          Node insertedNode = nc.current();
          int[] insertedNodeIndexes = new int[1];
          Object[] insertedNodesList = new Object[1];
          insertedNodesList[0] = insertedNode;
          insertedNodeIndexes[0] = TreeModel.insertIndex(model, insertedNode);
          combined = new TreeModelEvent(this, fromParent, insertedNodeIndexes, insertedNodesList);
          if (batchDepth != 0) {
            events.add(new PendingEvent(combined, (byte) 1));
          } else {
            fireNodesInserted(combined);
            model.refreshRoot();
          }

          // A moved node that owns a subtree also has its whole subtree announced, so listeners
          // learn about its descendants.
          if (model.graph.hasSubtree(insertedNode)) {
            fireChildrenInserted(insertedNode);
          }
        }
        break;
    }
  }

  // private methods for firing tree model events

  private void fireChildrenInserted(Node parent) {
    // Walks the node's own graph and reports each child as inserted, using its change index. The
    // walk recurses into any child that has a subtree, so a nested group is announced in
    // depth-first order. Outside a batch, each event is sent at once.
    Graph graph = model.graph.graphOf(parent);
    Object[] path = model.graph.pathTo(graph);
    int[] insertedIndexes = new int[1];
    Object[] insertedChildren = new Object[1];
    for (NodeCursor nc = graph.nodes(); nc.valid(); nc.next()) {
      Node child = nc.current();
      insertedIndexes[0] = TreeModel.changeIndex(model, child);
      insertedChildren[0] = child;
      TreeModelEvent combined = new TreeModelEvent(this, path, insertedIndexes, insertedChildren);

      if (batchDepth != 0) {
        events.add(new PendingEvent(combined, (byte) 1));
      } else {
        fireNodesInserted(combined);
      }

      if (model.graph.hasSubtree(child)) {
        fireChildrenInserted(child);
      }
    }
  }

  private void fireNodesInserted(TreeModelEvent event) {
    if (model.listeners != null && !model.listeners.isEmpty()) {
      // The listeners are copied into an array first. A listener that adds or removes listeners
      // while handling the event then does not change this loop.
      TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
      model.listeners.toArray(listeners);
      for (int i = 0; i < listeners.length; ++i) {
        listeners[i].treeNodesInserted(event);
      }
    }
  }

  private void fireNodesChanged(TreeModelEvent event) {
    if (model.listeners != null && !model.listeners.isEmpty()) {
      TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
      model.listeners.toArray(listeners);
      for (int i = 0; i < listeners.length; ++i) {
        listeners[i].treeNodesChanged(event);
      }
    }
  }

  private void fireStructureChanged(TreeModelEvent event) {
    if (model.listeners != null && !model.listeners.isEmpty()) {
      TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
      model.listeners.toArray(listeners);
      for (int i = 0; i < listeners.length; ++i) {
        listeners[i].treeStructureChanged(event);
      }
    }
  }

  private void fireNodesRemoved(TreeModelEvent event) {
    if (model.listeners != null && !model.listeners.isEmpty()) {
      TreeModelListener[] listeners = new TreeModelListener[model.listeners.size()];
      model.listeners.toArray(listeners);
      for (int i = 0; i < listeners.length; ++i) {
        listeners[i].treeNodesRemoved(event);
      }
    }
  }

}
