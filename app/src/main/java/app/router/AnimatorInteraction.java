/*
 * Paints where a MoveAnimator stands. Its offset and unit components are read again on every
 * paint, so the marker follows the animator without being told of moves.
 */
package app.router;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

/** Paints where a {@link MoveAnimator} holds its target and the direction it moves in. */
final class AnimatorInteraction implements Interaction {
  private static final double RADIUS = 3;
  private static final double LENGTH = 20;

  private final MoveAnimator animator;

  AnimatorInteraction(MoveAnimator animator) {
    this.animator = animator;
  }

  public void paint(Graphics2D graphics) {
    double x = MoveAnimator.offsetXOf(animator);
    double y = MoveAnimator.offsetYOf(animator);
    // The box starts at the offset minus RADIUS, so an offset of (10, 10) gives a 6 by 6 circle
    // from (7, 7).
    graphics.draw(new Ellipse2D.Double(x - RADIUS, y - RADIUS, 2 * RADIUS, 2 * RADIUS));
    graphics.draw(new Line2D.Double(x, y, x + LENGTH * MoveAnimator.unitXOf(animator),
        y + LENGTH * MoveAnimator.unitYOf(animator)));
  }
}
