package app.router;

import g.geom.Point;

/** A node that can be snapped; handed in by the caller. */
public interface Node {
  Point getPosition();
}
