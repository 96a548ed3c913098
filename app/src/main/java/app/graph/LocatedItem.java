package app.graph;

import app.geom.Vector2D;

/** An item with a position and a size. */
public interface LocatedItem {
  /**
   * Position and size share Vector2D, so only the method tells them apart.
   */
  Vector2D getPosition();

  Vector2D getSize();
}
