package g.B;

import app.router.GenericNode;

/** The part of a node realizer configuration that configures the node it is set on. */
public interface vW {
  /**
   * Receives the node itself, so any change made here applies directly to it.
   */
  void configure(GenericNode node);
}
