package app.router;

/** Hears an element's animation start and finish. */
public interface AnimationListener {
  /**
   * Pairs with animationFinished for the same element.
   */
  void animationStarted(DiagramElement element);

  void animationFinished(DiagramElement element);
}
