package app.router;

import java.awt.geom.Rectangle2D;

/** A snap line that finds what a node may snap to within an area. */
public interface SnapPortFinder extends SnapLine {
  /** Returns the interaction that shows the snap within the area. */
  Interaction snap(Rectangle2D area);
}
