package g.B;

/** A part of a node realizer configuration. */
public interface jH {}
