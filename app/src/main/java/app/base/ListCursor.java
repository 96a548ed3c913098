package app.base;

import java.util.ArrayList;
import java.util.List;

/** A cursor over a copy of a list. */
class ListCursor implements ItemCursor {
  private final List<?> items;
  private int index;

  ListCursor(List<?> items) {
    // The copy keeps the walk unaffected by later changes to the source, including removals.
    this.items = new ArrayList<>(items);
  }

  public boolean valid() {
    return index < items.size();
  }

  public void next() {
    index++;
  }

  public Object current() {
    // Past the end this throws IndexOutOfBoundsException.
    return items.get(index);
  }

  public Node currentNode() {
    return (Node) items.get(index);
  }

  /** A cursor over a copy of a node list. */
  static final class Nodes extends ListCursor implements NodeCursor {
    Nodes(List<Node> nodes) {
      super(nodes);
    }

    @Override
    public Node current() {
      // Narrows current to Node so it satisfies NodeCursor.
      return currentNode();
    }
  }
}
