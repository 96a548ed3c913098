package app.geom;

/** The arrow drawn at an end of an edge. */
public enum Arrow {
  /**
   * The only arrow kind; no arrow is null, not a constant.
   */
  STANDARD
}
