package g.B;

/** The painter part of a style set. */
public interface Painter {}
