package app.router;

/** Maps offsets onto a snap axis. */
public interface SnapLine {
  /**
   * Each coordinate is mapped on its own, without the other.
   */
  double mapX(double x);

  double mapY(double y);
}
