package app.router;

import app.base.Node;

/** Decides which nodes may be removed; handed in by the caller. */
public interface RemovalFilter {
  /**
   * Returns true if the node may be removed.
   */
  boolean acceptRemoval(Node node);
}
