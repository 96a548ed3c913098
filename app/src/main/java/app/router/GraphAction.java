package app.router;

import app.base.Graph;

/** A change that can be applied to a graph. */
public interface GraphAction {
  /**
   * Applies the change without building any record of it.
   */
  void apply(Graph graph);

  /** Applies the change and returns the record of what it did. */
  GraphAction applyAndRecord(Graph graph);
}
