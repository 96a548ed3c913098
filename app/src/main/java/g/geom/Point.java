package g.geom;

/** A point in double precision. */
public class Point {
  /**
   * Final fields: a point never changes once it is made.
   */
  public final double x;
  public final double y;

  public Point(double x, double y) {
    this.x = x;
    this.y = y;
  }
}
