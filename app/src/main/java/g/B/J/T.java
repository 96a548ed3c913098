package g.B.J;

/** A part of a node realizer configuration. */
public interface T {}
