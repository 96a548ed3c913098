package app.router;

import java.awt.Graphics2D;

/** Something a {@link Target} paints over itself. */
public interface Interaction {
  /**
   * MoveAnimator adds this to its target on start and takes it off on stop.
   */
  void paint(Graphics2D graphics);
}
