package app.router;

import javax.swing.JComponent;

/** A node view whose look is given by a named configuration of the shared registry. */
public class GenericNode extends JComponent {
  /**
   * One registry is shared by every GenericNode.
   */
  private static final NodeRealizerRegistry REGISTRY = new NodeRealizerRegistry(new ConfigToken());

  /**
   * Every node starts with the same default config instance.
   */
  RealizerConfig config = REGISTRY.getDefaultConfig();

  public static NodeRealizerRegistry getRegistry() {
    return REGISTRY;
  }
}
