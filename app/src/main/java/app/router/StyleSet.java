/*
 * Holds one named set of style parts taken from two maps keyed by part class.
 */
package app.router;

import g.B.*;

import java.util.HashMap;
import java.util.Map;

final class StyleSet {
   final Stylesheet stylesheet;
   final String name;
   final LayoutModel layoutModel;
   final Painter painter;
   final HitTester hitTester;
   final EventHandler eventHandler;

   public StyleSet(Map overrides, Map defaults, String name) {
      // entries of the first map take precedence over the defaults
      HashMap merged = new HashMap();
      merged.putAll(defaults);
      merged.putAll(overrides);
      this.stylesheet = (Stylesheet)merged.get(Stylesheet.class);
      this.layoutModel = (LayoutModel)merged.get(LayoutModel.class);
      // Painter, hit tester and event handler come only from the overrides map. Defaults for them
      // are ignored, and if an override is absent the field stays null.
      this.painter = (Painter)overrides.get(Painter.class);
      this.hitTester = (HitTester)overrides.get(HitTester.class);
      this.eventHandler = (EventHandler)overrides.get(EventHandler.class);
      this.name = name;
   }
}
