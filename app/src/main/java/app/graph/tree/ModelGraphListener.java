package app.graph.tree;

import app.base.Edge;
import app.base.Graph;
import app.base.GraphEvent;
import app.base.GraphListener;
import app.base.Node;
import app.base.NodeCursor;
import app.base.NodeList;

/**
 * Synchronizes changes from the model graph to the tree structure.
 * <p>
 * Reacts to node additions, removals, and node moves in the
 * underlying model graph and updates the tree graph accordingly.
 */
class ModelGraphListener implements GraphListener {
  private final TreeGraph tree;

  ModelGraphListener(TreeGraph tree) {
    this.tree = tree;
  }

  @Override
  public void onGraphEvent(GraphEvent event) {
    // Codes 0 and 6 are handled the same way: a new model node gets a tree node.
    switch (event.getType()) {
      case 0:
      case 6:
        {
          // Create a tree node for the model node and link it to its graph's tree node
          Node model = (Node) event.getSubject();
          Graph graph = event.getGraph();
          // The graph's tree node must already be mapped; the new tree node is linked to it by an
          // edge from child to group.
          Node treeGroup = (Node) TreeGraph.graphNodeMap(tree).get(graph);
          Node treeNode = TreeGraph.structure(tree).createNode();
          // Both maps are filled so lookups work from model to tree and from tree to model.
          TreeGraph.nodeMap(tree).put(model, treeNode);
          TreeGraph.reverseMap(tree).set(treeNode, model);
          TreeGraph.structure(tree).createEdge(treeNode, treeGroup);
          tree.fireEvent(
              new GraphChangeEvent(tree, GraphChangeEvent.NODE_ADDED, event.getGraph(), event.getSubject()));
          break;
        }

      case 2:
        {
          Node model = (Node) event.getSubject();

          // A group node being removed hands its children over first
          if (tree.isGroupNode(model)) {
            tree.collapseTree(new NodeList(tree.getChildren(model)));
            tree.unlink(model);
          }

          Node treeParent = tree.getParentNode(model);
          // A node inside a group is moved to the tree node of the event's graph before its edges
          // are removed.
          if (tree.isGroupNode(treeParent)) {
            tree.moveNodes(new NodeList(model), tree.nodeFor(event.getGraph()));
          }

          // Delete all edges
          TreeGraph.chainFor(tree, event.getGraph()).removeEdges(model);
          tree.fireEvent(
              new GraphChangeEvent(tree, GraphChangeEvent.NODE_REMOVED, event.getGraph(), event.getSubject()));
          break;
        }

      // The tree node and its mapping are dropped without firing any change event.
      case 3:
        {
          Node model = (Node) event.getSubject();
          Node treeNode = (Node) TreeGraph.nodeMap(tree).get(model);
          TreeGraph.structure(tree).removeNode(treeNode);
          TreeGraph.nodeMap(tree).remove(model);
          break;
        }

      case 11:
        {
          NodeList models = (NodeList) event.getSubject();
          // An empty list is ignored; all moved nodes are taken to come from the graph of the
          // first one.
          if (models.size() > 0) {
            Graph fromModel = models.first().getGraph();
            Graph toModel = event.getGraph();
            Node fromNode = tree.nodeFor(fromModel);
            Node toNode = tree.nodeFor(toModel);
            // Check if the parent changes or the child is just moved around
            if (tree.isAncestor(toNode, fromNode)) {
              // Relink below the tree node of the source group
              Edge parentEdge;
              Node groupNode = TreeGraph.getTreeNode(tree, fromNode);
              NodeList newModels = TreeGraph.treeNodesOf(tree, models);
              for (NodeCursor nc = newModels.cursor(); nc.valid(); nc.next()) {
                Node nextModel = nc.current();
                Node nextTree = TreeGraph.getTreeNode(tree, nextModel);
                parentEdge = nextTree.getEdge();
                // The last argument is true only for nodes with their own subtree in this branch.
                TreeGraph.relinkNode(tree, nextTree, groupNode, parentEdge, tree.hasSubtree(nextModel));
              }
              tree.fireEvent(new GraphChangeEvent(tree, GraphChangeEvent.NODES_MOVED,
                  TreeGraph.graphFor(tree, TreeGraph.modelNode(tree, groupNode)), newModels));
            } else {
              // Relink below the tree node of the target's parent
              Node groupNode = TreeGraph.getTreeNode(tree, tree.getParentNode(toNode));
              NodeList newModels = TreeGraph.treeNodesOf(tree, models);
              for (NodeCursor nc = newModels.cursor(); nc.valid(); nc.next()) {
                Node nextModel = nc.current();
                Node nextTree = TreeGraph.getTreeNode(tree, nextModel);
                Edge parentEdge = nextTree.getEdge();
                // Here group nodes are also treated like nodes with a subtree.
                TreeGraph.relinkNode(tree, nextTree, groupNode, parentEdge,
                    tree.hasSubtree(nextModel) || tree.isGroupNode(nextModel));
              }
              tree.fireEvent(new GraphChangeEvent(tree, GraphChangeEvent.NODES_MOVED, toModel, newModels));
            }
          }
          break;
        }

      case 12:
        tree.fireEvent(new GraphChangeEvent(tree, GraphChangeEvent.BATCH_STARTED, null, null));
        break;

      case 13:
        tree.fireEvent(new GraphChangeEvent(tree, GraphChangeEvent.BATCH_ENDED, null, null));
        break;
    }
  }

}
