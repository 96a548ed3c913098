/*
 * Checks that TreeModel, wrapping a TreeGraph over a SelectableGraph root, reports graph edits to
 * Swing listeners as tree events with the expected kind, path, child index and child. It also
 * checks that a JTree and a TreeSelectionBridge built on the model stay in step with the graphs.
 * Each test builds nodes on the shared root and walks the model through show or a JTree. It then
 * clears the log, makes one edit, and pops the resulting events from the log in the order they
 * were fired.
 */
package app.graph.tree;

import static app.graph.tree.TreeGraphTest.list;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.graph.SelectableGraph;

import app.base.Graph;
import app.base.Node;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class TreeModelTest {
  private final SelectableGraph root = new SelectableGraph();
  private final TreeGraph tree = new TreeGraph(root);
  private final TreeModel model = new TreeModel(tree);
  /**
   * Each listener call appends a kind tag and its event. expect takes entries from the front, so
   * checks follow firing order, and a test can end by asserting the log is empty.
   */
  private final List<Object[]> log = new ArrayList<>();

  {
    model.addTreeModelListener(new TreeModelListener() {
      public void treeNodesChanged(TreeModelEvent e) {
        log.add(new Object[] {"changed", e});
      }

      public void treeNodesInserted(TreeModelEvent e) {
        log.add(new Object[] {"inserted", e});
      }

      public void treeNodesRemoved(TreeModelEvent e) {
        log.add(new Object[] {"removed", e});
      }

      public void treeStructureChanged(TreeModelEvent e) {
        log.add(new Object[] {"structure", e});
      }
    });
  }

  /** Queries the whole model, as a fully expanded JTree does. */
  private void show(Object parent) {
    for (int i = 0; i < model.getChildCount(parent); i++) {
      show(model.getChild(parent, i));
    }
  }

  /**
   * Removes and checks the oldest logged event. A null child skips the index and child checks,
   * which suits structure events that are checked only by kind and path.
   */
  private void expect(String kind, Object[] path, int index, Node child) {
    Object[] entry = log.remove(0);
    TreeModelEvent event = (TreeModelEvent) entry[1];
    assertEquals(kind, entry[0]);
    assertArrayEquals(path, event.getPath());
    if (child != null) {
      assertArrayEquals(new int[] {index}, event.getChildIndices());
      assertArrayEquals(new Object[] {child}, event.getChildren());
    }
  }

  private List<Object> children(Object parent) {
    List<Object> children = new ArrayList<>();
    for (int i = 0; i < model.getChildCount(parent); i++) {
      children.add(model.getChild(parent, i));
    }
    return children;
  }

  @Test
  public void reportsEachChangeWithPathIndexAndChild() {
    Node a = root.createNode();
    Node b = root.createNode();
    show(root);
    log.clear();
    Node c = root.createNode();
    // c is created third under root, so it is reported at index 2.
    expect("inserted", new Object[] {root}, 2, c);
    root.removeNode(a);
    // a was root's first child, so its removal is at index 0.
    expect("removed", new Object[] {root}, 0, a);
    show(root);
    tree.moveNodes(list(c), b);
    // Moving c into the group b gives two events. First comes removal from root at index 1, since
    // after a's removal root holds b then c. Then comes insertion under the path root, b at index
    // 0.
    expect("removed", new Object[] {root}, 1, c);
    expect("inserted", new Object[] {root, b}, 0, c);
    assertEquals(Arrays.asList(b), children(root));
    assertEquals(Arrays.asList(c), children(b));

    // nodes of a group made a folder move into its inner graph
    show(root);
    Graph inner = tree.createSubtree(b);
    // Making b a folder is reported only as a change of b at index 0. Moving its member c into the
    // inner graph then gives one structure change on root with no indices.
    expect("changed", new Object[] {root}, 0, b);
    root.moveNodes(list(c), inner);
    expect("structure", new Object[] {root}, 0, null);
    assertEquals(Arrays.asList(c), children(b));

    // and out of the folder into its graph
    show(root);
    // Moving c back out is again one structure change on root, after which root lists b then c.
    inner.moveNodes(list(c), root);
    expect("structure", new Object[] {root}, 0, null);
    assertEquals(Arrays.asList(b, c), children(root));
    assertTrue(log.isEmpty());
  }

  /** Expands the view fully and gives its rows. */
  private static List<TreePath> rows(JTree view) {
    List<TreePath> rows = new ArrayList<>();
    // getRowCount is read on each pass, so rows added by expanding earlier rows are also visited
    // and expanded.
    for (int i = 0; i < view.getRowCount(); i++) {
      view.expandRow(i);
      rows.add(view.getPathForRow(i));
    }
    return rows;
  }

  @Test
  public void viewKeepsTheRowsOfAFreshModelThroughMovesAndQuietRemovals() {
    Node a = root.createNode();
    Node b = root.createNode();
    Node c = root.createNode();
    Node z = root.createNode();
    JTree view = new JTree(model);
    rows(view);
    tree.moveNodes(list(a), z);
    tree.moveNodes(list(b), z);
    // A fresh model on the same tree gives the rows the graphs now imply. The view, updated only
    // through events, must show the same paths after a and b move into z.
    assertEquals(rows(new JTree(new TreeModel(tree))), rows(view));

    // a group inside a group hands its nodes up, reported quietly
    tree.moveNodes(list(c), a);
    // With quiet set, removing a, which now holds c, hands c up to the root. The event-fed view
    // must still match a fresh model.
    model.setQuiet(true);
    root.removeNode(a);
    assertEquals(rows(new JTree(new TreeModel(tree))), rows(view));
  }

  @Test
  public void batchesFireOneEventAsItselfAndQuietModelsRemoveAndInsert() {
    Node folder = root.createNode();
    Graph inner = tree.createSubtree(folder);
    Node x = inner.createNode();
    show(root);
    log.clear();
    // Clearing a one-node inner graph is expected to fire exactly one removal under the path root,
    // folder.
    inner.clear();
    expect("removed", new Object[] {root, folder}, 0, x);
    assertTrue(log.isEmpty());

    Node y = root.createNode();
    show(root);
    log.clear();
    model.setQuiet(true);
    // In quiet mode, turning y into a folder is reported as removal then insertion of y at index
    // 1, not as a change event.
    tree.createSubtree(y);
    expect("removed", new Object[] {root}, 1, y);
    expect("inserted", new Object[] {root}, 1, y);
  }

  @Test
  public void selectionFollowsTheTreeAndSynchronizeFollowsTheGraphs() {
    Node a = root.createNode();
    Node b = root.createNode();
    Node folder = root.createNode();
    Node x = tree.createSubtree(folder).createNode();
    JTree view = new JTree(model);
    TreeSelectionBridge bridge = new TreeSelectionBridge(view);
    root.setSelected(b, true);
    // Selecting a's path in the view selects a in the graph and deselects b, so the view's
    // selection replaces the graph's.
    view.setSelectionPath(new TreePath(new Object[] {root, a}));
    assertTrue(root.isSelected(a));
    assertFalse(root.isSelected(b));
    view.clearSelection();
    assertFalse(root.isSelected(a));

    // Selections made in the graphs reach the view when synchronize is called. The second selected
    // path ends at x, which is in the folder's inner graph, and both graph selections stay set.
    root.setSelected(b, true);
    ((SelectableGraph) x.getGraph()).setSelected(x, true);
    bridge.synchronize();
    assertEquals(2, view.getSelectionCount());
    assertSame(x, view.getSelectionPaths()[1].getLastPathComponent());
    assertTrue(root.isSelected(b));
    assertTrue(((SelectableGraph) x.getGraph()).isSelected(x));
  }
}
