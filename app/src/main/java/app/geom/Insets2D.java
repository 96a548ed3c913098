/*
 * Holds four fixed double insets; the second constructor takes the top, left, bottom and right int
 * fields of an AWT Insets.
 */
package app.geom;

import java.awt.Insets;

/** Insets in double precision. */
public class Insets2D {
  public final double top;
  public final double left;
  public final double bottom;
  public final double right;

  public Insets2D(double top, double left, double bottom, double right) {
    this.top = top;
    this.left = left;
    this.bottom = bottom;
    this.right = right;
  }

  public Insets2D(Insets insets) {
    this(insets.top, insets.left, insets.bottom, insets.right);
  }
}
