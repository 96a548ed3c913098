/*
 * An ArrayList of edges whose cursor walks a copy of the list.
 */
package app.base;

import java.util.ArrayList;

/** A list of edges. */
public class EdgeList extends ArrayList<Edge> {
  public EdgeList() {}

  public EdgeList(Edge edge) {
    add(edge);
  }

  public ItemCursor cursor() {
    return new ListCursor(this);
  }
}
