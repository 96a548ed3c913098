package app.graph.tree;

import app.graph.SelectableGraph;

import app.base.Edge;
import app.base.Graph;
import app.base.Node;
import app.base.NodeCursor;
import app.base.NodeList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The hierarchy of a root graph and the inner graphs of its folder nodes.
 * <p>
 * A {@code structure} graph holds one tree node for the root graph and one for each model node,
 * with an edge from each tree node to its parent's. A node's parent is the group it was moved into,
 * else the folder whose inner graph holds it, else the root. An inner graph shares its folder's tree
 * node.
 */
public class TreeGraph {
  /**
   * Weak keys let a graph that is no longer referenced drop out of this lookup; managing a graph
   * again overwrites its entry.
   */
  private static final Map<Graph, TreeGraph> TREES = new WeakHashMap<>();

  private final Graph rootGraph;
  private final Graph structure = new Graph();
  /**
   * Model node to tree node; reverseMap holds the opposite direction and both are filled together.
   */
  private final Map<Node, Node> nodeMap = new HashMap<>();
  private final NodeMap reverseMap = new NodeMap();
  /**
   * A managed graph to its tree node; an inner graph maps to its folder's tree node.
   */
  private final Map<Graph, Node> graphNodeMap = new HashMap<>();
  private final Map<Graph, NodeChain> chains = new HashMap<>();
  private final Map<Node, SelectableGraph> innerGraphs = new HashMap<>();
  /**
   * Holds only edges whose ends were redirected, keyed by the edge actually created.
   */
  private final Map<Edge, TreeEdge> treeEdges = new HashMap<>();
  private final List<GraphChangeListener> listeners = new ArrayList<>();
  private final ModelGraphListener graphListener = new ModelGraphListener(this);
  private final EdgeStyleHandler styleHandler = new EdgeStyleUpdater();

  /** Manages the root graph; the nodes already in it become top-level nodes. */
  public TreeGraph(Graph root) {
    rootGraph = root;
    // Created first, so the root's tree node exists before any top-level node links to it.
    Node rootNode = structure.createNode();
    manage(root, rootNode, null);
    for (NodeCursor nc = root.nodes(); nc.valid(); nc.next()) {
      Node treeNode = structure.createNode();
      nodeMap.put(nc.current(), treeNode);
      reverseMap.set(treeNode, nc.current());
      // Tree edges run from child to parent: a node's parent is the target of its edge, and its
      // children are the sources of its incoming edges.
      structure.createEdge(treeNode, rootNode);
    }
  }

  private void manage(Graph graph, Node treeNode, Node vertex) {
    graphNodeMap.put(graph, treeNode);
    // The chain gets the folder node, or null for the root graph.
    chains.put(graph, new NodeChain(this, graph, vertex));
    TREES.put(graph, this);
    graph.addGraphListener(graphListener);
  }

  public Graph getRootGraph() {
    return rootGraph;
  }

  public void addGraphChangeListener(GraphChangeListener listener) {
    listeners.add(listener);
  }

  public void fireEvent(GraphChangeEvent event) {
    // Iterates over a copy, so a listener may add listeners while an event is dispatched.
    for (GraphChangeListener listener : new ArrayList<>(listeners)) {
      listener.fireEvent(event);
    }
  }

  /** Gives the node an empty inner graph, making it a folder. */
  public SelectableGraph createSubtree(Node node) {
    SelectableGraph inner = new SelectableGraph();
    innerGraphs.put(node, inner);
    // The node must already be known to the tree, since its tree node becomes the inner graph's
    // tree node.
    manage(inner, nodeMap.get(node), node);
    fireEvent(new GraphChangeEvent(this, GraphChangeEvent.NODE_CHANGED, node.getGraph(), node));
    return inner;
  }

  /** Makes a folder forget its inner graph. */
  public void unlink(Node node) {
    Graph inner = innerGraphs.remove(node);
    if (inner != null) {
      graphNodeMap.remove(inner);
      chains.remove(inner);
      inner.removeGraphListener(graphListener);
    }
    // Fires even when the node had no inner graph.
    fireEvent(new GraphChangeEvent(this, GraphChangeEvent.NODE_CHANGED, node.getGraph(), node));
  }

