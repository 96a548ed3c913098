package app.router;

import g.geom.Point;

/** Snaps nodes using a primary and a secondary axis. */
public class SnapContext {
  /**
   * Both axes are stored as given; null is not checked here.
   */
  private final SnapLine primaryAxis;
  private final SnapLine secondaryAxis;

  public SnapContext(SnapLine primaryAxis, SnapLine secondaryAxis) {
    this.primaryAxis = primaryAxis;
    this.secondaryAxis = secondaryAxis;
  }

  /** Snaps the node, dragged to the point, against a fixed line, which must be a SnapPortFinder. */
  public Interaction snapToLine(Node node, Point point, SnapLine line) {
    return new FixedLineSnap(this, point.x, null, true, point.y, node, line).snapToLine(node, point);
  }

  /**
   * Static accessors let code in this package read the axes without public getters.
   */
  static SnapLine getPrimaryAxis(SnapContext context) {
    return context.primaryAxis;
  }

  static SnapLine getSecondaryAxis(SnapContext context) {
    return context.secondaryAxis;
  }
}
