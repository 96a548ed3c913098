package app.geom;

/** A point or size in double precision. */
public class Vector2D {
  /**
   * Immutable; the same type serves as point and size.
   */
  public final double x;
  public final double y;

  public Vector2D(double x, double y) {
    this.x = x;
    this.y = y;
  }
}
