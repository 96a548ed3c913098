package app.router;

import app.graph.LocatedItem;
import app.graph.tree.BoundsProvider;

/** An element of a graph, with the providers its bounds and position are read from. */
public class GraphElement {
  /**
   * Both providers start null and stay so until their setters run.
   */
  private BoundsProvider boundsProvider;
  private LocatedItem positionProvider;

  public BoundsProvider getBoundsProvider() {
    return boundsProvider;
  }

  public void setBoundsProvider(BoundsProvider provider) {
    boundsProvider = provider;
  }

  public LocatedItem getPositionProvider() {
    return positionProvider;
  }

  public void setPositionProvider(LocatedItem provider) {
    positionProvider = provider;
  }
}
