package app.router;

import java.util.HashMap;

/** Maps graph elements to graph elements. */
final class ElementMap extends HashMap<Object, Object> {
}
