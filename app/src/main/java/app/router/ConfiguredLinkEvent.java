/*
 * Carries a Swing hyperlink event together with a Context given at construction, which getOwner
 * returns as is. The static helper wraps any object as a Target.
 */
package app.router;

import java.net.URL;

import javax.swing.event.HyperlinkEvent;
import javax.swing.text.Element;

public class ConfiguredLinkEvent extends HyperlinkEvent {
   private final Context context;

   public ConfiguredLinkEvent(Object source, EventType type, URL url, String description, Element element, Context context) {
      super(source, type, url, description, element);
      this.context = context;
   }

   public Context getOwner() {
      return this.context;
   }

   public static Target wrapObject(Object object) {
      return Target.forObject(object);
   }
}
