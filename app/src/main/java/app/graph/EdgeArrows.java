package app.graph;

import app.geom.Arrow;

/** The arrows at the two ends of an edge; null where there is none. */
public class EdgeArrows {
  private Arrow sourceArrow;
  private Arrow targetArrow;

  public Arrow getSourceArrow() {
    return sourceArrow;
  }

  public void setSourceArrow(Arrow arrow) {
    sourceArrow = arrow;
  }

  public Arrow getTargetArrow() {
    return targetArrow;
  }

  public void setTargetArrow(Arrow arrow) {
    targetArrow = arrow;
  }

  /**
   * Both ends become null, meaning no arrow at either.
   */
  public void clearArrows() {
    sourceArrow = null;
    targetArrow = null;
  }
}