  public boolean hasSubtree(Node node) {
    return innerGraphs.containsKey(node);
  }

  /** Returns the inner graph of a folder; the root graph for null. */
  public Graph graphOf(Node node) {
    return node == null ? rootGraph : innerGraphs.get(node);
  }

  /** Returns the folder whose inner graph this is, null for the root graph. */
  public Node nodeFor(Graph graph) {
    NodeChain chain = chains.get(graph);
    return chain != null ? chain.getVertex() : null;
  }

  /** Returns the graph holding the graph's folder, null for the root graph. */
  public Graph getParentGraph(Graph graph) {
    Node folder = nodeFor(graph);
    return folder != null ? folder.getGraph() : null;
  }

  /** Returns the deepest graph that holds both graphs. */
  public Graph commonGraph(Graph a, Graph b) {
    List<Graph> above = new ArrayList<>();
    // For a graph A/B this collects A/B, then A, then the root graph.
    for (Graph g = a; g != null; g = getParentGraph(g)) {
      above.add(g);
    }
    Graph g = b;
    while (g != null && !above.contains(g)) {
      g = getParentGraph(g);
    }
    // When b's chain never meets a's chain, the root graph is returned.
    return g != null ? g : rootGraph;
  }

  /** Whether a stands above b in the tree; null stands for the root, above all. */
  public boolean isAncestor(Node a, Node b) {
    if (a == null) {
      return true;
    }
    // The walk starts at b's parent, so a node is never its own ancestor.
    for (Node n = getParentNode(b); n != null; n = getParentNode(n)) {
      if (n == a) {
        return true;
      }
    }
    return false;
  }

  /** Whether the node, having no inner graph, has tree children. */
  public boolean isGroupNode(Node node) {
    Node treeNode = node != null ? nodeMap.get(node) : null;
    // A folder never counts as a group, even though the nodes of its inner graph hang under its
    // tree node.
    return treeNode != null && !hasSubtree(node) && treeNode.getFirstEdge() != null;
  }

  /** Returns the node's tree parent, null for the root. */
  public Node getParentNode(Node node) {
    Node treeNode = node != null ? nodeMap.get(node) : null;
    Edge up = treeNode != null ? treeNode.getEdge() : null;
    // The root's tree node has no entry in reverseMap, so top-level nodes get null; a node in an
    // inner graph gets its folder.
    return up != null ? (Node) reverseMap.get(up.getTarget()) : null;
  }

  /** Returns all nodes below the group, not those inside folders. */
  public NodeCursor getChildren(Node node) {
    return new EdgeIterator(this, getTreeNode(this, node));
  }

  /** Puts the nodes under the parent, or at the top of their graph for null. */
  public void moveNodes(NodeList nodes, Node parent) {
    // The nodes must not be empty, and the old parent is read from the first node only.
    Node oldParent = getParentNode(nodes.first());
    Node newTree = parent != null ? nodeMap.get(parent) : graphNodeMap.get(nodes.first().getGraph());
    for (Node node : nodes) {
      Node treeNode = nodeMap.get(node);
      // keep is true, so each node takes its own children along.
      relinkNode(this, treeNode, newTree, treeNode.getEdge(), true);
    }
    // The event data is the old parent, or the graph itself when the nodes were top-level.
    fireEvent(new GraphChangeEvent(this, GraphChangeEvent.NODES_RESTRUCTURED,
        oldParent != null ? oldParent : nodes.first().getGraph(), nodes));
  }

  /** Hands the nodes of a group, given among the nodes, to the group's parent. */
  public void collapseTree(NodeList nodes) {
    if (nodes.isEmpty()) {
      return;
    }
    // Only nodes hanging directly under the first node's parent move; their own children go with
    // them.
    Node group = getParentNode(nodes.first());
    NodeList direct = new NodeList();
    for (Node node : nodes) {
      if (getParentNode(node) == group) {
        direct.add(node);
      }
    }
    moveNodes(direct, getParentNode(group));
  }

  public Object[] pathTo(Object element) {
    return pathTo(element, false);
  }

