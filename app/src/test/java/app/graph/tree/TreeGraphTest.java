/*
 * Tests a TreeGraph built over a SelectableGraph root. Each test changes the root or inner graphs
 * and checks the hierarchy, the edges and the change events recorded. A listener added in the
 * instance initializer appends every event, and types() drains the list, so each check sees only
 * the events since the last clear.
 */
package app.graph.tree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.geom.Arrow;
import app.geom.Insets2D;
import app.geom.Vector2D;
import app.graph.LocatedItem;
import app.graph.SelectableGraph;
import app.router.GraphElement;

import app.base.Edge;
import app.base.Graph;
import app.base.Node;
import app.base.NodeList;

import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TreeGraphTest {
  private final SelectableGraph root = new SelectableGraph();
  private final TreeGraph tree = new TreeGraph(root);
  private final List<GraphChangeEvent> events = new ArrayList<>();

  {
    // Runs for each test instance after the field initializers, so events collects from the tree's
    // first change.
    tree.addGraphChangeListener(events::add);
  }

  static NodeList list(Node... nodes) {
    NodeList list = new NodeList();
    list.addAll(Arrays.asList(nodes));
    return list;
  }

  /**
   * Returns the event types in arrival order and clears the list, so consecutive calls see
   * separate batches.
   */
  private List<Byte> types() {
    List<Byte> types = new ArrayList<>();
    events.forEach(e -> types.add(e.getType()));
    events.clear();
    return types;
  }

  @Test
  public void hierarchyFollowsItsGraphs() {
    Node folder = root.createNode();
    Graph inner = tree.createSubtree(folder);
    Node a = inner.createNode();
    assertSame(folder, tree.getParentNode(a));

    // a group made a folder keeps its nodes when they move into its inner graph
    Node group = root.createNode();
    Node m1 = root.createNode();
    Node m2 = root.createNode();
    tree.moveNodes(list(m1, m2), group);
    // Moving nodes onto a plain node makes it a group, which createSubtree can then give an inner
    // graph.
    assertTrue(tree.isGroupNode(group));
    Graph groupInner = tree.createSubtree(group);
    events.clear();
    // The move goes through the root graph, not the tree, yet the tree reports it as three events,
    // the middle one a NODES_MOVED carrying the target inner graph.
    root.moveNodes(list(m1, m2), groupInner);
    assertSame(group, tree.getParentNode(m1));
    assertSame(groupInner, events.get(1).getData());
    assertEquals(Arrays.asList(GraphChangeEvent.BATCH_STARTED, GraphChangeEvent.NODES_MOVED,
        GraphChangeEvent.BATCH_ENDED), types());

    // nodes moved out of a folder go under the folder's parent
    inner.moveNodes(list(a), root);
    assertNull(tree.getParentNode(a));
    // Here the event data is inner, the graph the node left, not root, the graph it moved into.
    assertSame(inner, events.get(1).getData());
    assertEquals(GraphChangeEvent.NODES_MOVED, events.get(1).getType());

    // a removed group hands its nodes up
    Node outer = root.createNode();
    tree.moveNodes(list(folder), outer);
    // Removing the group outer leaves folder with no parent; pathTo with true ends at folder
    // itself.
    root.removeNode(outer);
    assertNull(tree.getParentNode(folder));
    assertArrayEquals(new Object[] {root, folder}, tree.pathTo(folder, true));

    // a removed folder is emptied first
    events.clear();
    // m1's removal is the second event reported; afterwards m1 has no graph and group has no
    // subtree.
    root.removeNode(group);
    assertNull(m1.getGraph());
    assertSame(m1, events.get(1).getValue());
    assertEquals(GraphChangeEvent.NODE_REMOVED, events.get(1).getType());
    assertFalse(tree.hasSubtree(group));

    // After reinsertion group sits directly under root without its subtree, and the last event is
    // NODE_ADDED.
    root.reInsertNode(group);
    assertArrayEquals(new Object[] {root}, tree.pathTo(group));
    assertEquals(GraphChangeEvent.NODE_ADDED, events.get(events.size() - 1).getType());

    // a forgotten inner graph no longer reports to the tree
    tree.unlink(folder);
    events.clear();
    inner.removeNode(inner.createNode());
    assertTrue(events.isEmpty());
  }

  @Test
  public void childrenOfAGroupLeaveFolderContentsOut() {
    Node group = root.createNode();
    Node a = root.createNode();
    Node nested = root.createNode();
    Node c = root.createNode();
    Node folder = root.createNode();
    tree.createSubtree(folder).createNode();
    tree.moveNodes(list(c), nested);
    tree.moveNodes(list(a, nested, folder), group);
    // The expected order is a, nested, then c from inside nested, then folder, without the node in
    // folder's inner graph.
    assertEquals(list(a, nested, c, folder), new NodeList(tree.getChildren(group)));
  }

  @Test
  public void edgesAcrossGraphsJoinTheNodesStandingForTheirEnds() {
    Node folder = root.createNode();
    Graph inner = tree.createSubtree(folder);
    Node x = inner.createNode();
    Node other = root.createNode();
    // x lies in inner, so the edge is made in root from folder, and it is flagged as a tree edge
    // with a STANDARD source arrow and no target arrow.
    Edge across = tree.createEdge(x, other);
    assertSame(folder, across.getSource());
    assertTrue(tree.isTreeEdge(across));
    assertEquals(Arrow.STANDARD, root.getArrows(across).getSourceArrow());
    assertNull(root.getArrows(across).getTargetArrow());

    // Both ends already lie in root, so the edge is plain and has no arrows.
    Edge plain = tree.createEdge(other, folder);
    assertFalse(tree.isTreeEdge(plain));
    assertNull(root.getArrows(plain).getSourceArrow());
    assertNull(root.getArrows(plain).getTargetArrow());

    // Removing x drops the edge made for it but keeps plain, and root's chain no longer finds a
    // path for x.
    inner.removeNode(x);
    assertNull(across.getGraph());
    assertSame(root, plain.getGraph());
    assertNull(TreeGraph.chainFor(tree, root).collectPath(x));
  }

  @Test
  public void boundedItemAnswersThroughItsElement() {
    GraphElement element = new GraphElement();
    Rectangle2D bounds = new Rectangle(1, 2, 3, 4);
    // A one-element array lets the anonymous provider keep the insets it is given.
    Insets2D[] insets = {null};
    element.setBoundsProvider(new BoundsProvider() {
      public void setWrapped(boolean wrapped) {}

      public boolean isWrapped() {
        return true;
      }

      public Rectangle2D getBounds() {
        return bounds;
      }

      public void setInsets(Insets2D value) {
        insets[0] = value;
      }

      public Insets2D getInsets() {
        return insets[0];
      }
    });
    Vector2D position = new Vector2D(5, 6);
    element.setPositionProvider(new LocatedItem() {
      public Vector2D getPosition() {
        return position;
      }

      public Vector2D getSize() {
        return position;
      }
    });
    BoundedItem item = new BoundedItem(element);
    // java.awt Insets take top, left, bottom, right in that order, so left reads back as 2.
    item.setInsets(new Insets(1, 2, 3, 4));
    assertEquals(2.0, item.getInsets().left, 0);
    assertTrue(item.isWrapped());
    assertSame(bounds, item.getBounds());
    assertSame(position, item.getPosition());
    // createCopy on the element gives a BoundedItem bound to that same element.
    assertSame(element, ((BoundedItem) item.createCopy(element)).getElement());

    // A bare item falls back to zero insets and position, no wrapping, empty bounds and a size
    // height of Double.MAX_VALUE.
    BoundedItem bare = new BoundedItem();
    assertEquals(0.0, bare.getInsets().top, 0);
    assertFalse(bare.isWrapped());
    assertTrue(bare.getBounds().isEmpty());
    assertEquals(0.0, bare.getPosition().x, 0);
    assertEquals(Double.MAX_VALUE, bare.getSize().y, 0);
  }
}
