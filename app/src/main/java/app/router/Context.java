package app.router;

import g.B.*;

import java.util.HashMap;
import java.util.Map;

/** Style sets, each merged from its overrides and the context's defaults. */
public class Context {
  private final Map defaults;
  private final Map<String, StyleSet> styles = new HashMap<>();

  public Context(Map defaults) {
    this.defaults = defaults;
  }

  /** Builds the named style set from the overrides, parts keyed by their classes. */
  public void addStyle(String name, Map overrides) {
    // Adding a name that already exists replaces the earlier style set.
    styles.put(name, new StyleSet(overrides, defaults, name));
  }

  /** Returns the part of the given type of the named style set, or null. */
  public Object getStylePart(String name, Class type) {
    StyleSet style = styles.get(name);
    if (style == null) {
      return null;
    } else if (type == Stylesheet.class) {
      return style.stylesheet;
    } else if (type == LayoutModel.class) {
      return style.layoutModel;
    } else if (type == Painter.class) {
      return style.painter;
    } else if (type == HitTester.class) {
      return style.hitTester;
    }
    // Any type outside these five gives null.
    return type == EventHandler.class ? style.eventHandler : null;
  }
}
