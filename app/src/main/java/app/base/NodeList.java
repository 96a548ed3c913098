package app.base;

import java.util.ArrayList;

/** A list of nodes. */
public class NodeList extends ArrayList<Node> {
  public NodeList() {}

  public NodeList(Node node) {
    add(node);
  }

  /** Takes the nodes the cursor has left. */
  public NodeList(NodeCursor cursor) {
    // Consumes the cursor, leaving it invalid.
    for (; cursor.valid(); cursor.next()) {
      add(cursor.current());
    }
  }

  public Node first() {
    // Throws IndexOutOfBoundsException on an empty list.
    return get(0);
  }

  public NodeCursor cursor() {
    return new ListCursor.Nodes(this);
  }
}
