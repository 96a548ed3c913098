package app.router;

import g.B.*;

import java.util.HashMap;
import java.util.Map;

final class StyleSet {
   final jr stylesheet;
   final String name;
   final nY layoutModel;
   final JH painter;
   final Zy hitTester;
   final gh eventHandler;

   /**
    * Both maps must be non-null.
    */
   public StyleSet(Map overrides, Map defaults, String name) {
      // entries of the first map take precedence over the defaults
      HashMap merged = new HashMap();
      merged.putAll(defaults);
      merged.putAll(overrides);
      this.stylesheet = (jr)merged.get(jr.class);
      this.layoutModel = (nY)merged.get(nY.class);
      // These three come from overrides only and stay null when it lacks them, whatever defaults
      // holds.
      this.painter = (JH)overrides.get(JH.class);
      this.hitTester = (Zy)overrides.get(Zy.class);
      this.eventHandler = (gh)overrides.get(gh.class);
      this.name = name;
   }
}
