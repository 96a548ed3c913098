package app.router;

/** The service of a router configuration that configures the host it is applied to. */
public interface Xo {
  /**
   * applyRouter calls this after the new settings are set and before the host refreshes.
   */
  void configure(RouterHost host);
}
