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
      this.stylesheet = (jr)merged.get(Context.jrClass == null ? (Context.jrClass = Context.loadClass("g.B.jr")) : Context.jrClass);
      this.layoutModel = (nY)merged.get(Context.nYClass == null ? (Context.nYClass = Context.loadClass("g.B.nY")) : Context.nYClass);
      // These three come from overrides only and stay null when it lacks them, whatever defaults
      // holds.
      this.painter = (JH)overrides.get(Context.jhClass == null ? (Context.jhClass = Context.loadClass("g.B.JH")) : Context.jhClass);
      this.hitTester = (Zy)overrides.get(Context.zyClass == null ? (Context.zyClass = Context.loadClass("g.B.Zy")) : Context.zyClass);
      this.eventHandler = (gh)overrides.get(Context.ghClass == null ? (Context.ghClass = Context.loadClass("g.B.gh")) : Context.ghClass);
      this.name = name;
   }
}
