package app.graph.tree;

import app.router.GraphElement;
import app.graph.LocatedItem;
import app.graph.RouterItem;

import app.geom.Insets2D;
import app.geom.Vector2D;

import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Tree-aware RouterItem that delegates bounds and position queries.
 * <p>
 * Extends {@link RouterItem} to delegate inset, wrapping, bounds, and
 * position operations to the associated graph element.
 *
 * @see RouterItem
 */
public class BoundedItem extends RouterItem implements BoundsProvider, LocatedItem {

  /** Creates a new empty bounded item. */
  public BoundedItem() {}

  /** Creates a bounded item associated with the given graph element. */
  public BoundedItem(GraphElement element) {
    super(element);
  }

  /** Creates a new bounded item for the given element. */
  public GraphElement createCopy(GraphElement element) {
    // The copy shares only the element; all state is read through it.
    return new BoundedItem(element);
  }

  /** Delegates to the element's bounds provider. */
  public Insets2D getInsets() {
    GraphElement element = getElement();
    if (element != null) {
      BoundsProvider provider = element.getBoundsProvider();
      if (provider != null) {
        return provider.getInsets();
      }
    }
    // With no element or bounds provider, insets are zero. A fresh instance is returned each call,
    // so callers may change it.
    return new Insets2D(0.0, 0.0, 0.0, 0.0);
  }

  /**
   * AWT integer insets are converted to the double-based form before delegating.
   */
  public void setInsets(Insets insets) {
    setInsets(new Insets2D(insets));
  }

  /** Delegates to the element's bounds provider. */
  public void setInsets(Insets2D insets) {
    GraphElement element = getElement();
    if (element != null) {
      BoundsProvider provider = element.getBoundsProvider();
      if (provider != null) {
        provider.setInsets(insets);
      }
    }
  }

  /** Delegates to the element's bounds provider. */
  public boolean isWrapped() {
    GraphElement element = getElement();
    if (element != null) {
      BoundsProvider provider = element.getBoundsProvider();
      if (provider != null) {
        return provider.isWrapped();
      }
    }
    // Items without a bounds provider report as not wrapped.
    return false;
  }

  /** Delegates to the element's bounds provider. */
  public void setWrapped(boolean wrapped) {
    GraphElement element = getElement();
    if (element != null) {
      BoundsProvider provider = element.getBoundsProvider();
      if (provider != null) {
        provider.setWrapped(wrapped);
      }
    }
  }

  /** Delegates to the element's bounds provider. */
  public Rectangle2D getBounds() {
    GraphElement element = getElement();
    if (element != null) {
      BoundsProvider provider = element.getBoundsProvider();
      if (provider != null) {
        return provider.getBounds();
      }
    }
    // A width and height of -1 makes java.awt.Rectangle report isEmpty() as true, marking missing
    // bounds.
    return new Rectangle(0, 0, -1, -1);
  }

  /** Delegates to the element's position provider. */
  public Vector2D getPosition() {
    GraphElement element = getElement();
    if (element != null) {
      LocatedItem located = element.getPositionProvider();
      if (located != null) {
        return located.getPosition();
      }
    }
    // Items without a position provider sit at the origin.
    return new Vector2D(0.0, 0.0);
  }

  /** Delegates to the element's position provider. */
  public Vector2D getSize() {
    GraphElement element = getElement();
    if (element != null) {
      LocatedItem located = element.getPositionProvider();
      if (located != null) {
        return located.getSize();
      }
    }
    // With no position provider the size is Double.MAX_VALUE on both axes, so any size comparison
    // treats it as unbounded.
    return new Vector2D(Double.MAX_VALUE, Double.MAX_VALUE);
  }

}