  /**
   * Returns the path from the root graph: for a graph down to its own element (the root graph or
   * its folder); for a node down to its parent, or to the node itself when inclusive.
   */
  public Object[] pathTo(Object element, boolean inclusive) {
    Node node;
    if (element instanceof Graph) {
      node = nodeFor((Graph) element);
    } else {
      node = inclusive ? (Node) element : getParentNode((Node) element);
    }
    LinkedList<Object> path = new LinkedList<>();
    // For a node under folder F in the root graph, the non-inclusive path is [root graph, F].
    for (; node != null; node = getParentNode(node)) {
      path.addFirst(node);
    }
    path.addFirst(rootGraph);
    return path.toArray();
  }

  public boolean isTreeEdge(Edge edge) {
    return treeEdges.containsKey(edge);
  }

  /**
   * Creates an edge; between nodes of different graphs it joins the nodes that stand for them in
   * their common graph.
   */
  public Edge createEdge(Node source, Node target) {
    Graph graph = commonGraph(source.getGraph(), target.getGraph());
    NodeList sourcePath = chainFor(this, graph).collectPath(source);
    NodeList targetPath = chainFor(this, graph).collectPath(target);
    // The last entry of each path is the end used in the common graph: an edge from inside folder
    // F to a root node starts at F.
    Node from = sourcePath.get(sourcePath.size() - 1);
    Node to = targetPath.get(targetPath.size() - 1);
    Edge edge = graph.createEdge(from, to);
    // Only redirected edges are recorded, so isTreeEdge is false for an edge inside one graph.
    if (from != source || to != target) {
      treeEdges.put(edge, new TreeEdge(source, target));
    }
    styleHandler.applyEdgeStyle(edge, true, source, target);
    return edge;
  }

  // Accessors for the tree's helpers

  static NodeMap reverseMap(TreeGraph tree) {
    return tree.reverseMap;
  }

  static Map<Node, Node> nodeMap(TreeGraph tree) {
    return tree.nodeMap;
  }

  static Map<Graph, Node> graphNodeMap(TreeGraph tree) {
    return tree.graphNodeMap;
  }

  static Graph structure(TreeGraph tree) {
    return tree.structure;
  }

  static NodeChain chainFor(TreeGraph tree, Graph graph) {
    return tree.chains.get(graph);
  }

  /** Returns the tree node of a model node; the root's for null. */
  static Node getTreeNode(TreeGraph tree, Node node) {
    // For null this returns the root graph's tree node.
    return node != null ? tree.nodeMap.get(node) : tree.graphNodeMap.get(tree.rootGraph);
  }

  /** Returns the given nodes the tree knows. */
  static NodeList treeNodesOf(TreeGraph tree, NodeList nodes) {
    NodeList known = new NodeList();
    for (Node node : nodes) {
      if (tree.nodeMap.containsKey(node)) {
        known.add(node);
      }
    }
    return known;
  }

  /**
   * Hangs the tree node under a new parent; unless kept, its own children first go to its old
   * parent.
   */
  static void relinkNode(TreeGraph tree, Node treeNode, Node newParent, Edge oldEdge, boolean keep) {
    if (oldEdge != null) {
      tree.structure.removeEdge(oldEdge);
      // Unless kept, each child is rehung on the old parent one by one, so the loop rereads the
      // first edge after every removal.
      for (Edge child; !keep && (child = treeNode.getFirstEdge()) != null;) {
        tree.structure.removeEdge(child);
        tree.structure.createEdge(child.getSource(), oldEdge.getTarget());
      }
    }
    // The new edge makes newParent the parent, also when there was no old edge.
    tree.structure.createEdge(treeNode, newParent);
  }

  static Graph graphFor(TreeGraph tree, Node node) {
    return tree.graphOf(node);
  }

  static Node modelNode(TreeGraph tree, Node treeNode) {
    return (Node) tree.reverseMap.get(treeNode);
  }

  static TreeEdge edgeOf(TreeGraph tree, Edge edge) {
    return tree.treeEdges.get(edge);
  }

  /** Returns the tree that manages the graph, or null. */
  static TreeGraph treeOf(Graph graph) {
    return TREES.get(graph);
  }

  /** Maps tree nodes to model nodes. */
  static final class NodeMap extends HashMap<Node, Object> {
    void set(Node treeNode, Object model) {
      put(treeNode, model);
    }
  }
}
