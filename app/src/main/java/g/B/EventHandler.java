package g.B;

/** The event handler part of a style set. */
public interface EventHandler {}
