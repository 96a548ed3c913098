package app.graph.tree;

import app.geom.Insets2D;

import java.awt.geom.Rectangle2D;

/**
 * Provides bounding rectangle and insets queries.
 *
 * @see BoundedItem
 */
public interface BoundsProvider {

  /** Sets the wrapped flag of this item. */
  void setWrapped(boolean wrapped);

  /** Returns the wrapped flag of this item. */
  boolean isWrapped();

  /** Returns the bounding rectangle of this item. */
  Rectangle2D getBounds();

  /** Sets the insets of this item. */
  void setInsets(Insets2D insets);

  /** Returns the insets of this item. */
  Insets2D getInsets();
}
