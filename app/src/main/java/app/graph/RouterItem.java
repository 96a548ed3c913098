package app.graph;

import app.router.GraphElement;

/** A graph element that stands for another element. */
public class RouterItem extends GraphElement {
  private GraphElement element;

  /**
   * Without an argument the item stands for nothing and getElement gives null.
   */
  public RouterItem() {}

  public RouterItem(GraphElement element) {
    this.element = element;
  }

  /** Returns the element this item stands for, or null. */
  public GraphElement getElement() {
    return element;
  }
}
