package app.router;

import javax.swing.JComponent;

/** A node view whose look is given by a named configuration of the shared registry. */
public class GenericNode extends JComponent {
  private static final NodeRealizerRegistry REGISTRY = new NodeRealizerRegistry(new ConfigToken());

  static Class ztClass;
  static Class bnClass;
  static Class anClass;
  static Class xcClass;
  static Class xfClass;
  static Class x8Class;
  static Class z7Class;
  static Class jHClass;
  static Class bClass;
  static Class jUClass;
  static Class yXClass;
  static Class tClass;
  static Class bgClass;
  static Class vWClass;
  static Class ylClass;
  static Class yjClass;
  static Class jBClass;

  RealizerConfig config = REGISTRY.getDefaultConfig();

  public static NodeRealizerRegistry getRegistry() {
    return REGISTRY;
  }

  /** Loads a class by name; a missing class is raised as NoClassDefFoundError. */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
