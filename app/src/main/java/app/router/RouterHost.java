package app.router;

import javax.swing.JComponent;

/** A view drawn with a router configuration of the shared registry. */
public class RouterHost extends JComponent {
  /**
   * One registry is shared by every host; new hosts start with its default settings, which are
   * never put in its map.
   */
  private static final RouterRegistry REGISTRY = new RouterRegistry(new AccessTag());

  private RouterSettings settings = REGISTRY.getDefaultSettings();

  public static RouterRegistry getRegistry() {
    return REGISTRY;
  }

  /** Redraws the host. */
  public void refresh() {
    repaint();
  }

  static RouterSettings getRouterSettings(RouterHost host) {
    return host.settings;
  }

  static void setRouterSettings(RouterHost host, RouterSettings settings) {
    host.settings = settings;
  }
}
