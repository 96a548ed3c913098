package app.router;

import java.awt.Color;

/** An element of a diagram, with a place, a colour and a sort key; handed in by the caller. */
public interface DiagramElement {
  /**
   * The place is read and changed as plain doubles, with no bounds check here.
   */
  double getX();

  double getY();

  void setLocation(double x, double y);

  Color getColor();

  void setColor(Color color);

  /**
   * ElementOrdering sorts elements by this key through ElementComparator.
   */
  Object getSortKey();

  /** Creates an effect that shifts the element's colour and place and then restores both. */
  static g.anim.Animation createFadeEffect(DiagramElement element, long durationMs, AnimationListener listener) {
    // Each call builds a new effect object.
    return new ColorFadeEffect(element, durationMs, listener);
  }
}
