/*
 * Turns a collection into a cursor by adding its elements to a new NodeList or EdgeList and
 * returning the cursor of that list.
 */
package g.util;

import app.base.EdgeList;
import app.base.ItemCursor;
import app.base.NodeCursor;
import app.base.NodeList;

import java.util.Collection;

/** Cursors over collections. */
public final class Cursors {
  private Cursors() {}

  public static NodeCursor nodeCursor(Collection nodes) {
    NodeList list = new NodeList();
    list.addAll(nodes);
    return list.cursor();
  }

  /**
   * Typed as the general ItemCursor, the form that GraphCopier.copy takes for edges.
   */
  public static ItemCursor edgeCursor(Collection edges) {
    EdgeList list = new EdgeList();
    list.addAll(edges);
    return list.cursor();
  }
}
